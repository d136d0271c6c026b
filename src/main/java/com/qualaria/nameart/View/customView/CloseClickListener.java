/*
 * Click handler for a WatchVideoDialog's close button: it reports R.id.close to the dialog's
 * listener, then dismisses, so the listener runs while the dialog still shows.
 */
package com.qualaria.nameart.View.customView;

import android.view.View;

import com.mocolara.colorsplasheffectspro.R;

final class CloseClickListener implements View.OnClickListener {
    private WatchVideoDialog dialog;

    CloseClickListener(WatchVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.listener.onValueChanged(R.id.close);
        this.dialog.dismiss();
    }
}
