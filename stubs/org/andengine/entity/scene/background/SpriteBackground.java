// Stand-in for AndEngine (org.andengine, not served): a plain background made of one sprite.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {
    public SpriteBackground(Sprite sprite) {
        super(0, 0, 0);
    }
}
