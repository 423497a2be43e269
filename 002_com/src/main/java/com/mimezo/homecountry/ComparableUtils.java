/*
 * Compares values that may be null: identical references, including two nulls, give 0, null sorts
 * first, and otherwise left.compareTo(right) decides.
 */
package com.mimezo.homecountry;

public abstract class ComparableUtils {
    public static int compareNullable(Comparable left, Comparable right) {
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        return left.compareTo(right);
    }
}
