// Stand-in for AndEngine (org.andengine, not served): a plain particle alpha modifier (from time, to time, from alpha, to alpha).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.BaseParticleInitializer;

public class AlphaParticleModifier<T> extends BaseParticleInitializer<T> {
    public AlphaParticleModifier(float fromTime, float toTime, float fromAlpha, float toAlpha) {
    }
}
