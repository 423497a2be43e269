/*
 * Writes a flags word, a nested peer object and, when set, a ttlPeriod integer; bit 1 of the flags
 * tells a reader whether the integer follows. getSize tracks the same layout. equals and hashCode
 * cover both fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePeerHistoryTTL implements TlUpdate {
    public MessageEntityBase peer;
    public Integer ttlPeriod;
    public static final ObjectDeserializer factory = new ObjectDeserializer(8);

    @Override
    public int getConstructorId() {
        return -1147422299;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public final MessageEntityBase getPeer() {
        return this.peer;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Integer num = this.ttlPeriod;
        boolean z = num != null;
        // Only bit 1 is ever set, so the word is 0 or 1.
        stream.writeInt32(z ? 1 : 0);
        // peer is written directly, so it must be non-null here and in hashCode, although getSize
        // tolerates null.
        this.peer.write(stream);
        if (z) {
            Serializer.writeOptionalInt(num, stream);
        }
    }

    @Override
    public int getSize() {
        int i;
        if (this.ttlPeriod == null) {
            i = 0;
        } else {
            i = 4;
        }
        MessageEntityBase messageEntityBase = this.peer;
        // Example: ttlPeriod set and a 12-byte peer give 4 + 8 + 12 = 24; the 8 is the flags word
        // plus 4 bytes outside writeBody.
        return i + 8 + (messageEntityBase != null ? messageEntityBase.getSize() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatePeerHistoryTTL)) {
            return false;
        }
        UpdatePeerHistoryTTL updatePeerHistoryTTL = (UpdatePeerHistoryTTL) other;
        return Intrinsics.areEqual(this.peer, updatePeerHistoryTTL.peer) && Intrinsics.areEqual(this.ttlPeriod, updatePeerHistoryTTL.ttlPeriod);
    }

    @Override
    public int hashCode() {
        int iHashCode = this.peer.hashCode() * 31;
        Integer num = this.ttlPeriod;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntegerAndClose(new StringBuilder("UpdatePeerHistoryTTL(peer=").append(this.peer).append(", ttlPeriod="), this.ttlPeriod, ')');
    }
}
