// Stand-in for AndEngine (org.andengine, not served): a plain jump modifier: moves from one point to another along an arc of the given height.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class JumpModifier extends EntityModifier {
    private final float fromX, toX, fromY, toY, height;

    public JumpModifier(float duration, float fromX, float toX, float fromY, float toY, float height) {
        super(duration);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.height = height;
    }

    @Override
    protected void onManagedUpdate(float f, IEntity entity) {
        entity.setPosition(fromX + (toX - fromX) * f, fromY + (toY - fromY) * f - height * 4 * f * (1 - f));
    }

    @Override
    protected void a(Object entity) {
        ((IEntity) entity).setPosition(toX, toY);
    }
}
