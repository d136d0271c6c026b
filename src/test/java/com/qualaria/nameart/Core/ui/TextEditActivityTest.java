/*
 * One Robolectric test of the text editor with native graphics. It types "Hi", picks opaque blue
 * through the colour button, and turns on bold and zoom in. Tapping the right button must then
 * return RESULT_OK and finish. The styled text must be saved as save.png in the temp folder, not
 * the photo folder, with enough blue pixels to show the colour was used.
 */
package com.qualaria.nameart.Core.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditActivityTest {
    @Test
    public void doneSavesStyledTextToTheTempFolder() throws Exception {
        TextEditActivity a = Robolectric.buildActivity(TextEditActivity.class).setup().visible().get();
        a.textInput.setText("Hi");
        a.findViewById(R.id.btnColor).performClick();
        // The shared picker helper from EditTextArtActivityTest selects the given ARGB colour,
        // here opaque blue.
        EditTextArtActivityTest.pick(0xFF0000FF);
        a.OnClickBold(null);
        a.OnClickZoomIn(null);
        // Idling runs the updates posted by the style changes before the save is triggered.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.btnRight).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertFalse(new File(ImageUtils.myPhotoDir, "save.png").exists());
        Bitmap b = EditTextArtActivityTest.decode(ImageUtils.tempDir + "/save.png");
        // More than 20 pixels with strong blue and little red show the chosen colour reached the
        // rendered text.
        assertTrue(EditTextArtActivityTest.count(b, 0, b.getWidth(), p -> Color.blue(p) > 200 && Color.red(p) < 60) > 20);
    }
}
