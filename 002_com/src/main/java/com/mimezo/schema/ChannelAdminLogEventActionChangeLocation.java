/*
 * Holds a log entry that records a change from a previous value to a new one, both
 * ChannelEventBase objects. writeBody emits prevValue and then newValue through each object's own
 * write, and getSize sums their sizes with the 4-byte constructor id. A reader must expect the two
 * values in that same order.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class ChannelAdminLogEventActionChangeLocation implements ChannelAdminLogEventAction {
    public static final ObjectCodec CONSTRUCTOR = new ObjectCodec(27);
    /**
     * prevValue is written first and newValue second. writeBody and hashCode dereference both
     * fields, so both must be set before either is called.
     */
    public ChannelEventBase newValue;
    public ChannelEventBase prevValue;

    @Override
    public int getConstructorId() {
        return 241923758;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.prevValue.write(stream);
        this.newValue.write(stream);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChannelAdminLogEventActionChangeLocation) {
                ChannelAdminLogEventActionChangeLocation channelAdminLogEventActionChangeLocation = (ChannelAdminLogEventActionChangeLocation) obj;
                // Equal only when both the previous and the new values match, compared with the
                // null-tolerant areEqual.
                return Intrinsics.areEqual(this.prevValue, channelAdminLogEventActionChangeLocation.prevValue) && Intrinsics.areEqual(this.newValue, channelAdminLogEventActionChangeLocation.newValue);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (this.prevValue.hashCode() * 31) + this.newValue.hashCode();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "ChannelAdminLogEventActionChangeLocation(prevValue=" + this.prevValue + ", newValue=" + this.newValue + ")";
    }

    @Override
    public int getSize() {
        // Counts each value's size, or zero when it is null, plus 4 for the constructor id; values
        // of 12 and 20 bytes give 12 + 4 + 20 = 36.
        int partialItemSize;
        int partialItemSize2;
        ChannelEventBase channelEventBase = this.prevValue;
        if (channelEventBase != null) {
            partialItemSize = channelEventBase.getSize();
        } else {
            partialItemSize = 0;
        }
        int total = 0 + partialItemSize + 4;
        ChannelEventBase channelEventBase2 = this.newValue;
        if (channelEventBase2 != null) {
            partialItemSize2 = channelEventBase2.getSize();
        } else {
            partialItemSize2 = 0;
        }
        return total + partialItemSize2;
    }
}
