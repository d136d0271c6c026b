/*
 * Ids start at 1, and TabSwitchMap looks them up at index tab minus one.
 */
package com.qualaria.nameart.Core.ui;

/**
 * The compositor's tabs.
 */
final class TabConstants {
    static final int MODULE = 1;
    static final int BACKGROUND = 2;
    static final int FOREGROUND = 3;
}
