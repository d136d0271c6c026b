// Stand-in for AndEngine (org.andengine, not served): a plain engine options and their render options.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final RenderOptions renderOptions = new RenderOptions();

    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy, Camera camera) {
    }

    public RenderOptions getRenderOptions() {
        return renderOptions;
    }

    public static class RenderOptions {
        public void setDithering(boolean dithering) {
        }

        public void setMultiSampling(boolean multiSampling) {
        }
    }
}
