/*
 * Writes the call, then offset, then limit, and equals and hashCode follow that same field order.
 * The fields are public and set after construction. call must be assigned before hashCode, and
 * writeBody passes it to Serializer as it stands.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request carrying a group call plus offset and limit ints; the reply is read as CountedItemsResponse.
 */
public final class RangeCall implements TlMethod {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(14);

    public InputGroupCall call;

    public int offset;

    public int limit;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Offset goes before limit, and both are ints, so swapping them would still serialize
        // without error but send different values.
        Serializer.writeObject(call, stream);
        stream.writeInt32(offset);
        stream.writeInt32(limit);
    }

    @Override
    public int getConstructorId() {
        return -742670513;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RangeCall)) {
            return false;
        }
        RangeCall that = (RangeCall) other;
        if (!Intrinsics.areEqual(call, that.call)) {
            return false;
        }
        if (offset != that.offset) {
            return false;
        }
        return limit == that.limit;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (CountedItemsResponse) Serializer.readObject(CountedItemsResponse.CREATOR, stream);
    }

    @Override
    public int hashCode() {
        // Folds the fields in order: call hash 2, offset 10 and limit 20 give (2*31+10)*31+20 =
        // 72*31+20 = 2252.
        return (call.hashCode() * 31 + offset) * 31 + limit;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("GetGroupCallJoinRequests(call=");
        str.append(call);
        str.append(", offset=");
        str.append(offset);
        str.append(", limit=");
        return ToStringHelper.appendIntClosing(str, limit, ')');
    }

    @Override
    public int getSize() {
        int size = 0;
        if (call != null) {
            // A fixed 20 for the call plus 12 gives 32 with a call set and 12 without one.
            size = 20;
        }
        return size + 12;
    }

}
