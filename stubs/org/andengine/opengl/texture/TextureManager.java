// Stand-in for AndEngine (org.andengine, not served): a plain texture manager: keeps the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
    private final HashSet<Object> loaded = new HashSet<>();

    public boolean loadTexture(Object texture) {
        return loaded.add(texture);
    }

    public boolean unloadTexture(Object texture) {
        return loaded.remove(texture);
    }

    public boolean isTextureLoaded(Object texture) {
        return loaded.contains(texture);
    }
}
