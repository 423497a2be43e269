/*
 * Holds a user's full profile record and encodes it in a flagged binary layout. writeBody writes a
 * flags word whose bits say which nullable fields follow, then writes the fields in a fixed order.
 * getSize predicts how many bytes that takes. write hands the object to Serializer.writeObject,
 * and getConstructorId supplies CONSTRUCTOR_ID. equals, hashCode and toString each walk all
 * nineteen constructor fields. Four fields (about, profilePhoto, pinnedMsgId, ttlPeriod) can be
 * reassigned after construction, so flags, size and hash are computed afresh on every call and
 * never cached.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.model.UnknownFieldSet;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class UserFull implements TlSerializable, TlObject {

    public static final int CONSTRUCTOR_ID = -2015709118;
    public static final com.mimezo.ti.TlFactoryUpdates FACTORY = new com.mimezo.ti.TlFactoryUpdates(21);

    /**
     * The six booleans are not written as separate fields; writeBody packs each into one bit of
     * the leading flags word (1, 16, 32, 128, 4096 and 8192).
     */
    public final boolean blocked;
    public final boolean phoneCallsAvailable;
    public final boolean phoneCallsPrivate;
    public final boolean canPinMessage;
    public final boolean hasScheduled;
    public final boolean videoCallsAvailable;
    public final long userId;
    /**
     * about, profilePhoto, pinnedMsgId and ttlPeriod are non-final, and they feed equals,
     * hashCode, getSize and writeBody. Reassigning one changes the object's hash, its serialized
     * bytes and the presence bit for that field.
     */
    public String about;
    /**
     * settings and notifySettings are required: the constructor rejects null for them, they have
     * no presence bit, and writeBody always writes them.
     */
    public final PeerSettings settings;
    public Identifiable3 profilePhoto;
    public final PeerNotifySettings notifySettings;
    public final BotInfo botInfo;
    public Integer pinnedMsgId;
    public final int commonChatsCount;
    public final Integer folderId;
    public Integer ttlPeriod;
    public final String themeEmoticon;

    public final String privateForwardName;
    public final UaePassAccountType uaepassAccountType;
    /**
     * Each instance builds its own holder with a null value; equals, hashCode, toString, getSize
     * and writeBody never read it.
     */
    public final UnknownFieldSet unknownFields;

    public UserFull(boolean blocked, boolean phoneCallsAvailable, boolean phoneCallsPrivate, boolean canPinMessage, boolean hasScheduled, boolean videoCallsAvailable, long userId, String about, PeerSettings settings, Identifiable3 profilePhoto, PeerNotifySettings notifySettings, BotInfo botInfo, Integer pinnedMsgId, int commonChatsCount, Integer folderId, Integer ttlPeriod, String themeEmoticon, String privateForwardName, UaePassAccountType uaepassAccountType) {
        // Only these two references are checked because they are written unconditionally. Every
        // other reference may be null and is then simply left out of the stream along with its
        // flag bit.
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(notifySettings, "notifySettings");
        this.blocked = blocked;
        this.phoneCallsAvailable = phoneCallsAvailable;
        this.phoneCallsPrivate = phoneCallsPrivate;
        this.canPinMessage = canPinMessage;
        this.hasScheduled = hasScheduled;
        this.videoCallsAvailable = videoCallsAvailable;
        this.userId = userId;
        this.about = about;
        this.settings = settings;
        this.profilePhoto = profilePhoto;
        this.notifySettings = notifySettings;
        this.botInfo = botInfo;
        this.pinnedMsgId = pinnedMsgId;
        this.commonChatsCount = commonChatsCount;
        this.folderId = folderId;
        this.ttlPeriod = ttlPeriod;
        this.themeEmoticon = themeEmoticon;
        this.privateForwardName = privateForwardName;
        this.uaepassAccountType = uaepassAccountType;
        UnknownFieldSet fieldSet = new UnknownFieldSet();
        fieldSet.value = null;
        this.unknownFields = fieldSet;
    }

    public final boolean isBlocked() {
        return this.blocked;
    }

    /**
     * Setting null clears bit 16384 and removes 4 bytes from the next getSize and writeBody; a
     * non-null value adds them back.
     */
    public final void setTtlPeriod(Integer ttlPeriod) {
        this.ttlPeriod = ttlPeriod;
    }

    public final boolean canPinMessage() {
        return this.canPinMessage;
    }

    @Override
    public final int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null. Cheap primitive comparisons run before the object ones,
        // and Intrinsics.areEqual treats two nulls as equal. unknownFields takes no part in
        // equality.
        if (!(o instanceof UserFull)) {
            return false;
        }
        UserFull userFull = (UserFull) o;
        if (this.blocked != userFull.blocked) {
            return false;
        }
        if (this.phoneCallsAvailable != userFull.phoneCallsAvailable) {
            return false;
        }
        if (this.phoneCallsPrivate != userFull.phoneCallsPrivate) {
            return false;
        }
        if (this.canPinMessage != userFull.canPinMessage) {
            return false;
        }
        if (this.hasScheduled != userFull.hasScheduled) {
            return false;
        }
        if (this.videoCallsAvailable != userFull.videoCallsAvailable) {
            return false;
        }
        if (this.userId != userFull.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.about, userFull.about)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, userFull.settings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePhoto, userFull.profilePhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notifySettings, userFull.notifySettings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.botInfo, userFull.botInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinnedMsgId, userFull.pinnedMsgId)) {
            return false;
        }
        if (this.commonChatsCount != userFull.commonChatsCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderId, userFull.folderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ttlPeriod, userFull.ttlPeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themeEmoticon, userFull.themeEmoticon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privateForwardName, userFull.privateForwardName)) {
            return false;
        }
        return Intrinsics.areEqual(this.uaepassAccountType, userFull.uaepassAccountType);
    }

    @Override
    public final int hashCode() {
        // Each boolean contributes 1231 or 1237, as Boolean.hashCode does, and the running value
        // is multiplied by 31 before the next field is added. Null optional fields contribute 0.
        int result = (this.blocked ? 1231 : 1237) * 31;
        result = (result + (this.phoneCallsAvailable ? 1231 : 1237)) * 31;
        result = (result + (this.phoneCallsPrivate ? 1231 : 1237)) * 31;
        result = (result + (this.canPinMessage ? 1231 : 1237)) * 31;
        result = (result + (this.hasScheduled ? 1231 : 1237)) * 31;
        result = (result + (this.videoCallsAvailable ? 1231 : 1237)) * 31;
        long userId = this.userId;
        String about = this.about;
        // userId is folded to an int with userId ^ (userId >>> 32), as Long.hashCode does. For
        // example, userId 0x1_0000_0002 folds to 1 ^ 2 = 3.
        int aboutHash = (((result + ((int) (userId ^ (userId >>> 32)))) * 31) + (about == null ? 0 : about.hashCode())) * 31;
        // settings and notifySettings are dereferenced without a null check, relying on the
        // constructor having rejected null.
        int settingsHash = (this.settings.hashCode() + aboutHash) * 31;
        Identifiable3 photo = this.profilePhoto;
        int notifySettingsHash = (this.notifySettings.hashCode() + ((settingsHash + (photo == null ? 0 : photo.hashCode())) * 31)) * 31;
        BotInfo botInfo = this.botInfo;
        int botInfoHash = (notifySettingsHash + (botInfo == null ? 0 : botInfo.hashCode())) * 31;
        Integer pinnedMsgId = this.pinnedMsgId;
        int commonChatsHash = ((botInfoHash + (pinnedMsgId == null ? 0 : pinnedMsgId.hashCode())) * 31) + this.commonChatsCount;
        Integer folderId = this.folderId;
        int folderIdHash = (commonChatsHash * 31) + (folderId == null ? 0 : folderId.hashCode());
        Integer ttlPeriod = this.ttlPeriod;
        int ttlPeriodHash = (folderIdHash * 31) + (ttlPeriod == null ? 0 : ttlPeriod.hashCode());
        String themeEmoticon = this.themeEmoticon;
        int themeEmoticonHash = (ttlPeriodHash * 31) + (themeEmoticon == null ? 0 : themeEmoticon.hashCode());
        String privateForwardName = this.privateForwardName;
        int privateForwardNameHash = (themeEmoticonHash * 31) + (privateForwardName == null ? 0 : privateForwardName.hashCode());
        UaePassAccountType uaepassAccountType = this.uaepassAccountType;
        return (privateForwardNameHash * 31) + (uaepassAccountType != null ? uaepassAccountType.hashCode() : 0);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        // The field layout itself lives in writeBody; this method only passes the whole object to
        // Serializer.writeObject.
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        // userId is printed under the label "id", not "userId".
        return "UserFull(blocked=" + this.blocked + ", phoneCallsAvailable=" + this.phoneCallsAvailable + ", phoneCallsPrivate=" + this.phoneCallsPrivate + ", canPinMessage=" + this.canPinMessage + ", hasScheduled=" + this.hasScheduled + ", videoCallsAvailable=" + this.videoCallsAvailable + ", id=" + this.userId + ", about=" + this.about + ", settings=" + this.settings + ", profilePhoto=" + this.profilePhoto + ", notifySettings=" + this.notifySettings + ", botInfo=" + this.botInfo + ", pinnedMsgId=" + this.pinnedMsgId + ", commonChatsCount=" + this.commonChatsCount + ", folderId=" + this.folderId + ", ttlPeriod=" + this.ttlPeriod + ", themeEmoticon=" + this.themeEmoticon + ", privateForwardName=" + this.privateForwardName + ", uaepassAccountType=" + this.uaepassAccountType + ')';
    }

    @Override
    public int getSize() {
        int aboutSize;
        String about = this.about;
        if (about == null) {
            aboutSize = 0;
        } else {
            // A string costs one length byte plus its UTF-8 bytes when shorter than 254 bytes, and
            // four header bytes plus the bytes otherwise, then padding up to a multiple of 4. For
            // example, 5 bytes gives 6, padded to 8; 300 bytes gives 304 with no padding.
            int length = Utf8Utils.utf8Length(about);
            int encoded = length < 254 ? length + 1 : length + 4;
            int padding;
            if ((encoded & 3) == 0) {
                padding = 0;
            } else {
                padding = 4 - (encoded & 3);
            }
            aboutSize = encoded + padding;
        }
        // The constant terms of this method (4 and 4 here, 8 below and 4 at the end) add up to 20
        // bytes. writeBody itself writes 16 bytes unconditionally: the flags word, the 8-byte
        // userId and commonChatsCount.
        int size = 4 + aboutSize + 4;
        Identifiable3 photo = this.profilePhoto;
        int photoSize = size + (photo == null ? 0 : photo.getSize());
        BotInfo botInfo = this.botInfo;
        // Each optional Integer costs 4 bytes when present and nothing when null, matching the
        // flag-guarded writeInteger calls in writeBody.
        int optionalSize = photoSize + (botInfo == null ? 0 : botInfo.getSize()) + (this.pinnedMsgId == null ? 0 : 4) + (this.folderId == null ? 0 : 4) + (this.ttlPeriod == null ? 0 : 4);
        String themeEmoticon = this.themeEmoticon;
        int themeEmoticonSize = 0;
        if (themeEmoticon != null) {
            // themeEmoticon, and privateForwardName below, use the same length-prefix and padding
            // rule as about.
            int length = Utf8Utils.utf8Length(themeEmoticon);
            int encoded = length < 254 ? length + 1 : length + 4;
            int padding;
            if ((encoded & 3) == 0) {
                padding = 0;
            } else {
                padding = 4 - (encoded & 3);
            }
            themeEmoticonSize = encoded + padding;
        }
        int themeSize = optionalSize + themeEmoticonSize;
        String privateForwardName = this.privateForwardName;
        int privateForwardNameSize = 0;
        if (privateForwardName != null) {
            int length = Utf8Utils.utf8Length(privateForwardName);
            int encoded = length < 254 ? length + 1 : length + 4;
            int padding = 0;
            if ((encoded & 3) != 0) {
                padding = 4 - (encoded & 3);
            }
            privateForwardNameSize = encoded + padding;
        }
        int forwardSize = 8 + themeSize + privateForwardNameSize;
        UaePassAccountType uaePassAccountType = this.uaepassAccountType;
        // Nested objects contribute their own getSize. settings and notifySettings are
        // null-checked here even though the constructor already forbids null.
        int accountTypeSize = forwardSize + (uaePassAccountType != null ? uaePassAccountType.getSize() : 0);
        PeerSettings userSettings = this.settings;
        int settingsSize = accountTypeSize + (userSettings == null ? 0 : userSettings.getSize());
        PeerNotifySettings notifySettings = this.notifySettings;
        return settingsSize + (notifySettings != null ? notifySettings.getSize() : 0) + 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Presence is computed once up front so that the flags word and the guarded writes below
        // agree on which fields are emitted.
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasAbout = this.about != null;
        boolean hasProfilePhoto = this.profilePhoto != null;
        boolean hasBotInfo = this.botInfo != null;
        boolean hasPinnedMsgId = this.pinnedMsgId != null;
        boolean hasFolderId = this.folderId != null;
        boolean hasTtlPeriod = this.ttlPeriod != null;
        boolean hasThemeEmoticon = this.themeEmoticon != null;
        boolean hasPrivateForwardName = this.privateForwardName != null;
        boolean hasUaepassAccountType = this.uaepassAccountType != null;
        // Bits: 1 blocked, 2 about, 4 profilePhoto, 8 botInfo, 16 and 32 the phone-call booleans,
        // 64 pinnedMsgId, 128 canPinMessage, 2048 folderId, 4096 hasScheduled, 8192
        // videoCallsAvailable, 16384 ttlPeriod, 32768 themeEmoticon, 65536 privateForwardName,
        // 131072 uaepassAccountType. For example, blocked with only about set gives 1 | 2 = 3.
        // Each optional write below is guarded by the same condition as its bit, so the two must
        // stay paired.
        stream.writeInt32((this.blocked ? 1 : 0) | (this.phoneCallsAvailable ? 16 : 0) | (this.phoneCallsPrivate ? 32 : 0) | (this.canPinMessage ? 128 : 0) | (this.hasScheduled ? 4096 : 0) | (this.videoCallsAvailable ? 8192 : 0) | (hasAbout ? 2 : 0) | (hasProfilePhoto ? 4 : 0) | (hasBotInfo ? 8 : 0) | (hasPinnedMsgId ? 64 : 0) | (hasFolderId ? 2048 : 0) | (hasTtlPeriod ? 16384 : 0) | (hasThemeEmoticon ? 32768 : 0) | (hasPrivateForwardName ? 65536 : 0) | (hasUaepassAccountType ? 131072 : 0));
        stream.writeInt64(this.userId);
        if (hasAbout) {
            String about = this.about;
            Intrinsics.checkNotNull(about);
            stream.writeString(about);
        }
        PeerSettings userSettings = this.settings;
        // settings is written unconditionally through Serializer.writeObject, whereas profilePhoto
        // below is written through its own write method.
        Serializer.writeObject(userSettings, stream);
        if (hasProfilePhoto) {
            Identifiable3 photo = this.profilePhoto;
            Intrinsics.checkNotNull(photo);
            photo.write(stream);
        }
        PeerNotifySettings notifySettings = this.notifySettings;
        Serializer.writeObject(notifySettings, stream);
        if (hasBotInfo) {
            BotInfo botInfo = this.botInfo;
            Intrinsics.checkNotNull(botInfo);
            Serializer.writeObject(botInfo, stream);
        }
        if (hasPinnedMsgId) {
            Serializer.writeInteger(this.pinnedMsgId, stream);
        }
        // commonChatsCount has no flag and is always written, between pinnedMsgId and folderId.
        stream.writeInt32(this.commonChatsCount);
        if (hasFolderId) {
            Serializer.writeInteger(this.folderId, stream);
        }
        if (hasTtlPeriod) {
            Serializer.writeInteger(this.ttlPeriod, stream);
        }
        if (hasThemeEmoticon) {
            String themeEmoticon = this.themeEmoticon;
            Intrinsics.checkNotNull(themeEmoticon);
            stream.writeString(themeEmoticon);
        }
        if (hasPrivateForwardName) {
            String privateForwardName = this.privateForwardName;
            Intrinsics.checkNotNull(privateForwardName);
            stream.writeString(privateForwardName);
        }
        if (hasUaepassAccountType) {
            UaePassAccountType uaePassAccountType = this.uaepassAccountType;
            Intrinsics.checkNotNull(uaePassAccountType);
            uaePassAccountType.write(stream);
        }
    }
}
