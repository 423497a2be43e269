/*
 * Per-message view and forward counters keyed by message id. writeBody writes msgId, views and
 * forwards as three 4-byte ints in that order, so getSize is a fixed 12 + 4 = 16. equals compares
 * all three ints, and hashCode folds them with multiplier 31 in the same order.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class MessageInteractionCounters implements TlSerializable, TlObject {
    public static final TlObjectReader CONSTRUCTOR = new TlObjectReader(13);
    public int msgId;
    public int views;
    public int forwards;

    @Override
    public final int getConstructorId() {
        return -1387279939;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The order msgId, views, forwards fixes the layout; changing the number or width of the
        // fields also means changing the constant in getSize.
        stream.writeInt32(this.msgId);
        stream.writeInt32(this.views);
        stream.writeInt32(this.forwards);
    }

    @Override
    public final int getSize() {
        return 16;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendTo(new StringBuilder("MessageInteractionCounters(msgId=").append(this.msgId).append(", views=")
                .append(this.views).append(", forwards="), this.forwards, ')');
    }

    @Override
    public final int hashCode() {
        // For example, msgId 1, views 2 and forwards 3 give (1 × 31 + 2) × 31 + 3 = 1026.
        return (((((0 * 31) + this.msgId) * 31) + this.views) * 31) + this.forwards;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageInteractionCounters)) {
            return false;
        }
        if (this.msgId != ((MessageInteractionCounters) other).msgId) {
            return false;
        }
        if (this.views != ((MessageInteractionCounters) other).views) {
            return false;
        }
        if (this.forwards != ((MessageInteractionCounters) other).forwards) {
            return false;
        }
        return true;
    }
}
