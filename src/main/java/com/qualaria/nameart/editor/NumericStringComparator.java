/*
 * Orders strings by the integer made from all their digits.
 */
package com.qualaria.nameart.editor;

import java.util.Comparator;

final class NumericStringComparator implements Comparator {
    NumericStringComparator(PhotoEditor2 editor) {
    }

    private static int parseDigits(String path) {
        // For example "img12_3.png" becomes "123"; a string with no digits counts as 0, and more
        // digits than an int can hold make parseInt throw NumberFormatException.
        String digits = path.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(digits);
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return parseDigits((String) obj1) - parseDigits((String) obj2);
    }
}
