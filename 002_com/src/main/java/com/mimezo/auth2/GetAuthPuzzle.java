/*
 * Request object with no body and a single shared instance. Its main work is in parseResponse,
 * which reads the reply's constructor id and returns either the EmptyPuzzle singleton or a puzzle
 * read by ObjectReader.readHashPuzzle, rejecting any other id. equals treats every GetAuthPuzzle
 * as equal and hashCode is a constant, so the two stay consistent.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetAuthPuzzle
implements TlMethod,
BareFactory {
    public static final GetAuthPuzzle INSTANCE = new GetAuthPuzzle();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // Nothing follows the constructor id, so the null check is the only work done here.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Reading yields the shared instance without consuming any bytes from the stream.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1430329605;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (this == object) {
            result = true;
        } else {
            // Any GetAuthPuzzle equals any other, because none carries state.
            boolean sameType = object instanceof GetAuthPuzzle;
            result = false;
            if (sameType) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final TlObject create(int constructor, AbstractSerializedData tlStream, boolean strict) {
        // Because of the cast, anything Serializer returns other than a GetAuthPuzzle fails with
        // ClassCastException.
        return (GetAuthPuzzle)Serializer.deserialize(this, constructor, tlStream, strict);
    }

    @Override
    public final TlObject createPartial(int constructor, AbstractSerializedData tlStream) {
        return (GetAuthPuzzle)Serializer.deserializeMethod(this, constructor, tlStream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject response;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The response's constructor id is read first and selects how the rest is parsed.
        // EmptyPuzzle has no body, and the other id is parsed by ObjectReader.readHashPuzzle.
        int constructor = nativeByteBuffer.readInt32(true);
        if (constructor != 2095436152) {
            if (constructor != 2098636299) {
                // Any id other than the two handled above fails here, with an empty int array
                // passed to the exception.
                throw new UnknownConstructorException(constructor, new int[0]);
            }
            response = ObjectReader.readHashPuzzle(nativeByteBuffer);
        } else {
            response = EmptyPuzzle.INSTANCE;
        }
        return response;
    }

    @Override
    public final int hashCode() {
        // Constant, which is consistent with equals treating all instances alike.
        return 1186757642;
    }

    @Override
    public final String toString() {
        return "GetAuthPuzzle";
    }

    @Override
    public final TlObject readPartial(int constructor, AbstractSerializedData tlStream) {
        return (GetAuthPuzzle)Serializer.deserializeMethod(this, constructor, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        // Only the 4 bytes every getSize in these classes adds beyond the body, since the body is
        // empty.
        return 4;
    }
}
