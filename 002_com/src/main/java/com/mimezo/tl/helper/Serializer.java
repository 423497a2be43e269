/*
 * Static helpers that the schema classes call while writing, reading and printing themselves, plus
 * three small lookups that turn screen states into text. Writing runs through writeBoxedObject,
 * which puts the constructor id and then the object's body, and through vectorHeader, which puts
 * the vector id and the element count and then leaves the elements to the caller's loop. Reading
 * runs through readBoxedObject or fromBuffer: they read one id and pass it to createOf, which asks
 * the factory's createPartial. readPartialOf is the single-id body read for a bare factory. An
 * unknown id ends either in null or in UnknownConstructorException, which is thrown through
 * sneakyThrow. The class keeps no state, so every result depends only on the arguments and the
 * stream's position.
 */
package com.mimezo.tl.helper;

import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;

/**
 * The helpers every legacy schema class calls to write itself and to read objects through a factory.
 * A boxed object is its constructor id followed by its body; a bare one is the body alone. A factory
 * picks the class by the constructor id; a bare factory knows one constructor id and reads one body.
 * The same helper stands here under the several names the classes call it by, each a one-line
 * forward to the shared implementation at the bottom.
 */
public final class Serializer {
    /**
     * Private and never called here, so the class has no instances and every member is used
     * statically.
     */
    private Serializer() {
    }

