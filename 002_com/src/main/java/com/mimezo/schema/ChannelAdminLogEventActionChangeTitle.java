/*
 * Carries an old and a new title as two strings, written in that order by writeBody. getSize
 * predicts the serialized length with the same string encoding rule, so the two methods must
 * change together if fields are added or reordered. equals compares both strings null-safely,
 * while hashCode and toString combine them in the same field order.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;

public final class ChannelAdminLogEventActionChangeTitle implements ChannelAdminLogEventAction {
	/**
	 * Shared factory handed out for this type; the 0 selects its variant inside TlObjectFactory4.
	 */
	public static final TlObjectFactory4 CREATOR = new TlObjectFactory4(0);
	public String prevValue;
    public String newValue;

	@Override
	public final void writeBody(AbstractSerializedData stream) {
        // prevValue goes first, and any reader expects this order.
        stream.writeString(this.prevValue);
        stream.writeString(this.newValue);
    }

	@Override
	public final int getConstructorId() {
		return -421545947;
	}

	public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChannelAdminLogEventActionChangeTitle)) {
            return false;
        } else {
            ChannelAdminLogEventActionChangeTitle that = (ChannelAdminLogEventActionChangeTitle) other;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.prevValue, that.prevValue)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newValue, that.newValue)) {
                return false;
            } else {
                return true;
            }
        }
    }

	public final int hashCode() {
        // Calls hashCode on both strings directly, so neither may be null here, unlike in equals.
        int prevHash = this.prevValue.hashCode();
        return this.newValue.hashCode() + prevHash * 31;
    }

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public final String toString() {

        String text = "ChannelAdminLogEventActionChangeTitle(prevValue=" + this.prevValue + ", newValue=" + this.newValue + ')';

        return text;
    }

	@Override
	public final int getSize() {
        // Each string takes a 1-byte length prefix below 254 bytes, else 4 bytes, and is padded to 4 bytes.
        int prevLength = Utf8Utils.utf8Length(this.prevValue);
        if (prevLength < 254) {
            prevLength += 1;
        } else {
            prevLength += 4;
        }

        int prevPadding = prevLength & 3;
        // The trailing 4 is the constructor id; for "abc" the prefix gives 4, padding adds 0, and
        // the total so far is 8.
        int size = prevLength + (prevPadding == 0 ? 0 : 4 - prevPadding) + 4;
        int newLength = Utf8Utils.utf8Length(this.newValue);
        if (newLength < 254) {
            newLength += 1;
        } else {
            newLength += 4;
        }

        int newPadding = newLength & 3;
        // For a 5-byte newValue the prefix gives 6, 6 & 3 is 2, so 2 bytes of padding bring it to
        // 8.
        return newLength + (newPadding != 0 ? 4 - newPadding : 0) + size;
    }
}
