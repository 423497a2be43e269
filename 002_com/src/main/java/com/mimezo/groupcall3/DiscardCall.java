/*
 * Represents a request that ends a phone call, carrying a video flag, the call reference, a
 * duration, a discard reason and a 64-bit connection id. writeBody writes them in that order, with
 * the boolean sent as a full 32-bit int rather than as a bit in a flags word. getSize predicts the
 * bytes of that output, and parseResponse reads the reply as TlUpdates through
 * TlReader.listReader.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.TlUpdates;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TlPhoneCallDiscardReason;
import com.mimezo.tl.helper.Serializer;

public final class DiscardCall implements com.mimezo.tl2.TlMethod {
    public static final TlObjectFactory DECODER = new TlObjectFactory(6);
    public final boolean video;
    public final InputPhoneCall peer;
    public final int duration;
    public final TlPhoneCallDiscardReason reason;
    public final long connectionId;

    /**
     * peer and reason are rejected when null, and hashCode relies on this because it calls
     * hashCode on both directly.
     */
    public DiscardCall(boolean video, InputPhoneCall peer, int duration, TlPhoneCallDiscardReason reason, long connectionId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
        this.video = video;
        this.peer = peer;
        this.duration = duration;
        this.reason = reason;
        this.connectionId = connectionId;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(video ? 1 : 0);
        Serializer.writeObject(peer, stream);
        stream.writeInt32(duration);
        reason.write(stream);
        stream.writeInt64(connectionId);
    }

    @Override
    public final int getConstructorId() {
        return -1295269440;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiscardCall)) return false;

        DiscardCall that = (DiscardCall) other;
        if (video != that.video) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peer, that.peer)) return false;
        if (duration != that.duration) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(reason, that.reason)) return false;
        if (connectionId != that.connectionId) return false;

        return true;
    }

    @Override
    public com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (TlUpdates) Serializer.parseBoxed(TlReader.listReader, stream);
    }

    @Override
    public int hashCode() {
        int videoPart = (this.video ? 1231 : 1237) * 31;
        int durationPart = ((this.peer.hashCode() + videoPart) * 31 + this.duration) * 31;
        int reasonPart = (this.reason.hashCode() + durationPart) * 31;
        long connectionId = this.connectionId;
        // Folds the long the way Long.hashCode does: connectionId = 1L << 32 gives 0x100000001
        // after the xor, which casts to 1.
        return reasonPart + (int) (connectionId ^ connectionId >>> 32);
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ArrayToString.appendLongAndClose(new StringBuilder("DiscardCall(video=").append(this.video).append(", peer=").append(this.peer).append(", duration=").append(this.duration).append(", reason=").append(this.reason).append(", connectionId="), this.connectionId, ')');
    }

    @Override
    public int getSize() {
        InputPhoneCall peer = this.peer;
        int total = 0;
        if (peer != null) {
            // peer is counted as a fixed 20 bytes, not through its own getSize.
            total = 0 + 16 + 4;
        }
        // 12 covers three fixed 4-byte words, two of which are the video and duration ints written
        // in writeBody.
        total += 12;
        com.mimezo.tl2.TlObject reason = this.reason;
        // reason reports its own size, so the total changes with the reason type.
        total += reason != null ? reason.getSize() : 0;
        // 8 bytes for connectionId, which is written with writeInt64.
        total += 8;
        return total;
    }
}
