/*
 * Pairs a group-call reference with a schedule date as a serializable message action. writeBody
 * writes the call through the Serializer helper and then the date as a 4-byte int, with no flags
 * word, and getSize estimates the size of that output.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionGroupCallScheduled implements InputPeerTypeMarker {

    public static final MessageActionFactory CREATOR = new MessageActionFactory(16);

    public InputGroupCall call;

    public int scheduleDate;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The call is written in full before the date, and getSize counts it as a fixed block
        // rather than asking it for its length.
        Serializer.d(call, stream);
        stream.writeInt32(scheduleDate);
    }

    @Override
    public final int getConstructorId() {
        return -1281329567;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageActionGroupCallScheduled)) return false;
        MessageActionGroupCallScheduled that = (MessageActionGroupCallScheduled) other;
        if (!Intrinsics.areEqual(call, that.call)) return false;
        if (scheduleDate != that.scheduleDate) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 31 * call.hashCode() + scheduleDate;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.d(this, stream);
    }

    @Override
    public final String toString() {
        return "MessageActionGroupCallScheduled(call="
                + call + ", scheduleDate="
                + scheduleDate + ')';
    }

    @Override
    public final int getSize() {
        // Counts a base of 8 bytes, which covers the date int. It adds a fixed 20 when call is set
        // and nothing when it is null.
        int size = 8;
        if (call != null) size += 20;
        return size;
    }
}
