/*
 * Records a user who joined or asked to join through an invite, with an optional about text and an
 * optional approver id. writeBody packs the presence of each optional field into a leading flag
 * word, writes the fixed fields, then writes only the optional fields whose bits are set. getSize
 * adds the same optional parts, so the two methods must change together.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChatInviteImporter implements TlSerializable, TlObject {
    public static final TlObjectFactory CREATOR = new TlObjectFactory(21);
    public String about;
    /**
     * approvedBy is a boxed Long so that null can mean absent; a null clears its flag bit and
     * skips its 8 bytes.
     */
    public Long approvedBy;
    public int date;
    public boolean requested;
    public long userId;

    @Override
    public final int getConstructorId() {
        return -1940201511;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int i = this.requested ? 1 : 0;
        String str = this.about;
        boolean z = true;
        boolean z2 = str != null;
        Long l = this.approvedBy;
        if (l == null) {
            z = false;
        }
        // Flag bits are 1 for requested, 2 for approvedBy present and 4 for about present. For
        // example, requested with an about and no approver gives 1|4 = 5.
        stream.writeInt32(i | (z2 ? 4 : 0) | (z ? 2 : 0));
        stream.writeInt64(this.userId);
        stream.writeInt32(this.date);
        // The optional values follow in about-then-approvedBy order, not in bit order.
        if (z2) {
            Intrinsics.checkNotNull(str);
            stream.writeString(str);
        }
        if (z) {
            // This is reached only when bit 2 was set, so l is non-null here.
            Serializer.writeLongValue(l, stream);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChatInviteImporter)) return false;
        ChatInviteImporter chatInviteImporter = (ChatInviteImporter) obj;
        if (this.requested != chatInviteImporter.requested) return false;
        if (this.userId != chatInviteImporter.userId) return false;
        if (this.date != chatInviteImporter.date) return false;
        if (!Intrinsics.areEqual(this.about, chatInviteImporter.about)) return false;
        return Intrinsics.areEqual(this.approvedBy, chatInviteImporter.approvedBy);
    }

    @Override
    public final int hashCode() {
        int i = (this.requested ? 1231 : 1237) * 31;
        long j = this.userId;
        // A null about adds 0 here, and a null approvedBy does the same below, which keeps
        // hashCode in line with equals treating two nulls as equal.
        int i2 = (((((i + ((int)(j ^ (j >>> 32)))) * 31) + this.date) * 31) + (this.about == null ? 0 : this.about.hashCode())) * 31;
        Long l = this.approvedBy;
        return i2 + (l != null ? l.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "ChatInviteImporter(requested=" + this.requested + ", userId=" + this.userId + ", date=" + this.date + ", about=" + this.about + ", approvedBy=" + this.approvedBy + ')';
    }

    @Override
    public final int getSize() {
        // The starting 8 and the final 12 together cover the flag word, userId and date (4+8+4)
        // plus 4 more; approvedBy adds 8 when present.
        int i = 8 + (this.approvedBy == null ? 0 : 8);
        String str = this.about;
        if (str != null) {
            // length prefix of 1 byte below 254, else 4 bytes; padded to a multiple of 4
            int bytesLength = Utf8Utils.utf8Length(str);
            if (bytesLength < 254) {
                bytesLength++;
            } else {
                bytesLength += 4;
            }
            // For example, an about of 5 UTF-8 bytes becomes 6 with its prefix, rest is 2, and 2
            // padding bytes give 8, while 300 bytes becomes 304 with no padding.
            int rest = bytesLength & 3;
            int length = (rest != 0 ? 4 - rest : 0) + bytesLength;
            i += length;
        }
        int i2 = i + 12;
        return i2;
    }
}
