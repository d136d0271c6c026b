package com.qualaria.nameart.Core.ui;

/**
 * Case number of each tab, indexed by tab - 1.
 */
final class TabSwitchMap {
    static final int[] cases = {1, 2, 3};
}
