// Stand-in for AndEngine (org.andengine, not served): a plain scene: root entity with a background and a touch listener.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private Background background = new Background(0, 0, 0);
    private IOnSceneTouchListener touchListener;

    public Scene() {
        super(0, 0);
    }

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public IOnSceneTouchListener getOnSceneTouchListener() {
        return touchListener;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
        touchListener = listener;
    }

    public boolean onSceneTouchEvent(TouchEvent event) {
        return touchListener != null && touchListener.onSceneTouchEvent(this, event);
    }
}
