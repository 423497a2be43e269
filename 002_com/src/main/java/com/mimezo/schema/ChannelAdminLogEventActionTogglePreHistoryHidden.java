/*
 * Wraps one new value for an admin-log action and serializes it as a single nested object. The
 * field is typed Object, but writeBody and getSize cast it to TlObject, so it must hold a TlObject
 * or they throw ClassCastException.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionTogglePreHistoryHidden implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 CONSTRUCTOR = new TlObjectFactory4(23);

    /**
     * Held as Object. equals and hashCode call its own methods directly, so it must be non-null.
     */
    public Object newValue;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        ((TlObject) this.newValue).write(stream);
    }

    @Override
    public int getConstructorId() {
        return 1599903217;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelAdminLogEventActionTogglePreHistoryHidden)) {
            return false;
        }
        ChannelAdminLogEventActionTogglePreHistoryHidden that = (ChannelAdminLogEventActionTogglePreHistoryHidden) other;
        if (!this.newValue.equals(that.newValue)) {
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
        StringBuilder sb = new StringBuilder("ChannelAdminLogEventActionTogglePreHistoryHidden(newValue=");
        return Serializer.appendValue(sb, this.newValue, ')');
    }

    @Override
    public int getSize() {
        // 4 bytes plus the nested object's own size. For example, a nested object of 8 bytes gives
        // 12.
        int sz = 4 + ((TlObject) this.newValue).getSize();
        return sz;
    }
}
