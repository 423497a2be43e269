/*
 * Serializes a single value held as a plain Object, which writeBody and getSize both cast to
 * TlObject. The body is that value's own serialized bytes, and the size adds the 4-byte
 * constructor id.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class ChannelAdminLogEventActionToggleInvites implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 DESERIALIZER = new TlObjectFactory4(21);

    /**
     * Must be a non-null TlObject before writing or sizing, or the casts and calls below throw.
     */
    public Object newValue;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        ((TlObject) this.newValue).write(stream);
    }

    @Override
    public int getConstructorId() {
        return 460916654;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.ChannelAdminLogEventActionToggleInvites)) {
            return false;
        }
        // Calls equals on this.newValue directly, so it must be non-null on this side.
        if (!this.newValue.equals(((com.mimezo.schema.ChannelAdminLogEventActionToggleInvites) obj).newValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.newValue.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ChannelAdminLogEventActionToggleInvites(newValue=" + this.newValue + ')';
    }

    @Override
    public int getSize() {
        // There is no null check here: the size is the value's own size plus 4.
        return ((TlObject) this.newValue).getSize() + 4;
    }
}
