// Stand-in for AndEngine (org.andengine, not served): a plain scale modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    private final float from, to;

    public ScaleModifier(float duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void onManagedUpdate(float fraction, IEntity entity) {
        entity.setScale(from + (to - from) * fraction);
    }
}
