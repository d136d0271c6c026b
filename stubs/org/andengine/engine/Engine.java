// Stand-in for AndEngine (org.andengine, not served): a plain engine: holds the scene, the texture and buffer managers and hands touches to the scene.
package org.andengine.engine;

import android.view.MotionEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private final TextureManager textureManager = new TextureManager();
    private final VertexBufferObjectManager vboManager = new VertexBufferObjectManager();
    private Scene scene;

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vboManager;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    // The camera spans the surface in pixels here, so surface and scene coordinates are the same.
    public void onTouchEvent(MotionEvent event) {
        onTouchEvent(TouchEvent.obtain(event.getX(), event.getY()));
    }

    public void onTouchEvent(TouchEvent event) {
        if (scene != null) scene.onSceneTouchEvent(event);
    }
}
