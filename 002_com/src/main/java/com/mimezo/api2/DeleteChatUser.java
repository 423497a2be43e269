/*
 * Serializes a request made of a revoke flag, a 64-bit chat id and a user reference, and decodes
 * its reply. The constructor rejects a null userId, and writeBody emits the three fields in a
 * fixed order. write hands the framing to Serializer.serialize, and getSize has to stay in step
 * with what writeBody writes. equals, hashCode and toString all cover the same three fields, so
 * equal requests hash alike.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class DeleteChatUser implements TlMethod {
    public static final SchemaReader FACTORY = new SchemaReader(22);
    public boolean revokeHistory;
    public long chatId;
    public InputPaymentCredentialsBase userId;

    public DeleteChatUser(boolean revokeHistory, long chatId, InputPaymentCredentialsBase userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.revokeHistory = revokeHistory;
        this.chatId = chatId;
        this.userId = userId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean is written as a full 32-bit int, 1 or 0, so the field takes four bytes on
        // the wire, not one.
        stream.writeInt32(this.revokeHistory ? 1 : 0);
        stream.writeInt64(this.chatId);
        this.userId.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1575461717;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeleteChatUser)) {
            return false;
        } else {
            DeleteChatUser value = (DeleteChatUser) other;
            if (this.revokeHistory != value.revokeHistory) {
                return false;
            } else if (this.chatId != value.chatId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.userId, value.userId);
            }
        }
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Reads the reply through TlReader.listReader; the cast throws ClassCastException if the
        // object read is not an UpdateMarker2.
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and chatId is
        // folded the way Long.hashCode folds it. Example: revokeHistory true and chatId 5 give
        // 1231*31 = 38161, then (38161 + 5)*31 = 1183146, plus the userId hash.
        int result = (this.revokeHistory ? 1231 : 1237) * 31;
        long chatId = this.chatId;

        return this.userId.hashCode() + (result + (int) (chatId ^ chatId >>> 32)) * 31;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "DeleteChatUser(revokeHistory=" + this.revokeHistory + ", chatId=" + this.chatId + ", userId=" + this.userId + ')';
    }

    @Override
    public final int getSize() {
        int size;
        if (this.userId != null) {
            size = this.userId.getSize();
        } else {
            size = 0;
        }

        // 16 is the 4-byte flag and the 8-byte chatId from writeBody, plus 4 more bytes, the width
        // of the int constructor id. A null userId adds nothing to the total.
        return size + 16;
    }
}
