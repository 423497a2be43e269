/*
 * Counts the UTF-8 byte length of a string without encoding it. It starts from one byte per char
 * and adds the extra bytes needed by chars above the ASCII range. It throws on an unpaired
 * surrogate and when the count does not fit in an int.
 */
package com.mimezo.homecountry;

import com.mimezo.schema.ArrayToString;
import com.mimezo.tl2.InvalidValueException;
import kotlin.jvm.internal.Intrinsics;

public abstract class Utf8Utils {
    public static int utf8Length(String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        int length = str.length();
        int extraBytes = 0;
        int index;
        // Skip the leading ASCII run, one byte per char.
        for (index = 0; index < length && str.charAt(index) < 128; index++) {
        }
        int total = length;
        while (index < length) {
            char charAt = str.charAt(index);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 when c > 127 and 0 otherwise, so chars from 128 to 2047
                // add one byte for their two-byte form, and ASCII chars add nothing.
                total += (127 - charAt) >>> 31;
                index++;
                continue;
            }
            // From the first char at 2048 or above, this inner loop finishes the whole string.
            // Such chars add 2, for three bytes in all. For a surrogate pair, the high char adds 2
            // and the low char is skipped; with the two chars already counted, the pair totals
            // four bytes.
            int length2 = str.length();
            for (; index < length2; index++) {
                char charAt2 = str.charAt(index);
                if (charAt2 < 2048) {
                    extraBytes += (127 - charAt2) >>> 31;
                } else {
                    extraBytes += 2;
                    if (55296 <= charAt2 && charAt2 < 57344) {
                        // A code point below 65536 here means the surrogate did not combine with a
                        // neighbour into a pair.
                        if (Character.codePointAt(str, index) < 65536) {
                            throw new InvalidValueException(ArrayToString.buildMessage(index, "Unpaired surrogate at index ", length2, " of "));
                        }
                        index++;
                    }
                }
            }
            total += extraBytes;
            break;
        }
        // total is an int, so a count past Integer.MAX_VALUE wraps negative and falls below
        // length. Adding 2^32 recovers the real count for the message.
        if (total < length) {
            String message = "UTF-8 length does not fit in int: " + (total + 4294967296L);
            throw new IllegalArgumentException(message.toString());
        }
        return total;
    }
}
