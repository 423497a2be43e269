/*
 * Returns true for any byte except 0x80..0xBF, the UTF-8 continuation-byte range.
 */
package com.mimezo.homecountry;

public abstract class Utf8Bytes {
    public static boolean isLeadByte(byte b) {
        return b > (byte) -65;
    }
}
