package com.qualaria.nameart.liveWall;

import android.view.MotionEvent;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService.BaseWallpaperGLEngine;
import org.andengine.opengl.view.IRendererListener;

/**
 * Wallpaper engine; the superclass hands each touch to the scene, whose listener emits the petals.
 */
public final class LiveWallpaperEngine extends BaseWallpaperGLEngine
{
    private LiveWallpaper wallper;

    public LiveWallpaperEngine(LiveWallpaper pLiveWallpaper, IRendererListener pRendererListener)
    {
        super(pLiveWallpaper, pRendererListener);
        wallper = pLiveWallpaper;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public final void onTouchEvent(final MotionEvent pTouchEvent) 
    {
    	super.onTouchEvent(pTouchEvent);
    }
}
