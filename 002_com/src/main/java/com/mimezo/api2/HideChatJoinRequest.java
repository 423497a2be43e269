/*
 * Represents one remote call made of an approval switch, a peer and a user object. writeBody emits
 * them as a 32-bit word followed by the two nested objects, and getSize predicts that byte count.
 * parseResponse reads the reply as a TlUpdates through TlReader.listReader. The constructor
 * rejects a null peer or userId, and equals and hashCode both cover all three fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TlUpdates;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class HideChatJoinRequest implements TlMethod {
    public static final TlObjectFactory TYPE_INFO = new TlObjectFactory(19);

    public boolean approved;

    public Peer3 peer;

    public InputPaymentCredentialsBase userId;

    public HideChatJoinRequest(boolean approved, Peer3 peer, InputPaymentCredentialsBase userId) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.approved = approved;
        this.peer = peer;
        this.userId = userId;
    }
    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The switch takes a whole 32-bit word, 1 for true and 0 for false. The peer and then the
        // userId follow in that order, so the output matches the parts getSize counts.
        stream.writeInt32(this.approved ? 1 : 0);
        this.peer.write(stream);
        this.userId.write(stream);
    }

    @Override
    public final int hashCode() {
        // Seeds with the boolean hash value 1231 or 1237 times 31, folds in peer through
        // ArrayToString.addHash with multiplier 31, then adds the userId hash, so objects that are
        // equal under equals hash alike.
        return this.userId.hashCode() + ArrayToString.addHash(this.peer, (this.approved ? 1231 : 1237) * 31, 31);
    }

    @Override
    public final int getSize() {
        TlObject tlObjectAsTlObject = this.peer;
        int iV = 0;
        iV = tlObjectAsTlObject != null ? tlObjectAsTlObject.getSize() : 0;
        TlObject tlObjectAsTlObject2 = this.userId;
        // The constant 8 covers the 4-byte switch word plus 4 more bytes, the same overhead
        // ReceivedMessages adds to its single int field.
        return iV + (tlObjectAsTlObject2 != null ? tlObjectAsTlObject2.getSize() : 0) + 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HideChatJoinRequest)) return false;
        HideChatJoinRequest other = (HideChatJoinRequest)o;
        if (this.approved != other.approved) return false;
        if (!Intrinsics.areEqual(peer, other.peer)) return false;
        if (!Intrinsics.areEqual(userId, other.userId)) return false;
        return true;
    }

    @Override
    public final int getConstructorId() {
        return 0x7FE7E815;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Because of the cast, a reader result that is not a TlUpdates fails with
        // ClassCastException.
        return (TlUpdates) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public final String toString() {
        return "HideChatJoinRequest(approved=" + this.approved + ", peer=" + this.peer + ", userId=" + this.userId + ")";
    }
}
