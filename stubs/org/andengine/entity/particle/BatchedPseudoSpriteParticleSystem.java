// Stand-in for AndEngine (org.andengine, not served): a plain particle system: takes its emitter, rates, initializers and modifiers (spawns nothing).
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.BaseParticleInitializer;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedPseudoSpriteParticleSystem extends Entity {
    public BatchedPseudoSpriteParticleSystem(RectangleParticleEmitter emitter, float rateMin, float rateMax, int maxParticles,
                                             TextureRegion region, VertexBufferObjectManager vbom) {
        super(0, 0);
    }

    public void setBlendFunction(int source, int destination) {
    }

    public void addParticleInitializer(BaseParticleInitializer<?> initializer) {
    }

    public void addParticleModifier(BaseParticleInitializer<?> modifier) {
    }
}
