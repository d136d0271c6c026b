/*
 * Runs when ShareDialog's asynchronous MediaPlayer preparation finishes: sets isPrepared so
 * PlayPauseListener will start playback, and replaces the placeholder time text with position and
 * duration formatted by AdUtils.formatTime.
 */
package landelix.ads.dialog;

import android.media.MediaPlayer;

import landelix.ads.util.AdUtils;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    private ShareDialog dialog;

    PreparedListener(landelix.ads.dialog.ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        dialog.isPrepared = true;
        dialog.timeView.setText(AdUtils.formatTime(dialog.mediaPlayer.getCurrentPosition()) + " | " + AdUtils.formatTime(dialog.mediaPlayer.getDuration()));
    }
}
