/*
 * A touch picks a mode on the down event, and later move events act on the selected sticker using
 * deltas from the previous event's coordinates. Every change goes through redraw, which also
 * notifies the optional invalidate callback. Selection changes pass through setSelectedItem, which
 * keeps the stickers' flags and the listener in step.
 */
package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.qualaria.nameart.View.customView.overlay.InvalidateCallback;
import com.qualaria.nameart.View.customView.overlay.OverlayHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers placed over a picture: draws them in order (the last on top), selects the one
 * touched, drags it, scales and turns it by its corner handle, and deletes it by its delete handle.
 * A touch on no sticker clears the selection and passes through to the views below.
 */
public class MyImageViewDrawableOverlay extends ImageView implements OverlayHost {
    private List<StickerView> overlays = new ArrayList<StickerView>();
    private StickerView selected;
    private SelectionClearedListener selectionListener;
    private InvalidateCallback invalidateListener;
    private int mode;
    private float lastX;
    private float lastY;

    public MyImageViewDrawableOverlay(Context context) {
        super(context);
    }

    public MyImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Matrix getDisplayMatrix() {
        // A copy is returned so that callers can change it without altering the image view's own
        // matrix.
        return new Matrix(this.getImageMatrix());
    }

    public void setSelectionListener(SelectionClearedListener listener) {
        this.selectionListener = listener;
    }

    public void setInvalidateListener(InvalidateCallback listener) {
        this.invalidateListener = listener;
    }

    public void addOverlay(StickerView view) {
        this.overlays.add(view);
        this.redraw();
    }

    public void removeOverlay(StickerView view) {
        this.overlays.remove(view);
        // A removed sticker must not stay selected, or later move events would still change it.
        if(this.selected == view) {
            this.setSelectedItem(null);
        }

        this.redraw();
    }

    /** Selects view (null clears); the listener hears only real changes. */
    public void setSelectedItem(StickerView view) {
        // Re-selecting the current sticker does nothing, so the listener is not notified twice.
        if(view == this.selected) {
            return;
        }

        if(this.selected != null) {
            this.selected.setSelected(false);
        }

        this.selected = view;
        if(view != null) {
            view.setSelected(true);
        }

        if(this.selectionListener != null) {
            // The listener receives the new selection, which is null when the selection is
            // cleared.
            this.selectionListener.onSelectionCleared(view);
        }

        this.redraw();
    }

    private void redraw() {
        this.invalidate();
        if(this.invalidateListener != null) {
            this.invalidateListener.invalidateView();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(StickerView view : this.overlays) {
            view.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch(event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // Only the selected sticker can report a handle hit, since hit returns DELETE or GROW
            // only while a sticker is selected.
            this.mode = this.selected == null ? StickerView.NONE : this.selected.hit(x, y);
            if(this.mode == StickerView.DELETE) {
                this.mode = StickerView.NONE;
                // This only notifies the sticker's delete listener. The sticker stays in the list
                // until removeOverlay is called.
                this.selected.delete();
                return true;
            }

            if(this.mode == StickerView.NONE) {
                StickerView hit = null;
                // The search runs from the topmost sticker down and stops at the first hit.
                for(int i = this.overlays.size() - 1; i >= 0 && hit == null; --i) {
                    if(this.overlays.get(i).hit(x, y) != StickerView.NONE) {
                        hit = this.overlays.get(i);
                    }
                }

                this.setSelectedItem(hit);
                if(hit == null) {
                    // Returning false on a down event means the rest of this gesture is not
                    // delivered here.
                    return false;
                }

                // A sticker selected by this touch starts moving at once. Its handles were not
                // tested because it was not yet selected.
                this.mode = StickerView.MOVE;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if(this.mode == StickerView.MOVE) {
                // If x goes from 100 to 110, the sticker moves 10 view pixels. Under a display
                // scale of 2, its rectangle shifts 5 image units.
                this.selected.move(x - this.lastX, y - this.lastY);
            } else if(this.mode == StickerView.GROW) {
                this.selected.grow(this.lastX, this.lastY, x, y);
            }

            // The view redraws on every move event, even when mode is NONE.
            this.redraw();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            this.mode = StickerView.NONE;
        }

        // The position is stored after each handled event, so the next move measures its delta
        // from this event.
        this.lastX = x;
        this.lastY = y;
        return true;
    }
}
