/*
 * Describes one invite link with its admin id, date, two optional Integer counters and two boolean
 * states, and encodes them in a fixed order. writeBody writes a flags word, then link, adminId and
 * date, then usage and requested only when they are non-null. getSize adds up the same pieces, so
 * the two must change together. equals, hashCode and toString cover the same seven fields. The
 * class declares no constructor, so fields start at Java defaults of false, 0 and null.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlPayload;

public final class ExportedCompanySignUpInviteItem implements TlPayload {
    public static final ObjectFactory4 CREATOR = new ObjectFactory4(11);
    public boolean approvalNeeded;
    public long adminId;
    public int date;
    public String link;
    public Integer requested;
    public boolean revoked;
    public Integer usage;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Integer requested = this.requested;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int approvalFlag = this.approvalNeeded ? 1 : 0;
        Integer usage = this.usage;
        boolean hasUsage = usage != null;
        boolean hasRequested = requested != null;
        // Bits are approvalNeeded 1, usage present 2, requested present 4 and revoked 8. For
        // example, revoked with a usage count writes 2|8 = 10.
        stream.writeInt32(approvalFlag | (hasUsage ? 2 : 0) | (hasRequested ? 4 : 0) | (this.revoked ? 8 : 0));
        stream.writeString(this.link);
        stream.writeInt64(this.adminId);
        stream.writeInt32(this.date);
        // The optional counters come after date, usage before requested; the flag bits record
        // which of them are present.
        if (hasUsage) {
            Serializer.writeInteger(usage, stream);
        }
        if (hasRequested) {
            Serializer.writeInteger(requested, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -2007809496;
    }

    @Override
    public final int hashCode() {
        // Starts from approvalNeeded's Boolean hash times 31 and mixes in link through
        // Serializer.mixHash. The rest follows the usual 31 fold in the field order of equals.
        int hash = Serializer.mixHash((this.approvalNeeded ? 1231 : 1237) * 31, 31, this.link);
        long adminId = this.adminId;
        // adminId ^ adminId >>> 32 folds the long into an int, the same result Long.hashCode
        // gives.
        int result = ((hash + (int) (adminId ^ adminId >>> 32)) * 31 + this.date) * 31;
        Integer usage = this.usage;
        // A null counter contributes 0 here.
        result = (result + (usage == null ? 0 : usage.hashCode())) * 31;
        Integer requested = this.requested;
        return (result + (requested != null ? requested.hashCode() : 0)) * 31 + (this.revoked ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportedCompanySignUpInviteItem)) {
            return false;
        }
        ExportedCompanySignUpInviteItem exportedCompanySignUpInviteItem = (ExportedCompanySignUpInviteItem) obj;
        if (this.approvalNeeded != exportedCompanySignUpInviteItem.approvalNeeded || !Intrinsics.areEqual(this.link, exportedCompanySignUpInviteItem.link) || this.adminId != exportedCompanySignUpInviteItem.adminId || this.date != exportedCompanySignUpInviteItem.date || !kotlin.jvm.internal.Intrinsics.areEqual(this.usage, exportedCompanySignUpInviteItem.usage) || !kotlin.jvm.internal.Intrinsics.areEqual(this.requested, exportedCompanySignUpInviteItem.requested) || this.revoked != exportedCompanySignUpInviteItem.revoked) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExportedCompanySignUpInviteItem(approvalNeeded=");
        sb.append(this.approvalNeeded);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", adminId=");
        sb.append(this.adminId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", usage=");
        sb.append(this.usage);
        sb.append(", requested=");
        sb.append(this.requested);
        sb.append(", revoked=");
        return ToStringAndHash.appendAndClose(sb, this.revoked, ')');
    }

    @Override
    public final int getSize() {
        // Starts at 8 bytes and adds 4 for each non-null counter, so with both present this
        // reaches 16.
        int size = (this.usage == null ? 0 : 4) + 8;
        size += this.requested == null ? 0 : 4;
        // link: length prefix, then padding up to a multiple of 4
        int linkLength = Utf8Utils.utf8Length(this.link);
        // For example, a 20-byte UTF-8 link becomes 21, remainder 1, padding 3, total 24, while a
        // 300-byte link becomes 304 with no padding. Length is measured in UTF-8 bytes, not chars.
        if (linkLength < 254) {
            linkLength++;
        } else {
            linkLength += 4;
        }
        int remainder = linkLength & 3;
        // The 12 matches adminId's 8 bytes plus date's 4; together with the padded link and the
        // counters it makes up the encoded size.
        return Serializer.addSizes(linkLength, remainder != 0 ? 4 - remainder : 0, size, 12);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
