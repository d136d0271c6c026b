// Stand-in for AndEngine (org.andengine, not served): a plain scene touch listener.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
    boolean onSceneTouchEvent(Scene scene, TouchEvent event);
}
