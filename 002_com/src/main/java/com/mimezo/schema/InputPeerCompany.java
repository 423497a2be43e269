/*
 * Holds a 32-bit companyId and a 64-bit accessHash and writes them in that order after the
 * constructor ID, giving a fixed 16-byte size. One class implements Peer3, InputPeer and
 * RequestPeer with the same fields and layout. equals and hashCode use both fields.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputPeerCompany implements Peer3, InputPeer, RequestPeer {
    public static final SchemaDeserializer CREATOR = new SchemaDeserializer(3);
    public int companyId;
    public long accessHash;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.companyId);
        stream.writeInt64(this.accessHash);
    }

    @Override
    public final int getConstructorId() {
        return -933239309;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputPeerCompany)) {
            return false;
        }
        InputPeerCompany other = (InputPeerCompany) obj;
        if (this.companyId != other.companyId) {
            return false;
        }
        if (this.accessHash != other.accessHash) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.companyId * 31;
        // accessHash is folded to an int by XORing its halves, as Long.hashCode does, and added to
        // companyId * 31. For example, companyId 2 with accessHash 0 hashes to 62.
        return ((int) (this.accessHash ^ (this.accessHash >>> 32))) + result;
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputPeerCompany(companyId=");
        sb.append(this.companyId);
        sb.append(", accessHash=");
        return ArrayToString.closeWithLong(sb, this.accessHash, ')');
    }

    @Override
    public final int getSize() {
        // A fixed size: 4 for the constructor ID, 4 for companyId and 8 for accessHash.
        return 16;
    }
}
