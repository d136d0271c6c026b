// Stand-in for AndEngine (org.andengine, not served): a plain timed entity modifier; a(Object) runs once when its time is up.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier {
    protected final float duration;
    private float elapsed;
    private boolean finished;

    protected EntityModifier(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Advances by the given seconds; true once finished. */
    public boolean onUpdate(float seconds, IEntity entity) {
        if (finished) return true;
        elapsed = Math.min(duration, elapsed + seconds);
        onManagedUpdate(duration == 0 ? 1 : elapsed / duration, entity);
        if (elapsed >= duration) {
            finished = true;
            a(entity);
        }
        return finished;
    }

    protected abstract void onManagedUpdate(float fraction, IEntity entity);

    /** Finish hook. */
    protected void a(Object entity) {
    }
}
