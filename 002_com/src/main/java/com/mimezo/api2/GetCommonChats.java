/*
 * Serializes a request made of a user reference, a 64-bit maxId and an int limit. It decodes the
 * reply through TlTypeFactory.FACTORY_2, which yields a Chats value. The constructor takes its
 * arguments in the reverse of wire order. equals, hashCode and toString all cover the same three
 * fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetCommonChats implements TlMethod {
    public static final TlObjectReader FACTORY = new TlObjectReader(3);
    public InputPaymentCredentialsBase userId;
    public long maxId;
    public int limit;

    /**
     * Arguments come as limit, maxId, userId, which is the reverse of the order writeBody puts
     * them on the wire; only userId is checked for null.
     */
    public GetCommonChats(int limit, long maxId, InputPaymentCredentialsBase userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.maxId = maxId;
        this.limit = limit;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // userId goes first, before the fixed-width fields, so its own encoded length decides
        // where maxId starts.
        this.userId.write(stream);
        stream.writeInt64(this.maxId);
        stream.writeInt32(this.limit);
    }

    @Override
    public final int getConstructorId() {
        return -468934396;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetCommonChats)) {
            return false;
        }
        GetCommonChats value = (GetCommonChats) other;
        if (!Intrinsics.areEqual(this.userId, value.userId)) {
            return false;
        }
        if (this.maxId != value.maxId) {
            return false;
        }
        return this.limit == value.limit;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // FACTORY_2 selects the chats branch of TlTypeFactory. That branch accepts either a plain
        // chat list or a slice that carries an extra count.
        return (Chats) Serializer.readObject(TlTypeFactory.FACTORY_2, stream);
    }

    @Override
    public final int hashCode() {
        // maxId is folded the way Long.hashCode folds it. Example: a userId hash of 1, maxId 2 and
        // limit 3 give (1*31 + 2)*31 + 3 = 1026.
        int out = (this.userId.hashCode() * 31) + ((int) (this.maxId ^ (this.maxId >>> 32)));
        return (out * 31) + this.limit;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.closeToString(new StringBuilder("GetCommonChats(userId=").append(this.userId).append(", maxId=").append(this.maxId)
                .append(", limit="), this.limit, ')');
    }

    @Override
    public final int getSize() {
        int size;
        if (this.userId != null) {
            size = this.userId.getSize();
        } else {
            size = 0;
        }
        // 16 is the 8-byte maxId and the 4-byte limit, plus 4 more bytes matching the int
        // constructor id. A null userId counts as zero.
        return size + 16;
    }
}
