// Stand-in for AndEngine (org.andengine, not served): a plain texture manager (keeps nothing; nothing is drawn).
package org.andengine.opengl.texture;

public class TextureManager {
    public void loadTexture(Object texture) {
    }

    public void unloadTexture(Object texture) {
    }
}
