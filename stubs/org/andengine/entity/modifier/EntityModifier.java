// Stand-in for AndEngine (org.andengine, not served): a plain timed entity modifier; a(Object) is its finish hook (nothing runs modifiers here).
package org.andengine.entity.modifier;

public abstract class EntityModifier {
    /** Finish hook. */
    protected void a(Object entity) {
    }
}
