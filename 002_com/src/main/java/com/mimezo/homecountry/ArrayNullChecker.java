/*
 * Throws NullPointerException naming the first null index found among an array's first size slots.
 */
package com.mimezo.homecountry;

public abstract class ArrayNullChecker {
    public static void checkElementsNotNull(int size, Object[] array) {
        int i;
        for (i = 0; i < size; ++i) {
            if (array[i] == null)
                throw new NullPointerException("at index " + i);
        }
    }
}
