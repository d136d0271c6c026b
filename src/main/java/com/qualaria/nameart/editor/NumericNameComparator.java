/*
 * Orders file names by the digits they contain: frame12.png counts as 12, and a name with no
 * digits counts as 0. The FrameEditor argument is not stored.
 */
package com.qualaria.nameart.editor;

import java.util.Comparator;

final class NumericNameComparator implements Comparator {

    private static int digitsToInt(String filename) {
        String numericFilename = filename.replaceAll("\\D", "");
        return numericFilename.isEmpty() ? 0 : Integer.parseInt(numericFilename);
    }

    @Override
    public final int compare(Object leftName, Object rightName){
        return NumericNameComparator.digitsToInt((String)leftName) - NumericNameComparator.digitsToInt((String)rightName);
    }

    NumericNameComparator(FrameEditor frameEditor) {
        super();
    }
}
