/*
 * Index checks that throw with a formatted message. Element indexes must lie in [0, size), and
 * position indexes in [0, size]. A position range also needs start not after end.
 */
package com.mimezo.support;

import com.mimezo.strings.StringConcat;

public abstract class Preconditions2 {
    public static void checkElementIndex(int t, int n) {
        if (t >= 0  && t < n) {
            return;
        }
        String desc;
        // A negative index is reported before a negative size, so index -1 with size -3 gives the
        // index message, not the size error.
        if (t < 0) {
			desc = LenientFormat.format("%s (%s) must not be negative", "index", t);
        } else if (n < 0) {
            throw new IllegalArgumentException(StringConcat.withPrefix(n, "negative size: "));
        } else {
			// Reached when the index is at least the size, for example index 5 with size 5.
			desc =
					LenientFormat.format("%s (%s) must be less than size (%s)", "index", t, n);
        }
        throw new IndexOutOfBoundsException(desc);
    }

	public static void checkNotNull(Object object, String t) {
        if (object == null) {
            throw new NullPointerException(t);
        }
    }

	public static void checkPositionIndex(int n, int t) {
        // A position may equal the size, so n == t passes; it marks the slot after the last
        // element.
        if (n < 0 || n > t) {
			throw new IndexOutOfBoundsException(badPositionIndex(n, t, "index"));
        }
    }

	public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String badPositionIndex;
            // Problems are reported in this order: start out of range, then end out of range, then
            // end before start. Start 3, end 2, size 5 reaches the last case.
            if (start < 0 || start > size) {
				badPositionIndex = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
				badPositionIndex = badPositionIndex(end, size, "end index");
            } else {
				badPositionIndex =
						LenientFormat.format("end index (%s) must not be less than start index (%s)",
								Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    public static String badPositionIndex(int index, int size, String str) {
        // A negative index is checked first, so a negative size only throws when the index itself
        // is non-negative.
        if (index < 0) {
			return LenientFormat.format("%s (%s) must not be negative", str, index);
        } else if (size >= 0) {
			return LenientFormat.format("%s (%s) must not be greater than size (%s)", str, index, size);
        } else {
            throw new IllegalArgumentException(StringConcat.withPrefix(size, "negative size: "));
        }
    }
}
