/*
 * Toggles audio playback in ShareDialog from its play button, using the dialog's shared isPrepared
 * flag, MediaPlayer and button. Until PreparedListener sets isPrepared, a tap only shows the play
 * icon; after that it pauses a playing track or starts a stopped one, swapping the icon to match.
 */
package landelix.ads.dialog;

import android.view.View;

import com.mocolara.colorsplasheffectspro.R;

final class PlayPauseListener implements View.OnClickListener {

    private landelix.ads.dialog.ShareDialog dialog;

    PlayPauseListener(landelix.ads.dialog.ShareDialog shareDialog) {
        dialog = shareDialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.isPrepared) {
            if (dialog.mediaPlayer.isPlaying()) {
                dialog.playButton.setImageResource(R.drawable.play);
                dialog.mediaPlayer.pause();
            } else {
                dialog.playButton.setImageResource(R.drawable.pause);
                dialog.mediaPlayer.start();
            }
        } else {
            dialog.playButton.setImageResource(R.drawable.play);
        }
    }
}
