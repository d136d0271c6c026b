// Stand-in for AndEngine (org.andengine, not served): a plain ratio resolution policy.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public final float ratio;

    public RatioResolutionPolicy(float width, float height) {
        ratio = width / height;
    }
}
