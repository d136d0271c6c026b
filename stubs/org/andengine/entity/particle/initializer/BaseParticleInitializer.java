// Stand-in for AndEngine (org.andengine, not served): a plain particle initializer/modifier (keeps nothing).
package org.andengine.entity.particle.initializer;

public class BaseParticleInitializer<T> {
}
