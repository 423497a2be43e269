/*
 * Records a bot-allowed action for a single domain string, which forms the entire body. getSize
 * measures the domain with the usual prefix-and-pad rule and adds 4 fixed bytes. Equality and
 * hashing use only the domain.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionBotAllowed implements InputPeerTypeMarker {

    public static final ObjectFactory3 CONSTRUCTOR = new ObjectFactory3(3);
    /**
     * Not null-checked, and hashCode and getSize dereference it, so it must be assigned first.
     */
    public String domain;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.domain);
    }

    @Override
    public final int getConstructorId() {
        return -1410748418;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageActionBotAllowed)) {
            return false;
        }
        MessageActionBotAllowed other = (MessageActionBotAllowed) obj;
        if (!Intrinsics.areEqual(this.domain, other.domain)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.domain.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageActionBotAllowed(domain=");
        sb.append(this.domain);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        // Length prefix (1 byte, or 4 from 254 on), padded to 4 bytes
        int length = Utf8Utils.utf8Length(this.domain);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        // Example: a 12-byte domain grows to 13 with its prefix, pads by 3 to 16, and the method
        // returns 20.
        return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
    }
}
