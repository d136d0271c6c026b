// Stand-in for AndEngine (org.andengine, not served): a plain particle initializer/modifier: holds its parameters.
package org.andengine.entity.particle.initializer;

public class BaseParticleInitializer<T> {
    public final float[] values;

    public BaseParticleInitializer(float... values) {
        this.values = values;
    }
}
