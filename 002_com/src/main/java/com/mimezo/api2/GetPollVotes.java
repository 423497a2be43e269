/*
 * Request for poll votes on a peer's item id, optionally limited to one option and continued from
 * an offset, with a result limit. A leading flags int signals whether option and offset are
 * present, and each is written only when present, so the flags, writeBody and getSize must stay in
 * step. The reply is decoded as a VotesList through Serializer.readObject. The no-arg constructor
 * supplies a placeholder peer and leaves both optional fields absent.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

import java.util.Objects;

import java.util.Arrays;

public final class GetPollVotes implements com.mimezo.tl2.TlMethod {
    public static final TlObjectFactory creator = new TlObjectFactory(2);
    public int id;

    public byte[] option;

    /**
     * null means absent: the offset bit is then cleared and no string is written.
     */
    public String offset;
    public Peer3 peer;
    public int limit;

    /**
     * Only peer is checked for null; option and offset may be null to mark them absent.
     */
    public GetPollVotes(Peer3 peer, int id, byte[] option, String offset, int limit) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.id = id;
        this.option = option;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        byte[] option = this.option;
        boolean hasOption = option != null;
        boolean hasOffset = this.offset != null;
        // flags: bit 0 option present, bit 1 offset present
        stream.writeInt32((hasOffset ? 2 : 0) | (hasOption ? 1 : 0));
        this.peer.write(stream);
        stream.writeInt32(this.id);
        // After the flags the order is fixed: peer, id, then option and offset only when flagged,
        // then limit.
        if (hasOption) {
            Intrinsics.checkNotNull(option);
            stream.writeByteArray(option);
        }
        if (hasOffset) {
            String offset = this.offset;
            Intrinsics.checkNotNull(offset);
            stream.writeString(offset);
        }
        stream.writeInt32(this.limit);
    }

    @Override
    public final int getConstructorId() {
        return -1200736242;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GetPollVotes)) {
            return false;
        }
        GetPollVotes getPollVotes = (GetPollVotes) obj;
        // option is compared by contents with Arrays.equals, which matches the Arrays.hashCode
        // used in hashCode.
        return Intrinsics.areEqual(this.peer, getPollVotes.peer) && this.id == getPollVotes.id && Arrays.equals(this.option, getPollVotes.option) && Intrinsics.areEqual(this.offset, getPollVotes.offset) && this.limit == getPollVotes.limit;
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is read through VotesList.CONSTRUCTOR. Unlike the boolean replies, no
        // unknown-constructor exception is declared.
        return (VotesList) com.mimezo.tl.helper.Serializer.readObject(VotesList.CONSTRUCTOR, stream);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.peer, Integer.valueOf(this.id), Integer.valueOf(Arrays.hashCode(this.option)), this.offset, Integer.valueOf(this.limit));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GetPollVotes(peer=");
        builder.append(this.peer);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", option=");
        com.mimezo.format.ByteArrayFormatter.appendByteArray(this.option, builder, ", offset=");
        return ToStringHelper.appendIntAndClose(builder.append(this.offset).append(", limit="), this.limit, ')');
    }

    @Override
    public final int getSize() {
        // length prefix is 1 byte below 254, else 4 bytes; each field is padded to a multiple of 4
        byte[] option = this.option;
        int optionSize;
        if (option == null) {
            optionSize = 0;
        } else {
            int length = option.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            optionSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // This 8 covers the flags int and the id int. The 8 added at the end covers limit plus 4
        // bytes outside writeBody.
        int size = optionSize + 8;
        String offset = this.offset;
        int offsetSize;
        if (offset == null) {
            offsetSize = 0;
        } else {
            int length = com.mimezo.homecountry.Utf8Utils.utf8Length(offset);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            offsetSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += offsetSize;
        Peer3 peer = this.peer;
        // For example, a 5-byte option (6, padded to 8), no offset and a 12-byte peer give 8 + 8 +
        // 0 + 12 + 8 = 36.
        return size + (peer != null ? peer.getSize() : 0) + 8;
    }

    public GetPollVotes() {
        // With the placeholder peer, zeroes and two nulls, a default request writes flags 0 and
        // omits both optional fields.
        this(EmptyInputStub.INSTANCE, 0, null, null, 0);
    }
}
