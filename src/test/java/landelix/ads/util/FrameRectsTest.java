/*
 * Checks AdLauncher's collage cell table. For each family f from 1 to 9, every mode in
 * FRAME_MODES[f-1] must give exactly f cells. The picture is 300×400 for f = 1 and 480×480
 * otherwise. Each cell must be non-empty and lie inside the picture, no two cells may overlap, and
 * no two modes of one family may give the same layout.
 */
package landelix.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.qualaria.nameart.View.customView.Padding;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** The collage cell table: each mode the editors name gives its family's cells, inside the picture, apart. */
public class FrameRectsTest {
    @Test
    public void everyModeGivesItsFamilysCellsInsideThePictureWithoutOverlap() {
        for (int f = 1; f <= 9; f++) {
            Set<String> layouts = new HashSet<>();
            for (int mode : AdLauncher.FRAME_MODES[f - 1]) {
                int w = f == 1 ? 300 : 480, h = f == 1 ? 400 : 480;
                ArrayList<Padding> rects = AdLauncher.getFrameRects(mode, w, h);
                assertEquals("mode " + mode, f, rects.size());
                ArrayList<Rect> cells = new ArrayList<>();
                for (Padding p : rects) {
                    // read as the editors do: left = width, right = height, bottom = x, top = y
                    Rect r = new Rect((int) p.getBottom(), (int) p.getTop(), (int) (p.getBottom() + p.getLeft()), (int) (p.getTop() + p.getRight()));
                    // Rect's right and bottom edges are exclusive, so a cell ending exactly at w
                    // or h still passes.
                    assertTrue("mode " + mode + " " + r, r.left >= 0 && r.top >= 0 && r.right <= w && r.bottom <= h && r.width() > 0 && r.height() > 0);
                    for (Rect o : cells) {
                        // Rect.intersects is strict, so cells that only share an edge (one's right
                        // equal to the other's left) do not count as overlapping.
                        assertFalse("mode " + mode + " " + r + " " + o, Rect.intersects(r, o));
                    }
                    cells.add(r);
                }
                // The key is the ordered cell list as a string, so add returns false only when an
                // earlier mode in the same family gave identical cells in the same order.
                assertTrue("mode " + mode + " repeats a layout", layouts.add(cells.toString()));
            }
        }
        // Mode 5 is expected to give no cells at all at 480×480.
        assertEquals(0, AdLauncher.getFrameRects(5, 480, 480).size());
    }
}
