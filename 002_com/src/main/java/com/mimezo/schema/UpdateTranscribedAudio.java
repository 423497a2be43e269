/*
 * Serializes a transcription update as a flags word, a peer object, an int32 message id and the
 * text string, in that order. The only flag is pending. getSize counts the constructor id, flags
 * and message id as twelve bytes, then adds the peer and the padded text. equals is null-safe for
 * peer and text, but writeBody, getSize and hashCode dereference them, so both must be non-null
 * before writing, sizing or hashing.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;

public final class UpdateTranscribedAudio implements Update2 {

    public static final TlObjectFactory3 ADAPTER = new TlObjectFactory3(7);


    public boolean pending;
    public MessageEntityBase peer;
    public int msgId;
    public String text;

    @Override
    public final int getConstructorId() {
        return 1345580717;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        boolean pending = this.pending;
        MessageEntityBase peer = this.peer;
        int msgId = this.msgId;
        String text = this.text;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // pending is the whole flags word: 1 when true, 0 when false.
        stream.writeInt32(pending ? 1 : 0);
        // Peer and text are written unconditionally, so they have no flag bits.
        peer.write(stream);
        stream.writeInt32(msgId);
        stream.writeString(text);
    }

    @Override
    public final int getSize() {
        // constructor id, flags and message id
        int size = this.peer.getSize() + 12;
        // String: length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.text);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        // Example: two bytes of text become 3 with the prefix; remainder 3 means one padding byte,
        // giving 4, for a total of the peer's size plus 16.
        return length + (remainder == 0 ? 0 : 4 - remainder) + size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateTranscribedAudio)) {
            return false;
        }
        UpdateTranscribedAudio that = (UpdateTranscribedAudio) other;
        if (this.pending != that.pending) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
        }
        if (this.msgId != that.msgId) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values, combined with peer, msgId and text by the
        // 31 multiplier.
        int pendingHash = (this.pending ? 1231 : 1237) * 31;
        return ((((pendingHash + this.peer.hashCode()) * 31) + this.msgId) * 31) + this.text.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData data) {
        Serializer.writeObject(this, data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateTranscribedAudio(pending=");
        sb.append(this.pending);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", msgId=");
        sb.append(this.msgId);
        sb.append(", text=");
        return Serializer.finishWithString(sb, this.text, ')');
    }
}
