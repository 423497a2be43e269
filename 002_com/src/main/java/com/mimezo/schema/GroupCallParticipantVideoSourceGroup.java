/*
 * Pairs a semantics string with a list of integer source ids. writeBody writes the string and then
 * a vector of 32-bit ints. getSize counts the string with its length prefix and padding, plus a
 * fixed 4 bytes per source. equals is null-safe, while hashCode and getSize need both fields
 * non-null.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import java.util.ArrayList;
import java.util.Iterator;

public final class GroupCallParticipantVideoSourceGroup implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {
	public static final ObjectFactory4 CREATOR = new ObjectFactory4(26);
	public String semantics;
    /**
     * Elements are read through Number, so any boxed numeric type is accepted and narrowed with
     * intValue.
     */
    public ArrayList sources;

	@Override
	public final void writeBody(AbstractSerializedData stream) {
        stream.writeString(this.semantics);
        Iterator iterator = Serializer.beginVector(stream, 481674261, this.sources);

        while (iterator.hasNext()) {
            // Narrowing to int means a Long beyond 32 bits would be cut down to its low 32 bits
            // before writing.
            int source = ((Number) iterator.next()).intValue();
            stream.writeInt32(source);
        }
    }

	@Override
	public final int getConstructorId() {
		return -592373577;
	}

	public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GroupCallParticipantVideoSourceGroup)) {
            return false;
        }
        GroupCallParticipantVideoSourceGroup that = (GroupCallParticipantVideoSourceGroup) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.semantics, that.semantics)) {
            return false;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.sources, that.sources)) {
            return true;
        } else {
            return false;
        }
    }

	public final int hashCode() {
        byte multiplier = 31;
        int semanticsHash = this.semantics.hashCode();
        return this.sources.hashCode() + semanticsHash * multiplier;
    }

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public final String toString() {

        String text = "GroupCallParticipantVideoSourceGroup(semantics=" + this.semantics + ", sources=" + this.sources + ')';

        return text;
    }

	@Override
	public final int getSize() {
        // The string takes a 1-byte length prefix below 254 bytes, else 4 bytes, and is padded to 4 bytes.
        int length = Utf8Utils.utf8Length(this.semantics);
        if (length < 254) {
            length += 1;
        } else {
            length += 4;
        }

        int padding = length & 3;
        // For "FID" the 3 bytes become 4 with no padding, and adding the constructor id gives 8.
        int size = length + (padding == 0 ? 0 : 4 - padding) + 4;

        int vectorSize = 8;
        for (Object source : this.sources) {
            ((Number) source).intValue();
            // Each source is a fixed 4-byte int, so three sources give 8 + 12 = 20 and the total
            // is 28.
            vectorSize += 4;
        }

        return size + vectorSize;
    }
}
