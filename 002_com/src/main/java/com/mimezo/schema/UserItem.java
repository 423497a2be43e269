/*
 * Models a user record made of boolean flags, a 64-bit id and many optional fields. It serializes
 * as one 32-bit flags word, then the id, then only the optional fields that are present. writeBody
 * first decides which optional fields are present, packs those decisions with the booleans into
 * the flags word, then writes the present fields in a fixed order. getSize applies the same
 * presence rules to predict the length. bot, restricted and fake have no bit of their own; each
 * only gates one optional field. equals and hashCode cover every field, and several fields are
 * public and mutable.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;

public final class UserItem implements Identifiable6 {
    public static final com.mimezo.ti.TlFactoryUpdates DEFAULT_INSTANCE = new com.mimezo.ti.TlFactoryUpdates(22);

    /**
     * contact and min are the only boolean fields that are not final; every other boolean is fixed
     * by the constructor.
     */
    public boolean contact;
    public final boolean mutualContact;
    public final boolean deleted;
    public final boolean bot;
    public final boolean botChatHistory;
    public final boolean botNochats;
    public final boolean verified;
    public final boolean restricted;
    public final boolean botInlineGeo;
    public final boolean support;
    public final boolean scam;
    public final boolean applyMinPhoto;
    public final boolean fake;
    public long id;
    /**
     * Boxed so that null means absent; its presence bit is the lowest bit of the flags word.
     */
    public Long accessHash;
    public String firstName;
    public String lastName;
    public String username;
    public String phone;
    public UpdateBase photo;
    public UpdateBase2 status;
    /**
     * Serialized and counted in getSize only when bot is also true.
     */
    public final Integer botInfoVersion;
    /**
     * Serialized and counted only when restricted is true.
     */
    public ArrayList restrictionReason;
    public final String botInlinePlaceholder;
    public final String langCode;
    public final String email;
    /**
     * Serialized and counted only when fake is true.
     */
    public final Integer timezoneId;
    public final boolean guest;
    public final boolean business;
    /**
     * Written through Serializer.writeObject and counted in getSize as a fixed 16 bytes.
     */
    public final CompanyPeer company;
    public final boolean inactive;
    public final boolean verifiedIdentity;
    public final String plan;
    public final boolean self;
    public boolean min;

    /**
     * The parameters run in a different order from the field declarations. self comes first, and
     * min sits between restricted and botInlineGeo, so a positional call must follow this
     * parameter list rather than the field list. The list argument is stored as the given
     * reference.
     */
    public UserItem(boolean self, boolean contact, boolean mutualContact, boolean deleted, boolean bot, boolean botChatHistory, boolean botNochats, boolean verified, boolean restricted, boolean min, boolean botInlineGeo, boolean support, boolean scam, boolean applyMinPhoto, boolean fake, long id, Long accessHash, String firstName, String lastName, String username, String phone, UpdateBase photo, UpdateBase2 status, Integer botInfoVersion, ArrayList restrictionReason, String botInlinePlaceholder, String langCode, String email, Integer timezoneId, boolean guest, boolean business, CompanyPeer company, boolean inactive, boolean verifiedIdentity, String plan) {
        this.self = self;
        this.contact = contact;
        this.mutualContact = mutualContact;
        this.deleted = deleted;
        this.bot = bot;
        this.botChatHistory = botChatHistory;
        this.botNochats = botNochats;
        this.verified = verified;
        this.restricted = restricted;
        this.min = min;
        this.botInlineGeo = botInlineGeo;
        this.support = support;
        this.scam = scam;
        this.applyMinPhoto = applyMinPhoto;
        this.fake = fake;
        this.id = id;
        this.accessHash = accessHash;
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.phone = phone;
        this.photo = photo;
        this.status = status;
        this.botInfoVersion = botInfoVersion;
        this.restrictionReason = restrictionReason;
        this.botInlinePlaceholder = botInlinePlaceholder;
        this.langCode = langCode;
        this.email = email;
        this.timezoneId = timezoneId;
        this.guest = guest;
        this.business = business;
        this.company = company;
        this.inactive = inactive;
        this.verifiedIdentity = verifiedIdentity;
        this.plan = plan;
    }


    public final boolean isVerified() {
        return this.verified;
    }

    /**
     * Stores the given list reference as is; writeBody still skips it unless restricted is true.
     */
    public final void setRestrictionReason(ArrayList restrictionReason) {
        this.restrictionReason = restrictionReason;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Each has* local ends as 0 or 1 and records whether its optional field will be written.
        // The same locals drive both the flags word and the write steps below, so bits and written
        // fields cannot disagree.
        int hasTimezoneId = 0;
        int hasBotInfoVersion = 0;
        int hasRestrictionReason = 0;
        int hasAccessHash = 0;
        int hasFirstName = 0;
        int hasLastName = 0;
        int hasUsername = 0;
        int hasPhone = 0;
        int hasPhoto = 0;
        int hasStatus = 0;
        int hasBotInlinePlaceholder = 0;
        int hasLangCode = 0;
        int hasEmail = 0;
        int hasCompany = 0;
        int hasPlan = 0;
        // A timezoneId on a record whose fake flag is false is left out of both the flags and the
        // bytes.
        if (this.fake && this.timezoneId != null) {
            hasTimezoneId = 1;
        }

        // Likewise, botInfoVersion is dropped unless bot is set.
        if (this.bot && this.botInfoVersion != null) {
            hasBotInfoVersion = 1;
        }

        // Here the gate is restricted; a non-null list on an unrestricted record is not written.
        if (this.restricted && this.restrictionReason != null) {
            hasRestrictionReason = 1;
        }

        boolean contact = this.contact;
        boolean min = this.min;
        // From here on, each optional field is present exactly when it is non-null, with no gating
        // flag.
        if (this.accessHash != null) {
            hasAccessHash = 1;
        }

        if (this.firstName != null) {
            hasFirstName = 1;
        }

        if (this.lastName != null) {
            hasLastName = 1;
        }

        if (this.username != null) {
            hasUsername = 1;
        }

        if (this.phone != null) {
            hasPhone = 1;
        }

        if (this.photo != null) {
            hasPhoto = 1;
        }

        if (this.status != null) {
            hasStatus = 1;
        }

        if (this.botInlinePlaceholder != null) {
            hasBotInlinePlaceholder = 1;
        }

        if (this.langCode != null) {
            hasLangCode = 1;
        }

        if (this.email != null) {
            hasEmail = 1;
        }

        if (this.company != null) {
            hasCompany = 1;
        }

        // After this last check every has* value is settled and the flags word is assembled. The
        // boolean bits are 1024 self, 2048 contact, 4096 mutualContact, 8192 deleted, 32768
        // botChatHistory, 65536 botNochats, 131072 verified, 1048576 min, 2097152 botInlineGeo,
        // 8388608 support, 16777216 scam, 33554432 applyMinPhoto, 134217728 guest, 268435456
        // business, 1073741824 inactive, and Integer.MIN_VALUE (bit 31) for verifiedIdentity.
        if (this.plan != null) {
            hasPlan = 1;
        }

        // Flags word: one bit per boolean flag and per present optional field.
        stream.writeInt32(0 | (hasTimezoneId != 0 ? 67108864 : 0) | (hasBotInfoVersion != 0 ? 16384 : 0) | (hasRestrictionReason != 0 ? 262144 : 0) | (this.self ? 1024 : 0) | (contact ? 2048 : 0) | (this.mutualContact ? 4096 : 0) | (this.deleted ? 8192 : 0) | (this.botChatHistory ? 32768 : 0) | (this.botNochats ? 65536 : 0) | (this.verified ? 131072 : 0) | (min ? 1048576 : 0) | (this.botInlineGeo ? 2097152 : 0) | (this.support ? 8388608 : 0) | (this.scam ? 16777216 : 0) | (this.applyMinPhoto ? 33554432 : 0) | hasAccessHash | (hasFirstName != 0 ? 2 : 0) | (hasLastName != 0 ? 4 : 0) | (hasUsername != 0 ? 8 : 0) | (hasPhone != 0 ? 16 : 0) | (hasPhoto != 0 ? 32 : 0) | (hasStatus != 0 ? 64 : 0) | (hasBotInlinePlaceholder != 0 ? 524288 : 0) | (hasLangCode != 0 ? 4194304 : 0) | (hasEmail != 0 ? 128 : 0) | (this.guest ? 134217728 : 0) | (this.business ? 268435456 : 0) | (hasCompany != 0 ? 536870912 : 0) | (this.inactive ? 1073741824 : 0) | (this.verifiedIdentity ? Integer.MIN_VALUE : 0) | (hasPlan != 0 ? 256 : 0));
        // The presence bits in the flags word are 1 accessHash, 2 firstName, 4 lastName, 8
        // username, 16 phone, 32 photo, 64 status, 128 email, 256 plan, 16384 botInfoVersion,
        // 262144 restrictionReason, 524288 botInlinePlaceholder, 4194304 langCode, 67108864
        // timezoneId and 536870912 company. hasAccessHash is ORed in unchanged because its value 1
        // already is bit 0. Example: only firstName set plus verified gives 2 | 131072 = 131074.
        // The id follows unconditionally.
        stream.writeInt64(this.id);
        if (hasAccessHash != 0) {
            // accessHash is known to be non-null here because hasAccessHash came from its null
            // check.
            Serializer.writeOptionalLong(this.accessHash, stream);
        }

        // Each string below goes through writeString only if its bit was set; the checkNotNull
        // calls restate the null checks that set those bits.
        if (hasFirstName != 0) {
            String firstName = this.firstName;
            Intrinsics.checkNotNull(firstName);
            stream.writeString(firstName);
        }

        if (hasLastName != 0) {
            String lastName = this.lastName;
            Intrinsics.checkNotNull(lastName);
            stream.writeString(lastName);
        }

        if (hasUsername != 0) {
            String username = this.username;
            Intrinsics.checkNotNull(username);
            stream.writeString(username);
        }

        if (hasPhone != 0) {
            String phone = this.phone;
            Intrinsics.checkNotNull(phone);
            stream.writeString(phone);
        }

        // photo and status serialize themselves through their own write method.
        if (hasPhoto != 0) {
            TlObject photo = this.photo;
            Intrinsics.checkNotNull(photo);
            photo.write(stream);
        }

        if (hasStatus != 0) {
            TlObject status = this.status;
            Intrinsics.checkNotNull(status);
            status.write(stream);
        }

        // The write order fixes the byte layout and differs from the bit order of the flags word;
        // for example, email has bit 128 but is written after langCode.
        if (hasBotInfoVersion != 0) {
            Serializer.writeOptionalInt(this.botInfoVersion, stream);
        }

        if (hasRestrictionReason != 0) {
            // startVector takes the list, the stream and the same 481674261 tag that BotInfo uses,
            // and returns an iterator; each reason then writes itself in list order.
            Iterator iterator = Serializer.startVector(this.restrictionReason, stream, 481674261);

            while (iterator.hasNext()) {
                TlObject reason = (TlObject) iterator.next();
                reason.write(stream);
            }
        }

        if (hasBotInlinePlaceholder != 0) {
            String botInlinePlaceholder = this.botInlinePlaceholder;
            Intrinsics.checkNotNull(botInlinePlaceholder);
            stream.writeString(botInlinePlaceholder);
        }

        if (hasLangCode != 0) {
            String langCode = this.langCode;
            Intrinsics.checkNotNull(langCode);
            stream.writeString(langCode);
        }

        if (hasEmail != 0) {
            String email = this.email;
            Intrinsics.checkNotNull(email);
            stream.writeString(email);
        }

        if (hasTimezoneId != 0) {
            Serializer.writeOptionalInt(this.timezoneId, stream);
        }

        if (hasCompany != 0) {
            CompanyPeer company = this.company;
            Intrinsics.checkNotNull(company);
            // company is written through Serializer.writeObject instead of its own write method.
            Serializer.writeObject(company, stream);
        }

        // plan is the last field written, although it holds the low bit 256.
        if (hasPlan != 0) {
            String plan = this.plan;
            Intrinsics.checkNotNull(plan);
            stream.writeString(plan);
        }

    }

    public final boolean isBot() {
        return this.bot;
    }

    @Override
    public int getConstructorId() {
        return -1102610904;
    }

    @Override
    public boolean equals(Object other) {
        // Compares every field, including min and the list contents through areEqual. The first
        // mismatch returns false; only all fields matching returns true.
        if (this == other) {
            return true;
        } else if (!(other instanceof UserItem)) {
            return false;
        } else {
            UserItem item = (UserItem) other;
            if (this.self != item.self) {
                return false;
            } else if (this.contact != item.contact) {
                return false;
            } else if (this.mutualContact != item.mutualContact) {
                return false;
            } else if (this.deleted != item.deleted) {
                return false;
            } else if (this.bot != item.bot) {
                return false;
            } else if (this.botChatHistory != item.botChatHistory) {
                return false;
            } else if (this.botNochats != item.botNochats) {
                return false;
            } else if (this.verified != item.verified) {
                return false;
            } else if (this.restricted != item.restricted) {
                return false;
            } else if (this.min != item.min) {
                return false;
            } else if (this.botInlineGeo != item.botInlineGeo) {
                return false;
            } else if (this.support != item.support) {
                return false;
            } else if (this.scam != item.scam) {
                return false;
            } else if (this.applyMinPhoto != item.applyMinPhoto) {
                return false;
            } else if (this.fake != item.fake) {
                return false;
            } else if (this.id != item.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.accessHash, item.accessHash)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstName, item.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, item.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.username, item.username)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phone, item.phone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.photo, item.photo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, item.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.botInfoVersion, item.botInfoVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.restrictionReason, item.restrictionReason)) {
                return false;
            } else if (!Intrinsics.areEqual(this.botInlinePlaceholder, item.botInlinePlaceholder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.langCode, item.langCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, item.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.timezoneId, item.timezoneId)) {
                return false;
            } else if (this.guest != item.guest) {
                return false;
            } else if (this.business != item.business) {
                return false;
            } else if (!Intrinsics.areEqual(this.company, item.company)) {
                return false;
            } else if (this.inactive != item.inactive) {
                return false;
            } else if (this.verifiedIdentity != item.verifiedIdentity) {
                return false;
            } else if (!Intrinsics.areEqual(this.plan, item.plan)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final boolean isContact() {
        return this.contact;
    }

    public final boolean isDeleted() {
        return this.deleted;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields, in the same order as equals. 1231 and 1237
        // stand for true and false, as in Boolean.hashCode, and null references contribute 0. int
        // overflow simply wraps around.
        int result = (((((this.self ? 1231 : 1237) * 31 + (this.contact ? 1231 : 1237)) * 31 + (this.mutualContact ? 1231 : 1237)) * 31 + (this.deleted ? 1231 : 1237)) * 31 + (this.bot ? 1231 : 1237)) * 31;
        result = (result + (this.botChatHistory ? 1231 : 1237)) * 31 + (this.botNochats ? 1231 : 1237);
        result = result * 31 + (this.verified ? 1231 : 1237);
        result = result * 31 + (this.restricted ? 1231 : 1237);
        result = result * 31 + (this.min ? 1231 : 1237);
        result = result * 31 + (this.botInlineGeo ? 1231 : 1237);
        result = result * 31 + (this.support ? 1231 : 1237);
        result = result * 31 + (this.scam ? 1231 : 1237);
        result = result * 31 + (this.applyMinPhoto ? 1231 : 1237);
        result = result * 31 + (this.fake ? 1231 : 1237);
        // Long.hashCode folds the 64-bit id into 32 bits by XORing its two halves.
        result = result * 31 + Long.hashCode(this.id);
        result = result * 31 + (this.accessHash == null ? 0 : this.accessHash.hashCode());
        result = result * 31 + (this.firstName == null ? 0 : this.firstName.hashCode());
        result = result * 31 + (this.lastName == null ? 0 : this.lastName.hashCode());
        result = result * 31 + (this.username == null ? 0 : this.username.hashCode());
        result = result * 31 + (this.phone == null ? 0 : this.phone.hashCode());
        result = result * 31 + (this.photo == null ? 0 : this.photo.hashCode());
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        result = result * 31 + (this.botInfoVersion == null ? 0 : this.botInfoVersion.hashCode());
        result = result * 31 + (this.restrictionReason == null ? 0 : this.restrictionReason.hashCode());
        result = result * 31 + (this.botInlinePlaceholder == null ? 0 : this.botInlinePlaceholder.hashCode());
        result = result * 31 + (this.langCode == null ? 0 : this.langCode.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.timezoneId == null ? 0 : this.timezoneId.hashCode());
        result = result * 31 + (this.guest ? 1231 : 1237);
        result = result * 31 + (this.business ? 1231 : 1237);
        result = result * 31 + (this.company == null ? 0 : this.company.hashCode());
        result = result * 31 + (this.inactive ? 1231 : 1237);
        result = result * 31 + (this.verifiedIdentity ? 1231 : 1237);
        return result * 31 + (this.plan == null ? 0 : this.plan.hashCode());
    }

    public final boolean isMin() {
        return this.min;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String getPhone() {
        return this.phone;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this record's equality,
     * hash and serialized bytes.
     */
    public final ArrayList getRestrictionReason() {
        return this.restrictionReason;
    }

    public final boolean isScam() {
        return this.scam;
    }

    /**
     * id is read by equals and hashCode, so changing it also changes both results.
     */
    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "UserItem(self=" + self + ", contact=" + contact + ", mutualContact=" + mutualContact + ", deleted=" + deleted + ", bot=" + bot + ", botChatHistory=" + botChatHistory + ", botNochats=" + botNochats + ", verified=" + verified + ", restricted=" + restricted + ", min=" + min + ", botInlineGeo=" + botInlineGeo + ", support=" + support + ", scam=" + scam + ", applyMinPhoto=" + applyMinPhoto + ", fake=" + fake + ", id=" + id + ", accessHash=" + accessHash + ", firstName=" + firstName + ", lastName=" + lastName + ", username=" + username + ", phone=" + phone + ", photo=" + photo + ", status=" + status + ", botInfoVersion=" + botInfoVersion + ", restrictionReason=" + restrictionReason + ", botInlinePlaceholder=" + botInlinePlaceholder + ", langCode=" + langCode + ", email=" + email + ", timezoneId=" + timezoneId + ", guest=" + guest + ", business=" + business + ", company=" + company + ", inactive=" + inactive + ", verifiedIdentity=" + verifiedIdentity + ", plan=" + plan + ")";
    }

    // Serialized size; strings take a length prefix and are padded to 4 bytes.
    @Override
    public int getSize() {
        // Starts at 8 for the id, plus 8 more when accessHash is present. Example for the
        // no-argument instance: 8, with no strings, nested objects or gated fields, then the final
        // 8, giving 16.
        int size = (this.accessHash == null ? 0 : 8) + 8;
        String firstName = this.firstName;
        // Each present string counts as its UTF-8 length plus a 1-byte prefix (4 bytes at 254 or
        // more), rounded up to a multiple of 4. For example, a 10-byte firstName becomes 11 and
        // pads to 12.
        if (firstName != null) {
            int length = Utf8Utils.utf8Length(firstName);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }

            int remainder = length & 3;
            size += length + (remainder == 0 ? 0 : 4 - remainder);
        }

        String lastName = this.lastName;
        if (lastName != null) {
            int length = Utf8Utils.utf8Length(lastName);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }

            int remainder = length & 3;
            size += length + (remainder == 0 ? 0 : 4 - remainder);
        }

        String username = this.username;
        if (username != null) {
            int length = Utf8Utils.utf8Length(username);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }

            int remainder = length & 3;
            size += length + (remainder == 0 ? 0 : 4 - remainder);
        }

        String phone = this.phone;
        if (phone != null) {
            int length = Utf8Utils.utf8Length(phone);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }

            int remainder = length & 3;
            size += length + (remainder == 0 ? 0 : 4 - remainder);
        }

        // Nested photo and status report their own sizes; a null one adds nothing.
        TlObject photo = this.photo;
        size += photo != null ? photo.getSize() : 0;
        TlObject status = this.status;
        size += status != null ? status.getSize() : 0;
        String email = this.email;
        if (email != null) {
            int length = Utf8Utils.utf8Length(email);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }

            int remainder = length & 3;
            size += length + (remainder == 0 ? 0 : 4 - remainder);
        }

        String plan = this.plan;
        if (plan != null) {
            int length = Utf8Utils.utf8Length(plan);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }

            int remainder = length & 3;
            size += length + (remainder == 0 ? 0 : 4 - remainder);
        }

        // The bot, restricted and fake gates here repeat writeBody's presence rules, so a value
        // that writeBody skips is not counted either.
        size += this.bot && this.botInfoVersion != null ? 4 : 0;
        ArrayList restrictionReason = this.restrictionReason;
        if (this.restricted && restrictionReason != null) {
            // Starts at 8 for the list, then adds each reason's own size; an empty list still
            // costs 8 bytes.
            int reasonsSize = 8;
            for (TlObject reason : (Iterable<TlObject>) restrictionReason) {
                reasonsSize += reason.getSize();
            }
            size += reasonsSize;
        }

        String botInlinePlaceholder = this.botInlinePlaceholder;
        if (botInlinePlaceholder != null) {
            int length = Utf8Utils.utf8Length(botInlinePlaceholder);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }

            int remainder = length & 3;
            size += length + (remainder == 0 ? 0 : 4 - remainder);
        }

        String langCode = this.langCode;
        if (langCode != null) {
            int length = Utf8Utils.utf8Length(langCode);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }

            int remainder = length & 3;
            size += length + (remainder == 0 ? 0 : 4 - remainder);
        }

        // Adds 4 for a timezone on a fake record, a fixed 16 for company, and 8 more bytes that
        // every instance pays.
        return size + (!this.fake || this.timezoneId == null ? 0 : 4) + (this.company != null ? 16 : 0) + 8;
    }

    public final boolean isSelf() {
        return this.self;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * Builds an all-default record: every boolean false, id 0 and every optional field null. For
     * such a record writeBody emits a zero flags word and the zero id only.
     */
    public UserItem() {
        this(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false,
                0L, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null,
                false, false, null);
    }
}
