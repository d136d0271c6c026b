// Stand-in for AndEngine (org.andengine, not served): a plain scene: root entity with a touch listener; its background is taken and dropped.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private IOnSceneTouchListener touchListener;

    public Scene() {
        super(0, 0);
    }

    public void setBackground(Background background) {
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
        touchListener = listener;
    }

    public void onSceneTouchEvent(TouchEvent event) {
        if (touchListener != null) touchListener.onSceneTouchEvent(this, event);
    }
}
