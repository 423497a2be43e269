/*
 * Finishes a toString() text in one call: each static helper appends a last value and a closing
 * character to a builder the caller has already filled, then returns the builder's whole content
 * as a String. The helpers differ only in their names and in whether the value is an int, a long
 * or an Object, and every body does the same two appends and the same conversion. The caller owns
 * the builder, and both appended pieces stay in it afterwards, so reusing the builder continues
 * from the closed text. Beside these, the class resolves the logger of a tagged owner and makes
 * read-only copies of maps.
 */
package com.mimezo.core4;

import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.LoggerRegistry;
import com.mimezo.logging.TaggedLogging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * toString() of the schema classes: each helper appends the last field and the closing character and
 * returns the finished text.
 */
public final class ToStringHelper {
    /**
     * Every member is static, so the private constructor keeps the class from being instantiated.
     */
    private ToStringHelper() {
    }

    /**
     * Example: with the builder holding "Size{w=", appendAndBuild(builder, 12, '}') appends "12"
     * and then '}', and returns "Size{w=12}".
     */
    public static String appendAndBuild(StringBuilder builder, int value, char last) {
        // The int overloads write the decimal form, so a negative value keeps its sign, and -5
        // becomes "-5".
        builder.append(value);
        // Because the parameter is a char, append(char) writes the character itself, such as '}',
        // and not its numeric code.
        builder.append(last);
        // toString() copies the current content; the builder still holds that text and is not
        // cleared.
        return builder.toString();
    }
    public static String appendAndClose(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * The Object overloads go through StringBuilder.append(Object), which writes
     * String.valueOf(value), so a null value appears as the text "null" instead of throwing.
     */
    public static String appendAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendClosing(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendClosing(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendInt(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendIntAndBuild(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendIntAndChar(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendIntAndClose(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendIntAndFinish(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendIntClosing(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendIntEnd(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendInteger(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendIntegerAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendObject(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendObjectAndBuild(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendObjectAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendObjectAndFinish(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendTo(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendValue(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendValue(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String appendValueAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String closeInt(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String closeToString(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String closeToString(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String closeWithInt(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String closeWithInteger(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    /**
     * Only this overload takes a long, so a 64-bit value is written in full without being narrowed
     * to an int first.
     */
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
    public static String endWithInt(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String endWithValue(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finish(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finishInt(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finishValue(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finishWithInt(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finishWithObject(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
    public static String finishWithValue(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    /** The logger of a tagged object: the one registered for its tag. */
    public static BaseLogger loggerFor(TaggedLogging owner) {
        // An owner that is itself a BaseLogger is returned as it is, and no registry lookup
        // happens for it.
        if (owner instanceof BaseLogger) {
            return (BaseLogger) owner;
        }
        // Any other owner gets whatever LoggerRegistry holds for its tag; a null owner fails the
        // instanceof check, reaches this line and throws NullPointerException on getTag().
        return LoggerRegistry.forTag(owner.getTag());
    }

    /** A logger is its own logger. */
    public static BaseLogger wrap(BaseLogger logger) {
        // The same reference comes back, null included, with no wrapping and no copy.
        return logger;
    }

    /**
     * An unmodifiable copy of a field descriptor's properties.
     */
    public static Map immutableCopy(Map map) {
        // Copying into a new HashMap first means later changes to the caller's map do not show
        // through, while the returned view throws UnsupportedOperationException on put or remove.
        // The copy is shallow, so mutable values are still shared with the source. Iteration order
        // is the HashMap's, not the source map's, and a null map throws NullPointerException in
        // the HashMap constructor.
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
