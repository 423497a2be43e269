/*
 * Orders either map entries by Integer value or files by modification time, both ascending. The
 * choice comes from the mode fixed at construction.
 */
package com.mimezo.service;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Serializable, Comparator {

    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0:
                // Entries with values 3 and 5 give -2, so the smaller value sorts first; arguments
                // that are not Integer-valued entries throw ClassCastException.
                return ((Integer)((Map.Entry)arg1).getValue()) -
                        ((Integer)((Map.Entry)arg2).getValue());
            default:
                // Any mode other than 0 treats both arguments as File; Long.compare keeps the sign
                // correct for long timestamps.
                File file1 = (File)arg1;
                File file2 = (File)arg2;
                return Long.compare(file1.lastModified(), file2.lastModified());
        }
    }
}