    /**
     * Size helpers: each of the six methods down to sumSizes adds four byte counts in plain int
     * arithmetic, so a total past Integer.MAX_VALUE wraps to a negative number. For example, a
     * 4-byte id, an 8-byte long, a 12-byte string and 0 give 24. None of them rounds or pads, so
     * any alignment must already be in the counts passed in.
     */
    public static int addSizes(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int combineSizes(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int sizeWithPadding(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int sumSize(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int sumSizes(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * One step of a running string hash. The value's String.hashCode is added to the running hash
     * and the sum is multiplied, and int overflow wraps. Starting from hash 0 with multiplier 31
     * and the value "a" (hashCode 97) gives 97 * 31 = 3007, and the next field then starts from
     * 3007. The multiplier is applied after the add, so even the first field is scaled. A null
     * value throws NullPointerException at value.hashCode(). All twelve methods down to mixHash
     * compute exactly this.
     */
    public static int addHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int addStringHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineStringHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashAppend(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashCombine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashField(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashStep(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashWith(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashWithString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * Writes one 32-bit int. The Integer is unboxed for writeInt32, so a null value throws
     * NullPointerException before anything reaches the stream. The same holds for all seven int
     * writers down to writeOptionalInt, whatever their names suggest; none of them writes a marker
     * for a missing value.
     */
    public static void writeBoxedInt(Integer value, AbstractSerializedData stream) {
        stream.writeInt32(value);
    }

    public static void writeInt(Integer value, AbstractSerializedData stream) {
        stream.writeInt32(value);
    }

    public static void writeInt32(Integer value, AbstractSerializedData stream) {
        stream.writeInt32(value);
    }

    public static void writeIntValue(Integer value, AbstractSerializedData stream) {
        stream.writeInt32(value);
    }

    public static void writeInteger(Integer value, AbstractSerializedData stream) {
        stream.writeInt32(value);
    }

    public static void writeNullableInt(Integer value, AbstractSerializedData stream) {
        stream.writeInt32(value);
    }

    public static void writeOptionalInt(Integer value, AbstractSerializedData stream) {
        stream.writeInt32(value);
    }

    /**
     * Vector header with the list as the first argument. It writes constructorId, then
     * list.size(), and returns list.iterator() so that the caller writes each element. For a list
     * of three the stream gets the vector id, then 3, then the caller's three elements. An empty
     * list gives the id, then 0, and an iterator that yields nothing, which is a complete empty
     * vector. The fifteen methods down to writeVectorStart all forward here unchanged.
     */
    public static <E> Iterator<E> beginObjectVector(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> beginVector(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> beginVectorOf(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> iterateVector(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> openVector(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> startObjectVector(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> startVector(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> vectorIterator(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeListHeader(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeListIterator(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeVector(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeVectorHeader(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeVectorHeaderFor(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeVectorOf(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeVectorStart(Collection<E> list, AbstractSerializedData stream, int constructorId) {
        return vectorHeader(stream, constructorId, list);
    }

    /**
     * The 64-bit counterparts of the int writers. The Long is unboxed for writeInt64, so null
     * throws NullPointerException before any byte is written. All five methods down to
     * writeOptionalLong behave alike and consume eight bytes of room per call.
     */
    public static void writeBoxedLong(Long value, AbstractSerializedData stream) {
        stream.writeInt64(value);
    }

    public static void writeInt64(Long value, AbstractSerializedData stream) {
        stream.writeInt64(value);
    }

    public static void writeLong(Long value, AbstractSerializedData stream) {
        stream.writeInt64(value);
    }

    public static void writeLongValue(Long value, AbstractSerializedData stream) {
        stream.writeInt64(value);
    }

    public static void writeOptionalLong(Long value, AbstractSerializedData stream) {
        stream.writeInt64(value);
    }

    /**
     * The same vector header, with the stream and id first and the list last. These thirteen
     * overloads differ from the list-first ones only in the order of their arguments, so a call
     * site may use either form and the bytes are identical. The element type is whatever the
     * caller's collection holds, whatever names such as iterateIntVector suggest.
     */
    public static <E> Iterator<E> beginVector(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> beginVectorStream(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> iterateIntVector(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> iterateVector(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> openVector(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> startVector(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> vectorIterator(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> vectorIteratorWithHeader(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeList(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeVector(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeVectorHeader(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeVectorIterator(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    public static <E> Iterator<E> writeVectorStart(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        return vectorHeader(stream, constructorId, list);
    }

    /**
     * For a non-null stream nothing is thrown here: the exception is built and returned, and it
     * takes effect only when the caller throws it. A null stream fails first in
     * checkNotNullParameter, whose message names the parameter by the name argument, so name
     * should be the caller's parameter name. All thirteen methods down to writeNotSupported give
     * the same message, so the name of the helper called does not show up in the exception.
     */
    public static UnsupportedOperationException missingArgument(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException notImplemented(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException notSerializable(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException nullArgument(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException nullParameterError(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException nullParameterException(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException throwMissingField(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException unsupported(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException unsupportedCall(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException unsupportedException(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException unsupportedOperation(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException unsupportedWrite(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    public static UnsupportedOperationException writeNotSupported(AbstractSerializedData stream, String name) {
        Intrinsics.checkNotNullParameter(stream, name);
        return new UnsupportedOperationException("This object can't be written");
    }

    /**
     * Ends a toString: appends the value through String.valueOf, so null appends the text null,
     * then appends the closing char and returns the whole builder's text. With a builder holding
     * Foo(id= , the value 5 and last ')' the result is Foo(id=5). The builder itself is changed
     * and keeps that text. The six Object-typed methods here and the four further down, starting
     * at appendClosing, all do this.
     */
    public static String appendAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendLast(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendObjectAndClose(StringBuilder builder, Object value, char last) {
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

    public static String appendValueClosing(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    /**
     * The String-typed forms of the same closing step. Java picks one of these overloads at
     * compile time whenever the argument's static type is String. The text is the same as from the
     * Object forms, and a null String also appends null. The returned string is a snapshot: later
     * appends to the builder do not change it.
     */
    public static String appendAndClose(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendClosing(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendEnd(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendField(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendObject(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendString(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendStringAndBuild(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendStringAndClose(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendStringClosing(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendStringField(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendStringLast(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendValue(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendWithSuffix(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String closeString(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String closeToString(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String closeWithString(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String endWithString(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String finishString(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String finishToString(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String finishWithString(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    /**
     * These Object overloads share names with String ones above (appendClosing, closeToString),
     * and the argument's static type decides which one runs. The output is the same either way, so
     * a changed argument type at a call site does not change the printed text.
     */
    public static String appendClosing(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String closeToString(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String closeWithObject(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String finishWithObject(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    /**
     * Body reads where the caller has already read the constructor id. Each method from here to
     * resolvePartialInstance, and readObjectStrict below, forwards to readPartialOf. So each one
     * returns null for an id that is not the factory's own and never raises
     * UnknownConstructorException itself. The factory must be a BareFactory; any other factory
     * fails with ClassCastException. None of these reads an id from the stream.
     */
    public static <T extends TlObject> T construct(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T constructById(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T constructPartial(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T create(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T createBare(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T createBarePartial(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T createById(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T createFromId(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T createObjectPartial(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T createPartial(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T createPartialFrom(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T createPartialObject(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T createUnchecked(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T decodePartial(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserialize(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializeBare(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializeById(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializeChecked(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializeDefault(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializeExact(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializeLenient(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializeMethod(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializeOrThrow(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializePartial(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializeSimple(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T deserializeStrict(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T dispatchPartial(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T m(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T matchConstructorQuiet(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T read(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readBare(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readBareObject(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    /**
     * This readBoxed takes the id as an argument and reads none itself. The two-argument readBoxed
     * further down is the one that reads the id from the stream first.
     */
    public static <T extends TlObject> T readBoxed(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readBoxedDefault(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readBoxedFromFactory(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readById(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readChecked(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readConstant(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readDefault(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readExpecting(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readFromFactory(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readIfMatches(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readMatchingWithFactory(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readObject(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readPartial(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readPartialFrom(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readPartialFromFactory(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readPartialObject(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readPartialRecord(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readStrictWith(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readTaggedStrict(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readTyped(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readTypedObject(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readUnchecked(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readWithConstructor(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readWithFactory(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T readWithId(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T resolveBareInstance(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    public static <T extends TlObject> T resolvePartialInstance(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    /**
     * Creation with the id already read, honouring the exception flag. Every method in this run,
     * ending at resolveInstance, hands its arguments to createOf unchanged. So for an id the
     * factory doesn't know, the flag decides between a null result and
     * UnknownConstructorException. Unlike the three-argument forms above, these accept any
     * Factory, bare or not.
     */
    public static <T extends TlObject> T c(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T checkAndRead(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T construct(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T create(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T createBare(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T createChecked(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T createFrom(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T createFromFactory(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T createObject(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T createRecord(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T decode(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T deserialize(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T deserializeChecked(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T deserializeConstant(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T dispatchCreate(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T matchConstructor(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    /**
     * The four-argument readBoxed goes through createOf and works with any factory. The
     * three-argument readBoxed above needs a bare one and never throws for a wrong id.
     */
    public static <T extends TlObject> T readBoxed(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readByConstructor(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readChecked(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readCheckedWith(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readConstructor(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readFromFactory(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readIfMatches(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readObject(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readPrefixed(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readTagged(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readTyped(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readWith(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T readWithFactory(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static <T extends TlObject> T resolveInstance(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        return createOf(factory, constructorId, stream, exception);
    }

    public static void d(TlObject object, AbstractSerializedData stream) {
        writeBoxedObject(object, stream);
    }

    /**
     * Boxed reads: each method from here to readWithReader reads the constructor id itself and
     * forwards to readBoxedObject, which always passes true for exception. An unknown id therefore
     * throws UnknownConstructorException even from readNullable, readObjectOrNull and
     * readOptional. Because createOf throws whenever createPartial gives null, none of these
     * methods ever returns null.
     */
    public static <T extends TlObject> T deserialize(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T deserializeExact(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T deserializeObject(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T parse(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T parseBoxed(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T parseObject(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T parseWith(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T read(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readAbstract(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    /**
     * readBare and readBareObject in this run also read a constructor id before the body, the same
     * as every other method here.
     */
    public static <T extends TlObject> T readBare(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readBareObject(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readBoxed(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readBoxedResponse(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readBoxedResult(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readConcrete(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readFrom(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readFromBuffer(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readFromBufferWith(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readFromCreator(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readFromFactory(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readFromRegistry(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readItem(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readKnownObject(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readNullable(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readObject(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readObjectOrNull(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readPolymorphic(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readOptional(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readResponse(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readResult(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readSingle(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readTyped(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readTypedObject(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readValue(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readVariant(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readWith(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readWithCodec(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readWithCreator(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readWithCtor(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readWithFactory(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    public static <T extends TlObject> T readWithReader(Factory factory, AbstractSerializedData stream) {
        return readBoxedObject(factory, stream);
    }

    /**
     * Boxed writes: serialize through writeWithConstructor all forward to writeBoxedObject, so
     * each one puts the constructor id before the body. No helper in this class writes a body
     * without its id.
     */
    public static void serialize(TlObject object, AbstractSerializedData stream) {
        writeBoxedObject(object, stream);
    }

    public static void serializeTo(TlObject object, AbstractSerializedData stream) {
        writeBoxedObject(object, stream);
    }

    public static void write(TlObject object, AbstractSerializedData stream) {
        writeBoxedObject(object, stream);
    }

    public static void writeBoxed(TlObject object, AbstractSerializedData stream) {
        writeBoxedObject(object, stream);
    }

    public static void writeMethod(TlObject object, AbstractSerializedData stream) {
        writeBoxedObject(object, stream);
    }

    public static void writeObject(TlObject object, AbstractSerializedData stream) {
        writeBoxedObject(object, stream);
    }

    public static void writeTo(TlObject object, AbstractSerializedData stream) {
        writeBoxedObject(object, stream);
    }

    public static void writeWithConstructor(TlObject object, AbstractSerializedData stream) {
        writeBoxedObject(object, stream);
    }

    /**
     * Checks only that the id is the bare factory's own and returns null when it isn't, like the
     * readPartialOf forwards above; an unknown id does not throw here.
     */
    public static <T extends TlObject> T readObjectStrict(Factory factory, int constructorId, AbstractSerializedData stream) {
        return readPartialOf(factory, constructorId, stream);
    }

    /** Reads a constructor id and the object it names; with exception false, a short stream or an unknown id gives null. */
    @SuppressWarnings("unchecked")
    public static <T extends TlObject> T fromBuffer(Factory factory, AbstractSerializedData stream, boolean exception) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The same exception flag goes both to the id read and to createOf, so the stream's
        // handling of a short read and the handling of an unknown id both follow the caller's
        // choice.
        int constructorId = stream.readInt32(exception);
        return createOf(factory, constructorId, stream, exception);
    }

    /** Writes the constructor id, then the body. */
    private static void writeBoxedObject(TlObject object, AbstractSerializedData stream) {
        // Both checks run before anything is written, so a null object or a null stream leaves the
        // stream untouched.
        Intrinsics.checkNotNullParameter(object, "object");
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The id goes first because readBoxedObject and fromBuffer read exactly one int32 before
        // the factory reads the rest. If the body came first, a reader would take the body's first
        // four bytes as the id.
        stream.writeInt32(object.getConstructorId());
        object.writeBody(stream);
    }

    /** Reads a constructor id, then lets the factory build the object it names; an id the factory doesn't know throws. */
    private static <T extends TlObject> T readBoxedObject(Factory factory, AbstractSerializedData stream) {
        // Both arguments are checked before the id is read, so a null factory consumes nothing
        // from the stream.
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Passes true to readInt32, where fromBuffer passes the caller's flag.
        int constructorId = stream.readInt32(true);
        // True again for createOf: an id the factory doesn't know ends in
        // UnknownConstructorException, never in null.
        return createOf(factory, constructorId, stream, true);
    }

    /** What Factory.create does for every factory: createPartial, and when that knows no such id, null or UnknownConstructorException. */
    @SuppressWarnings("unchecked")
    private static <T extends TlObject> T createOf(Factory factory, int constructorId, AbstractSerializedData stream, boolean exception) {
        // Only the stream is checked here. A null factory fails at the createPartial call with
        // NullPointerException.
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The factory does both the lookup and the body read. Any null from createPartial is
        // treated as an unknown id, whatever the factory's reason for it.
        TlObject result = factory.createPartial(constructorId, stream);
        // With exception false the null is returned as it is, and the caller must handle it.
        if (result == null && exception) {
            // The exception lists the ids the factory would have taken: the single id of a bare
            // factory, or an empty array for any other factory. For a bare factory of id X given
            // the id Y, the exception carries Y and {X}.
            int[] known = factory instanceof BareFactory ? new int[]{((BareFactory) factory).getConstructorId()} : new int[0];
            // sneakyThrow lets UnknownConstructorException leave this method without a throws
            // clause, whether or not it is a checked exception. The throw keyword in front only
            // satisfies the compiler, since sneakyThrow never returns.
            throw Serializer.<RuntimeException>sneakyThrow(new UnknownConstructorException(constructorId, known));
        }
        // Unchecked cast: because of erasure no check happens here. If a factory returns an object
        // of another type, the ClassCastException shows up where the caller assigns the result.
        return (T) result;
    }

    /** What a bare factory's createPartial does: the body when the id is its own, else null. */
    @SuppressWarnings("unchecked")
    private static <T extends TlObject> T readPartialOf(Factory factory, int constructorId, AbstractSerializedData stream) {
        // A null factory gets past this check. The cast lets null through, and the call to
        // getConstructorId then fails with NullPointerException.
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Precondition: the factory must implement BareFactory. Any other factory makes this cast
        // throw ClassCastException before the id is compared.
        BareFactory bare = (BareFactory) factory;
        // A wrong id returns null without reading from the stream, so the body bytes stay unread
        // and the caller decides what to do next. Given bare id X and id Y, nothing is consumed
        // and null comes back.
        if (constructorId != bare.getConstructorId()) {
            return null;
        }
        try {
            // Only now is the body read, starting right after the id that the caller already
            // consumed.
            return (T) bare.read(stream);
        } catch (Exception e) {
            // Whatever bare.read throws, checked or not, is rethrown as it is rather than wrapped,
            // so callers see the original exception type.
            throw Serializer.<RuntimeException>sneakyThrow(e);
        }
    }

    // Vector elements: the readers' loops call one of these per element (a bare int or long added to the list)
    // and take the returned index as their next one.
    public static int readIntInto(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        // Int elements: each of the five methods down to readValueInto reads one int32, using the
        // caller's exception flag. The index does not place the element, because the value always
        // goes to the end of the list. The method returns index plus step, so index 2 with step 1
        // gives 3.
        return addInt(stream, exception, list, index, step);
    }

    public static int readIntToList(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addInt(stream, exception, list, index, step);
    }

    public static int readIntItem(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addInt(stream, exception, list, index, step);
    }

    public static int readIntoList(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addInt(stream, exception, list, index, step);
    }

    public static int readValueInto(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addInt(stream, exception, list, index, step);
    }

    /**
     * Long elements: each of the eight methods from here to readVectorItem reads one int64. A loop
     * over an int vector must use the group above instead: calling one of these would consume
     * eight bytes per element and shift every later read by four.
     */
    public static int readLongInto(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addLong(stream, exception, list, index, step);
    }

    public static int readLongItem(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addLong(stream, exception, list, index, step);
    }

    public static int readNextInto(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addLong(stream, exception, list, index, step);
    }

    public static int readInto(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addLong(stream, exception, list, index, step);
    }

    public static int readListItem(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addLong(stream, exception, list, index, step);
    }

    public static int readListItems(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addLong(stream, exception, list, index, step);
    }

    public static int readElementInto(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addLong(stream, exception, list, index, step);
    }

    public static int readVectorItem(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        return addLong(stream, exception, list, index, step);
    }

    @SuppressWarnings("unchecked")
    private static int addInt(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        // readInt32's result is boxed to Integer by add. The raw List takes it whatever the
        // caller's element type, so a list meant for longs would end up holding Integers.
        list.add(stream.readInt32(exception));
        return index + step;
    }

    @SuppressWarnings("unchecked")
    private static int addLong(AbstractSerializedData stream, boolean exception, java.util.List list, int index, int step) {
        // Boxed to Long; each call consumes eight bytes, twice what addInt takes.
        list.add(stream.readInt64(exception));
        return index + step;
    }

    /** Writes a vector's constructor id and length; the caller writes the elements from the iterator. */
    private static <E> Iterator<E> vectorHeader(AbstractSerializedData stream, int constructorId, Collection<E> list) {
        // A null stream throws before the header is written. A null list throws at list.size()
        // after the id has already been written, which leaves only part of a header in the stream.
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(constructorId);
        // The count written is the list's size at this moment. For example, a list of 3 gives the
        // id, then 3, and the caller's loop must then write exactly three elements.
        stream.writeInt32(list.size());
        // The iterator belongs to the caller. If the list changes before the loop ends, the
        // elements written no longer match the count; ArrayList iterators throw
        // ConcurrentModificationException in that case.
        return list.iterator();
    }

    /** The schema's readers were written without checked exceptions; UnknownConstructorException passes through them as it is. */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> E sneakyThrow(Throwable e) throws E {
        // The cast to E is unchecked and erased, so the same Throwable object is thrown with its
        // own runtime type and no wrapper. The method never returns normally, which is why callers
        // can put throw in front of the call.
        throw (E) e;
    }

    /** The theme color key a channel link check state (createchat) shows its text in: errors in app_error. */
    public static String labelOf(com.mimezo.createchat.TextSource state) {
        // Only LinkState picks app_error. Every other state picks app_outline, and so does null,
        // because instanceof is false for null.
        return state instanceof com.mimezo.createchat.LinkState ? "app_error" : "app_outline";
    }

    /** The text a channel link check state (createchat) shows below the link field. */
    public static String textOf(com.mimezo.createchat.TextSource state) {
        // The tests run from top to bottom, and the first instanceof that holds chooses the text.
        // Each string is looked up with both its key and its resource id.
        if (state instanceof com.mimezo.createchat.CheckingState) {
            return LocaleController.getString("ChannelLinkChecking", R.string.ChannelLinkChecking);
        } else if (state instanceof com.mimezo.createchat.AvailableUsername) {
            // The available state is the only one that carries data: its username is passed as the
            // single format argument of ChannelLinkAvailable.
            return LocaleController.formatString("ChannelLinkAvailable", R.string.ChannelLinkAvailable, ((com.mimezo.createchat.AvailableUsername) state).username);
        } else if (state instanceof com.mimezo.createchat.LinkInUse) {
            return LocaleController.getString("ChannelLinkInUse", R.string.ChannelLinkInUse);
        } else if (state instanceof com.mimezo.createchat.LinkInvalidShort) {
            return LocaleController.getString("ChannelLinkInvalidShort", R.string.ChannelLinkInvalidShort);
        } else if (state instanceof com.mimezo.createchat.LinkInvalidLong) {
            return LocaleController.getString("ChannelLinkInvalidLong", R.string.ChannelLinkInvalidLong);
        } else if (state instanceof com.mimezo.createchat.LinkInvalidStartNumber) {
            return LocaleController.getString("ChannelLinkInvalidStartNumber", R.string.ChannelLinkInvalidStartNumber);
        } else if (state instanceof com.mimezo.createchat.LinkInvalid) {
            // The general invalid text is tested only after the three more specific invalid
            // states.
            return LocaleController.getString("ChannelLinkInvalid", R.string.ChannelLinkInvalid);
        }
        // Any other state, and null, gives an empty string, so the result is never null.
        return "";
    }

    /** Whether an expand button's state (transcribe) shows opened: the opened state, or loading while opened. */
    public static boolean isOpened(com.mimezo.transcribe.ExpandState state) {
        // && binds tighter than ||, so this reads as OpenedState, or LoadingState with its opened
        // flag set. A LoadingState with opened false, any other state, and null all give false.
        // The cast after the instanceof test cannot fail.
        return state instanceof com.mimezo.transcribe.OpenedState
                || state instanceof com.mimezo.transcribe.LoadingState && ((com.mimezo.transcribe.LoadingState) state).opened;
    }
}
