/*
 * Holds a before/after pair of int values and writes them as two consecutive int32 values. write
 * hands the whole object to Serializer.writeObject, while writeBody emits only the two fields and
 * getSize reports the full byte count. equals, hashCode and toString use both fields, and the
 * fields are mutable.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;

public final class ChannelAdminLogEventActionToggleSlowMode implements TL_channelAdminLogEventAction {
    public static final TlObjectFactory4 CONSTRUCTOR = new TlObjectFactory4(25);
    public int prevValue;
    public int newValue;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // prevValue goes first and newValue second, so any reader of this body must expect the
        // same order.
        stream.writeInt32(this.prevValue);
        stream.writeInt32(this.newValue);
    }

    @Override
    public int getSize() {
        // Fixed at 12: a 4-byte prefix on top of the 8-byte body of two int32 values.
        return 12;
    }

    @Override
    public int getConstructorId() {
        return 1401984889;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelAdminLogEventActionToggleSlowMode)) {
            return false;
        }
        ChannelAdminLogEventActionToggleSlowMode other = (ChannelAdminLogEventActionToggleSlowMode) o;
        if (this.prevValue != other.prevValue) {
            return false;
        }
        return this.newValue == other.newValue;
    }

    @Override
    public int hashCode() {
        // Example: prevValue 2 and newValue 5 give 2*31+5 = 67.
        return this.prevValue * 31 + this.newValue;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringHelper.finishWithInt(new StringBuilder("ChannelAdminLogEventActionToggleSlowMode(prevValue=").append(this.prevValue)
                .append(", newValue="), this.newValue, ')');
    }
}
