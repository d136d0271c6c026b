// Stand-in for AndEngine (org.andengine, not served): a plain alpha modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
    private final float from, to;

    public AlphaModifier(float duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void onManagedUpdate(float fraction, IEntity entity) {
        entity.setAlpha(from + (to - from) * fraction);
    }
}
