// Stand-in for AndEngine (org.andengine, not served): a plain engine options and their render options.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final boolean fullscreen;
    private final ScreenOrientation orientation;
    private final RatioResolutionPolicy policy;
    private final Camera camera;
    private final RenderOptions renderOptions = new RenderOptions();

    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy, Camera camera) {
        this.fullscreen = fullscreen;
        this.orientation = orientation;
        this.policy = policy;
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public RenderOptions getRenderOptions() {
        return renderOptions;
    }

    public static class RenderOptions {
        public boolean dithering, multiSampling;

        public RenderOptions setDithering(boolean dithering) {
            this.dithering = dithering;
            return this;
        }

        public RenderOptions setMultiSampling(boolean multiSampling) {
            this.multiSampling = multiSampling;
            return this;
        }
    }
}
