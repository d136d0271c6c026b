// Stand-in for AndEngine (org.andengine, not served): a plain velocity particle initializer.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> extends BaseParticleInitializer<T> {
    public VelocityParticleInitializer(float minX, float maxX, float minY, float maxY) {
    }
}
