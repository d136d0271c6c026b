/*
 * Click handler for the watch-video button: it passes R.id.watchVideo to the dialog's
 * ValueListener, then dismisses, so the listener runs first.
 */
package com.qualaria.nameart.View.customView;

import android.view.View;

import com.mocolara.colorsplasheffectspro.R;

final class WatchVideoClickListener implements View.OnClickListener {
    private WatchVideoDialog dialog;

    WatchVideoClickListener(WatchVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.listener.onValueChanged(R.id.watchVideo);
        this.dialog.dismiss();
    }
}
