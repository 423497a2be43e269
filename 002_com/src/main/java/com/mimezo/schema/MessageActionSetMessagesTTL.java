/*
 * Holds one int, period, and its body encoding is just that value written with writeInt32.
 * Equality and hashing use only period, and the hash is period itself, so equal items always hash
 * alike.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class MessageActionSetMessagesTTL implements TlMessageAction {
    public static final ConstructorDescriptorC READER = new ConstructorDescriptorC(20);
    public int period;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.period);
    }

    @Override
    public final int getConstructorId() {
        return -1441072131;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageActionSetMessagesTTL)) {
            return false;
        }
        MessageActionSetMessagesTTL messageactionsetmessagesttl = (MessageActionSetMessagesTTL) obj;
        return this.period == messageactionsetmessagesttl.period;
    }

    @Override
    public final int hashCode() {
        return this.period;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("MessageActionSetMessagesTTL(period="), this.period, ')');
    }

    @Override
    public final int getSize() {
        // Eight bytes: the four-byte period from writeBody plus four more, the same extra four
        // that JsonBool, PhotoSizeItem and the other sized types here add on top of their bodies.
        return 8;
    }
}
