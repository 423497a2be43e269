/*
 * Wraps a single nested value that is serialized as a full object after this one's constructor id.
 * newValue is stored as Object, and writeBody and getSize cast it to TlObject. equals and hashCode
 * forward to the nested value.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class ChannelAdminLogEventActionToggleSignatures implements ChannelAdminLogEventAction {
	public static final TlObjectFactory4 CREATOR = new TlObjectFactory4(24);
	/**
	 * Must hold a TlObject when writing or sizing, or the casts throw ClassCastException; it must
	 * also be non-null for equals and hashCode.
	 */
	public Object newValue;

	@Override
	public final void writeBody(AbstractSerializedData stream) {
        ((TlObject) this.newValue).write(stream);
    }

	@Override
	public final int getConstructorId() {
		return 648939889;
	}

	public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ChannelAdminLogEventActionToggleSignatures) {
            ChannelAdminLogEventActionToggleSignatures that = (ChannelAdminLogEventActionToggleSignatures) other;
            if (this.newValue.equals(that.newValue)) {
                return true;
            }
        }

        return false;
    }

	public final int hashCode() {
        return this.newValue.hashCode();
    }

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public final String toString() {

        String text = "ChannelAdminLogEventActionToggleSignatures(newValue=" + this.newValue + ')';

        return text;
    }

	@Override
	public final int getSize() {
        int valueSize = ((TlObject) this.newValue).getSize();

        // Adds this object's 4-byte constructor id to the nested value's own size.
        return valueSize + 4;
    }
}
