// Stand-in for AndEngine (org.andengine, not served): a plain jump modifier: moves from one point to another along an arc of the given height.
package org.andengine.entity.modifier;

public class JumpModifier extends EntityModifier {
    public JumpModifier(float duration, float fromX, float toX, float fromY, float toY, float height) {
    }
}
