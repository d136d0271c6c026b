/*
 * Orders File objects by name, ignoring case: shorter names come first, then alphabetical order
 * among names of equal length, so "img2.png" sorts before "img10.png". It is a raw Comparator, so
 * arguments that are not Files throw ClassCastException.
 */
package com.qualaria.nameart.Core.adapter;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    public final int compare(Object fileObject1, Object fileObject2) {
        File file1 = (File) fileObject1;
        File file2 = (File) fileObject2;
        int result = 0;
        if (file1.getName().toLowerCase().length() < file2.getName().toLowerCase().length()) {
            result = -1;
        } else if (file1.getName().toLowerCase().length() > file2.getName().toLowerCase().length()) {
            result = 1;
        } else {
            result = String.valueOf(file1.getName().toLowerCase()).compareTo(file2.getName().toLowerCase());
        }
        return result;
    }
}
