/*
 * Fills a four-slot int table once, when the class is first loaded: slot 1 gets 1, slot 2 gets 2,
 * slot 3 gets 3 and slot 0 gets 4, each only if its Rotation constant resolves.
 */
package jp.co.cyberagent.android.gpuimage.a;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

final class b {
    static final int[] a;

    static {
        Rotation.values();
        a = new int[4];
        // Reading each field throws NoSuchFieldError when it is missing, which skips its slot.
        try {
            int probe = Rotation.ROTATION_90.ordinal();
            a[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            int probe = Rotation.ROTATION_180.ordinal();
            a[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            int probe = Rotation.ROTATION_270.ordinal();
            a[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            int probe = Rotation.NORMAL.ordinal();
            // Slot 0 gets 4 rather than 0, so a zero left in any slot can only come from a skipped
            // constant.
            a[0] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
