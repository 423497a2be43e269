/*
 * Request method that sends a single 32-bit answer and decodes the server's puzzle reply.
 * writeBody writes only puzzleAnswer, and getSize counts that int plus the 4-byte constructor id,
 * so the two must change together if a field is added. equals and hashCode both rest on
 * puzzleAnswer alone, which keeps the hashes of equal objects equal.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class CheckAuthPuzzle implements TlMethod {
    /**
     * One reader shared by every instance, built with the argument 9.
     */
    public static final ObjectReader serializer = new ObjectReader(9);

    /**
     * Any int is sent as is, with no range check; a fresh instance sends 0.
     */
    public int puzzleAnswer;

    public CheckAuthPuzzle() {}

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.puzzleAnswer);
    }

    @Override
    public int getConstructorId() {
        return -230943498;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckAuthPuzzle)) return false;
        CheckAuthPuzzle that = (CheckAuthPuzzle) other;
        if (this.puzzleAnswer != that.puzzleAnswer) return false;
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply's constructor id picks the result. One id yields the shared EmptyPuzzle
        // instance, and the other hands the rest of the stream to ObjectReader.readHashPuzzle. Any
        // other id throws with an empty list of expected ids.
        int constructorId = stream.readInt32(true);
        TlObject result;
        switch (constructorId) {
            case 2095436152:
                result = EmptyPuzzle.INSTANCE;
                break;
            case 2098636299:
                result = ObjectReader.readHashPuzzle(stream);
                break;
            default:
                throw new UnknownConstructorException(constructorId, new int[0]);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The answer itself serves as the hash, matching equals.
        return this.puzzleAnswer;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return "CheckAuthPuzzle(puzzleAnswer=" + this.puzzleAnswer + ')';
    }

    @Override
    public int getSize() {
        // 4 bytes for the constructor id plus 4 for puzzleAnswer: 8 bytes for any value.
        int size = 4;
        size += 4;
        return size;
    }
}
