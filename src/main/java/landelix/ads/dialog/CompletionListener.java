/*
 * Resets the dialog's play button to the play icon when its MediaPlayer finishes the track, so the
 * next tap goes through PlayPauseListener's start branch.
 */
package landelix.ads.dialog;

import android.media.MediaPlayer;

import com.mocolara.colorsplasheffectspro.R;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
    private ShareDialog dialog;

    CompletionListener(landelix.ads.dialog.ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        dialog.playButton.setImageResource(R.drawable.play);
    }
}
