/*
 * Represents the request that reports a peer with a reason and a comment, and expects a boolean
 * reply. writeBody emits the peer, then the reason object, then the message string. getSize adds
 * those same three parts to the constructor id. The no-argument constructor fills every field with
 * ready-made objects and an empty message, so the request can be serialized immediately.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.EmptyObject;
import com.mimezo.schema.MessageAction;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class ReportPeer implements TlMethod {
    public static final SchemaDeserializer factory = new SchemaDeserializer(25);

    /**
     * The peer to report
     */
    public Peer3 peer;

    /**
     * The reason why this peer is being reported
     */
    public MessageAction reason;

    /**
     * Comment attached to the report
     */
    public final String message;

    public ReportPeer(Peer3 peer, MessageAction reason, String message) {
        // The peer is required, and a null peer throws here rather than later during writing.
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        // The reason and the message are not checked here, but writeBody and hashCode dereference
        // both, so they must be non-null by then.
        this.reason = reason;
        this.message = message;
    }

    public ReportPeer() {
        this(EmptyInputStub.INSTANCE, EmptyObject.INSTANCE, "");
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        this.reason.write(stream);
        stream.writeString(this.message);
    }

    @Override
    public final int getConstructorId() {
        return -977650298;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportPeer)) {
            return false;
        }
        ReportPeer reportPeer = (ReportPeer) obj;
        return Intrinsics.areEqual(this.peer, reportPeer.peer) && Intrinsics.areEqual(this.reason, reportPeer.reason) && Intrinsics.areEqual(this.message, reportPeer.message);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        if (constructorId == AbstractSerializedData.BOOL_TRUE) {
            return BoolTrue.INSTANCE;
        }
        if (constructorId == AbstractSerializedData.BOOL_FALSE) {
            return BoolFalse.INSTANCE;
        }
        throw new UnknownConstructorException(constructorId, new int[0]);
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with multiplier 31, peer first, so the order of the
        // fields changes the result.
        return this.message.hashCode() + ((this.reason.hashCode() + (this.peer.hashCode() * 31)) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        Peer3 peer = this.peer;
        MessageAction reason = this.reason;
        String message = this.message;
        StringBuilder sb = new StringBuilder("ReportPeer(peer=");
        sb.append(peer);
        sb.append(", reason=");
        sb.append(reason);
        sb.append(", message=");
        return Serializer.appendStringField(sb, message, ')');
    }

    @Override
    public final int getSize() {
        TlObject peer = this.peer;
        // The 4 is the constructor id; a null peer or reason counts as zero bytes here.
        int size = (peer != null ? peer.getSize() : 0) + 4;
        TlObject reason = this.reason;
        int sizeWithReason = size + (reason != null ? reason.getSize() : 0);
        int i = 0;
        String message = this.message;
        if (message != null) {
            int utf8Length = Utf8Utils.utf8Length(message);
            // A 4-byte message becomes 5 with its prefix and is padded to 8.
            utf8Length = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
            int padding = utf8Length & 3;
            i = utf8Length + (padding == 0 ? 0 : 4 - padding);
        }
        return sizeWithReason + i;
    }
}
