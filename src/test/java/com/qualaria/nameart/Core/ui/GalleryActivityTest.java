/*
 * Checks the gallery picker against a fake MediaStore. Media answers every query with the same two
 * rows, and images() registers it under the MediaStore authority before each test. start opens
 * GalleryActivity with a fromMain extra that selects its mode, and tap fires the grid's item click
 * directly. Each test then reads the launched Intent or the returned result from the activity's
 * shadow.
 */
package com.qualaria.nameart.Core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.mocolara.colorsplasheffectspro.R;
import com.yanzhenjie.album.ui.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Provider stub whose query ignores the URI, selection and sort order. Rows are filled by
     * position, so the first two requested columns get the path and the number.
     */
    public static class Media extends ContentProvider {
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // old.jpg comes first in the cursor, yet position 0 in the gallery is new.jpg, so the
            // gallery shows the rows in the reverse order.
            cursor.addRow(new Object[]{"/sdcard/DCIM/old.jpg", 1});
            cursor.addRow(new Object[]{"/sdcard/DCIM/new.jpg", 2});
            return cursor;
        }

        /**
         * The remaining provider methods return fixed empty values.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Before
    public void images() {
        // Runs before each test, so every GalleryActivity queries this stub.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    private GalleryActivity start(int fromMain) {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(app, GalleryActivity.class).putExtra("fromMain", fromMain)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tap(GalleryActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridGallery);
        // The position is passed as both position and id, with no view.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void tapOpensTheEditorFromHomeOrReturnsThePathToAnEditor() throws Exception {
        // A fromMain of 1 is the mode in which a tap opens AddStickerActivity with the image path.
        GalleryActivity home = start(1);
        assertEquals(2, home.adapter.getCount());
        tap(home, 0);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(AddStickerActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/new.jpg", editor.getStringExtra("image"));

        // A fromMain of 0 is the mode in which a tap returns the chosen path as the result and
        // finishes.
        GalleryActivity slot = start(0);
        tap(slot, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(slot).getResultCode());
        assertEquals("/sdcard/DCIM/old.jpg", shadowOf(slot).getResultIntent().getStringExtra("idRes"));
        assertTrue(slot.isFinishing());
        // Any GalleryLoaderThread still present must end within a 2 s join, so the loaders stop
        // once the picker has finished.
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (loader instanceof GalleryLoaderThread) {
                loader.join(2000);
                assertFalse(loader.isAlive());
            }
        }
    }

    @Test
    public void cameraAsksPermissionThenShootsIntoTheEditor() {
        GalleryActivity activity = start(1);
        activity.findViewById(R.id.btnRight).performClick();
        // Permissions are not granted, so the camera button first shows a dialog whose positive
        // button requests them with code 101.
        AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED. After this denial, the test expects another permission request
        // to be launched.
        activity.onRequestPermissionsResult(101, GalleryActivity.requiredPermissions, new int[]{-1});
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(GalleryActivity.requiredPermissions);
        activity.findViewById(R.id.btnRight).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Calls the camera's static result callback directly, as a finished capture would, with a
        // shot path.
        CameraActivity.sResult.onAction(2, "/sdcard/DCIM/shot.jpg");
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddStickerActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/shot.jpg", editor.getStringExtra("image"));
    }
}
