/*
 * Polls ShareDialog's MediaPlayer every 500 ms on the dialog's Handler, refreshing the position
 * and duration text only while playing. It reposts itself on each run, so the loop continues until
 * dismiss removes it.
 */
package landelix.ads.dialog;

import landelix.ads.util.AdUtils;

final class ProgressUpdater implements Runnable {
    private landelix.ads.dialog.ShareDialog dialog;

    ProgressUpdater(landelix.ads.dialog.ShareDialog shareDialog) {
        dialog = shareDialog;
    }

    @Override
    public final void run() {
        if (dialog.mediaPlayer.isPlaying()) {
            dialog.timeView.setText(AdUtils.formatTime(dialog.mediaPlayer.getCurrentPosition()) + " | " + AdUtils.formatTime(dialog.mediaPlayer.getDuration()));
        }
        dialog.handler.postDelayed(this, 500);
    }
}
