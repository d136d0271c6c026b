// Stand-in for AndEngine (org.andengine, not served): a plain ratio resolution policy.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float width, float height) {
    }
}
