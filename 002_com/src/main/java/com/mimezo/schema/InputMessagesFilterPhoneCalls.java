/*
 * Immutable value holding one boolean, written after the constructor id as a 4-byte int of 1 or 0.
 * Equality and hashing depend only on missed, and getSize counts those two 4-byte words.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputMessagesFilterPhoneCalls implements Peer2 {
    public static final TlObjectFactory2 FACTORY = new TlObjectFactory2(23);
    public final boolean missed;

    public InputMessagesFilterPhoneCalls(boolean missed) {
        this.missed = missed;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flag goes out as a full int32 rather than a single byte, which is why getSize
        // reserves 4 bytes for it.
        stream.writeInt32(missed ? 1 : 0);
    }

    @Override
    public int getConstructorId() {
        return -2134272152;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputMessagesFilterPhoneCalls)) return false;
        InputMessagesFilterPhoneCalls other2 = (InputMessagesFilterPhoneCalls) other;
        boolean z = this.missed;
        return z == other2.missed;
    }

    @Override
    public int hashCode() {
        // These are the same values Boolean.hashCode returns, so equal objects hash alike.
        return this.missed ? 1231 : 1237;
    }

    @Override
    public final void write(AbstractSerializedData stream) {  Serializer.writeObject(this, stream);}

    @Override
    public String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("InputMessagesFilterPhoneCalls(missed="), this.missed, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes of constructor id plus 4 for the flag int.
        return 8;
    }
}
