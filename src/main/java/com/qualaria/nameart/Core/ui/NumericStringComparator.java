package com.qualaria.nameart.Core.ui;

import java.util.Comparator;

/**
 * Orders strings by the number formed from all their digits, so "frame10" sorts after "frame9".
 */
final class NumericStringComparator implements Comparator {

    NumericStringComparator(ChooseGridStyleFrameActivity activity) {

    }

    @Override
    public final int compare(Object o, Object o1) {
        return parseLeadingNumber((String) o) - parseLeadingNumber((String) o1);
    }

    private static int parseLeadingNumber(String str) {
        // Every digit is kept, not just a leading run. For example, "a1b2" gives 12, and a string
        // without digits gives 0.
        str = str.replaceAll("\\D", "");
        return str.isEmpty() ? 0 : Integer.parseInt(str);
    }
}
