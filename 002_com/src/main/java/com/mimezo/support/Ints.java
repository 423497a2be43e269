/*
 * Narrows a long to an int, either strictly or by clamping, and unboxes a collection of Numbers
 * into an int array.
 */
package com.mimezo.support;

import com.mimezo.collect.SerializableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class Ints {
    public static int checkedCast(long value) {
        // Casting and comparing back detects overflow: 3000000000L casts to -1294967296, which
        // differs, so it throws.
        int result = (int) value;
        if (result == value) {
            return result;
        }
        throw new IllegalArgumentException(Format.format("Out of range: %s", value));
    }

    /**
     * For example, 5000000000L clamps to Integer.MAX_VALUE.
     */
    public static int saturatedCast(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return -2147483648;
        }
        return (int) value;
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        // A SerializableList is copied into an ArrayList first, and the recursive call then takes
        // this array path.
        if (!(collection instanceof SerializableList)) {
            Object[] boxedArray = collection.toArray();
            int len = boxedArray.length;
            int[] array = new int[len];
            for (int i = 0; i < len; i++) {
                // A null element throws NullPointerException; intValue truncates, so 2.9 becomes
                // 2.
                Object obj = Objects.requireNonNull(boxedArray[i]);
                array[i] = ((Number) obj).intValue();
            }
            return array;
        }
        return toIntArray(new ArrayList<Number>(collection));
    }
}
