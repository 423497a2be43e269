/*
 * Holds the fields of one object and converts it to wire form. writeBody emits a flags word, then
 * id, accessHash and title, and adds a trailing 32-bit value only when untilDate is set. getSize
 * predicts the byte count of that same layout, including the 4-byte constructor ID, so the two
 * methods must change together. equals, hashCode and toString cover all seven fields, and getId
 * exposes id for the Identifiable contract.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ToStringAndHash;

public final class ChannelForbidden implements Identifiable {
    public static final TlObjectFactory4 CREATOR = new TlObjectFactory4(28);
    public boolean broadcast;
    public boolean megagroup;
    public long id;
    public long accessHash;
    public String title;
    public Integer untilDate;
    public boolean broadcastList;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean broadcast2 = this.broadcast;
        boolean megagroup2 = this.megagroup;
        Integer num = this.untilDate;
        // untilDate is copied into num once so the flag bit and the optional write below always
        // agree. A null untilDate clears bit 16 and leaves the value out of the stream entirely.
        boolean bit16 = num != null;
        // Each boolean maps to one bit: broadcast is 32 (bit 5), megagroup is 256 (bit 8),
        // untilDate presence is 65536 (bit 16) and broadcastList is the sign bit 31. For example,
        // broadcast true, megagroup false, untilDate set and broadcastList false give 32 | 65536 =
        // 65568.
        stream.writeInt32((broadcast2 ? 32 : 0) | (megagroup2 ? 256 : 0) | (bit16 ? 65536 : 0) | (this.broadcastList ? Integer.MIN_VALUE : 0));
        stream.writeInt64(this.id);
        stream.writeInt64(this.accessHash);
        stream.writeString(this.title);
        if (bit16) {
            Serializer.writeInteger(num, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 399807445;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelForbidden)) {
            return false;
        }
        ChannelForbidden other = (ChannelForbidden) obj;
        if (this.broadcast != other.broadcast) {
            return false;
        }
        if (this.megagroup != other.megagroup) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (this.accessHash != other.accessHash) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.untilDate, other.untilDate)) {
            return false;
        }
        if (this.broadcastList != other.broadcastList) {
            return false;
        }
        return true;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        int result = (((this.broadcast ? 1231 : 1237) * 31) + (this.megagroup ? 1231 : 1237)) * 31;
        long idValue = this.id;
        // Each long is folded to an int by XORing its high and low halves, which is the value
        // Long.hashCode gives. The running hash and title are then passed to
        // Serializer.hashWithString.
        int result2 = Serializer.hashWithString((((result + ((int) (idValue ^ (idValue >>> 32)))) * 31) + ((int) (this.accessHash ^ (this.accessHash >>> 32)))) * 31, 31, this.title);
        Integer num = this.untilDate;
        return ((result2 + (num != null ? num.hashCode() : 0)) * 31) + (this.broadcastList ? 1231 : 1237);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelForbidden(broadcast=");
        sb.append(this.broadcast);
        sb.append(", megagroup=");
        sb.append(this.megagroup);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", untilDate=");
        sb.append(this.untilDate);
        sb.append(", broadcastList=");
        return ToStringAndHash.appendAndClose(sb, this.broadcastList, ')');
    }

    @Override
    public final int getSize() {
        int i;
        Integer num = this.untilDate;
        if (num == null) {
            i = 0;
        } else {
            i = 4;
        }
        String str = this.title;
        int utf8Length = Utf8Utils.utf8Length(str);
        // The string encoding assumed here uses a 1-byte length prefix below 254 bytes and a
        // 4-byte prefix from 254 up. The result is then padded to a multiple of 4.
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        int paddingLength = utf8Length & 3;
        if (paddingLength != 0) {
            paddingLength = 4 - paddingLength;
        }
        // The 24 fixed bytes are the constructor ID, the flags word, id and accessHash (4 + 4 + 8
        // + 8). With a 5-byte title and no untilDate: 5 + 1 = 6, padding is 2, so the total is 0 +
        // 24 + 6 + 2 = 32.
        return i + 24 + utf8Length + paddingLength;
    }
}
