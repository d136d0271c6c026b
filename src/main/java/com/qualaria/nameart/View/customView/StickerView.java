package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.qualaria.nameart.View.customView.overlay.GlowDrawable;
import com.qualaria.nameart.View.customView.overlay.Toggleable;

/**
 * One sticker on a MyImageViewDrawableOverlay: its drawable, its rectangle in image space, its
 * angle, and while selected a glowing outline with a delete handle (top left) and a scale/rotate
 * handle (bottom right).
 */
public class StickerView implements Toggleable {
    static final int NONE = 0;
    static final int MOVE = 1;
    static final int GROW = 2;
    static final int DELETE = 3;

    /** Told when the delete handle is tapped. */
    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    private GlowDrawable drawable;
    private Matrix matrix = new Matrix();
    private RectF rect = new RectF();
    private float angle;
    private int padding;
    private boolean selected;
    private OnDeleteClickListener listener;
    private Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float handleRadius;

    public StickerView(Context context, int styleRes, GlowDrawable drawable) {
        this.drawable = drawable;
        TypedArray a = context.obtainStyledAttributes(styleRes, new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, Color.CYAN);
        a.recycle();
        float density = context.getResources().getDisplayMetrics().density;
        this.handleRadius = 12.0F * density;
        this.linePaint.setColor(color);
        this.linePaint.setStrokeWidth(2.0F * density);
        this.glowPaint.setColor(color);
        this.glowPaint.setAlpha(0x66);
        this.glowPaint.setStrokeWidth(8.0F * density);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setStyle(Paint.Style.STROKE);
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    /** Places the sticker at rect (image space) under the view's display matrix. */
    public void setup(Matrix displayMatrix, RectF rect) {
        this.matrix.set(displayMatrix);
        this.rect.set(rect);
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The sticker's rectangle in view space, unrotated. */
    RectF getDrawRect() {
        RectF r = new RectF();
        this.matrix.mapRect(r, this.rect);
        return r;
    }

    void draw(Canvas canvas) {
        RectF r = this.getDrawRect();
        canvas.save();
        canvas.rotate(this.angle, r.centerX(), r.centerY());
        this.drawable.setBounds(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
        this.drawable.draw(canvas);
        if(this.selected) {
            r.inset(-this.padding, -this.padding);
            canvas.drawRect(r, this.glowPaint);
            canvas.drawRect(r, this.linePaint);
            canvas.drawCircle(r.left, r.top, this.handleRadius, this.linePaint);
            canvas.drawCircle(r.right, r.bottom, this.handleRadius, this.linePaint);
        }

        canvas.restore();
    }

    /** What a touch at (x, y) grabs: DELETE or GROW (handles, selected only), MOVE or NONE. */
    int hit(float x, float y) {
        RectF r = this.getDrawRect();
        float[] p = {x, y};
        Matrix unrotate = new Matrix();
        unrotate.setRotate(-this.angle, r.centerX(), r.centerY());
        unrotate.mapPoints(p);
        r.inset(-this.padding, -this.padding);
        if(this.selected && Math.hypot(p[0] - r.left, p[1] - r.top) <= this.handleRadius * 2.0F) {
            return DELETE;
        } else if(this.selected && Math.hypot(p[0] - r.right, p[1] - r.bottom) <= this.handleRadius * 2.0F) {
            return GROW;
        }

        return r.contains(p[0], p[1]) ? MOVE : NONE;
    }

    void delete() {
        if(this.listener != null) {
            this.listener.onDeleteClick();
        }
    }

    /** Moves by (dx, dy) view pixels. */
    void move(float dx, float dy) {
        float[] v = new float[9];
        this.matrix.getValues(v);
        this.rect.offset(dx / v[Matrix.MSCALE_X], dy / v[Matrix.MSCALE_Y]);
    }

    /** The handle moved from (x0, y0) to (x1, y1): scales about the centre and turns with it. */
    void grow(float x0, float y0, float x1, float y1) {
        RectF r = this.getDrawRect();
        float cx = r.centerX();
        float cy = r.centerY();
        float d0 = (float)Math.hypot(x0 - cx, y0 - cy);
        float ratio = d0 == 0.0F ? 1.0F : (float)Math.hypot(x1 - cx, y1 - cy) / d0;
        RectF scaled = new RectF(r.left, r.top, r.left + r.width() * ratio, r.top + r.height() * ratio);
        // The drawable's offset is the smallest size a sticker may shrink to.
        if(this.drawable.fitsWithin(scaled)) {
            float w = this.rect.width() * ratio / 2.0F;
            float h = this.rect.height() * ratio / 2.0F;
            this.rect.set(this.rect.centerX() - w, this.rect.centerY() - h, this.rect.centerX() + w, this.rect.centerY() + h);
        }

        this.angle += (float)Math.toDegrees(Math.atan2(y1 - cy, x1 - cx) - Math.atan2(y0 - cy, x0 - cx));
    }
}
