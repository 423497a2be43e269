/*
 * Request object holding a chat id, a userId object and a forward limit, written as one method
 * call and answered by a result read through TlReader.listReader. write passes the object to
 * Serializer.serialize, and writeBody emits the fields in the fixed order chatId, userId,
 * fwdLimit. getSize must agree with that layout byte for byte. equals and hashCode use all three
 * fields, so two requests with the same values act as the same key.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.TlReader;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class AddChatUser
implements TlMethod {
    public static final SchemaReader DESCRIPTOR = new SchemaReader(1);
    public long chatId;
    public InputPaymentCredentialsBase userId;
    public int fwdLimit;

    public AddChatUser(int fwdLimit, long chatId, InputPaymentCredentialsBase userId) {
        // userId is the only reference field; the check throws before any field is assigned, so a
        // half-built object never exists.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.chatId = chatId;
        this.userId = userId;
        this.fwdLimit = fwdLimit;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // This is the wire order: the 8-byte chatId, then userId's own encoding, then the 4-byte
        // fwdLimit; reordering changes what the receiver reads.
        tlStream.writeInt64(this.chatId);
        this.userId.write(tlStream);
        tlStream.writeInt32(this.fwdLimit);
    }

    @Override
    public final int getConstructorId() {
        return -230206493;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AddChatUser)) {
            return false;
        }
        AddChatUser other = (AddChatUser) object;
        if (this.chatId != other.chatId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (this.fwdLimit != other.fwdLimit) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (TlObject)Serializer.readObject(TlReader.listReader, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        long chatId = this.chatId;
        // The long is folded to int by xoring its high and low halves, e.g. chatId (1L << 32) | 5
        // gives 5 ^ 1 = 4, then combined with the other fields through multiplier 31.
        return (this.userId.hashCode() + (int)(chatId ^ chatId >>> 32) * 31) * 31 + this.fwdLimit;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize((TlObject)this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AddChatUser(chatId=").append(this.chatId).append(", userId=").append(this.userId).append(", fwdLimit=");
        return ToStringHelper.appendInt(stringBuilder, this.fwdLimit, ')');
    }

    @Override
    public final int getSize() {
        TlObject userId = this.userId;
        int size = userId != null ? userId.getSize() : 0;
        // The fixed 16 bytes are 8 for chatId, 4 for fwdLimit and 4 for the constructor id ahead
        // of the body; userId adds its own size.
        size += 16;
        return size;
    }
}
