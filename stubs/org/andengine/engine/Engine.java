// Stand-in for AndEngine (org.andengine, not served): a plain engine: holds the scene, the texture and buffer managers, hands touches to the scene and updates it.
package org.andengine.engine;

import android.view.MotionEvent;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private final EngineOptions options;
    private final TextureManager textureManager = new TextureManager();
    private final VertexBufferObjectManager vboManager = new VertexBufferObjectManager();
    private Scene scene;

    public Engine(EngineOptions options) {
        this.options = options;
    }

    public EngineOptions getEngineOptions() {
        return options;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vboManager;
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    // The camera spans the surface in pixels here, so surface and scene coordinates are the same.
    public boolean onTouchEvent(MotionEvent event) {
        return onTouchEvent(TouchEvent.obtain(event.getX(), event.getY(), event.getAction()));
    }

    public boolean onTouchEvent(TouchEvent event) {
        return scene != null && scene.onSceneTouchEvent(event);
    }

    public void onUpdate(float seconds) {
        if (scene != null) scene.onUpdate(seconds);
    }
}
