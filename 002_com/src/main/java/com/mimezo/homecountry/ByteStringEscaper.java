/*
 * Renders a byte sequence as a C-style escaped string. The listed control bytes, both quotes and
 * the backslash get named escapes, other bytes outside 32..126 get three-digit octal, and the rest
 * are appended as chars, all in one pass.
 */
package com.mimezo.homecountry;

import com.mimezo.bytes.ByteSequence;

public abstract class ByteStringEscaper {
    public static String escapeBytes(ByteSequence bytes) {
        // The capacity is only a starting size, because escapes can take up to four chars per
        // byte.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.getByte(i);
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so 128..255 arrive as negatives and fall under b < 32; b >
                    // 126 catches only 127.
                    if (b < 32 || b > 126) {
                        // Non-printable bytes become three-digit octal escapes.
                        builder.append('\\');
                        // The masks undo the sign extension of the int shift: byte 0x80 (-128)
                        // gives digits 2, 0, 0, so \200, and byte 31 gives \037.
                        builder.append((char) (((b >>> 6) & 3) + 48));
                        builder.append((char) (((b >>> 3) & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                        break;
                    } else {
                        builder.append((char) b);
                        break;

                    }
            }
        }
        return builder.toString();
    }
}
