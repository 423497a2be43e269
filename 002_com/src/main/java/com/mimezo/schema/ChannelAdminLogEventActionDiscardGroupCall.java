/*
 * Wraps a single call reference and writes it as the whole body by handing it to
 * Serializer.writeObject. getSize does not ask the call for its size: it adds a fixed 20 bytes
 * when the call is present, plus 4 of overhead, so 24 or 4 in all.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

import java.util.Objects;

public final class ChannelAdminLogEventActionDiscardGroupCall implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 CREATOR = new TlObjectFactory4(4);
    public InputGroupCall call;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Serializer.writeObject(this.call, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        int size;
        // a non-null call always takes 20 bytes
        if (this.call != null) {
            size = 20;
        } else {
            size = 0;
        }
        return size + 4;
    }

    @Override
    public final int getConstructorId() {
        return -610299584;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelAdminLogEventActionDiscardGroupCall) || !Objects.equals(this.call, ((ChannelAdminLogEventActionDiscardGroupCall) other).call)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // call.hashCode is called directly, so call must be non-null here, while equals compares
        // it with Objects.equals.
        return this.call.hashCode();
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEventActionDiscardGroupCall(call=" + this.call + ")";
    }
}
