/*
 * Peer reference made of a user id and an access hash, written as two 64-bit values. One class
 * serves as Peer3, InputPeer and RequestPeer, and both mutable fields feed equals, hashCode and
 * toString.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputPeerUser
implements Peer3, InputPeer, RequestPeer {
    public static final ConstructorDescriptorB FACTORY = new ConstructorDescriptorB(6);
    public long userId;
    public long accessHash;

    public InputPeerUser(long userId, long accessHash) {
        this.userId = userId;
        this.accessHash = accessHash;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The order is fixed: userId, then accessHash, 16 bytes in all.
        stream.writeInt64(this.userId);
        stream.writeInt64(this.accessHash);
    }

    @Override
    public int getConstructorId() {
        return -571955892;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof InputPeerUser)) {
                return false;
            }
        } else {
            return true;
        }
        InputPeerUser other = (InputPeerUser)object;
        if (this.userId != other.userId) {
            return false;
        }
        return this.accessHash == other.accessHash;
    }

    public int hashCode() {
        // Each long is folded as Long.hashCode does. For example, userId (1L << 32) | 5 gives 1 ^
        // 5 = 4 in the low 32 bits.
        long userId = this.userId;
        int result = (int)(userId ^ userId >>> 32);
        long accessHash = this.accessHash;
        return result * 31 + (int)(accessHash ^ accessHash >>> 32);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("InputPeerUser(userId=");
        stringBuilder.append(this.userId);
        stringBuilder.append(", accessHash=");
        return ToStringAndHash.closeWithLong(stringBuilder, this.accessHash, ')');
    }

    @Override
    public int getSize() {
        // 20 is the 16 body bytes plus 4 for the constructor id int.
        return 20;
    }
}
