/*
 * Helpers that append a byte array's text form to a toString builder. Those taking a char close
 * the text with it and return the finished string; those taking a String append it and return
 * nothing, leaving the builder open for the next field. Many of them share one body and differ
 * only in name.
 */
package com.mimezo.format;

import java.util.Arrays;
import java.util.HashMap;

/**
 * toString() steps for byte-array fields: the bytes as Arrays.toString prints them, then the next
 * text or the closing character.
 */
public final class ByteArrayFormatter {
    private ByteArrayFormatter() {
    }

    /**
     * With value {1, 2}, builder "X(data=" and last ')', the result is "X(data=[1, 2])"; a null
     * array prints as "null".
     */
    public static String appendAndBuild(byte[] value, StringBuilder builder, char last) {
        builder.append(Arrays.toString(value));
        builder.append(last);
        return builder.toString();
    }
    public static String appendAndClose(byte[] value, StringBuilder builder, char last) {
        builder.append(Arrays.toString(value));
        builder.append(last);
        return builder.toString();
    }
    public static String appendArray(byte[] value, StringBuilder builder, char last) {
        // Delegates, so it behaves exactly as appendAndClose.
        return appendAndClose(value, builder, last);
    }
    public static void appendByteArray(byte[] value, StringBuilder builder, String next) {
        // With next ", size=" the builder then reads "...[1, 2], size=" and stays open for the
        // next field's text.
        builder.append(Arrays.toString(value));
        builder.append(next);
    }
    public static String appendBytes(byte[] value, StringBuilder builder, char last) {
        builder.append(Arrays.toString(value));
        builder.append(last);
        return builder.toString();
    }
    /**
     * An overload: the String parameter selects the open-ended form, the char one above the
     * closing form.
     */
    public static void appendBytes(byte[] value, StringBuilder builder, String next) {
        builder.append(Arrays.toString(value));
        builder.append(next);
    }
    public static String appendBytesAndChar(byte[] value, StringBuilder builder, char last) {
        builder.append(Arrays.toString(value));
        builder.append(last);
        return builder.toString();
    }
    public static String appendBytesAndClose(byte[] value, StringBuilder builder, char last) {
        builder.append(Arrays.toString(value));
        builder.append(last);
        return builder.toString();
    }
    public static String appendBytesClosing(byte[] value, StringBuilder builder, char last) {
        builder.append(Arrays.toString(value));
        builder.append(last);
        return builder.toString();
    }
    public static void appendWithSuffix(byte[] value, StringBuilder builder, String next) {
        builder.append(Arrays.toString(value));
        builder.append(next);
    }
    public static String closeBytes(byte[] value, StringBuilder builder, char last) {
        builder.append(Arrays.toString(value));
        builder.append(last);
        return builder.toString();
    }
    public static String endWithBytes(byte[] value, StringBuilder builder, char last) {
        builder.append(Arrays.toString(value));
        builder.append(last);
        return builder.toString();
    }
    public static String finishWithBytes(byte[] value, StringBuilder builder, char last) {
        builder.append(Arrays.toString(value));
        builder.append(last);
        return builder.toString();
    }
    /**
     * Same steps as the char-taking helpers above; the builder is changed in place and its whole
     * text returned.
     */
    public static String format(byte[] value, StringBuilder builder, char last) {
        builder.append(Arrays.toString(value));
        builder.append(last);
        return builder.toString();
    }

    /**
     * A field descriptor's properties: one entry, the annotation type and its value.
     */
    public static HashMap singletonHashMap(Class type, Object value) {
        // A new mutable map on each call; the type is the key, so the map holds exactly one entry.
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }
}
