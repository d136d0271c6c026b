// Stand-in for AndEngine (org.andengine, not served): a plain scale modifier.
package org.andengine.entity.modifier;

public class ScaleModifier extends EntityModifier {
    public ScaleModifier(float duration, float from, float to) {
    }
}
