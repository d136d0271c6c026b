// Stand-in for AndEngine (org.andengine, not served): a plain acceleration particle initializer.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> extends BaseParticleInitializer<T> {
    public AccelerationParticleInitializer(float x, float y) {
    }
}
