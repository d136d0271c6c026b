/*
 * Full-screen confirmation dialog with cancel, discard and save buttons, each wired to a listener
 * class that keeps a reference back to this dialog. Discard and save report their view id to the
 * shared ValueListener, while cancel only dismisses. On show, stored settings and an
 * installed-package check decide whether the ad area is used. If it is, the gift animation starts,
 * its end triggers the ad load through AdsComponentListener, and a failed load resets the gift
 * through NativeAdListener. Otherwise both ad views are hidden.
 */
package com.qualaria.nameart.View.customView;

import android.app.Dialog;
import android.content.Context;
import com.qualaria.nameart.util.SharedHelper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qualaria.nameart.editor.ValueListener;
import com.mocolara.colorsplasheffectspro.R;

import java.util.Date;

import landelix.ads.component.FaceBookAdsLayout;
import landelix.ads.component.GiftAnimationLayout;
import landelix.ads.util.AdSettings;
import landelix.ads.util.AdUtils;

public final class ConfirmSaveDialog extends Dialog {
    private Context context;
    private TextView cancelView;
    private TextView discardView;
    private TextView saveView;
    /**
     * Package-private so AdsComponentListener can start the load; it is null when the layout lacks
     * this view, and every use here checks for that.
     */
    FaceBookAdsLayout adsLayout;
    /**
     * The discard and save click handlers read this when a button is tapped.
     */
    ValueListener listener;
    /**
     * NativeAdListener reads this to reset the gift after a failed ad load.
     */
    GiftAnimationLayout animationLayout;

    public ConfirmSaveDialog(Context context, int mode, ValueListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.context = context;
        // This has to come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the inflated layout draw.
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.listener = listener;
        this.setContentView(R.layout.dialog_confirm_save);
        this.animationLayout = (GiftAnimationLayout) this.findViewById(R.id.giftAnimLayout);
        this.findViewById(R.id.myTextViewTitle);
        this.findViewById(R.id.messageTv);

        this.cancelView = (TextView) this.findViewById(R.id.cancel);
        this.cancelView.setOnClickListener(new CancelClickListener(this));
        this.discardView = (TextView) this.findViewById(R.id.discard);
        this.discardView.setOnClickListener(new DiscardClickListener(this));
        this.saveView = (TextView) this.findViewById(R.id.save);
        this.saveView.setOnClickListener(new SaveClickListener(this));
        adsLayout = (FaceBookAdsLayout) this.findViewById(R.id.myFaceBookAdsLayout);
        // findViewById returns null when the layout has no such view, so callbacks are attached
        // only to views that exist.
        if (this.adsLayout != null) {
            this.adsLayout.setCallback(new NativeAdListener(this));
        }

        if (this.animationLayout != null) {
            this.animationLayout.setCallback(new AdsComponentListener(this));
        }

    }

    @Override
    public final void show() {
        super.show();
        String nativeId = SharedHelper.getString("FB_ID_NATIVE", this.context);
        int showFlag = SharedHelper.getInt("FB_SHOW", this.context);
        // All four checks must pass: stored flag equal to 1, a non-empty stored native id, the
        // given package installed, and ad settings enabled. equals is called on nativeId, so
        // SharedHelper.getString must return a non-null value.
        if (showFlag == 1 && !nativeId.equals("") && AdUtils.isAppInstalled("com.facebook.katana", this.context) && AdSettings.getInstance(this.context).isEnabled()) {
            if (this.adsLayout != null) {
                // The ad layout stays hidden while the gift animation plays; AdsComponentListener
                // starts loading the ad when the animation ends.
                this.adsLayout.setVisibility(View.GONE);
                if (this.animationLayout != null) {
                    this.animationLayout.startGift();
                }
            } else if (this.animationLayout != null) {
                this.animationLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.adsLayout != null) {
                this.adsLayout.setVisibility(View.GONE);
            }

            if (this.animationLayout != null) {
                this.animationLayout.setVisibility(View.GONE);
            }
        }

        SharedHelper.getLastRatePromptTime(this.context);
        long now = (new Date()).getTime();
        SharedHelper.getBoolean("ISRATED", this.context);
    }
}
