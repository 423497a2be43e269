/*
 * Supplies the final step of toString and hashCode bodies as stateless static helpers. Each append
 * helper (all but concat) appends one value and a closing char to the caller's builder and returns
 * the builder's whole text, so the builder itself is changed. The helpers differ only in name and
 * in whether the value is a long or an Object. Every int helper folds one field into a running
 * hash as (hash + value.hashCode()) * multiplier.
 */
package com.mimezo.schema;

/**
 * toString() and hashCode() steps of the schema classes: append the last field and the closing
 * character, or fold one more field into a running hash.
 */
public final class ToStringAndHash {
    /**
     * Private so that the class, which holds only statics, cannot be instantiated from outside.
     */
    private ToStringAndHash() {
    }

    /**
     * Example: hash 1, value "a" (hashCode 97) and multiplier 31 give (1+97)*31 = 3038. A null
     * value throws NullPointerException, and overflow wraps silently in int arithmetic.
     */
    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
    /**
     * A null value appends the text null through StringBuilder.append(Object). Example: a builder
     * holding Foo(a=1, b= with value 2 and last ')' returns Foo(a=1, b=2).
     */
    public static String appendAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * If value is a Java array, append(Object) writes the array's own toString form through
     * String.valueOf, not its elements.
     */
    public static String appendArray(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendClosing(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendCollection(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendList(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendListAndChar(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendListAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendListLast(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * Takes a primitive long, so StringBuilder.append(long) writes its decimal digits with no
     * boxing.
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
    public static String appendLongClosing(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendObject(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendObjectAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * Same steps as appendLong; the long is written in decimal.
     */
    public static String appendValue(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendValueAndChar(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * The returned String is a snapshot, so later appends to the builder do not change it.
     */
    public static String build(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String closeList(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String closeToString(StringBuilder builder, Object value, char last) {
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
    public static String closeWithObject(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * Same fold as addHash. Callers chain it field by field, feeding each result back in as hash.
     */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
    public static String finish(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finishToString(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finishWithList(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finishWithLong(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * Returns builder.toString(), so the result is the full text so far, not just the appended
     * part.
     */
    public static String finishWithObject(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * Folding order matters. With multiplier 31 and hash 0, folding hashes 1 then 2 gives
     * ((0+1)*31+2)*31 = 1023, while 2 then 1 gives 1953.
     */
    public static int hashCombine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
    public static int hashObject(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
    /**
     * A multiplier of 0 makes the result 0 whatever the inputs.
     */
    public static int mixHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * Plain concatenation; a null argument appears as the text null.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
