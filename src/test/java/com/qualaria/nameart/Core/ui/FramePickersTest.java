/*
 * Drives the frame-choosing screens under Robolectric and checks which screen each one opens next.
 * The static helpers come first: framePack writes two PNG frames and the JSON list the pickers
 * read, and start builds and shows an activity, then drains the main looper. tap clicks a
 * RecyclerView row by its adapter position, and next asserts which activity was launched and
 * returns its Intent. Tests chain these helpers: start a picker, tap an item, then either check
 * the launched Intent or pass it to start for the next screen. The online test also runs a local
 * ContentServer and resets ApiClient so its requests reach that server.
 */
package com.qualaria.nameart.Core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import com.qualaria.nameart.util.SharedHelper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.Core.network.ApiClient;
import com.qualaria.nameart.View.customView.FrameViewPagerBuilder;
import com.qualaria.nameart.View.Object.AppConstants;
import com.qualaria.nameart.model.LabelEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import contentserver.ContentServer;

/** The frame pickers: downloaded pack, offline categories, online categories, collage grid styles. */
@RunWith(RobolectricTestRunner.class)
public class FramePickersTest {
    /**
     * Resolved once, when the class loads, from the Robolectric application; framePack writes the
     * frame files beneath it.
     */
    static final String DATA = RuntimeEnvironment.getApplication().getApplicationInfo().dataDir;

    /** The content pack's frames in dataDir/frobj and their list in the "frobj" preference. */
    static void framePack() throws Exception {
        // Both frames are 60 by 80, so the first test can check that grid cells keep that shape;
        // the two files differ only in colour.
        BlureActivityTest.png(new File(DATA + "/frobj/a.png"), 60, 80, Color.RED, Color.RED);
        BlureActivityTest.png(new File(DATA + "/frobj/b.png"), 60, 80, Color.BLUE, Color.BLUE);
        // The list has two entries with different type values, so pickers built from this
        // preference show two items.
        SharedHelper.put("frobj", "{\"listimg\":[{\"thumb\":\"a.png\",\"name_big\":\"a.png\",\"type\":1},{\"thumb\":\"b.png\",\"name_big\":\"b.png\",\"type\":2}]}");
    }

