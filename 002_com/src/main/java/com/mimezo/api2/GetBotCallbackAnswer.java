/*
 * Request carrying a peer, a message id, optional callback bytes and a game flag, whose reply is
 * read through BotCallbackAnswer.reader. writeBody sets bit 1 when data is present and bit 2 when
 * game is set. It then writes peer and msgId, and the bytes only if present. getSize follows the
 * same layout, and equals, hashCode and toString handle data by its content, not by array
 * identity.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

import java.util.Arrays;

public final class GetBotCallbackAnswer
implements TlMethod {
    public static final TlObjectReader DESCRIPTOR = new TlObjectReader(0);
    public final boolean game;
    public Peer3 peer;
    public int msgId;
    public byte[] data;

    /**
     * Defaults to EmptyInputStub as peer, message id 0, no data and game false, so the non-null
     * peer check in the main constructor passes.
     */
    public GetBotCallbackAnswer() {
        this(false, EmptyInputStub.INSTANCE, 0, null);
    }

    public GetBotCallbackAnswer(boolean game, Peer3 peer, int msgId, byte[] data) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.game = game;
        this.peer = peer;
        this.msgId = msgId;
        this.data = data;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        byte[] data = this.data;
        boolean hasData = data != null;
        // Example: data present and game true gives 1 | 2 = 3; neither gives 0, and then only peer
        // and msgId follow.
        int flags = (hasData ? 1 : 0) | (this.game ? 2 : 0);
        tlStream.writeInt32(flags);
        this.peer.write(tlStream);
        tlStream.writeInt32(this.msgId);
        if (hasData) {
            data = this.data;
            Intrinsics.checkNotNull(data);
            tlStream.writeByteArray(data);
        }
    }

    @Override
    public final int getConstructorId() {
        return -2130010132;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof GetBotCallbackAnswer) {
            GetBotCallbackAnswer other = (GetBotCallbackAnswer) object;
            // Arrays.equals compares byte contents, so separate arrays with equal bytes match, and
            // two null arrays match as well.
            if (this.game == other.game && Intrinsics.areEqual(this.peer, other.peer) && this.msgId == other.msgId && Arrays.equals(this.data, other.data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (TlObject)Serializer.readWith(BotCallbackAnswer.reader, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode keeps the hash in line with the content-based equals; Objects.hash boxes
        // the remaining fields and combines them.
        return Objects.hash(this.game, this.peer, this.msgId, Arrays.hashCode(this.data));
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize((TlObject)this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetBotCallbackAnswer(game=").append(this.game).append(", peer=").append(this.peer).append(", msgId=").append(this.msgId).append(", data=");
        return ByteArrayFormatter.appendBytes(this.data, stringBuilder, ')');
    }

    @Override
    public final int getSize() {
        byte[] data = this.data;
        int dataSize;
        if (data == null) {
            dataSize = 0;
        } else {
            // length prefix (1 byte below 254, else 4) plus padding to a multiple of 4
            int length = data.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            // Example: 64 data bytes become 65 with the prefix, remainder 1, padded by 3 to 68.
            dataSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // 8 bytes for the constructor id and the flags int; the trailing 4 added below is msgId.
        int size = 8 + dataSize;
        TlObject peer = this.peer;
        return size + (peer != null ? peer.getSize() : 0) + 4;
    }
}
