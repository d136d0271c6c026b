/*
 * Exercises the photo editor screen with two tests. The first starts it on a blank 90x90 photo
 * with one frame and walks through switching frames, adding a sticker and a text overlay, blur,
 * effect and save. Each child screen is answered straight from its started intent with a result.
 * The second test rebinds one frame row from a slowly loading file URL to a local path and checks
 * that the local thumbnail wins. Helpers write blank PNGs, wrap a string into a list extra, count
 * overlays by reflection, and pop the next started intent while checking its target class.
 */
package com.qualaria.nameart.Core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.ImageUtils;
import com.squareup.picasso.Picasso;
import com.telrano.natrt.EffectImageAvitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPhotoActivityTest {
    /**
     * Creates dir as needed and writes a fully transparent w x h PNG; the tests only use its size,
     * read back as intrinsic width.
     */
    static String png(File dir, String name, int w, int h) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Wraps one string in a java.util.ArrayList so that it can be put into an intent as a list
     * extra.
     */
    static ArrayList<String> list(String s) {
        return new ArrayList<>(Arrays.asList(s));
    }

    static int stickers(EditPhotoActivity activity) throws Exception {
        // getDeclaredField looks only at the overlay view's exact runtime class, so a field
        // declared in a superclass would throw NoSuchFieldException.
        Field overlays = activity.findViewById(R.id.drawable_overlay).getClass().getDeclaredField("overlays");
        overlays.setAccessible(true);
        return ((List<?>) overlays.get(activity.findViewById(R.id.drawable_overlay))).size();
    }

    static Intent next(Activity activity, Class<?> expected) {
        // This call pops the intent, so each next consumes one started intent. A call when nothing
        // was started throws a NullPointerException on the line below.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void switchesFramesAddsStickerAndTextBlursAppliesEffectAndSavesToMyPhotos() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        String photo = png(dir, "photo.png", 90, 90);
        // The frame is 30x30 so that a switch to it shows up as a change in intrinsic width from
        // the photo's 90.
        png(new File(dir, "frames"), "f1.png", 30, 30);
        // Both prefix lists point at the frames directory, so the name f1.png resolves to
        // dir/frames/f1.png.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class).putExtra("image", photo)
                .putExtra("data", list("f1.png")).putExtra("imageframe", list("f1.png"))
                .putExtra("thumbPrefix", list(dir + "/frames/")).putExtra("prefixBackground", list(dir + "/frames/"));
        EditPhotoActivity activity = Robolectric.buildActivity(EditPhotoActivity.class, start).setup().visible().get();
        ShadowLooper.idleMainLooper();
        Drawable first = activity.photoEditor.imageView.getDrawable();
        assertEquals(90, first.getIntrinsicWidth());

        RecyclerView frames = activity.findViewById(R.id.thumbRecycler);
        ((View) frames.getChildAt(0).findViewById(R.id.thumb).getParent()).performClick();
        assertEquals(dir + "/frames/f1.png", activity.photoEditor.imagePath);
        // The 30 px frame has replaced the 90 px photo in the editor's image view.
        assertEquals(30, activity.photoEditor.imageView.getDrawable().getIntrinsicWidth());

        activity.OnClickSticker(null);
        Intent sticker = next(activity, StickerActivity.class);
        shadowOf(activity).receiveResult(sticker, Activity.RESULT_OK, new Intent().putExtra("idRes", png(dir, "s.png", 20, 20)));
        // A 40x10 save.png is written to tempDir before Text because the text screen's result
        // below carries no data, so the text overlay is expected to come from this file.
        png(new File(ImageUtils.tempDir), "save.png", 40, 10);
        activity.OnClickText(null);
        shadowOf(activity).receiveResult(next(activity, EditTextArtActivity.class), Activity.RESULT_OK, new Intent());
        // Two overlays are counted: one from the sticker result and one from the text result.
        assertEquals(2, stickers(activity));

        activity.OnClickBlur(null);
        ShadowLooper.idleMainLooper();
        shadowOf(activity).receiveResult(next(activity, BlureActivity.class), Activity.RESULT_OK, new Intent());
        // Blur has left main.png in tempDir, and the effect step below is handed this same file as
        // a file URI string.
        assertTrue(new File(ImageUtils.tempDir, "main.png").exists());

        activity.OnClickEffect(null);
        Intent effect = next(activity, EffectImageAvitivity.class);
        assertEquals(Uri.fromFile(new File(ImageUtils.tempDir, "main.png")).toString(), effect.getStringExtra("image"));
        shadowOf(activity).receiveResult(effect, Activity.RESULT_OK,
                new Intent().putExtra("URI", Uri.fromFile(new File(photo)).toString()));
        ShadowLooper.idleMainLooper();
        // The effect result points into the files dir, yet the editor's imagePath is expected to
        // end up under tempDir.
        assertTrue(activity.photoEditor.imagePath.startsWith(ImageUtils.tempDir));

        activity.findViewById(R.id.btnRight).performClick();
        ShadowLooper.idleMainLooper();
        Intent share = next(activity, ShareActivity.class);
        // "saveName" is relative to myPhotoDir, where the saved picture must exist.
        assertTrue(new File(ImageUtils.myPhotoDir, share.getStringExtra("saveName")).exists());
    }

    @Test
    public void aFrameRowReboundFromAnOnlineToALocalFrameKeepsTheLocalOne() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        png(new File(dir, "frames"), "online.png", 30, 30);
        png(new File(dir, "frames"), "local.png", 50, 50);
        ArrayList<String> names = new ArrayList<>(Arrays.asList("online.png", "local.png"));
        ArrayList<String> prefixes = new ArrayList<>(Arrays.asList("file://" + dir + "/frames/", dir + "/frames/"));
        Intent start = new Intent().putExtra("image", png(dir, "photo.png", 90, 90)).putExtra("data", names)
                .putExtra("imageframe", names).putExtra("thumbPrefix", prefixes).putExtra("prefixBackground", prefixes);
        EditPhotoActivity activity = Robolectric.buildActivity(EditPhotoActivity.class, start).setup().visible().get();
        RecyclerView frames = activity.findViewById(R.id.thumbRecycler);
        RecyclerView.ViewHolder row = frames.findViewHolderForAdapterPosition(0);
        // Drops any memory-cached copy of the first frame, so that load cannot finish
        // synchronously from cache during the bind.
        Picasso.with(activity).invalidate(prefixes.get(0) + names.get(0));
        // The same holder is bound to position 0 and then to position 1, as happens when a
        // recycled row is reused while its first image is still loading.
        frames.getAdapter().onBindViewHolder(row, 0);   // the online frame is on its way
        frames.getAdapter().onBindViewHolder(row, 1);
        // The sleep gives Picasso's worker threads time to decode, and idling for 100 ms advances
        // the paused looper's clock so their results run; ten rounds allow about one second.
        for (int i = 0; i < 10; i++) {   // Picasso's threads deliver on the looper's clock
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // 50 px is the local frame; 30 px would mean the late result for the first binding
        // overwrote the rebound row.
        assertEquals(50, ((ImageView) row.itemView.findViewById(R.id.thumb)).getDrawable().getIntrinsicWidth());
    }
}
