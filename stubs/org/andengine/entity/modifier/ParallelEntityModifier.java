// Stand-in for AndEngine (org.andengine, not served): a plain modifier running several modifiers at once.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
    private final EntityModifier[] modifiers;

    public ParallelEntityModifier(EntityModifier... modifiers) {
        super(longest(modifiers));
        this.modifiers = modifiers;
    }

    private static float longest(EntityModifier[] modifiers) {
        float max = 0;
        for (EntityModifier m : modifiers) max = Math.max(max, m.getDuration());
        return max;
    }

    public EntityModifier[] getModifiers() {
        return modifiers;
    }

    @Override
    public boolean onUpdate(float seconds, IEntity entity) {
        boolean done = true;
        for (EntityModifier m : modifiers) done &= m.onUpdate(seconds, entity);
        return done;
    }

    @Override
    protected void onManagedUpdate(float fraction, IEntity entity) {
    }
}
