/*
 * Static helpers for byte arrays and hex text: a bytewise comparison of two array ranges, a bounds
 * check that reports size, offset and count when it fails, and an int-to-hex formatter that drops
 * leading zeros.
 */
package com.mimezo.homecountry;

import com.mimezo.hp.HexDigits;
import com.mimezo.schema.ArrayToString;
import kotlin.jvm.internal.Intrinsics;

public abstract class ByteArrayUtils {
    /**
     * Compares byteCount bytes of a from aOffset with b from bOffset and stops at the first
     * mismatch. A byteCount of zero or less returns true. Callers must keep both ranges inside
     * their arrays, or the array access throws.
     */
    public static final boolean rangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount gives a negative result when either one is negative. Because
        // offset <= size is tested first, size - offset cannot overflow, unlike offset + byteCount
        // > size.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(ArrayToString.beginMessage("size=", size, " offset=").append(offset).append(" byteCount=").append(byteCount).toString());
        }
    }

    public static final String intToHexString(int value) {
        int start;
        if (value == 0) {
            return "0";
        }
        // The eight nibbles are taken high first and each indexes HexDigits.digits; e.g. 0x1F
        // yields the indexes 0,0,0,0,0,0,1,15.
        char[] digits = HexDigits.digits;
        char digit1 = digits[(value >> 28) & 15];
        char digit2 = digits[(value >> 24) & 15];
        char digit3 = digits[(value >> 20) & 15];
        char digit4 = digits[(value >> 16) & 15];
        char digit5 = digits[(value >> 12) & 15];
        char digit6 = digits[(value >> 8) & 15];
        char digit7 = digits[(value >> 4) & 15];
        char digit8 = digits[value & 15];
        char[] result = new char[8];
        result[0] = digit1;
        result[1] = digit2;
        result[2] = digit3;
        result[3] = digit4;
        result[4] = digit5;
        result[5] = digit6;
        result[6] = digit7;
        result[7] = digit8;
        // Skip leading zeros.
        int i = 0;
        // start stops at the first char that is not '0'. The i >= 8 branch covers a result made
        // only of '0' chars, which gives an empty string.
        while (true) {
            if (i >= 8) {
                start = 8;
                break;
            }
            if (result[i] != '0') {
                start = i;
                break;
            }
            i++;
        }
        ArrayChecks.checkRange(start, 8, 8);
        return new String(result, start, 8 - start);
    }
}
