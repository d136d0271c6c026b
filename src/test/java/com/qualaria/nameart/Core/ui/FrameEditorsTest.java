/*
 * Tests AddStickerFrameActivity, NameArtActivity, MainPhotoCollage and MultiFramesArtActivity
 * through their screens. It reuses start, click, tap, next and the DATA directory from
 * FramePickersTest, and png from BlureActivityTest. Slots are filled by touching them and
 * answering the gallery request with a photo that is red on the left and yellow on the right.
 * Pixel reads from frameContent then show where the images landed and how they were transformed.
 * Most tests follow the same order: fill slots and use the tool bar, add a filter, sticker and
 * text, press back twice to reach the exit dialog, then save. The saved helper waits for the save
 * by polling for the share intent.
 */
package com.qualaria.nameart.Core.ui;

import static com.qualaria.nameart.Core.ui.FramePickersTest.DATA;
import static com.qualaria.nameart.Core.ui.FramePickersTest.click;
import static com.qualaria.nameart.Core.ui.FramePickersTest.next;
import static com.qualaria.nameart.Core.ui.FramePickersTest.start;
import static com.qualaria.nameart.Core.ui.FramePickersTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.View.customView.Padding;
import com.qualaria.nameart.util.ImageUtils;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The frame editors on PhotoEditor2 and FrameEditor, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorsTest {
    private static final int RED = Color.RED, YELLOW = Color.YELLOW;
    /**
     * Path of the 200x200 photo that setUp writes again before each test.
     */
    private String photo;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The left half is RED and the right half YELLOW, so a pixel 10 px left of a slot's centre
        // reads red while the photo is unflipped and yellow after Flip H.
        photo = BlureActivityTest.png(new File(DATA, "photo.png"), 200, 200, RED, YELLOW);
    }

    /** A finger on the middle of view: the "+" of an empty slot opens the gallery for it. */
    static void touch(Activity activity, View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // These are window coordinates, because the decor view receives the events and dispatches
        // them in that space.
        float x = xy[0] + view.getWidth() / 2f, y = xy[1] + view.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        // The down event is at time 0 and the up event at 20 ms, so the pair reads as a short tap
        // and not a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Answers the screen the editor started with requestCode by the file path. */
    static void answer(Activity activity, int requestCode, String path) {
        // This call pops the pending request, and its request code must match the code the editor
        // used for that slot or screen.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("idRes", path));
        ShadowLooper.idleMainLooper();
    }

    /** The colour dx pixels left of view's middle in the saved area (frameContent). */
    static int pixel(Activity activity, View view, int dx) {
        View base = activity.findViewById(R.id.frameContent);
        int[] a = new int[2], b = new int[2];
        view.getLocationInWindow(a);
        base.getLocationInWindow(b);
        // Position inside frameContent is the difference of the two window locations plus half the
        // view's size. Subtracting dx moves the point left, so a negative dx reads to the right of
        // centre.
        return ImageUtils.getBitmapFromView(base).getPixel(a[0] - b[0] + view.getWidth() / 2 - dx, a[1] - b[1] + view.getHeight() / 2);
    }

    /** Fills slot n from the gallery, then flips, zooms, rotates and resets it with the tool bar. */
    private void fillAndTool(Activity activity, int n, int requestCode) {
        // Index 0 is a placeholder so that n selects photoSortWrapper1 to photoSortWrapper3
        // directly.
        View slot = activity.findViewById(new int[]{0, R.id.photoSortWrapper1, R.id.photoSortWrapper2, R.id.photoSortWrapper3}[n]);
        touch(activity, slot);
        answer(activity, requestCode, photo);
        // Red 10 px left of the slot's centre shows the photo filled the slot unflipped.
        assertEquals(RED, pixel(activity, slot, 10));
        // A second touch on the now filled slot opens the tool bar instead of the gallery.
        touch(activity, slot);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutTools).getVisibility());
        View root = activity.getWindow().getDecorView();
        click(root, "Flip H");
        assertEquals(YELLOW, pixel(activity, slot, 10));
        Bitmap before = ImageUtils.getBitmapFromView(activity.findViewById(R.id.frameContent));
        click(root, "Zoom −");
        click(root, "Rotate R");
        // Zoom − followed by Rotate R must change the rendered area compared with the snapshot
        // taken after the flip.
        assertFalse(before.sameAs(ImageUtils.getBitmapFromView(activity.findViewById(R.id.frameContent))));
        click(root, "Reset");
        // Reset leaves the tool bar hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutTools).getVisibility());
    }

    /** A filter from the strip with its opacity, a sticker and a text. */
    private void decorate(Activity activity, Class<?> textScreen) throws Exception {
        View root = activity.getWindow().getDecorView();
        click(root, "Filter");
        // Picks row 0 of the filter strip.
        tap(activity.findViewById(R.id.layoutFilter), R.id.thumbRecycler, 0);
        ImageView filter = activity.findViewById(R.id.filterImg);
        assertNotNull(filter.getDrawable());
        ((SeekBar) activity.findViewById(R.id.alphaFilter)).setProgress(200);
        // The alpha seek bar's progress reaches the filter image's alpha unchanged: 200 in, 200
        // out.
        assertEquals(200, filter.getImageAlpha());
        click(root, "Sticker");
        answer(activity, 192, BlureActivityTest.png(new File(DATA, "sticker.png"), 40, 40, Color.GREEN, Color.GREEN));
        View picture = activity.findViewById(R.id.imageSrc);
        // Green 70 px to either side of the picture's centre means the 40 px sticker is drawn
        // scaled up over the picture's middle.
        assertEquals(Color.GREEN, pixel(activity, picture, 70));
        assertEquals(Color.GREEN, pixel(activity, picture, -70));
        click(root, "Text");
        // Peeks instead of popping, so answer can still pop the same request and check its code,
        // 194.
        assertEquals(textScreen.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        // The text result is a 60x20 black save.png in tempDir, answered under request code 194.
        answer(activity, 194, BlureActivityTest.png(new File(ImageUtils.tempDir, "save.png"), 60, 20, Color.BLACK, Color.BLACK));
    }

    /** Save writes the PNG into My photos and opens the share screen on it. */
    static void saved(Activity activity) throws Exception {
        // Polls up to 200 times at 20 ms, about 4 seconds, because the save finishes
        // asynchronously. Each round drains every started intent until it finds the share screen.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            for (Intent share; (share = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (share.getComponent().getClassName().equals(ShareActivity.class.getName())) {
                    assertTrue(new File(ImageUtils.myPhotoDir, share.getStringExtra("saveName")).isFile());
                    return;
                }
            }
        }
        fail("the share screen did not open");
    }

    @Test
    public void aFilterRowReboundFromABundledToADownloadedFilterKeepsTheDownloadedOne() throws Exception {
        // The downloaded filter is a 50x50 PNG under the app's data dir at frobj/filters/mine.png;
        // its size tells it apart in the final check.
        BlureActivityTest.png(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "frobj/filters/mine.png"), 50, 50, RED, RED);
        Intent intent = new Intent().putExtra("BUNDLE_KEY_GRID_STYLE", 2).putExtra("BUNDLE_KEY_IMAGE_INDEX", 2)
                .putExtra("path", BlureActivityTest.png(new File(DATA, "grid.png"), 480, 480, 0, 0)).putExtra("type", 2);
        MultiFramesArtActivity activity = start(MultiFramesArtActivity.class, intent);
        click(activity.getWindow().getDecorView(), "Filter");
        RecyclerView strip = activity.findViewById(R.id.layoutFilter).findViewById(R.id.thumbRecycler);
        RecyclerView.ViewHolder row = strip.findViewHolderForAdapterPosition(0);
        // Drops any cached copy of the bundled filter0 resource, so its load for row 0 is still
        // pending when the row is rebound.
        Picasso.with(activity).invalidate("android.resource://" + R.class.getPackage().getName() + "/" + R.drawable.filter0);
        strip.getAdapter().onBindViewHolder(row, 0);   // the bundled filter is on its way
        // Position 10 must show the downloaded 50 px filter, since that is the width asserted
        // below after the late bundled load could have arrived.
        strip.getAdapter().onBindViewHolder(row, 10);
        for (int i = 0; i < 10; i++) {   // Picasso's threads deliver on the looper's clock
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(50, ((ImageView) row.itemView.findViewById(R.id.thumb)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void theTwoSlotFrameEditorFillsItsSlotsAndSavesTheResult() throws Exception {
        // framePack writes the frame files that the frame strip and the Frame step below read from
        // DATA/frobj.
        FramePickersTest.framePack();
        ArrayList<String> names = new ArrayList<>(Arrays.asList("a.png", "b.png"));
        Intent intent = new Intent().putExtra("path", BlureActivityTest.png(new File(DATA, "frame.png"), 300, 400, 0, 0))
                .putExtra("type", 2).putExtra("data", names).putExtra("imageframe", names)
                .putExtra("preFix", DATA + "/frobj/").putExtra("preFixThum", DATA + "/frobj/");
        AddStickerFrameActivity activity = start(AddStickerFrameActivity.class, intent);
        // Slot 1 is answered with request code 201 and slot 2 with 202, so the code is 200 plus
        // the slot number.
        fillAndTool(activity, 1, 201);
        fillAndTool(activity, 2, 202);
        decorate(activity, EditTextArtActivity.class);
        click(activity.getWindow().getDecorView(), "Frame");
        tap(activity.findViewById(R.id.layoutFrame), R.id.thumbRecycler, 1);
        // Frame row 1 changes imageSrc; its drawable must read blue at (5, 5).
        assertEquals(Color.BLUE, ImageUtils.drawableToBitmap(((ImageView) activity.findViewById(R.id.imageSrc)).getDrawable()).getPixel(5, 5));
        activity.onBackPressed();
        activity.onBackPressed();
        // After two back presses the exit dialog is showing.
        assertTrue(activity.exitDialog.isShowing());
        // imageButton starts the save that saved waits for.
        activity.imageButton.performClick();
        saved(activity);
    }

    @Test
    public void theNameArtFrameEditorTakesAPhotoAStickerAndATextAndSaves() throws Exception {
        FramePickersTest.framePack();
        Intent intent = new Intent().putExtra("path", BlureActivityTest.png(new File(DATA, "frame.png"), 300, 400, 0, 0))
                .putExtra("data", new ArrayList<>(Arrays.asList("a.png", "b.png"))).putExtra("preFix", DATA + "/frobj/").putExtra("preFixThum", DATA + "/frobj/");
        NameArtActivity activity = start(NameArtActivity.class, intent);
        View slot = activity.findViewById(R.id.photoSortWrapper1);
        touch(activity, slot);
        // NameArtActivity's single slot uses request code 201, the same as slot 1 in the other
        // editors.
        answer(activity, 201, photo);
        assertEquals(RED, pixel(activity, slot, 10));
        // This editor sends its text step to TextEditActivity instead of EditTextArtActivity.
        decorate(activity, TextEditActivity.class);
        activity.imageButton.performClick();
        saved(activity);
    }

    @Test
    public void theCollageFillsItsCellsSwitchesLayoutAndSaves() throws Exception {
        Intent intent = new Intent().putExtra("BUNDLE_KEY_GRID_STYLE", 3).putExtra("BUNDLE_KEY_IMAGE_INDEX", 1)
                .putExtra("path", "frame/gridframe/3/1.png").putExtra("type", 2);
        MainPhotoCollage activity = start(MainPhotoCollage.class, intent);
        fillAndTool(activity, 1, 201);
        // Cell 3 uses request code 203, which follows 200 plus the cell number as before.
        fillAndTool(activity, 3, 203);
        click(activity.getWindow().getDecorView(), "Sticker");
        answer(activity, 192, BlureActivityTest.png(new File(DATA, "sticker.png"), 40, 40, Color.GREEN, Color.GREEN));
        assertEquals(Color.GREEN, pixel(activity, activity.findViewById(R.id.imageSrc), 70));
        View cell = activity.findViewById(R.id.photoSortWrapper1);
        int width = cell.getWidth();
        click(activity.getWindow().getDecorView(), "Frame");
        tap(activity.findViewById(R.id.layoutFrame), R.id.thumbRecycler, 3);
        // Frame row 3 switches the collage layout, which resizes cell 1.
        assertNotEquals(width, cell.getWidth());
        // After the layout switch, cell 1 must read yellow 10 px left of its centre.
        assertEquals(YELLOW, pixel(activity, cell, 10));
        decorate(activity, EditTextArtActivity.class);
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.imageButton.performClick();
        saved(activity);
        ((ImageView) activity.findViewById(R.id.imageSrc)).setImageBitmap(Bitmap.createBitmap(480, 240, Bitmap.Config.ARGB_8888));
        Padding bottom = activity.editor.buildFrameRects(2, 2).get(1);
        // With a 480x240 picture in imageSrc, the second rect from buildFrameRects(2, 2) must have
        // getTop() plus getRight() within 10 of 240.
        assertEquals(240, bottom.getTop() + bottom.getRight(), 10);
    }

    @Test
    public void theMultiFrameEditorFillsItsCellsAsksOnBackAndSaves() throws Exception {
        String grid = BlureActivityTest.png(new File(DATA, "grid.png"), 240, 264, 0, 0);
        Intent intent = new Intent().putExtra("BUNDLE_KEY_GRID_STYLE", 2).putExtra("BUNDLE_KEY_IMAGE_INDEX", 2)
                .putExtra("path", grid).putExtra("type", 2);
        MultiFramesArtActivity activity = start(MultiFramesArtActivity.class, intent);
        View cell = activity.findViewById(R.id.photoSortWrapper2);
        // Cell 2's bottom edge, its y plus its height, must line up with the picture's height
        // within 10 px.
        assertEquals(activity.findViewById(R.id.imageSrc).getHeight(), cell.getY() + cell.getHeight(), 10);
        fillAndTool(activity, 2, 202);
        decorate(activity, EditTextArtActivity.class);
        activity.onBackPressed();
        activity.onBackPressed();
        // Here the exit dialog is reached through ShadowDialog, as the latest dialog shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.imageButton.performClick();
        saved(activity);
    }

    @Test
    @Config(qualifiers = "w600dp-h800dp")
    public void aStickerLandsInTheMiddleOfACollageLayoutNarrowerThanTheScreen() throws Exception {
        Intent intent = new Intent().putExtra("BUNDLE_KEY_GRID_STYLE", 2).putExtra("BUNDLE_KEY_IMAGE_INDEX", 2).putExtra("type", 2);
        // The collage gets a copy of the intent, so the later putExtra for the multi-frame editor
        // does not overwrite the collage's path.
        for (Activity activity : new Activity[]{start(MainPhotoCollage.class, new Intent(intent).putExtra("path", "frame/gridframe/2/1.png")),
                start(MultiFramesArtActivity.class, intent.putExtra("path", BlureActivityTest.png(new File(DATA, "grid.png"), 480, 480, 0, 0)))}) {
            View root = activity.getWindow().getDecorView(), picture = activity.findViewById(R.id.imageSrc);
            click(root, "Frame");
            tap(activity.findViewById(R.id.layoutFrame), R.id.thumbRecycler, 1);
            click(root, "Sticker");
            answer(activity, 192, BlureActivityTest.png(new File(DATA, "sticker.png"), 40, 40, Color.GREEN, Color.GREEN));
            Bitmap shot = ImageUtils.getBitmapFromView(activity.findViewById(R.id.frameContent));
            // Green 100 px right of and 100 px above the picture's centre shows that the scaled
            // sticker is centred on the picture.
            assertEquals(Color.GREEN, shot.getPixel(picture.getWidth() / 2 + 100, picture.getHeight() / 2 - 100));
        }
    }
}
