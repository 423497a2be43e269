/*
 * Holds a chosen flag, a reaction string and a count, written as int32, string, int32 after the
 * constructor id. Each instance also creates its own com.mimezo.model.ReactionCount with
 * lastDrawnPosition set to 0; that object is never written, compared, hashed or printed. getSize
 * adds the three fixed 4-byte parts to the padded string length.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class ReactionCount implements TlSerializable, TlObject {
    public static final ObjectFactory2 FACTORY = new ObjectFactory2(18);
    public boolean chosen;
    public String reaction;
    public int count;
    /**
     * Per-instance local state, outside the serialized form and ignored by equals and hashCode.
     */
    public final com.mimezo.model.ReactionCount info;

    /**
     * Arguments come in count, reaction, chosen order, unlike the write order, so callers must not
     * swap the int and the flag.
     */
    public ReactionCount(int count, String reaction, boolean chosen) {
        this.chosen = chosen;
        this.reaction = reaction;
        this.count = count;
        com.mimezo.model.ReactionCount info = new com.mimezo.model.ReactionCount();
        info.lastDrawnPosition = 0;
        this.info = info;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Flag as int32 1 or 0, then the string, then the count; a reader must consume them in
        // this order.
        stream.writeInt32(this.chosen ? 1 : 0);
        stream.writeString(this.reaction);
        stream.writeInt32(this.count);
    }

    @Override
    public final int getConstructorId() {
        return 1873957073;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ReactionCount)) {
            return false;
        }

        ReactionCount reactionCount = (ReactionCount) other;
        return (this.chosen == reactionCount.chosen) && (Intrinsics.areEqual(this.reaction, reactionCount.reaction)) && (this.count == reactionCount.count);
    }

    @Override
    public final int hashCode() {
        // Seeds with Boolean.hashCode of chosen times 31, passes that seed and the multiplier 31
        // to Serializer.hashString for reaction, then adds count.
        return Serializer.hashString((this.chosen ? 1231 : 1237) * 31, 31, this.reaction) + this.count;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReactionCount(chosen=");
        sb.append(this.chosen);
        sb.append(", reaction=");
        sb.append(this.reaction);
        sb.append(", count=");
        return ToStringHelper.appendInt(sb, this.count, ')');
    }

    @Override
    public final int getSize() {
        String str = this.reaction;
        int bodySize = 0;
        if (str != null) {
            int length = Utf8Utils.utf8Length(str);
            // length prefix is 1 byte below 254, else 4 bytes; the whole is padded to 4 bytes
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                bodySize = 4 - remainder;
            }
            bodySize += length;
        }
        // 12 covers the constructor id, flag and count. Example: a 4-byte reaction gives 4+1 = 5,
        // padded by 3 to a body of 8, for a total of 20.
        return 12 + bodySize;
    }
}
