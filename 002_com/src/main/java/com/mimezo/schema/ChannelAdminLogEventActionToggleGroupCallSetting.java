/*
 * Carries one value, joinMuted, typed as Object but cast to TlObject for writing and sizing. The
 * body is just that value's own serialization.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class ChannelAdminLogEventActionToggleGroupCallSetting implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 CONSTRUCTOR = new TlObjectFactory4(20);
    /**
     * Declared as Object, yet writeBody and getSize cast it to TlObject, so it must hold a
     * TlObject; any other type fails there with ClassCastException.
     */
    public Object joinMuted;

    @Override
    public int getConstructorId() {
        return 1456906823;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        ((TlObject) this.joinMuted).write(stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChannelAdminLogEventActionToggleGroupCallSetting) && this.joinMuted.equals(((ChannelAdminLogEventActionToggleGroupCallSetting) obj).joinMuted);
    }

    public int hashCode() {
        return this.joinMuted.hashCode();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "ChannelAdminLogEventActionToggleGroupCallSetting(joinMuted=" + this.joinMuted + ")";
    }

    @Override
    public int getSize() {
        // The value's size plus 4 for the constructor id; a value of 8 bytes gives 12.
        return ((TlObject) this.joinMuted).getSize() + 0 + 4;
    }
}
