/*
 * Runs the name-art editing screen from an intent that carries a grey 160x120 photo and two frame
 * names. The test then checks the frame strip, the proportion of the photo view, where a sticker
 * lands, and that Save hands a written file to the share screen. It reuses the png and click
 * helpers from BlureActivityTest. The sticker screen is never run: its started intent is answered
 * directly with a result that carries a green PNG path.
 */
package com.qualaria.nameart.Core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditNameArtActivityTest {
    @Test
    public void framesFromTheIntentAStickerOnThePhotoAndSaveOpensShare() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        ArrayList<String> names = new ArrayList<>(Arrays.asList("a.png", "b.png"));
        // "data" and "imageframe" list the same two names; thumbnails are looked up under the
        // "preFixThum" prefix and full frames under "preFix".
        Intent intent = new Intent().putExtra("path", BlureActivityTest.png(new File(dir, "p.png"), 160, 120, Color.GRAY, Color.GRAY))
                .putExtra("data", names).putExtra("imageframe", names)
                .putExtra("preFixThum", dir + "/t_").putExtra("preFix", dir + "/f_");
        // Set before the activity is built, so AsyncTasks started during setup run inline and
        // complete at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EditNameArtActivity activity = Robolectric.buildActivity(EditNameArtActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView frames = activity.findViewById(R.id.layoutFrame).findViewById(R.id.thumbRecycler);
        // The frame strip gets one row per listed name, so two names give two rows.
        assertEquals(2, frames.getAdapter().getItemCount());
        // The photo view is laid out at a 4:3 width to height ratio using integer arithmetic; for
        // example, width 480 gives height 360.
        assertEquals(activity.photoView.getWidth() * 3 / 4, activity.photoView.getHeight());
        String sticker = BlureActivityTest.png(new File(dir, "s.png"), 60, 60, Color.GREEN, Color.GREEN);
        BlureActivityTest.click(activity.getWindow().getDecorView(), "Sticker");
        // Answers the next started activity, the sticker picker, with "idRes" set to the path of
        // the 60x60 all-green sticker.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("idRes", sticker));
        ShadowLooper.idleMainLooper();
        android.graphics.Bitmap shot = ImageUtils.getBitmapFromView(activity.mainLayout);
        // A capture of mainLayout must show the sticker's green at the photo view's centre, so the
        // sticker is expected to be placed over the middle of the photo.
        assertEquals(Color.GREEN, shot.getPixel(activity.photoView.getWidth() / 2, activity.photoView.getHeight() / 2));
        activity.findViewById(R.id.btnRight).performClick();
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // "saveName" is a file name relative to myPhotoDir, and a non-zero length shows that the
        // image was actually written there.
        assertTrue(new File(ImageUtils.myPhotoDir, share.getStringExtra("saveName")).length() > 0);
    }
}
