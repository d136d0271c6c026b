// Stand-in for AndEngine (org.andengine, not served): a plain scale particle initializer.
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> extends BaseParticleInitializer<T> {
    public ScaleParticleInitializer(float min, float max) {
    }
}
