// Stand-in for AndEngine (org.andengine, not served): a plain timed entity modifier; onModifierFinished is its finish hook (nothing runs modifiers here).
package org.andengine.entity.modifier;

public abstract class EntityModifier {
    /** Finish hook. */
    protected void onModifierFinished(Object entity) {
    }
}
