/*
 * Records a group call event: a call reference plus an optional duration. They are written after a
 * flags word whose lowest bit marks duration as present. The call is written through
 * Serializer.writeObject rather than its own write method. getSize counts the call as a fixed 20
 * bytes whenever it is non-null, instead of asking the call for its size.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionGroupCall implements InputPeerTypeMarker {

    public static final MessageActionFactory CREATOR = new MessageActionFactory(15);

    public InputGroupCall call;

    public Integer duration;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean durationPresent = duration != null;
        // Bit 1 is the only flag. A null duration writes 0 here and omits the trailing int.
        stream.writeInt32(durationPresent ? 1 : 0);
        Serializer.writeObject(call, stream);
        if (durationPresent) {
            Serializer.writeIntValue(duration, stream);
        }
    }

    @Override
    public int getConstructorId() {
        return 2047704898;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageActionGroupCall)) {
            return false;
        }
        MessageActionGroupCall that = (MessageActionGroupCall) other;
        if (!Intrinsics.areEqual(call, that.call)) {
            return false;
        }
        return Intrinsics.areEqual(duration, that.duration);
    }

    public int hashCode() {
        return (call.hashCode() * 31) + (duration == null ? 0 : duration.hashCode());
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MessageActionGroupCall(call=").append(call).append(", duration=");
        return ToStringHelper.appendObject(sb, duration, ')');
    }

    @Override
    public int getSize() {
        int size;
        // Example: call set and duration set give 4 + 4 + 4 + 20 = 32; with duration null the
        // total is 28.
        size = (duration == null ? 0 : 4) + 4 + 4;
        return size + (call == null ? 0 : 20);
    }
}
