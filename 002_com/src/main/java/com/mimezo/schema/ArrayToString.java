/*
 * Static helpers used as the last step of toString() and hashCode(). Each string helper appends
 * the value, then the closing character, and returns the builder's whole text, which also stays in
 * the builder. Each hash helper returns (hash + value.hashCode()) * multiplier. The bodies are the
 * same across names, so helpers with the same parameter types give the same result.
 */
package com.mimezo.schema;

/**
 * toString() and hashCode() steps of the schema classes: append the last field and the closing
 * character, or fold one more field into a running hash.
 */
public final class ArrayToString {
    /**
     * Private constructor, because the class has only static members.
     */
    private ArrayToString() {
    }

    /**
     * Example: hash 10, a value whose hashCode is 5 and multiplier 31 give (10 + 5) * 31 = 465.
     * Int overflow wraps silently, and a null value throws NullPointerException.
     */
    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
    /**
     * The long is appended in decimal: a builder holding "Foo(id=", value 42 and ')' returns
     * "Foo(id=42)".
     */
    public static String appendAndBuild(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * StringBuilder.append(Object) writes String.valueOf(value), so a null value becomes the text
     * "null" rather than an exception.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendAndClose(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendEnd(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendList(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendListAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * Calling a helper twice on the same builder appends twice, since the builder is not reset
     * after toString().
     */
    public static String appendLong(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendLongAndClose(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendValueAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String build(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String closeWithList(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String closeWithLong(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * Chained from 0 with values hashing to 1 then 2 and multiplier 31: (0 + 1) * 31 = 31, then
     * (31 + 2) * 31 = 1023.
     */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
    public static String endWithList(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String endWithLong(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finishLong(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finishWithList(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * Same arithmetic as addHash; the hash and multiplier are used as given, with no seed of their
     * own.
     */
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
    public static int hashWith(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** The message of a value error: the text, the first number, the middle text, the second number. */
    public static String buildMessage(int first, String text, int second, String middle) {
        // The result follows text, first, middle, second, not the parameter order: first 3, text
        // "size ", second 5 and middle " > " give "size 3 > 5".
        return text + first + middle + second;
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendListClosing(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String closeWithValue(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    /**
     * Same steps as every other Object helper here: the value, then last, then the full text.
     */
    public static String appendClosing(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
