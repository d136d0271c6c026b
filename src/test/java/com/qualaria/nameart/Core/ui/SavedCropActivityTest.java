/*
 * Robolectric tests that open two screens on real PNG files and press their buttons, with native
 * graphics so images decode and have real sizes. The saved-photo test starts on a picture in the
 * photo folder. Its right button must open the sticker editor with that file's path, and its left
 * button must return to the main screen with clear-top set. The crop test starts on a temp-folder
 * picture and saves it. The editor must receive a square image written to a fixed file, and a
 * source file that does not exist must make the crop screen finish as soon as it is set up.
 */
package com.qualaria.nameart.Core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.mocolara.colorsplasheffectspro.R;
import com.mocolara.colorsplasheffectspro.StartScreen;
import com.qualaria.nameart.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedCropActivityTest {
    /**
     * Both screens read the picture from the "image" extra as a file-URI string, so each test
     * launches through this helper.
     */
    private static Intent open(Class<?> screen, File image) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("image", Uri.fromFile(image).toString());
    }

    @Test
    public void savedShowsThePhotoEditsItAndGoesHome() throws Exception {
        // The helper from MyPhotoActivityTest writes the PNG into the given folder under the given
        // name.
        File photo = MyPhotoActivityTest.png(ImageUtils.myPhotoDir, "saved.png", 1000L);
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class, open(SavedActivity.class, photo)).setup().get();
        activity.findViewById(R.id.btnRight).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddStickerActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the plain file path, not the file URI the saved screen was started
        // with.
        assertEquals(photo.getPath(), edit.getStringExtra("image"));
        activity.findViewById(R.id.btnLeft).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flag is tested with a mask because other flags may be set alongside clear-top.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    @Config(shadows = StartScreen.DeviceMedia.class)
    public void cropSavesTheSquareAndOpensTheEditor() throws Exception {
        File photo = MyPhotoActivityTest.png(ImageUtils.tempDir, "source.png", 1000L);
        // visible() attaches the window so the layout exists before the save button is clicked.
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, open(CropActivity.class, photo)).setup().visible().get();
        activity.findViewById(R.id.tv_save).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddStickerActivity.class.getName(), editor.getComponent().getClassName());
        String cropped = editor.getStringExtra("image");
        // The crop is always written to "crop" in the temp folder, so each save replaces the last
        // one.
        assertEquals(new File(ImageUtils.tempDir, "crop").getPath(), cropped);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With only the bounds decoded, no pixel memory is allocated and just outWidth and
        // outHeight are filled in.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped, size);
        assertEquals(size.outWidth, size.outHeight);
        // When decodeFile fails it leaves both sizes at -1, which would pass the equality check,
        // so a positive width is what proves a real image was written.
        assertTrue(size.outWidth > 0);
        File missing = new File(ImageUtils.tempDir, "missing.png");
        // setup() runs the whole create/start/resume path, and a source that does not exist must
        // leave the screen finishing.
        assertTrue(Robolectric.buildActivity(CropActivity.class, open(CropActivity.class, missing)).setup().get().isFinishing());
    }
}
