// Stand-in for AndEngine (org.andengine, not served): a plain modifier running several modifiers at once.
package org.andengine.entity.modifier;

public class ParallelEntityModifier extends EntityModifier {
    public ParallelEntityModifier(EntityModifier... modifiers) {
    }
}
