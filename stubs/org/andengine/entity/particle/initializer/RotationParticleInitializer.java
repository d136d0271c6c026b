// Stand-in for AndEngine (org.andengine, not served): a plain rotation particle initializer.
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> extends BaseParticleInitializer<T> {
    public RotationParticleInitializer(float min, float max) {
    }
}
