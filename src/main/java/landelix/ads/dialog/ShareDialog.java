/*
 * Builds a full-screen share screen for one piece of content: the type code picks a MIME type and
 * one of three previews (audio player, image, or the path shown as text), recommendation rows are
 * loaded from stored settings, and taps on the share rows go to ShareHelper. For audio, a
 * MediaPlayer is prepared asynchronously, and the package-private fields mediaPlayer, isPrepared,
 * playButton, timeView and handler are shared with PreparedListener, PlayPauseListener,
 * CompletionListener and ProgressUpdater. dismiss ends that shared state by stopping and releasing
 * the player and cancelling the 500 ms polling loop.
 */
package landelix.ads.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import landelix.ads.component.FaceBookAdsLayout;
import landelix.ads.data.AdItem;
import landelix.ads.util.AdLauncher;
import landelix.ads.util.AdSettings;
import landelix.ads.util.AdUtils;
import landelix.ads.util.ShareHelper;
import landelix.ads.widget.ShareAdsLayout;

import org.json.JSONException;
import com.qualaria.nameart.util.SharedHelper;

/**
 * Dialog that previews the shared content and offers the share targets
 */
public final class ShareDialog extends Dialog implements View.OnClickListener {

    private TextView recommendTitleView, audioTitleView, doneView, textPreview;
    /**
     * Package-private so PreparedListener and ProgressUpdater can write the position and duration
     * text.
     */
    TextView timeView;
    private String mimeType;
    private LinearLayout audioPreviewLayout;

