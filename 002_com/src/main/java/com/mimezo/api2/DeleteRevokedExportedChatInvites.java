/*
 * Request made of a peer and an adminId, both required non-null by the constructor, which
 * writeBody emits in that order by calling each object's own write. The reply is a boolean:
 * parseResponse reads one leading int id and maps it to the BoolTrue or BoolFalse singleton.
 * equals and hashCode use both fields, so two requests with equal peer and adminId are
 * interchangeable as keys.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;

public final class DeleteRevokedExportedChatInvites implements com.mimezo.tl2.TlMethod {
    public static final SchemaReader creator = new SchemaReader(28);

    public InputPaymentCredentialsBase adminId;
    public Peer3 peer;

    public DeleteRevokedExportedChatInvites(Peer3 peer, InputPaymentCredentialsBase adminId) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(adminId, "adminId");
        this.peer = peer;
        this.adminId = adminId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The order is fixed, peer then adminId, with nothing written between them. Swapping these
        // calls changes the body layout that getSize and the reading side expect.
        this.peer.write(stream);
        this.adminId.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 1452833749;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteRevokedExportedChatInvites)) {
            return false;
        }
        DeleteRevokedExportedChatInvites deleteRevokedExportedChatInvites = (DeleteRevokedExportedChatInvites) obj;
        if (!Intrinsics.areEqual(this.peer, deleteRevokedExportedChatInvites.peer)) {
            return false;
        }
        return Intrinsics.areEqual(this.adminId, deleteRevokedExportedChatInvites.adminId);
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) throws com.mimezo.tl2.UnknownConstructorException {
        com.mimezo.tl2.TlObject result;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructor = stream.readInt32(true);
        if (constructor == -1720552011) {
            result = BoolTrue.INSTANCE;
        } else {
            // Any id other than the two accepted values throws UnknownConstructorException with
            // the id and an empty int array. An unexpected reply never falls back to false.
            if (constructor != -1132882121) {
                throw new com.mimezo.tl2.UnknownConstructorException(constructor, new int[0]);
            }
            result = BoolFalse.INSTANCE;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.adminId.hashCode() + (this.peer.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "DeleteRevokedExportedChatInvites(peer=" + this.peer + ", adminId=" + this.adminId + ')';
    }

    @Override
    public final int getSize() {
        Peer3 peer = this.peer;
        int size = peer != null ? peer.getSize() : 0;
        InputPaymentCredentialsBase inputPaymentCredentialsBase = this.adminId;
        // The total is 4 bytes beyond the two nested objects, the width of the getConstructorId
        // int. A null field counts as 0 here.
        return 4 + size + (inputPaymentCredentialsBase != null ? inputPaymentCredentialsBase.getSize() : 0);
    }
}
