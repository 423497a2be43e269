/*
 * Static helpers for object arrays: one renders a slice as bracketed text, the other nulls out a
 * range of slots.
 */
package com.mimezo.homecountry;

import com.mimezo.collections.ArrayBackedList;
import com.mimezo.runtime.NullChecks;

public abstract class ArrayTools {
    public static final String joinArray(Object[] array, int offset, int length, ArrayBackedList owner) {
        // Capacity is only an estimate of three chars per element plus the brackets, so a length
        // of 4 starts at 14; the builder grows as needed.
        StringBuilder builder = new StringBuilder((length * 3) + 2).append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object element = array[offset + index];
            // Identity check, so only the owner object itself is shown as "(this Collection)", not
            // an element merely equal to it.
            if (element == owner) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        String result = builder.append("]").toString();
        NullChecks.requireValue(result, "toString(...)");
        return result;
    }

    public static final void clearRange(int fromIndex, int toIndex, Object[] array) {
        NullChecks.requireParameter(array, "<this>");
        // Clears the half-open range [fromIndex, toIndex); nothing changes when fromIndex >=
        // toIndex.
        for (int index = fromIndex; index < toIndex; index++) {
            array[index] = null;
        }
    }
}
