/*
 * Refers to a channel by a peer, a message id and a channel id, which writeBody writes in that
 * order. getSize adds the peer's size to the 16 fixed bytes. equals compares all three fields.
 * hashCode chains them with multiplier 31, folding the long channel id to an int.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class InputChannelFromMessage implements GroupCallBase {
	public static final ObjectReader CREATOR = new ObjectReader(12);
	/**
	 * writeBody and hashCode call this without a null check, so it must be set for those calls.
	 */
	public Peer3 peer;
    public int msgId;
    public long channelId;

	@Override
	public final void writeBody(AbstractSerializedData stream) {
        this.peer.write(stream);
        stream.writeInt32(this.msgId);
        stream.writeInt64(this.channelId);
    }

	@Override
	public final int getConstructorId() {
		return 1536380829;
	}

	public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InputChannelFromMessage)) {
            return false;
        }
        InputChannelFromMessage that = (InputChannelFromMessage) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
        } else if (this.msgId != that.msgId) {
            return false;
        } else if (this.channelId != that.channelId) {
            return false;
        } else {
            return true;
        }
    }

	public final int hashCode() {
        int result = (this.peer.hashCode() * 31 + this.msgId) * 31;
        long channelId = this.channelId;
        // Folds the 64-bit channelId by XOR-ing its upper and lower 32 bits.
        return result + (int) (channelId ^ channelId >>> 32);
    }

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public final String toString() {

        String text = "InputChannelFromMessage(peer=" + this.peer + ", msgId=" + this.msgId + ", channelId=" + this.channelId + ')';

        return text;
    }

	@Override
	public final int getSize() {
		TlObject peer = this.peer;
        if (peer != null) {
            // The 16 bytes are the constructor id (4), msgId (4) and channelId (8).
            return peer.getSize() + 16;
        } else {
            return 16;
        }
    }
}
