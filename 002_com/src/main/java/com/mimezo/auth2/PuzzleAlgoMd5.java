/*
 * Payload with one iteration count, serialized as the constructor id followed by the count as a
 * 32-bit int, 8 bytes in all; equality and hash depend on the count alone.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleAlgoMd5 implements TlPayload {
    /**
     * Shared factory instance, built with the argument 12.
     */
    public static final ApiObjectFactory serializer = new ApiObjectFactory(12);

    /**
     * No range check: zero or negative counts are written as is.
     */
    public int iterations;

    public PuzzleAlgoMd5() {}

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.iterations);
    }

    @Override
    public int getConstructorId() {
        return -80059261;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PuzzleAlgoMd5)) return false;
        PuzzleAlgoMd5 that = (PuzzleAlgoMd5) other;
        if (this.iterations != that.iterations) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.iterations;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return "PuzzleAlgoMd5(iterations=" + this.iterations + ')';
    }

    @Override
    public int getSize() {
        int size = 4;
        // Constructor id plus the count: 8 bytes for any value.
        size += 4;
        return size;
    }
}
