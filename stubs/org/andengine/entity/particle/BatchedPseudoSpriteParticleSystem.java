// Stand-in for AndEngine (org.andengine, not served): a plain particle system: keeps its emitter, rates, initializers and modifiers (spawns nothing).
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.BaseParticleInitializer;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

public class BatchedPseudoSpriteParticleSystem extends Entity {
    public final RectangleParticleEmitter emitter;
    public final float rateMin, rateMax;
    public final int maxParticles;
    public final TextureRegion region;
    public int blendSource, blendDestination;
    public final ArrayList<BaseParticleInitializer<?>> initializers = new ArrayList<>(), modifiers = new ArrayList<>();

    public BatchedPseudoSpriteParticleSystem(RectangleParticleEmitter emitter, float rateMin, float rateMax, int maxParticles,
                                             TextureRegion region, VertexBufferObjectManager vbom) {
        super(0, 0);
        this.emitter = emitter;
        this.rateMin = rateMin;
        this.rateMax = rateMax;
        this.maxParticles = maxParticles;
        this.region = region;
    }

    public void setBlendFunction(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    public void addParticleInitializer(BaseParticleInitializer<?> initializer) {
        initializers.add(initializer);
    }

    public void addParticleModifier(BaseParticleInitializer<?> modifier) {
        modifiers.add(modifier);
    }
}
