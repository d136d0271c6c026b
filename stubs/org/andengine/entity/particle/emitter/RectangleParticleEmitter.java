// Stand-in for AndEngine (org.andengine, not served): a plain rectangle emitter (centre, size).
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter {
    public RectangleParticleEmitter(float centerX, float centerY, float width, float height) {
    }
}