    private LinearLayout recommendLayout;
    /**
     * Runtime permissions checked before previewing or sharing non-text content;
     * hasStoragePermission needs every one of them granted.
     */
    private String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};


    /**
     * Package-private so PlayPauseListener and CompletionListener can swap the play and pause
     * icons.
     */
    ImageButton playButton;

    private ImageButton backButton;

    private ImageView previewImage;
    /**
     * Created only for audio with a non-null path; null otherwise and after dismiss.
     */
    MediaPlayer mediaPlayer;
    /**
     * Set by PreparedListener once prepareAsync completes; until then PlayPauseListener ignores
     * play requests.
     */
    boolean isPrepared = false;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the dialog.
     */
    Handler handler = new Handler();

    /**
     * One shared instance so dismiss can remove exactly the callback that was posted and that
     * keeps reposting itself.
     */
    private Runnable progressUpdater = new landelix.ads.dialog.ProgressUpdater(this);


    private String filePath;
    private FaceBookAdsLayout facebookAdsLayout;
    private List<AdItem> recommendations;
    private Context context;
    private ShareHelper manager;

    @SuppressLint("SetTextI18n")
    public ShareDialog(Context context, int type, String path) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.context = context;
        // The no-title feature must be requested before setContentView, as Android requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        manager = ShareHelper.getInstance(context);

        // Unknown type codes fall back to text/plain, which later skips the storage check and
        // makes Save report failure.
        switch (type) {
            case ShareType.IMAGE:
                mimeType = "image/*";
                break;
            case ShareType.AUDIO:
                mimeType = "audio/*";
                break;
            case ShareType.VIDEO:
                mimeType = "video/*";
                break;
            case ShareType.TEXT:
                mimeType = "text/plain";
                break;
            default:
                mimeType = "text/plain";
                break;
        }

        filePath = path;
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.dialog_share);

        audioPreviewLayout = (LinearLayout) findViewById(R.id.myLayoutAudioPreview);
        audioTitleView = (TextView) findViewById(R.id.myTextViewAutioTitle);
        timeView = (TextView) findViewById(R.id.myTextViewTime);

        playButton = (ImageButton) findViewById(R.id.myButtonPlay);

        findViewById(R.id.myTextViewTitle);

        recommendTitleView = (TextView) findViewById(R.id.myTextViewRecomentTitle);
        doneView = (TextView) findViewById(R.id.myTextViewDone);
        backButton = (ImageButton) findViewById(R.id.myButtonBack);
        backButton.setOnClickListener(this);
        doneView.setOnClickListener(this);

        previewImage = (ImageView) findViewById(R.id.myImageViewPreview);
        textPreview = (TextView) findViewById(R.id.myTextViewText);

        facebookAdsLayout = (FaceBookAdsLayout) findViewById(R.id.myFaceBookAdsLayout);
        // The ad layout may be absent from the layout, so it is null-checked here and in show.
        if (null != facebookAdsLayout) {
            facebookAdsLayout.setCallback(new landelix.ads.dialog.EmptyAdCallback(this));
        }
        recommendLayout = (LinearLayout) findViewById(R.id.myLayoutRecoment);

        findViewById(R.id.myShareLayoutSave).setOnClickListener(this);
        findViewById(R.id.myShareLayoutFacebook).setOnClickListener(this);
        findViewById(R.id.myShareLayoutMessenger).setOnClickListener(this);
        findViewById(R.id.myShareLayoutInstagram).setOnClickListener(this);
        findViewById(R.id.myShareLayoutGoogle).setOnClickListener(this);
        findViewById(R.id.myShareLayoutTwitter).setOnClickListener(this);
        findViewById(R.id.myShareLayoutWhatsapp).setOnClickListener(this);
        findViewById(R.id.myShareLayoutMore).setOnClickListener(this);
        // Runs after recommendTitleView and recommendLayout are bound, since it writes to both.
        loadRecommendations();
        if (type == ShareType.AUDIO) {
            previewImage.setVisibility(View.GONE);
            textPreview.setVisibility(View.GONE);
            audioPreviewLayout.setVisibility(View.VISIBLE);

            if (path != null) {
                // Shows only the last path segment, e.g. "/music/a/song.mp3" becomes "song.mp3"; a
                // name without a slash is shown whole.
                if (filePath.contains("/")) {
                    audioTitleView.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
                } else {
                    audioTitleView.setText(filePath);
                }

                Uri myUri = Uri.parse(filePath);


                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mediaPlayer.setDataSource(this.context, myUri);
                    // Preparation finishes in the background; PreparedListener then sets
                    // isPrepared and the real times.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    AdLauncher.initialize(context);
                    AdLauncher.showMessage("Could not play:" + filePath);
                }
                // Placeholder until PreparedListener writes the real position and duration.
                timeView.setText("00:00 | NaN");
                playButton.setOnClickListener(new landelix.ads.dialog.PlayPauseListener(this));
                mediaPlayer.setOnCompletionListener(new landelix.ads.dialog.CompletionListener(this));
                mediaPlayer.setOnPreparedListener(new landelix.ads.dialog.PreparedListener(this));
                // Starts the polling loop; ProgressUpdater reposts itself until dismiss removes
                // it.
                handler.postDelayed(progressUpdater, 500);
            } else {
                AdLauncher.initialize(context);
                AdLauncher.showMessage("Check Message");
            }
        } else if (type == ShareType.IMAGE) {
            previewImage.setVisibility(View.VISIBLE);
            textPreview.setVisibility(View.GONE);
            audioPreviewLayout.setVisibility(View.GONE);
            if (path != null) {
                // Without read permission the image is not loaded and only a warning is shown.
                if (hasStoragePermission()) {
                    Glide.with(context).load(new File(path)).into(previewImage);
                } else {
                    showPermissionWarning();
                }
            } else {
                AdLauncher.initialize(context);
                AdLauncher.showMessage("Check Message");
            }
        } else {
            // Video, text and unknown types all reach this branch and show the path string as
            // text.
            previewImage.setVisibility(View.GONE);
            textPreview.setVisibility(View.VISIBLE);
            audioPreviewLayout.setVisibility(View.GONE);
            if (path != null) {
                textPreview.setText(path);
            } else {
                AdLauncher.initialize(context);
                AdLauncher.showMessage("Check Message");
            }
        }
    }

    /**
     * Fills the recommendations field from the stored "Save_Recomment" preference and adds up to
     * three ShareAdsLayout rows to recommendLayout, or hides the section when nothing is loaded.
     */
    private void loadRecommendations() {
        recommendations = new ArrayList<>();

        try {
            // Takes the "data" field of the stored JSON; a null or empty value leaves the list
            // empty.
            String stringBackup = SharedHelper.getJsonString(SharedHelper.getString("Save_Recomment", context), "data");
            if (null != stringBackup && !stringBackup.equals("")) {
                String listRecomment = SharedHelper.decryptAdPayload(stringBackup);
                // A missing title_bar keeps the title already in the layout.
                String title = SharedHelper.getJsonString(listRecomment, "title_bar");
                if (null != title) {
                    recommendTitleView.setText(title);
                }
                // This local shadows the field; the field is filled from it and is what the code
                // below reads.
                List<AdItem> recommendations = SharedHelper.parseRecommendedApps(listRecomment);
                this.recommendations.addAll(recommendations);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != recommendations && recommendations.size() > 0) {
            recommendLayout.setVisibility(View.VISIBLE);
            int startPosition;
            // Five or fewer items start at 0, e.g. four items show rows 0 to 2 and two items show
            // rows 0 and 1.
            if (recommendations.size() <= 5) {
                startPosition = 0;
            } else {
                // For longer lists the start is drawn with an upper bound of size minus four, e.g.
                // ten items give a limit of 6, leaving room for three rows; the loop also stops at
                // the list end.
                int limit = recommendations.size() - 1 - 3;
                startPosition = SharedHelper.randomInRange(0, limit);
            }
            // show up to three items, starting at a random position for longer lists
            for (int i = startPosition; i < startPosition + 3 && i < recommendations.size(); i++) {
                AdItem info = recommendations.get(i);
                ShareAdsLayout shareAdsLayout = new ShareAdsLayout(context, info);
                LinearLayout.LayoutParams parrams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                recommendLayout.addView(shareAdsLayout, parrams);
            }
        } else {
            recommendLayout.setVisibility(View.GONE);
        }

    }

    /**
     * AdLauncher is initialized with this dialog's context before showing the check_permission
     * string.
     */
    private void showPermissionWarning() {
        AdLauncher.initialize(context);
        AdLauncher.showMessage(context.getString(R.string.check_permission));
    }

    /**
     * Below API 23 permissions are granted at install time, so this returns true; from 23 on it
     * returns false as soon as one listed permission is not granted.
     */
    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (null != permissions) {
                for (String permission : permissions) {
                    boolean needRequest = ActivityCompat.checkSelfPermission(this.context, permission) != PackageManager.PERMISSION_GRANTED;
                    if (needRequest) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Shows the dialog first, then checks whether Facebook native ads are allowed: FB_SHOW must be
     * 1, FB_ID_NATIVE non-empty, the Facebook app installed and AdSettings enabled.
     */
    @Override
    public final void show() {
        super.show();

        String facebookAdsID = SharedHelper.getString("FB_ID_NATIVE", context);
        int showAdsDetail = SharedHelper.getInt("FB_SHOW", context);
        boolean isAllow = showAdsDetail == 1 && !facebookAdsID.equals("") && AdUtils.isAppInstalled("com.facebook.katana", context) && AdSettings.getInstance(context).isEnabled();
        if (isAllow) {
            if (null != facebookAdsLayout) {
                facebookAdsLayout.setVisibility(View.GONE);
            }
        } else {
            if (null != facebookAdsLayout) {
                facebookAdsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes the dialog, then, for an audio dialog, stops and releases the player and cancels the
     * polling loop; otherwise ProgressUpdater would keep running and call isPlaying on a null
     * player.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Setting null makes a repeated dismiss skip this block.
            mediaPlayer = null;
            handler.removeCallbacks(progressUpdater);
        }
    }

    /**
     * Back and Done close the dialog; Save only reports the path, with a failure message for text;
     * each share row calls its ShareHelper method with the MIME type and filePath, but non-text
     * content first needs storage permission, otherwise only the warning is shown.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.myButtonBack || v.getId() == R.id.myTextViewDone) {
            dismiss();
        } else if (v.getId() == R.id.myShareLayoutSave) {
            if (mimeType.equals("text/plain")) {
                AdLauncher.initialize(this.context);
                AdLauncher.showMessage("Could not save:" + filePath);
            } else {
                AdLauncher.initialize(this.context);
                AdLauncher.showMessage("File saved to:" + filePath);
            }
        } else if (v.getId() == R.id.myShareLayoutFacebook) {
            // Text is passed as plain text and needs no storage permission.
            if (!mimeType.equals("text/plain") && !hasStoragePermission()) {
                showPermissionWarning();
            } else {
                manager.shareAny(mimeType, filePath);
            }
        } else if (v.getId() == R.id.myShareLayoutInstagram) {
            if (!mimeType.equals("text/plain") && !hasStoragePermission()) {
                showPermissionWarning();
            } else {
                manager.shareInstagram(mimeType, filePath);
            }
        } else if (v.getId() == R.id.myShareLayoutMessenger) {
            if (!mimeType.equals("text/plain") && !hasStoragePermission()) {
                showPermissionWarning();
            } else {
                manager.shareMessenger(mimeType, filePath);
            }
        } else if (v.getId() == R.id.myShareLayoutGoogle) {
            if (!mimeType.equals("text/plain") && !hasStoragePermission()) {
                showPermissionWarning();
            } else {
                manager.shareGooglePlus(mimeType, filePath);
            }
        } else if (v.getId() == R.id.myShareLayoutTwitter) {
            if (!mimeType.equals("text/plain") && !hasStoragePermission()) {
                showPermissionWarning();
            } else {
                manager.shareTwitter(mimeType, filePath);
            }
        } else if (v.getId() == R.id.myShareLayoutWhatsapp) {
            if (!mimeType.equals("text/plain") && !hasStoragePermission()) {
                showPermissionWarning();
            } else {
                manager.shareWhatsApp(mimeType, filePath);
            }
        } else if (v.getId() == R.id.myShareLayoutMore) {
            if (!mimeType.equals("text/plain") && !hasStoragePermission()) {
                showPermissionWarning();
            } else {
                // More goes to ShareHelper.shareWithFallback with the same arguments and the same
                // permission rule.
                manager.shareWithFallback(mimeType, filePath);
            }
        }
    }
}
