/*
 * Builds a sticker overlay from a bitmap and places it on an OverlayHost. addStickerOverlay wraps
 * the bitmap in a GlowDrawable, puts that in a StickerView with a remove listener, and picks a
 * target rectangle in view pixels. It maps the rectangle through the inverse of the host's display
 * matrix, then adds and selects the sticker on the host. Each sticker is also recorded in the
 * static overlays list.
 */
package com.qualaria.nameart.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.qualaria.nameart.View.customView.MyImageViewDrawableOverlay;
import com.qualaria.nameart.View.customView.StickerView;
import com.qualaria.nameart.View.customView.overlay.GlowDrawable;
import com.qualaria.nameart.model.EmptyPlaceholder;
import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.View.customView.overlay.OverlayHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StickerHelper {
    /**
     * Eight placeholders, sticker1 to sticker8, created once when the class loads.
     */
    private static List<EmptyPlaceholder> stickers = new ArrayList();
    /**
     * A copy-on-write list: iteration works on a snapshot, so adding stickers while it is being
     * iterated does not throw.
     */
    static List<StickerView> overlays = new CopyOnWriteArrayList();

    static {
        stickers.add(new EmptyPlaceholder(R.drawable.sticker1));
        stickers.add(new EmptyPlaceholder(R.drawable.sticker2));
        stickers.add(new EmptyPlaceholder(R.drawable.sticker3));
        stickers.add(new EmptyPlaceholder(R.drawable.sticker4));
        stickers.add(new EmptyPlaceholder(R.drawable.sticker5));
        stickers.add(new EmptyPlaceholder(R.drawable.sticker6));
        stickers.add(new EmptyPlaceholder(R.drawable.sticker7));
        stickers.add(new EmptyPlaceholder(R.drawable.sticker8));
    }

    public static StickerView addStickerOverlay(OverlayHost overlayHost,Context context, Bitmap bitmap) {
        StickerView stickerView = null;
        // A null bitmap adds nothing and returns null.
        if(bitmap == null) return stickerView;
        GlowDrawable glowDrawable = new GlowDrawable(context.getResources(), bitmap);
        glowDrawable.disableGlow(false);
        glowDrawable.setAntiAlias(true);
        // With offsets of 30, the drawable's fitsWithin rejects any rectangle narrower or shorter
        // than 30.
        glowDrawable.setOffset(30.0F, 30.0F);
        stickerView = new StickerView(context, R.style.AppTheme, glowDrawable);
        stickerView.setPadding(5);
        stickerView.setListener(new StickerRemoveListener(overlayHost,stickerView));
        Matrix matrix = overlayHost.getDisplayMatrix();
        int canvasWidth = overlayHost.getWidth();
        int canvasHeight = overlayHost.getHeight();
        float stickerWidthRaw = glowDrawable.getIntrinsicWidth();
        float stickerHeightRaw = glowDrawable.getIntrinsicHeight();
        int stickerWidth = (int)stickerWidthRaw;
        int stickerHeight = (int)stickerHeightRaw;
        // The sticker's longer side is compared with the host's shorter side to decide whether to
        // shrink it.
        int fitDimension = Math.max((int)stickerWidthRaw, (int)stickerHeightRaw);
        int canvasDimension = Math.min(overlayHost.getWidth(), overlayHost.getHeight());
        RectF vector = null;
        // Oversized stickers are scaled to half of the fitting size and centred
        if(fitDimension > canvasDimension) {
            float widthRatio = (float)overlayHost.getWidth() / stickerWidthRaw;
            float outRatio = (float)overlayHost.getHeight() / stickerHeightRaw;
            // The smaller ratio is kept. For example, a 1080x1920 host and a 2000x1000 sticker
            // give ratios 0.54 and 1.92. Keeping 0.54 and halving it gives 0.27, so the sticker
            // becomes 540x270.
            if(!(widthRatio < outRatio)) {
                widthRatio = outRatio;
            }

            stickerWidth = (int)(stickerWidthRaw * (widthRatio / 2.0F));
            stickerHeight = (int)(stickerHeightRaw * (widthRatio / 2.0F));
            int actualX = overlayHost.getWidth();
            int actualY = overlayHost.getHeight();
            // Continuing that example, the centre is 540,960, so the rectangle runs from 270 to
            // 810 across and from 825 to 1095 down.
            vector = new RectF((float)(actualX / 2 - stickerWidth / 2), (float)(actualY / 2 - stickerHeight / 2), (float)(actualX / 2 + stickerWidth / 2), (float)(actualY / 2 + stickerHeight / 2));
            // Halving odd sizes loses a pixel: a width of 541 builds a 540-wide rectangle, and the
            // inset of -0.5 per side restores it to 541.
            vector.inset((vector.width() - (float)stickerWidth) / 2.0F, (vector.height() - (float)stickerHeight) / 2.0F);
        }

        int destX = 0;
        int destY = 0;
        if(vector != null) {
            destX = (int)vector.left;
            destY = (int)vector.top;
        } else {
            // A sticker that is not shrunk keeps its own size and is centred: 200x100 on a
            // 1080x1920 host starts at 440,910.
            destX = (canvasWidth - stickerWidth) / 2;
            destY = (canvasHeight - stickerHeight) / 2;
        }

        // Map the target rectangle back through the inverted display matrix (scale and translation only)
        Matrix tempMatrix = new Matrix(matrix);
        tempMatrix.invert(tempMatrix);
        float[] dstPoint = new float[]{(float)destX, (float)destY, (float)(destX + stickerWidth), (float)(destY + stickerHeight)};
        float[] values = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
        tempMatrix.getValues(values);
        // For example, with an inverse scale of 0.5 and a translation of -20, x = 440 maps to
        // 440*0.5-20 = 200.
        dstPoint[0] = dstPoint[0] * values[0] + values[2];
        dstPoint[1] = dstPoint[1] * values[4] + values[5];
        dstPoint[2] = dstPoint[2] * values[0] + values[2];
        dstPoint[3] = dstPoint[3] * values[4] + values[5];
        RectF floatDestRect = new RectF(dstPoint[0], dstPoint[1], dstPoint[2], dstPoint[3]);
        Rect destRect = new Rect(0, 0, canvasWidth, canvasHeight);
        // The sticker receives the host's original matrix together with the rectangle in image
        // coordinates.
        stickerView.setup(matrix, floatDestRect);
        ((MyImageViewDrawableOverlay)overlayHost).addOverlay(stickerView);
        ((MyImageViewDrawableOverlay)overlayHost).setSelectedItem(stickerView);
        // The sticker is recorded only after the host has added and selected it.
        overlays.add(stickerView);
        return stickerView;
    }
}
