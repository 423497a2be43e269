/*
 * Builds a request that carries a peer, a message id, an optional reaction string and a big flag.
 * The reply is decoded through Serializer.readVariant with TlReader.listReader and cast to
 * UpdateMarker2. writeBody writes a flags int first, then the peer, then the message id, and
 * finally the reaction only when it is non-null. The flags therefore have to be worked out from
 * big and reaction before anything else is written. getSize counts the flags, the message id, four
 * bytes beyond the body, the peer and the padded reaction.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor {@code 627641572}.
 */
public final class SendReaction implements TlMethod {
    public static final TypeReader FACTORY = new TypeReader(7);

    /** {@code flags:#.big:flags.1?true}. */
    public boolean big;

    public Peer3 peer;

    /** {@code msg_id:int}. */
    public int msgId;

    /** {@code reaction:flags.0?string}. */
    public String reaction;

    /**
     * This is the only constructor; peer must be non-null because writeBody calls its write, while
     * reaction may be null to leave it out.
     */
    public SendReaction(boolean big, Peer3 peer, int msgId, String reaction) {
        this.big = big;
        this.peer = peer;
        this.msgId = msgId;
        this.reaction = reaction;
    }

    @Override
    public int getConstructorId() {
        return 627641572;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readVariant(TlReader.listReader, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasReaction = this.reaction != null;
        // Bit 0 marks that a reaction is present and bit 1 carries big; e.g. big true with a
        // reaction gives 3, and big alone gives 2.
        int f1 = 0;
        if (this.big) f1 |= 2;
        if (hasReaction) f1 |= 1;
        stream.writeInt32(f1);
        this.peer.write(stream);
        stream.writeInt32(this.msgId);
        if (hasReaction) {
            stream.writeString(this.reaction);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendReaction)) {
            return false;
        }
        SendReaction other = (SendReaction) o;
        if (this.big != other.big) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peer, other.peer)) {
            return false;
        }
        if (this.msgId != other.msgId) {
            return false;
        }
        return Intrinsics.areEqual(this.reaction, other.reaction);
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values; a null reaction adds 0, so a request
        // without one still hashes.
        int result = (this.big ? 1231 : 1237) * 31;
        result = (ToStringAndHash.mixHash(this.peer, result, 31) + this.msgId) * 31;
        String reaction = this.reaction;
        return result + (reaction == null ? 0 : reaction.hashCode());
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return Serializer.closeWithString(new StringBuilder("SendReaction(big=").append(this.big).append(", peer=")
                .append(this.peer).append(", msgId=").append(this.msgId).append(", reaction="), this.reaction, ')');
    }

    @Override
    public int getSize() {
        String reaction = this.reaction;
        int reactionSize;
        if (reaction == null) {
            reactionSize = 0;
        } else {
            // length prefix plus padding to a multiple of four bytes
            int length = Utf8Utils.utf8Length(reaction);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            // Padding rounds up to a multiple of four; e.g. a one-byte reaction becomes 2 with its
            // prefix and pads to 4.
            reactionSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // 8 covers the flags int and the message id.
        int size = 8 + reactionSize;
        // The trailing 4 lies beyond the body; with a null peer and a null reaction the total is
        // 12.
        return size + (this.peer != null ? this.peer.getSize() : 0) + 4;
    }
}
