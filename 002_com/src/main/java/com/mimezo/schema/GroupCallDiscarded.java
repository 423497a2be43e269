/*
 * Holds an id, an access hash and a duration, and writes them as two 8-byte values followed by one
 * 4-byte value. Every field has a fixed width, so the size is constant. equals, hashCode and
 * toString each use all three fields in the same order.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCallDiscarded implements Identifiable5 {

    public static final ObjectFactory4 CREATOR = new ObjectFactory4(20);
    public long accessHash;
    public int duration;
    public long id;

    @Override
    
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The stream order is id, accessHash, duration. getSize would not notice a reordering, but
        // the byte layout would change.
        tlStream.writeInt64(this.id);
        tlStream.writeInt64(this.accessHash);
        tlStream.writeInt32(this.duration);
    }

    @Override
    public final int getConstructorId() {
        return 2004925620;
    }

    @Override
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCallDiscarded)) {
            return false;
        }
        GroupCallDiscarded groupCallDiscarded = (GroupCallDiscarded) obj;
        if (this.id != groupCallDiscarded.id) {
            return false;
        }
        if (this.accessHash != groupCallDiscarded.accessHash) {
            return false;
        }
        return this.duration == groupCallDiscarded.duration;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        long accessHash = this.accessHash;
        // Each long is folded to an int as Long.hashCode does, then combined with a factor of 31.
        // For example, id 1, accessHash 2 and duration 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return ((int) (id ^ (id >>> 32)) * 31 + (int) ((accessHash >>> 32) ^ accessHash)) * 31 + this.duration;
    }

    @Override
    
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        // 24 is the 8 + 8 + 4 body bytes plus 4 more.
        return 24;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupCallDiscarded(id=");
        sb.append(this.id);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", duration=");
        return ToStringHelper.appendIntAndClose(sb, this.duration, ')');
    }
}
