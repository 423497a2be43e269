/*
 * Immutable TL value of two longs, id and accessHash, which form the entire body in that order.
 * getSize is fixed at 20. Equality requires both longs to match. hashCode combines the folded
 * halves of each long with multiplier 31.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class InputPhoneCall implements TlSerializable, TlObject {

    public static final SchemaDeserializer CREATOR = new SchemaDeserializer(8);
    public final long id;
    public final long accessHash;

    public InputPhoneCall(long id, long accessHash) {
        this.id = id;
        this.accessHash = accessHash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Write order is part of the format: id, then accessHash.
        stream.writeInt64(this.id);
        stream.writeInt64(this.accessHash);
    }

    @Override
    public final int getConstructorId() {
        return 506920429;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputPhoneCall)) {
            return false;
        }
        InputPhoneCall inputPhoneCall = (InputPhoneCall)other;
        if (this.id != inputPhoneCall.id) {
            return false;
        }
        return this.accessHash == inputPhoneCall.accessHash;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // Folding each long as (v ^ v >>> 32) keeps both halves in the int hash, matching
        // Long.hashCode.
        int hash = 0x1F * (int)(idValue ^ idValue >>> 32);
        long hashValue = this.accessHash;
        return hash + (int)(hashValue ^ hashValue >>> 32);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        long idValue = this.id;
        long hashValue = this.accessHash;
        StringBuilder stringBuilder = new StringBuilder("InputPhoneCall(id=");
        stringBuilder.append(idValue);
        stringBuilder.append(", accessHash=");
        return ArrayToString.appendLongAndClose(stringBuilder, hashValue, ')');
    }

    @Override
    public final int getSize() {
        // 16 bytes for the two longs plus 4.
        return 20;
    }
}
