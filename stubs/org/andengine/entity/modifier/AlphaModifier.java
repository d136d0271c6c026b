// Stand-in for AndEngine (org.andengine, not served): a plain alpha modifier.
package org.andengine.entity.modifier;

public class AlphaModifier extends EntityModifier {
    public AlphaModifier(float duration, float from, float to) {
    }
}
