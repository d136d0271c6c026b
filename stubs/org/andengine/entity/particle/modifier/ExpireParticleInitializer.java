// Stand-in for AndEngine (org.andengine, not served): a plain particle lifetime (min, max seconds).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.BaseParticleInitializer;

public class ExpireParticleInitializer<T> extends BaseParticleInitializer<T> {
    public ExpireParticleInitializer(float min, float max) {
    }
}
