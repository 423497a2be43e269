/*
 * Holds the fields of a channel record and turns them into a binary body: a 32-bit flags word, the
 * channel id, then each optional part only when its flag bit is set. writeBody decides presence
 * from null checks and booleans, and getSize must count exactly the same optional parts, so a new
 * field needs a matching flag bit, a write step and a size term. equals and hashCode cover every
 * field, including booleans that only live in the flags word. write hands the whole object to
 * Serializer.writeObject, and getId exposes the channel id for Identifiable.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;

public final class Channel implements Identifiable {
    public static final ObjectCodec FACTORY = new ObjectCodec(21);

    public boolean creator;
    public boolean left;
    public boolean broadcast;
    public boolean verified;
    public boolean megagroup;
    public boolean restricted;
    public boolean signatures;
    public boolean min;
    public boolean scam;
    public boolean hasLink;
    public boolean hasGeo;
    public boolean slowmodeEnabled;
    public boolean callActive;
    public boolean callNotEmpty;
    public boolean fake;
    public boolean gigagroup;
    public boolean noforwards;
    public long channelId;
    /**
     * Null means absent: flag bit 8192 stays clear and no 8-byte value is written; equals and
     * hashCode treat two nulls as equal.
     */
    public Long accessHash;
    public String title;
    /**
     * Optional; when null, flag bit 64 stays clear and getSize counts no bytes for it.
     */
    public String username;
    /**
     * Required: writeBody, getSize and hashCode all dereference it without a null check, so it
     * must be set before any of them is called.
     */
    public MessagesFilter photo;
    public int date;
    /**
     * Written only when restricted is also true; a non-null list with restricted false is neither
     * flagged nor serialized, and getSize applies the same two-part test.
     */
    public ArrayList restrictionReason;
    public ChatAdminRights adminRights;
    public ChatBannedRights bannedRights;
    public ChatBannedRights defaultBannedRights;
    /**
     * Boxed so null can mark it absent; when set it adds flag bit 131072 and a 4-byte value at the
     * very end of the body.
     */
    public Integer participantsCount;
    /**
     * Carried in the sign bit of the flags word, so setting it makes the written flags value
     * negative.
     */
    public boolean broadcastList;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // accessHash and restrictionReason are read once into locals, so the presence decision and
        // the later write use the same reference.
        Long accessHash = this.accessHash;
        ArrayList restrictionReason = this.restrictionReason;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Both conditions are needed: restricted alone emits nothing, and a non-null list without
        // restricted is dropped from the body.
        boolean hasRestrictionReason = this.restricted && restrictionReason != null;
        boolean hasAccessHash = accessHash != null;
        boolean hasUsername = this.username != null;
        boolean hasAdminRights = this.adminRights != null;
        boolean hasBannedRights = this.bannedRights != null;
        boolean hasDefaultBannedRights = this.defaultBannedRights != null;
        boolean hasParticipantsCount = this.participantsCount != null;
        // Boolean fields and the presence of optional fields are packed into one flags word
        int flags0 = 0;
        if (this.creator) {
            // This is the first bit, so plain assignment equals or-ing into zero. Example: creator
            // and broadcast true with a username set gives 1 | 32 | 64 = 97.
            flags0 = 0 | 1;
        }
        if (this.left) {
            flags0 |= 4;
        }
        if (this.broadcast) {
            flags0 |= 32;
        }
        if (this.verified) {
            flags0 |= 128;
        }
        if (this.megagroup) {
            flags0 |= 256;
        }
        if (hasRestrictionReason) {
            flags0 |= 512;
        }
        if (this.signatures) {
            flags0 |= 2048;
        }
        if (this.min) {
            flags0 |= 4096;
        }
        if (this.scam) {
            flags0 |= 524288;
        }
        if (this.hasLink) {
            flags0 |= 1048576;
        }
        if (this.hasGeo) {
            flags0 |= 2097152;
        }
        if (this.slowmodeEnabled) {
            flags0 |= 4194304;
        }
        if (this.callActive) {
            flags0 |= 8388608;
        }
        if (this.callNotEmpty) {
            flags0 |= 16777216;
        }
        if (this.fake) {
            flags0 |= 33554432;
        }
        if (this.gigagroup) {
            flags0 |= 67108864;
        }
        if (this.noforwards) {
            flags0 |= 134217728;
        }
        if (hasAccessHash) {
            flags0 |= 8192;
        }
        if (hasUsername) {
            flags0 |= 64;
        }
        if (hasAdminRights) {
            flags0 |= 16384;
        }
        if (hasBannedRights) {
            flags0 |= 32768;
        }
        if (hasDefaultBannedRights) {
            flags0 |= 262144;
        }
        if (hasParticipantsCount) {
            flags0 |= 131072;
        }
        if (this.broadcastList) {
            // Integer.MIN_VALUE is bit 31 alone; or-ing it in sets the top bit of the signed int.
            flags0 |= Integer.MIN_VALUE;
        }
        // The writes below follow a fixed order (id, access hash, title, username, photo, date,
        // reasons, rights, count); reordering them changes the encoded bytes even though the flags
        // stay the same.
        stream.writeInt32(flags0);
        stream.writeInt64(this.channelId);
        if (hasAccessHash) {
            Serializer.writeLongValue(accessHash, stream);
        }
        stream.writeString(this.title);
        if (hasUsername) {
            String username = this.username;
            // checkNotNull throws if the field was cleared after hasUsername was computed, instead
            // of passing null to writeString.
            Intrinsics.checkNotNull(username);
            stream.writeString(username);
        }
        this.photo.write(stream);
        stream.writeInt32(this.date);
        if (hasRestrictionReason) {
            // startVector receives the list, the stream and a fixed constant and returns the
            // iterator used to write each element in list order.
            Iterator iterator = Serializer.startVector(restrictionReason, stream, 481674261);
            while (iterator.hasNext()) {
                // The list is raw, so the cast throws ClassCastException for any element that is
                // not a TlObject.
                TlObject item = (TlObject) iterator.next();
                item.write(stream);
            }
        }
        if (hasAdminRights) {
            ChatAdminRights adminRights = this.adminRights;
            Intrinsics.checkNotNull(adminRights);
            // Rights objects go through Serializer.writeObject, whereas photo calls its own write
            // method.
            Serializer.writeObject(adminRights, stream);
        }
        if (hasBannedRights) {
            ChatBannedRights bannedRights = this.bannedRights;
            Intrinsics.checkNotNull(bannedRights);
            Serializer.writeObject(bannedRights, stream);
        }
        if (hasDefaultBannedRights) {
            ChatBannedRights defaultBannedRights = this.defaultBannedRights;
            Intrinsics.checkNotNull(defaultBannedRights);
            Serializer.writeObject(defaultBannedRights, stream);
        }
        if (hasParticipantsCount) {
            // Written last, after every other optional part, matching its position in getSize's
            // sum only by presence, not by order.
            Serializer.writeIntValue(this.participantsCount, stream);
        }
    }

    public final boolean isFake() {
        return this.fake;
    }

    @Override
    public final int getConstructorId() {
        // Fixed type id returned to callers; writeBody itself does not emit it.
        return -2107528095;
    }

    @Override
    public final boolean equals(Object o) {
        // Reference equality short-circuits before comparing all 29 fields one by one.
        if (this == o) {
            return true;
        }
        if (!(o instanceof Channel)) {
            return false;
        }
        Channel other = (Channel) o;
        if (this.creator != other.creator) {
            return false;
        }
        if (this.left != other.left) {
            return false;
        }
        if (this.broadcast != other.broadcast) {
            return false;
        }
        if (this.verified != other.verified) {
            return false;
        }
        if (this.megagroup != other.megagroup) {
            return false;
        }
        if (this.restricted != other.restricted) {
            return false;
        }
        if (this.signatures != other.signatures) {
            return false;
        }
        if (this.min != other.min) {
            return false;
        }
        if (this.scam != other.scam) {
            return false;
        }
        if (this.hasLink != other.hasLink) {
            return false;
        }
        if (this.hasGeo != other.hasGeo) {
            return false;
        }
        if (this.slowmodeEnabled != other.slowmodeEnabled) {
            return false;
        }
        if (this.callActive != other.callActive) {
            return false;
        }
        if (this.callNotEmpty != other.callNotEmpty) {
            return false;
        }
        if (this.fake != other.fake) {
            return false;
        }
        if (this.gigagroup != other.gigagroup) {
            return false;
        }
        if (this.noforwards != other.noforwards) {
            return false;
        }
        if (this.channelId != other.channelId) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two absent optional fields compare equal while one
        // absent and one present do not.
        if (!Intrinsics.areEqual(this.accessHash, other.accessHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, other.photo)) {
            return false;
        }
        if (this.date != other.date) {
            return false;
        }
        // ArrayList equality goes element by element in order, so the same reasons in a different
        // order make two channels unequal.
        if (!Intrinsics.areEqual(this.restrictionReason, other.restrictionReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adminRights, other.adminRights)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannedRights, other.bannedRights)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultBannedRights, other.defaultBannedRights)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participantsCount, other.participantsCount)) {
            return false;
        }
        return this.broadcastList == other.broadcastList;
    }

    public final boolean isMin() {
        return this.min;
    }

    public final boolean isScam() {
        return this.scam;
    }

    @Override
    public final long getId() {
        // Identity here is the channel id alone, while equals compares every field; two objects
        // with the same id can still be unequal.
        return this.channelId;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false; each step
        // multiplies by 31 before adding the next field.
        int result = this.creator ? 1231 : 1237;
        result = result * 31 + (this.left ? 1231 : 1237);
        result = result * 31 + (this.broadcast ? 1231 : 1237);
        result = result * 31 + (this.verified ? 1231 : 1237);
        result = result * 31 + (this.megagroup ? 1231 : 1237);
        result = result * 31 + (this.restricted ? 1231 : 1237);
        result = result * 31 + (this.signatures ? 1231 : 1237);
        result = result * 31 + (this.min ? 1231 : 1237);
        result = result * 31 + (this.scam ? 1231 : 1237);
        result = result * 31 + (this.hasLink ? 1231 : 1237);
        result = result * 31 + (this.hasGeo ? 1231 : 1237);
        result = result * 31 + (this.slowmodeEnabled ? 1231 : 1237);
        result = result * 31 + (this.callActive ? 1231 : 1237);
        result = result * 31 + (this.callNotEmpty ? 1231 : 1237);
        result = result * 31 + (this.fake ? 1231 : 1237);
        result = result * 31 + (this.gigagroup ? 1231 : 1237);
        result = result * 31 + (this.noforwards ? 1231 : 1237);
        // Same folding as Long.hashCode: the high 32 bits are xor-ed into the low ones before
        // truncating to int.
        result = result * 31 + (int) (this.channelId ^ (this.channelId >>> 32));
        result = result * 31 + (this.accessHash == null ? 0 : this.accessHash.hashCode());
        result = Serializer.hashString(result * 31, 31, this.title);
        result = (result + (this.username == null ? 0 : this.username.hashCode())) * 31;
        // photo is dereferenced without a null check, so hashCode throws NullPointerException
        // while photo is unset.
        result = ((this.photo.hashCode() + result) * 31 + this.date) * 31;
        result = (result + (this.restrictionReason == null ? 0 : this.restrictionReason.hashCode())) * 31;
        result = (result + (this.adminRights == null ? 0 : this.adminRights.hashCode())) * 31;
        result = (result + (this.bannedRights == null ? 0 : this.bannedRights.hashCode())) * 31;
        result = (result + (this.defaultBannedRights == null ? 0 : this.defaultBannedRights.hashCode())) * 31;
        // broadcastList is added last without a further multiply by 31.
        return (result + (this.participantsCount == null ? 0 : this.participantsCount.hashCode())) * 31
                + (this.broadcastList ? 1231 : 1237);
    }

    public final boolean isSignatures() {
        return this.signatures;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        // Delegates to Serializer.writeObject with this object rather than calling writeBody
        // directly.
        Serializer.writeObject(this, stream);
    }

    public final boolean isVerified() {
        return this.verified;
    }

    @Override
    public final String toString() {
        // Labels follow the field names except channelId, which is printed as id.
        StringBuilder sb = new StringBuilder("Channel(creator=");
        sb.append(this.creator);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", broadcast=");
        sb.append(this.broadcast);
        sb.append(", verified=");
        sb.append(this.verified);
        sb.append(", megagroup=");
        sb.append(this.megagroup);
        sb.append(", restricted=");
        sb.append(this.restricted);
        sb.append(", signatures=");
        sb.append(this.signatures);
        sb.append(", min=");
        sb.append(this.min);
        sb.append(", scam=");
        sb.append(this.scam);
        sb.append(", hasLink=");
        sb.append(this.hasLink);
        sb.append(", hasGeo=");
        sb.append(this.hasGeo);
        sb.append(", slowmodeEnabled=");
        sb.append(this.slowmodeEnabled);
        sb.append(", callActive=");
        sb.append(this.callActive);
        sb.append(", callNotEmpty=");
        sb.append(this.callNotEmpty);
        sb.append(", fake=");
        sb.append(this.fake);
        sb.append(", gigagroup=");
        sb.append(this.gigagroup);
        sb.append(", noforwards=");
        sb.append(this.noforwards);
        sb.append(", id=");
        sb.append(this.channelId);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", restrictionReason=");
        sb.append(this.restrictionReason);
        sb.append(", adminRights=");
        sb.append(this.adminRights);
        sb.append(", bannedRights=");
        sb.append(this.bannedRights);
        sb.append(", defaultBannedRights=");
        sb.append(this.defaultBannedRights);
        sb.append(", participantsCount=");
        sb.append(this.participantsCount);
        sb.append(", broadcastList=");
        // The helper appends the final boolean and the closing parenthesis.
        return ToStringAndHash.appendAndClose(sb, this.broadcastList, ')');
    }

    @Override
    public final int getSize() {
        // Sums the bytes for each present part using the same presence tests as writeBody; the
        // constant terms 8, 8 and 4 add 20 bytes beyond the variable parts.
        int usernameSize;
        if (this.username == null) {
            usernameSize = 0;
        } else {
            // String length prefix is one byte below 254, four bytes otherwise; the total is padded to 4 bytes
            int length = Utf8Utils.utf8Length(this.username);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Example: a 300-byte username gives 300 + 4 = 304, remainder 0, so 304 bytes with no
            // padding.
            int remainder = length & 3;
            usernameSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        int i0 = usernameSize + 8;
        int i2;
        if (!this.restricted || this.restrictionReason == null) {
            i2 = 0;
        } else {
            // 8 bytes for the vector start, then each element reports its own size.
            i2 = 8;
            Iterator iterator = this.restrictionReason.iterator();
            while (iterator.hasNext()) {
                i2 += ((TlObject) iterator.next()).getSize();
            }
        }
        int i3 = i0 + i2;
        // Optional parts add fixed sizes only when non-null: 8 for accessHash, 8 for adminRights,
        // 12 for each rights object and 4 for participantsCount.
        int i4 = i3 + (this.accessHash != null ? 8 : 0);
        int i5 = i4 + (this.adminRights != null ? 8 : 0);
        int i6 = i5 + (this.bannedRights != null ? 12 : 0);
        int i7 = i6 + (this.participantsCount != null ? 4 : 0);
        int i8 = i7 + (this.defaultBannedRights != null ? 12 : 0);
        int titleLength = Utf8Utils.utf8Length(this.title);
        if (titleLength < 254) {
            titleLength++;
        } else {
            titleLength += 4;
        }
        int titleRemainder = titleLength & 3;
        // Example: a 4-byte title becomes 5 with its prefix, remainder 1, so 3 padding bytes make
        // 8.
        int i9 = titleLength + (titleRemainder != 0 ? 4 - titleRemainder : 0) + i8 + 8;
        int i10 = this.photo.getSize();
        // The photo reports its own size; the trailing 4 is a further constant term.
        return i9 + i10 + 4;
    }

}
