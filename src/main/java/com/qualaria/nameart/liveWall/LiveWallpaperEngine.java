package com.qualaria.nameart.liveWall;

import android.view.MotionEvent;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService.BaseWallpaperGLEngine;
import org.andengine.opengl.view.IRendererListener;

/**
 * Wallpaper engine that also forwards every raw touch to the wallpaper's petal emitter.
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
        // The superclass runs first, so normal touch dispatch is kept. The coordinates passed on
        // are raw MotionEvent pixels.
        wallper.emitPetals(pTouchEvent.getX(), pTouchEvent.getY());
    }
}
