/*
 * Wraps one InputGroupCall and writes it as the whole body through Serializer.serialize. equals
 * compares the wrapped call with a null-tolerant check, while hashCode calls it directly.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChannelAdminLogEventActionStartGroupCall implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 FACTORY = new TlObjectFactory4(18);
    public InputGroupCall call;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The nested object's encoding goes through Serializer.serialize, the same entry point
        // write uses for this object.
        Serializer.serialize(this.call, stream);
    }

    @Override
    public final int getConstructorId() {
        return 589338437;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ChannelAdminLogEventActionStartGroupCall)) {
            return false;
        }

        return Intrinsics.areEqual(
            this.call,
            ((ChannelAdminLogEventActionStartGroupCall) other).call
        );
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences call, so call must be set or a NullPointerException is
        // thrown.
        return this.call.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelAdminLogEventActionStartGroupCall(call=");
        sb.append(this.call);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int getSize() {
        // 4 bytes for the constructor id plus a fixed 20 when call is non-null; a null call adds
        // 0.
        return 4 + (this.call != null ? 20 : 0);
    }
}
