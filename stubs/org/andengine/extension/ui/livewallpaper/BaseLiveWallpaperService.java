// Stand-in for AndEngine (org.andengine, not served): a plain live-wallpaper service that runs the game life cycle and draws nothing.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface, IRendererListener {
    protected EngineOptions mEngineOptions;
    protected org.andengine.engine.Engine mEngine;
    private boolean gameCreated;

    @Override
    public void onCreate() {
        super.onCreate();
        mEngineOptions = onCreateEngineOptions();
        mEngine = new org.andengine.engine.Engine();
    }

    /** Resume hook. */
    protected void onResume() {
        onResumeGame();
    }

    /** Tap hook (x, y). */
    protected void onTap(int x, int y) {
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    /**
     * Empty here, as is onResumeGame below, whereas AndEngine's versions stop and start the
     * engine, so hiding the wallpaper pauses nothing in this stub.
     */
    public void onPauseGame() {
    }

    public void onResumeGame() {
    }

    // Engine options come first (onCreate); then resources, scene and population, each when the previous reports back.
    final void onCreateGame() throws Exception {
        gameCreated = true;
        onCreateResources(() -> {
            try {
                onCreateScene(scene -> {
                    mEngine.setScene(scene);
                    try {
                        onPopulateScene(scene, () -> { });
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static class BaseWallpaperGLEngine extends WallpaperService.Engine {
        private final BaseLiveWallpaperService service;

        public BaseWallpaperGLEngine(BaseLiveWallpaperService service, IRendererListener listener) {
            service.super();
            this.service = service;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            if (!service.gameCreated) {
                try {
                    service.onCreateGame();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) service.onResume();
            else service.onPauseGame();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            service.mEngine.onTouchEvent(event);
        }
    }
}
