/*
 * Holds integer mode codes one to four; only MODE_ONE is public and final, the rest are private
 * static fields.
 */
package com.qualaria.nameart.View.customView;

public final class ModeConstants {
    public static final int MODE_ONE = 1;
    private static int MODE_TWO = 2;
    private static int MODE_THREE = 3;
    private static int MODE_FOUR = 4;

    static {
        int[] values = new int[]{MODE_ONE, MODE_TWO, MODE_THREE, MODE_FOUR};
    }

    protected ModeConstants() {
    }
}
