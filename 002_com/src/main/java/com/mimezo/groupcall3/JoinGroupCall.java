/*
 * Builds a request to join a group call as a given peer, with JSON parameters and three boolean
 * options. writeBody writes a flags word built from the booleans, then the call reference, joinAs
 * and params, and getSize predicts that byte count. parseResponse reads the reply as TlUpdates
 * through TlReader.listReader. equals covers every field, while hashCode folds in params through
 * its data field.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.TlUpdates;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ToStringAndHash;

public final class JoinGroupCall implements com.mimezo.tl2.TlMethod {
    public static final TlObjectFactory DECODER = new TlObjectFactory(28);
    public final boolean muted;
    public final boolean videoStopped;
    public final InputGroupCall call;
    public final Peer3 joinAs;
    public final DataJSON params;
    public final boolean iceControlling;

    /**
     * call, joinAs and params are rejected when null, which hashCode relies on when it reads
     * call.hashCode() and params.data.
     */
    public JoinGroupCall(boolean muted, boolean videoStopped, InputGroupCall call, Peer3 joinAs, DataJSON params, boolean iceControlling) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(joinAs, "joinAs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        this.muted = muted;
        this.videoStopped = videoStopped;
        this.call = call;
        this.joinAs = joinAs;
        this.params = params;
        this.iceControlling = iceControlling;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = 0;
        // Bits: muted sets 1, videoStopped 4 and iceControlling 8; for example, muted plus
        // iceControlling gives flags 9.
        if (muted) flags = 0 | 1;
        if (videoStopped) flags |= 4;
        if (iceControlling) flags |= 8;
        stream.writeInt32(flags);
        Serializer.writeObject(call, stream);
        joinAs.write(stream);
        Serializer.writeObject(params, stream);
    }

    @Override
    public final int getConstructorId() {
        return 909354416;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JoinGroupCall)) return false;

        JoinGroupCall that = (JoinGroupCall) other;
        if (muted != that.muted) return false;
        if (videoStopped != that.videoStopped) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(call, that.call)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(joinAs, that.joinAs)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(params, that.params)) return false;
        if (iceControlling != that.iceControlling) return false;

        return true;
    }

    @Override
    public com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (TlUpdates) Serializer.parseBoxed(TlReader.listReader, stream);
    }

    @Override
    public int hashCode() {
        // Chains the 31-multiplier hash over muted, videoStopped, call, joinAs and params.data,
        // then adds the Boolean-style 1231/1237 value for iceControlling.
        return Serializer.combineHash(ArrayToString.hashWith(this.joinAs, (this.call.hashCode() + (((this.muted ? 1231 : 1237) * 31 + (this.videoStopped ? 1231 : 1237)) * 31)) * 31, 31), 31, this.params.data) + (this.iceControlling ? 1231 : 1237);
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("JoinGroupCall(muted=").append(this.muted).append(", videoStopped=").append(this.videoStopped).append(", call=").append(this.call).append(", joinAs=").append(this.joinAs).append(", params=").append(this.params).append(", iceControlling="), this.iceControlling, ')');
    }

    @Override
    public int getSize() {
        InputGroupCall call = this.call;
        int total = 0;
        if (call != null) {
            // call is counted as a fixed 20 bytes, not through its own getSize.
            total = 0 + 16 + 4;
        }
        // 8 bytes: two fixed 4-byte words, one of which is the flags int.
        total += 8;
        com.mimezo.tl2.TlObject joinAs = this.joinAs;
        total += joinAs != null ? joinAs.getSize() : 0;
        com.mimezo.tl2.TlObject params = this.params;
        // joinAs and params report their own sizes, so the total grows with the JSON payload.
        total += params != null ? params.getSize() : 0;
        // Example: a joinAs of 12 bytes and params of 40 give 20 + 8 + 12 + 40 = 80.
        return total;
    }
}