    /** Clicks the first view under root showing text. */
    static boolean click(View root, String text) {
        // Searches depth-first. A TextView whose text equals the target is clicked, and the looper
        // is drained so click handlers finish before the caller checks results. contentEquals also
        // matches spanned CharSequence text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            ShadowLooper.idleMainLooper();
            return true;
        }
        // Children are visited in index order and the search stops at the first match, so with
        // duplicate labels only the earliest in tree order is clicked; false means nothing
        // matched.
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
            if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the lifecycle to resumed. Idling afterwards runs the work posted during
        // startup, such as adapter updates, before any assertion reads the views.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Intent next(Activity activity, Class<?> expected) {
        // The shadow hands back the oldest Intent not yet taken. If nothing was started it returns
        // null, and the next line then fails with a NullPointerException rather than an assertion
        // message.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void tap(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        // The row must already be bound: findViewHolderForAdapterPosition returns null for
        // positions that are not laid out, and this line then throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aDownloadedFrameOpensInTheFrameEditor() throws Exception {
        framePack();
        ChooseFrameActivity picker = start(ChooseFrameActivity.class, new Intent());
        RecyclerView grid = picker.findViewById(R.id.recycler_list_frame);
        assertEquals(2, grid.getAdapter().getItemCount());
        ViewGroup.LayoutParams cell = grid.findViewHolderForAdapterPosition(0).itemView.getLayoutParams();
        // Both frames are 60/80 = 0.75, and the cell's width over height must land within 0.05 of
        // that.
        assertEquals(60 / 80.0, cell.width / (double) cell.height, 0.05);   // the frames' own shape
        // The search starts from the pager, so the clicked row is one of the pager's attached
        // pages.
        tap(picker.findViewById(R.id.pager_list_frame), R.id.recycler_list_frame, 0);
        Intent editor = next(picker, AddStickerFrameActivity.class);
        assertTrue(new File(editor.getStringExtra("path")).isFile());
        // The editor receives the list of both pack frames, not just the one that was tapped.
        assertEquals(2, editor.getStringArrayListExtra("imageframe").size());
    }

    @Test
    public void theBundledCategoriesLeadToTheirFramesAndToTheEditorOfEachType() throws Exception {
        framePack();
        CategoryFramesActivity categories = start(CategoryFramesActivity.class, new Intent());
        assertEquals(2, ((RecyclerView) categories.findViewById(R.id.recyclerFrame)).getAdapter().getItemCount());
        tap(categories.getWindow().getDecorView(), R.id.recyclerFrame, 1);
        Intent chosen = next(categories, ChooseFramesActivity.class);
        assertEquals("Nature", chosen.getStringExtra("name"));
        ChooseFramesActivity frames = start(ChooseFramesActivity.class, chosen);
        GridView grid = frames.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // Fires the grid's item listener for position 1 without a real child view; the id argument
        // is 0.
        grid.performItemClick(null, 1, 0);
        assertEquals(2, next(frames, AddFrameVerticalActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void anOnlineCategoryFromTheServerDownloadsAFrameForTheEditor() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "content");
        // One folder holding three 40-by-60 images; the test expects one category, and three
        // frames inside it.
        for (int i = 1; i <= 3; i++) {
            BlureActivityTest.png(new File(root, "photo_frames/Flowers/f" + i + ".png"), 40, 60, Color.GREEN, Color.WHITE);
        }
        // Port 0 lets the server choose a free port, which port() then reports.
        ContentServer server = new ContentServer(root, 0);
        AppConstants.serverAddress = "http://127.0.0.1:" + server.port();
        // Nulls ApiClient's static api field so that no client cached by an earlier test is reused
        // with an old address.
        Field api = ApiClient.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, null);
        // Runs AsyncTask work inline on the calling thread, so it finishes within the call that
        // started it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            PhotoFrameActivity online = start(PhotoFrameActivity.class, new Intent());
            RecyclerView list = online.findViewById(R.id.recyclerFrame);
            // The category list arrives over the network, so the test polls up to 100 times at 50
            // ms, about 5 s, draining the looper on each pass to deliver callbacks.
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(1, list.getAdapter().getItemCount());
            tap(online.getWindow().getDecorView(), R.id.recyclerFrame, 0);
            FrameDetailActivity detail = start(FrameDetailActivity.class, next(online, FrameDetailActivity.class));
            GridView grid = detail.findViewById(R.id.gridView);
            assertEquals(3, grid.getAdapter().getCount());
            // The test expects the frame at position 1 to show its lock overlay.
            assertEquals(View.VISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageLock).getVisibility());
            File frame = new File(root, "photo_frames/Flowers/f3.png");
            // Moving f3 out of its folder means the server cannot supply it, so the first tap's
            // download fails.
            assertTrue(frame.renameTo(new File(root, "f3.png")));
            grid.performItemClick(null, 2, 0); // the download fails; a later tap tries again
            ShadowLooper.idleMainLooper();
            assertTrue(new File(root, "f3.png").renameTo(frame));
            grid.performItemClick(null, 2, 0);
            ShadowLooper.idleMainLooper();
            Intent editor = next(detail, AddStickerFrameActivity.class);
            // A width of 40 matches the served PNG, showing that the editor's path points to the
            // downloaded file.
            assertEquals(40, android.graphics.BitmapFactory.decodeFile(editor.getStringExtra("path")).getWidth());
        } finally {
            // Runs in finally so the server stops even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void aGridStyleOpensTheCollageOnItsGridImage() {
        ChooseGridStyleFrameActivity styles = start(ChooseGridStyleFrameActivity.class, new Intent());
        ViewPager pager = styles.findViewById(R.id.pager_list_frame);
        // The test expects nine grid-style pages.
        assertEquals(9, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // On page index 2 the title formats the count 3 into the string resource and appends "s".
        assertEquals(styles.getString(R.string.text_choose_grid_style, 3) + "s", ((TextView) styles.findViewById(R.id.text_grid_style)).getText().toString());
        tap(pager.getChildAt(2), R.id.recycler_list_frame, 4);
        Intent collage = next(styles, MainPhotoCollage.class);
        // Row 4 of the style-3 page maps to frame/gridframe/3/5.png, so the file numbers in the
        // path start at 1.
        assertEquals("frame/gridframe/3/5.png", collage.getStringExtra("path"));
        assertEquals(3, collage.getIntExtra("BUNDLE_KEY_GRID_STYLE", 0));
    }

    @Test
    public void aFramePageBuiltAgainHoldsItsOwnFramesInTheAskedGrid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<LabelEntry> frames = new ArrayList<>();
        // Five frames with a page of 2 by 2, that is four per page, split into two pages: four
        // frames, then one.
        for (int i = 0; i < 5; i++) frames.add(new LabelEntry("f" + i, i));
        ViewPager pager = new ViewPager(activity);
        FrameViewPagerBuilder.create(activity, activity.getSupportFragmentManager(), pager).setFrames(frames).configurePages(2, 2).refresh(0);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        assertEquals(2, pages.getCount());
        // Fetches both pages before the assertion, which then fetches page 0 again and checks its
        // arguments.
        pages.getItem(0);
        pages.getItem(1);
        // The rebuilt first page must carry exactly the first four frames under FRAME_DATA.
        assertEquals(frames.subList(0, 4), pages.getItem(0).getArguments().getSerializable("FRAME_DATA"));
    }

    @Test
    public void theFramePickerSurvivesRotation() throws Exception {
        framePack();
        // Passes when creating, showing and recreating the picker with the pack installed throws
        // nothing.
        Robolectric.buildActivity(ChooseFrameActivity.class, new Intent()).setup().visible().recreate();
    }
}
