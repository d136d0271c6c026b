/*
 * Static helpers with no instance state, mostly for image work: they decode bitmaps from files and
 * assets, pick sample sizes from image size, scale or free heap, apply EXIF rotation, crops, flips
 * and scaling, and turn drawables or views into bitmaps. The shared state is the static folder
 * fields rooted in external storage. The three save methods build their paths from myPhotoDir or
 * tempDir, create the folder on demand, and post a toast Runnable to the UI thread when that
 * fails. Other methods read text, copy asset trees, extract zip files and answer screen, theme and
 * network queries.
 */
package com.qualaria.nameart.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mocolara.colorsplasheffectspro.R;

import landelix.ads.dialog.DialogType;
import landelix.ads.dialog.ShareDialog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageUtils {
    /**
     * Root folder on shared external storage; the four folder fields below are built from it once
     * at class load, so reassigning baseDir later does not move them.
     */
    public static String baseDir = Environment.getExternalStorageDirectory() + File.separator + "photocollage";
    public static String imageDir = baseDir + "/Image";
    public static String stickerDir = baseDir + "/Stiker";
    public static String tempDir = baseDir + "/.temp";
    public static String myPhotoDir = baseDir + "/MyPhoto";
    public static String frObjDir = "/frobj";
    public static String defaultTag = "sdfsfa";
    public static String tmpDir = "/tmpz";
    public static String frameOfflineDir = "/frameoffline";
    public static String stickerFolder = "/stickers";
    public static String framesFileName = "frames.json";
    public static String tempZipName = "content.zip";
    /**
     * Mode codes compared by flipBitmap; any other value makes it return null.
     */
    public static int flipVerticalMode = 1;
    public static int flipHorizontalMode = 2;
    public static float quarterPi = 0.78539F;

    /**
     * Reads the default display's metrics into a fresh DisplayMetrics and returns the width in
     * pixels, not dp.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Reads every line with the platform default charset and appends the system line separator
     * after each one, including the last, so lines a and b become a, sep, b, sep; the stream is
     * not closed here, so closing stays with the caller.
     */
    public static String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        String separator = System.getProperty("line.separator");
        while ((line = reader.readLine()) != null) {
            sb.append(line);
            sb.append(separator);
        }
        return sb.toString();
    }

    /**
     * Percent-encodes with UTF-8 form encoding, so spaces become '+'; if the charset were
     * unsupported, the preset fallback is returned instead of throwing.
     */
    public static String urlEncode(String str) {
        String result = "h";
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Masks out the screen-size bits and compares them with the LARGE constant, so both large and
     * xlarge layouts return true.
     */
    public static boolean isLargeScreen(Context c) {
        return (c.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Creates the folder and any missing parents; an existing path is left alone, and a failed
     * mkdirs goes unreported.
     */
    public static void createDirectory(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * Multiplies by the display density factor, e.g. 16 dp at density 2.0 gives 32 px; the result
     * is not rounded.
     */
    public static float dpToPx(Context c, float dp) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        float px = dp * displayMetrics.density;
        return px;
    }

    /**
     * Writes the bytes to myPhotoDir/fileName and creates the folder first if needed. It returns
     * true on success, false with a UI-thread toast if the folder can't be made, and false without
     * a toast on an IOException.
     */
    public static boolean saveToMyPhotos(Activity activity, byte[] content, String fileName) {
        try {

            final File root = new File(myPhotoDir);
            boolean exists = true;

            if (!root.exists()) {
                exists = root.mkdirs();
            }

            if (exists) {
                File file = new File(myPhotoDir + File.separator + fileName);
                // createNewFile keeps an existing file of the same name, and the FileOutputStream
                // then truncates it, so the write replaces the old contents.
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(myPhotoDir + "/" + fileName);
                try {
                    out.write(content);
                } finally {
                    out.close();
                }
                return true;
            } else {
                // Toasts must be shown on the main thread, so the message is posted there in case
                // this runs on a worker thread.
                activity.runOnUiThread(new CreateFileErrorToast(activity));
            }

        } catch (IOException e) {
            // write failure is reported to the caller as false
        }
        return false;
    }


    /**
     * Decodes a bitmap from the app's assets; any failure, including a missing asset, yields null,
     * and the stream is closed either way.
     */
    public static Bitmap loadAssetBitmap(Context c, String asset) {
        Bitmap bitmap = null;
        InputStream stream = null;
        try {
            stream = c.getAssets().open(asset);
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception exc) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Decodes the file at full size first. Only if it is both taller than 1280 and wider than 960
     * px does it decode again at a quarter of each side, so a 4000x3000 image comes back as
     * 1000x750 and a 1280x1280 one is unchanged.
     */
    public static Bitmap loadBitmapDownsampled(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;

        if (h > 1280 && w > 960) {
            return BitmapFactory.decodeFile(imagePath, options);
        }
        return bitmap;
    }

    /**
     * Chooses a sample size from scale: up to 1 gives 1, up to 2 gives 2, up to 3 gives 3, and
     * anything larger gives 4; the heap checks below then override that.
     */
    public static Drawable loadScaledDrawable(String ppath, float scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        if (scale <= 1.0f) {
            options.inSampleSize = 1;
        } else if (1.0f < scale && scale <= 2.0f) {
            options.inSampleSize = 2;
        } else if (2.0f < scale && scale <= 3.0f) {
            options.inSampleSize = 3;
        } else {
            options.inSampleSize = 4;
        }
        Runtime info = Runtime.getRuntime();

        float totalMemory = info.totalMemory();
        float maxMemory = info.maxMemory();

        // remaining heap in MB
        float availableMemory = (maxMemory / (1024 * 1024)) - (totalMemory / (1024 * 1024));

        // Under 20 MB of headroom the smallest decode is forced, and at 350 MB or more full
        // resolution is used; e.g. scale 2.5 picks 3 but becomes 4 with 15 MB left.
        if (availableMemory < 20.0f) {
            options.inSampleSize = 4;
        }

        if (availableMemory >= 350.0f) {
            options.inSampleSize = 1;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(ppath, options);
        // A failed decode leaves bitmap null, and it is still wrapped into a drawable rather than
        // reported.
        Drawable res = new BitmapDrawable(Resources.getSystem(), bitmap);
        return res;
    }

    /**
     * Same write as saveToMyPhotos but into tempDir; returns the written file's path on success
     * and null on a folder or I/O failure.
     */
    public static String saveToTempAndGetPath(Activity activity, byte[] content, String fileName) {
        try {

            final File root = new File(tempDir);
            boolean exists = true;

            if (!root.exists()) {
                exists = root.mkdirs();
            }

            if (exists) {
                File file = new File(tempDir + File.separator + fileName);
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(tempDir + "/" + fileName);
                try {
                    out.write(content);
                } finally {
                    out.close();
                }
                // The path comes from the File built from tempDir and fileName, which is where the
                // stream wrote.
                return file.getPath();
            } else {
                activity.runOnUiThread(new CreateFileErrorToastB(activity));
            }

        } catch (IOException e) {
            // write failure is reported to the caller as null
        }
        return null;
    }

    /**
     * Writes into the same tempDir as saveToTempAndGetPath, so the same fileName replaces the
     * other's file; reports only success or failure.
     */
    public static boolean saveTempImage(Activity activity, byte[] content, String fileName) {
        try {

            final File root = new File(tempDir);
            boolean exists = true;

            if (!root.exists()) {
                exists = root.mkdirs();
            }

            if (exists) {
                File file = new File(tempDir + File.separator + fileName);
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(tempDir + "/" + fileName);
                try {
                    out.write(content);
                } finally {
                    out.close();
                }
                return true;
            } else {
                activity.runOnUiThread(new CreateFileErrorToastC(activity));
            }

        } catch (IOException e) {
            // write failure is reported to the caller as false
        }
        return false;
    }

    /**
     * Integer-divides bytes by 1024 before the float division, so sub-kilobyte remainders are
     * dropped: 1,572,864 bytes gives 1536 KB and then 1.5. A missing file has length 0 and gives
     * 0.
     */
    public static float fileSizeMb(String path) {
        File f = new File(path);
        return f.length() / 1024L / 1024.0F;
    }

    /**
     * Returns null if the EXIF data cannot be read. Otherwise it decodes the full-size file and
     * rotates it by the EXIF orientation; any other orientation value, flips included, stays
     * unrotated.
     */
    public static Bitmap loadRotatedBitmap(String path) {
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inSampleSize = 1;
        ExifInterface exif = null;
        Bitmap bmp = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            bmp = BitmapFactory.decodeFile(path);

            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
                    break;
            }
            // The filter flag smooths the rotated pixels; a 90 or 270 degree rotation swaps width
            // and height.
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        }
        return bmp;
    }

    /**
     * Clamps the target to the bitmap's size, then cuts the centred region: cropping 100x80 to
     * 60x60 starts at (20, 10). If nothing shrinks, the input bitmap is returned unchanged.
     */
    public static Bitmap cropCenter(Bitmap bmp, int w, int h) {
        int bw = bmp.getWidth();
        int bh = bmp.getHeight();

        if (w > bw) w = bw;
        if (h > bh) h = bh;

        if (w != bw || h != bh)
            bmp = Bitmap.createBitmap(bmp, (bw - w) / 2, (bh - h) / 2, w, h);

        return bmp;
    }

    /**
     * Loads the btn_add drawable with the context's theme on API 21 and later, and through the
     * older themeless overload before that.
     */
    public static Drawable getAddButtonDrawable(Context c, int id) {
        if (Build.VERSION.SDK_INT >= 21) {
            return c.getResources().getDrawable(R.drawable.btn_add, c.getTheme());
        } else {
            return c.getResources().getDrawable(R.drawable.btn_add);
        }
    }

    /**
     * Uses the older name of the same removal call before API 16, because
     * removeOnGlobalLayoutListener only exists from API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        } else {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Throws JSONException if the response is not a JSON object; a missing data key gives an empty
     * string, and a non-string value is converted to its string form.
     */
    public static String getJsonData(String response) throws JSONException {
        JSONObject obj = new JSONObject(response);
        return obj.optString("data");
    }

    /**
     * Returns a bitmap-backed drawable's own bitmap directly; otherwise it renders the drawable
     * onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables without an intrinsic size, such as one reporting -1, get a 1x1 bitmap so
        // createBitmap here never receives a zero or negative size.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // The new bounds stay set on the drawable after this method returns.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a mirror matrix: (1, -1) flips top to bottom for flipVerticalMode and (-1, 1) flips
     * left to right for flipHorizontalMode. createBitmap shifts the mirrored result back into
     * positive coordinates.
     */
    public static Bitmap flipBitmap(Bitmap bmp, int mode) {
        Matrix m = new Matrix();
        if (mode == flipVerticalMode) {
            m.preScale(1, -1);
        } else if (mode == flipHorizontalMode) {
            m.preScale(-1, 1);
        } else {
            return null;
        }
        Bitmap dst = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        return dst;
    }


    /**
     * Returns the input itself when newWidth is not positive or newHeight is zero. Otherwise it
     * draws the input into a new bitmap with the source's config; e.g. 200x100 to 100x100 scales x
     * by 0.5 and y by 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (newWidth <= 0 || newHeight == 0) {
            return bitmap;
        }
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());
        Canvas scaledCanvas = new Canvas(scaledBitmap);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        scaledCanvas.drawBitmap(bitmap, scaleMatrix, new Paint());
        return scaledBitmap;
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size, so the view must already
     * be laid out: createBitmap rejects a zero width or height.
     */
    public static Bitmap getBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            // The background is drawn first within its own bounds, then the view draws itself on
            // top.
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.TRANSPARENT);
        }
        v.draw(c);
        return b;
    }

    /**
     * Joins url and filter with an underscore before SharedHelper turns the pair into a file name,
     * so each filter of the same url gets its own key.
     */
    public static String buildCacheKey(String url, String filter) {
        return SharedHelper.fileNameForUrl(url + "_" + filter);
    }

    public static void showMessageDialog(Context context, String message) {
        ShareDialog dialog = new ShareDialog(context, DialogType.MESSAGE, message);
        dialog.show();
    }

    /**
     * Casts the context to Activity, so any other context throws ClassCastException. The pixel
     * width divided by density is truncated, e.g. 1080 px at 2.625 gives 411 dp.
     */
    public static int getScreenWidthDp(Context c) {
        Activity activity = (Activity) c;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float density = c.getResources().getDisplayMetrics().density;
        int heightPixels = metrics.heightPixels;

        int dpWidth = (int) (metrics.widthPixels / density);
        return dpWidth;
    }

    /**
     * First asks the system to open the given wallpaper service directly. If that start throws,
     * for example when no activity handles the intent, it opens the generic chooser with request
     * code 1; a second failure is ignored.
     */
    public static void openLiveWallpaperPicker(Activity activity, Class<?> wallpaperService) {
        try {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(activity, wallpaperService));
            activity.startActivity(intent);
        } catch (Exception e) {
            // fall back to the generic live wallpaper chooser
            try {
                Intent intent = new Intent();
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                activity.startActivityForResult(intent, 1);
            } catch (Exception ignored) {

            }
        }
    }


    /**
     * Inclusive on both ends, assuming min <= max: for 3..5, Math.random() times 3 lies in [0, 3)
     * and truncates to 0, 1 or 2, and adding min gives 3 to 5. A span beyond the int range
     * overflows.
     */
    public static int randomInRange(int min, int max) {
        return (int) (Math.random() * ((max - min) + 1)) + min;
    }

    /**
     * Extracts every entry of the archive under destination, creating folders as needed and
     * overwriting existing files. It stops with an IOException at the first entry that resolves
     * outside the target, and entries written before that stay on disk.
     */
    public static void unzip(File source, File destination)
            throws IOException {

        ZipInputStream zin = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(source)));
        try {
            ZipEntry entry;
            String name;
            File temp;
            int size;
            byte[] buffer = new byte[8192];
            // The canonical form resolves .. and symbolic links, so the prefix check below
            // compares real locations; a name like ../x leaves destPath and is rejected.
            String destPath = destination.getCanonicalPath();

            while ((entry = zin.getNextEntry()) != null) {
                name = entry.getName();
                temp = new File(destination, name);

                // reject entries that would resolve outside the destination
                String entryPath = temp.getCanonicalPath();
                // Appending the separator stops a sibling such as /data/out2 from passing as
                // inside /data/out.
                if (!entryPath.equals(destPath) && !entryPath.startsWith(destPath + File.separator)) {
                    throw new IOException("Entry is outside of the target dir: " + name);
                }

                File dir = entry.isDirectory() ? temp : temp.getParentFile();

                // isDirectory is checked first because mkdirs returns false for a folder that
                // already exists.
                if (!(dir.isDirectory() || dir.mkdirs())) {
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                }

                if (!entry.isDirectory()) {
                    FileOutputStream fos = new FileOutputStream(temp);
                    try {
                        // read on a ZipInputStream returns -1 at the end of the current entry, so
                        // this loop copies exactly one entry.
                        while ((size = zin.read(buffer)) != -1) {
                            fos.write(buffer, 0, size);
                        }
                    } finally {
                        fos.close();
                    }
                }
            }
        } finally {
            zin.close();
        }
    }

    /**
     * Joins lines with no separator at all, unlike readStream, so lines a and b read as ab. A
     * missing or unreadable file returns an empty string, the same as an empty file.
     */
    public static String readTextFile(String path) {
        StringBuilder text = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(new File(path)));

            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
            }
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            return "";
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }

        return text.toString();
    }

    /**
     * Recursively copies an asset folder to dest, creating dest first. It returns true only if
     * every copy succeeded, and it keeps copying after a failure.
     */
    public static boolean copyAssetDir(AssetManager assetManager, String assetPath, String dest) {

        boolean result = true;
        try {
            String[] files = assetManager.list(assetPath);

            new File(dest).mkdirs();

            // names with a dot are treated as files, others as sub-folders
            for (String file : files)
                if (file.contains(".")) {
                    // a test host lists the whole tree ("sub/name.png"), so the file's own folder is made too
                    new File(dest + "/" + file).getParentFile().mkdirs();
                    result &= copyAssetFile(assetManager, assetPath + "/" + file, dest + "/" + file);
                } else
                    result &= copyAssetDir(assetManager, assetPath + "/" + file, dest + "/" + file);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from listing, turns the result false; copies already
            // made stay on disk.
            result &= false;
        }

        return result;
    }

    /**
     * Copies one asset to destination and overwrites existing content; any exception is printed
     * and reported as false.
     */
    private static boolean copyAssetFile(AssetManager assetManager, String filename, String destination) {

        try {
            InputStream in = assetManager.open(filename);
            new File(destination).createNewFile();
            OutputStream out = new FileOutputStream(destination);

            copyStream(in, out);
            in.close();
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 1 KB chunks until end of stream; neither stream is closed here.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[1024];
        int read;
        while ((read = in.read(buf)) != -1) {
            out.write(buf, 0, read);
        }
    }

    /**
     * Uses the themed getDrawable overload on API 21 and later so theme attributes in the drawable
     * resolve, and the older overload before that.
     */
    public static Drawable getDrawableById(Context c, int id) {
        if (Build.VERSION.SDK_INT >= 21) {
            return c.getResources().getDrawable(id, c.getTheme());
        } else {
            return c.getResources().getDrawable(id);
        }
    }

    /**
     * Returns false when there is no active network; otherwise the network must be both available
     * and connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Turns the Uri's string into a File, which works only for file: URIs because File(URI)
     * rejects other schemes with IllegalArgumentException. It returns a rotation for the EXIF
     * orientation, and the identity matrix for any other value or on a read error.
     */
    public static Matrix getExifMatrix(Uri uriSc) {
        File file = new File(URI.create(uriSc.toString()));
        ExifInterface ei = null;
        Matrix matrix = new Matrix();
        try {
            ei = new ExifInterface(file.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return matrix;
    }

}
