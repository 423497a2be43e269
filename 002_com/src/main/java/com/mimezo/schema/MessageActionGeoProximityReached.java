/*
 * Message action holding two peer references and a distance, written as fromId, then toId, then a
 * 32-bit distance. Both peers are written, hashed and compared without null checks, so they must
 * be set before writeBody or hashCode. Only getSize counts a null peer as 0.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionGeoProximityReached
implements InputPeerTypeMarker {
    public static final ObjectFactory3 FACTORY = new ObjectFactory3(14);
    /**
     * No constructor sets these, so the public fields are filled in directly after creation.
     */
    public MessageEntityBase fromId;
    public MessageEntityBase toId;
    public int distance;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.fromId.write(stream);
        this.toId.write(stream);
        stream.writeInt32(this.distance);
    }

    @Override
    public int getConstructorId() {
        return -1730095465;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof MessageActionGeoProximityReached)) {
                return false;
            }
        } else {
            return true;
        }
        MessageActionGeoProximityReached other = (MessageActionGeoProximityReached)object;
        if (!Intrinsics.areEqual(this.fromId, other.fromId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toId, other.toId)) {
            return false;
        }
        return this.distance == other.distance;
    }

    public int hashCode() {
        // Standard 31-multiplier chain over fromId, toId and distance, in that order.
        int result = this.fromId.hashCode() * 31;
        return (this.toId.hashCode() + result) * 31 + this.distance;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("MessageActionGeoProximityReached(fromId=");
        stringBuilder.append(this.fromId);
        stringBuilder.append(", toId=");
        stringBuilder.append(this.toId);
        stringBuilder.append(", distance=");
        return ToStringHelper.closeWithInt(stringBuilder, this.distance, ')');
    }

    @Override
    public int getSize() {
        // Layout sum: fromId size, 4 for the distance, toId size, and 4 for the constructor id.
        // With two PeerChannel values of 12 bytes each, the total is 12 + 4 + 12 + 4 = 32.
        TlObject fromObject = this.fromId;
        int size = fromObject != null ? fromObject.getSize() : 0;
        size += 4;
        TlObject toObject = this.toId;
        return size + (toObject != null ? toObject.getSize() : 0) + 4;
    }
}
