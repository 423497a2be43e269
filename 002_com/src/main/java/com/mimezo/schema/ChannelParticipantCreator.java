/*
 * Describes a channel creator by user id, admin rights and an optional rank, and serialises them
 * behind a flags word. writeBody sets the flag from rank being non-null and writes the rank only
 * then, and getSize applies the same test, so both must change together. equals and hashCode cover
 * all three fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class ChannelParticipantCreator implements ChannelParticipant {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(4);
    public long userId;
    public ChatAdminRights adminRights;
    public String rank;

    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 1 is the only flag. A null rank leaves the flags word at 0 and the string is
        // skipped, so readers must check the bit before reading a rank.
        final int n = (this.rank != null) ? 1 : 0;
        stream.writeInt32(n);
        // Order is fixed: flags, userId as 64 bits, adminRights, then the optional rank.
        stream.writeInt64(this.userId);
        Serializer.writeObject(this.adminRights, stream);
        if (n != 0) {
            final String rank = this.rank;
            Intrinsics.checkNotNull(rank);
            stream.writeString(rank);
        }
    }

    @Override
    public final int getConstructorId() {
        return 803602899;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (!(o instanceof ChannelParticipantCreator)) {
                b = false;
            }
            else {
                final ChannelParticipantCreator channelParticipantCreator = (ChannelParticipantCreator)o;
                if (this.userId != channelParticipantCreator.userId) {
                    b = false;
                }
                else if (!Intrinsics.areEqual(this.adminRights, channelParticipantCreator.adminRights)) {
                    b = false;
                }
                else if (!Intrinsics.areEqual(this.rank, channelParticipantCreator.rank)) {
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        final long userId = this.userId;
        // The long is folded to an int by XOR of its high and low halves. adminRights is
        // dereferenced, so it must be non-null here, while a null rank contributes 0.
        final int n = ((int)(userId ^ userId >>> 32) * 31 + this.adminRights.hashCode()) * 31;
        final String rank = this.rank;
        int hashCode;
        if (rank == null) {
            hashCode = 0;
        }
        else {
            hashCode = rank.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ChannelParticipantCreator(userId=");
        sb.append(this.userId);
        sb.append(", adminRights=");
        sb.append(this.adminRights);
        sb.append(", rank=");
        return Serializer.appendClosing(sb, this.rank, ')');
    }

    @Override
    public final int getSize() {
        final String rank = this.rank;
        int n = 0;
        int n4;
        if (rank == null) {
            n4 = 0;
        }
        else {
            // length prefix plus bytes, padded to a multiple of 4
            int n2 = Utf8Utils.utf8Length(rank);
            if (n2 < 254) {
                n2++;
            }
            else {
                n2 += 4;
            }
            final int n3 = n2 & 3;
            n4 = n2 + (n3 == 0 ? 0 : 4 - n3);
        }
        // 16 is a fixed amount for the non-string words, which include the 4-byte flags and the
        // 8-byte userId, and adminRights adds a flat 8 when present. With rank "admin" (5 + 1 = 6,
        // padded to 8) and adminRights set, the size is 8 + 16 + 8 = 32.
        final int n5 = n4 + 16;
        if (this.adminRights != null) {
            n = 8;
        }
        return n5 + n;
    }
}
