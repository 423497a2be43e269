/*
 * Request that sends a typing action for a peer, with an optional topMsgId. writeBody writes the
 * flag word, then the peer, then topMsgId only when the flag is set, then the action. getSize
 * counts topMsgId only when it is non-null, so it agrees with the flag. parseResponse maps one of
 * two fixed int32 values to BoolTrue or BoolFalse and throws UnknownConstructorException
 * otherwise. The no-argument constructor fills in EmptyInputStub and NullBoxedType as defaults.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.NullBoxedType;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TypeMarkerAlt;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SetTyping implements TlMethod {
    public static final TypeReader FACTORY = new TypeReader(19);
    public Peer3 peer;
    /**
     * Nullable and final. A null value clears bit 0 of the flags and drops the field from the
     * stream.
     */
    public final Integer topMsgId;
    public TypeMarkerAlt action;

    public SetTyping(Peer3 peer, Integer topMsgId, TypeMarkerAlt actionTyping) {
        // peer and action must be non-null; the intrinsic checks throw at construction otherwise.
        // topMsgId is left unchecked because it may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionTyping, "action");
        this.peer = peer;
        this.topMsgId = topMsgId;
        this.action = actionTyping;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Integer topMsgId = this.topMsgId;
        // Flag bit 0 marks a present topMsgId
        int flags = topMsgId != null ? 1 : 0;
        stream.writeInt32(flags);
        Peer3 peer = this.peer;
        peer.write(stream);
        // Checking flags rather than topMsgId keeps the written value in step with the flag word
        // just written.
        if (flags != 0) {
            Serializer.writeInteger(topMsgId, stream);
        }
        TypeMarkerAlt tlObject = this.action;
        // The action is always written last, after the optional topMsgId.
        tlObject.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 1486110434;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetTyping)) {
            return false;
        }
        SetTyping that = (SetTyping) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peer, that.peer)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(topMsgId, that.topMsgId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(action, that.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int i = stream.readInt32(true);
        if (i != -1720552011) {
            if (i == -1132882121) {
                return BoolFalse.INSTANCE;
            }
            throw new UnknownConstructorException(i, new int[0]);
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        int topMsgIdHash;
        // Null topMsgId contributes 0. For example, peer hash 2, topMsgId 5 and action hash 1 give
        // (62 + 5) × 31 + 1 = 2078.
        int hash = peer.hashCode() * 31;
        Integer num = this.topMsgId;
        if (num == null) {
            topMsgIdHash = 0;
        } else {
            topMsgIdHash = num.hashCode();
        }
        return action.hashCode() + ((hash + topMsgIdHash) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "SetTyping(peer=" + peer + ", topMsgId=" + topMsgId + ", action=" + action + ')';
    }

    @Override
    public final int getSize() {
        int topMsgIdSize;
        int peerSize;
        int actionSize = 0;
        Integer num = this.topMsgId;
        if (num == null) {
            topMsgIdSize = 0;
        } else {
            topMsgIdSize = 4;
        }
        // The 8 covers the int32 flag word plus the 4 counted beyond the body. For example,
        // topMsgId present, a 12-byte peer and an 8-byte action give 4 + 8 + 12 + 8 = 32.
        int size = topMsgIdSize + 8;
        Peer3 peer = this.peer;
        if (peer != null) {
            peerSize = peer.getSize();
        } else {
            peerSize = 0;
        }
        size = size + peerSize;
        TlObject tlObject = this.action;
        if (tlObject != null) {
            actionSize = tlObject.getSize();
        }
        return size + actionSize;
    }

    public SetTyping() {
        // Uses fixed stub instances so that the non-null checks in the main constructor pass.
        this(EmptyInputStub.INSTANCE, null, NullBoxedType.INSTANCE);
    }
}
