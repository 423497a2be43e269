/*
 * Describes an exported chat invite link and encodes it as a flags word, the link, the admin id
 * and the creation date, followed by up to five optional 32-bit values and an optional title, each
 * present only when its field is non-null. The constructor also builds a separate model object
 * with an empty importer list and keeps it in buffer, which takes no part in encoding, equality,
 * hashing or toString. Every field except revoked is final, so after construction only revoked can
 * change the encoded form.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlPayload;
import java.util.ArrayList;

public final class ChatInviteExported implements TlPayload {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(20);
    /**
     * Built fresh per instance in the constructor with an empty importers list and expired set to
     * false; equals and hashCode ignore it.
     */
    public final com.mimezo.model.ChatInviteExported buffer;

    /**
     * The only mutable field; flipping it changes flag bit 1, equals and hashCode.
     */
    public boolean revoked;
    public final boolean permanent;
    public final boolean requestNeeded;
    public final String link;
    public final long adminId;
    public final int date;
    /**
     * Each optional Integer uses null to mean absent: its flag bit stays clear and no 4-byte value
     * is written.
     */
    public final Integer startDate;
    public final Integer expireDate;
    public final Integer usageLimit;
    public final Integer usage;
    public final Integer requested;
    public final String title;

    public ChatInviteExported(boolean revoked, boolean permanent, boolean requestNeeded, String link, long adminId, int date, Integer startDate, Integer expireDate, Integer usageLimit, Integer usage, Integer requested, String title) {
        this.revoked = revoked;
        this.permanent = permanent;
        this.requestNeeded = requestNeeded;
        this.link = link;
        this.adminId = adminId;
        this.date = date;
        this.startDate = startDate;
        this.expireDate = expireDate;
        this.usageLimit = usageLimit;
        this.usage = usage;
        this.requested = requested;
        this.title = title;
        // A new list per instance, so invites built here never share an importer list.
        ArrayList importers = new ArrayList();
        com.mimezo.model.ChatInviteExported chatInviteImporters = new com.mimezo.model.ChatInviteExported();
        chatInviteImporters.importers = importers;
        chatInviteImporters.expired = false;
        this.buffer = chatInviteImporters;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasStartDate = this.startDate != null;
        boolean hasExpireDate = this.expireDate != null;
        boolean hasUsageLimit = this.usageLimit != null;
        boolean hasUsage = this.usage != null;
        boolean hasRequested = this.requested != null;
        boolean hasTitle = this.title != null;
        // Boolean fields and the presence of optional fields are packed into one flags word
        int flags0 = 0;
        if (this.revoked) {
            // Bit values do not follow write order: startDate uses 16 although it is written
            // before expireDate's 2. Example: permanent with expireDate and usageLimit set gives
            // 32 | 2 | 4 = 38.
            flags0 = 0 | 1;
        }
        if (this.permanent) {
            flags0 |= 32;
        }
        if (this.requestNeeded) {
            flags0 |= 64;
        }
        if (hasStartDate) {
            flags0 |= 16;
        }
        if (hasExpireDate) {
            flags0 |= 2;
        }
        if (hasUsageLimit) {
            flags0 |= 4;
        }
        if (hasUsage) {
            flags0 |= 8;
        }
        if (hasRequested) {
            flags0 |= 128;
        }
        if (hasTitle) {
            flags0 |= 256;
        }
        stream.writeInt32(flags0);
        // link has no presence bit and is always written, so it must be set for every invite.
        stream.writeString(this.link);
        stream.writeInt64(this.adminId);
        stream.writeInt32(this.date);
        // The optional integers are written in this fixed order regardless of their bit values:
        // startDate, expireDate, usageLimit, usage, requested.
        if (hasStartDate) {
            Serializer.writeIntValue(this.startDate, stream);
        }
        if (hasExpireDate) {
            Serializer.writeIntValue(this.expireDate, stream);
        }
        if (hasUsageLimit) {
            Serializer.writeIntValue(this.usageLimit, stream);
        }
        if (hasUsage) {
            Serializer.writeIntValue(this.usage, stream);
        }
        if (hasRequested) {
            Serializer.writeIntValue(this.requested, stream);
        }
        // title is last and is the only optional string; checkNotNull throws if it was cleared
        // after hasTitle was computed.
        if (hasTitle) {
            String title = this.title;
            Intrinsics.checkNotNull(title);
            stream.writeString(title);
        }
    }

    @Override
    public final int getConstructorId() {
        // Fixed type id returned to callers; writeBody does not emit it.
        return 179611673;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatInviteExported)) {
            return false;
        }
        ChatInviteExported other = (ChatInviteExported) o;
        if (this.revoked != other.revoked) {
            return false;
        }
        if (this.permanent != other.permanent) {
            return false;
        }
        if (this.requestNeeded != other.requestNeeded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
        }
        if (this.adminId != other.adminId) {
            return false;
        }
        if (this.date != other.date) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, other.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireDate, other.expireDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usageLimit, other.usageLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usage, other.usage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requested, other.requested)) {
            return false;
        }
        // The null-safe comparison makes two invites without a title equal on that field.
        return Intrinsics.areEqual(this.title, other.title);
    }

    @Override
    public final int hashCode() {
        // The three booleans are folded as 1231/1237, the Boolean.hashCode values, before
        // Serializer.hashString mixes in the link.
        int result = Serializer.hashString((((this.revoked ? 1231 : 1237) * 31 + (this.permanent ? 1231 : 1237)) * 31
                + (this.requestNeeded ? 1231 : 1237)) * 31, 31, this.link);
        // adminId folds like Long.hashCode; date is added as is before the next multiply.
        result = ((result + (int) ((this.adminId >>> 32) ^ this.adminId)) * 31 + this.date) * 31;
        result = (result + (this.startDate == null ? 0 : this.startDate.hashCode())) * 31;
        result = (result + (this.expireDate == null ? 0 : this.expireDate.hashCode())) * 31;
        result = (result + (this.usageLimit == null ? 0 : this.usageLimit.hashCode())) * 31;
        result = (result + (this.usage == null ? 0 : this.usage.hashCode())) * 31;
        result = (result + (this.requested == null ? 0 : this.requested.hashCode())) * 31;
        // buffer is left out of the hash, matching equals, so equal invites hash alike.
        return result + (this.title == null ? 0 : this.title.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatInviteExported(revoked=");
        sb.append(this.revoked);
        sb.append(", permanent=");
        sb.append(this.permanent);
        sb.append(", requestNeeded=");
        sb.append(this.requestNeeded);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", adminId=");
        sb.append(this.adminId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", expireDate=");
        sb.append(this.expireDate);
        sb.append(", usageLimit=");
        sb.append(this.usageLimit);
        sb.append(", usage=");
        sb.append(this.usage);
        sb.append(", requested=");
        sb.append(this.requested);
        sb.append(", title=");
        return Serializer.appendStringAndClose(sb, this.title, ')');
    }

    @Override
    public final int getSize() {
        int i0;
        // Base 8 plus 4 for each non-null optional Integer; example: expireDate and usage set
        // gives 8 + 4 + 4 = 16 before strings.
        int i1 = 8 + (this.expireDate == null ? 0 : 4);
        int i2 = this.usageLimit == null ? 0 : 4;
        int i3 = i1 + i2;
        int i4 = this.usage == null ? 0 : 4;
        int i5 = i3 + i4;
        int i6 = this.startDate == null ? 0 : 4;
        int i7 = (this.requested == null ? 0 : 4) + i6 + i5;
        if (this.title != null) {
            // String length prefix is one byte below 254, four bytes otherwise; the total is padded to 4 bytes
            int titleLength = Utf8Utils.utf8Length(this.title);
            if (titleLength < 254) {
                titleLength++;
            } else {
                titleLength += 4;
            }
            int titleRemainder = titleLength & 3;
            // Example: a 10-byte title plus its 1-byte prefix is 11, remainder 3, so one padding
            // byte makes 12.
            i0 = titleLength + (titleRemainder == 0 ? 0 : 4 - titleRemainder);
        } else {
            i0 = 0;
        }
        int i8 = i0 + i7;
        // link is counted unconditionally, matching its unconditional write.
        int linkLength = Utf8Utils.utf8Length(this.link);
        if (linkLength < 254) {
            linkLength++;
        } else {
            linkLength += 4;
        }
        int linkRemainder = linkLength & 3;
        // Serializer.sum receives the padded link parts, the running total and a constant 12.
        // Example: a 20-byte link gives 21, remainder 1, padded to 24.
        return Serializer.sum(linkLength, linkRemainder != 0 ? 4 - linkRemainder : 0, i8, 12);
    }

}
