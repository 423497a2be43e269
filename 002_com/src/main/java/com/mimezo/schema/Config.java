/*
 * Holds a large record of numeric limits, timeouts, boolean switches and optional strings in
 * public fields, and turns it into a binary body that starts with a flags word. writeBody packs
 * the seven boolean fields and the presence of seven optional values into flag bits 0 to 13. It
 * then writes the remaining fields in one fixed order and skips each optional value whose bit is
 * clear. getSize predicts the byte count of that output using the same presence rules, so the two
 * methods must always change together. equals, hashCode and toString each cover every field, and
 * they treat the boxed integers and optional strings as nullable.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * No constructor is declared, so a new instance starts with zero, false or null in every field.
 * testMode, dcOptions, dcTxtDomainName and meUrlPrefix must be assigned before use. equals calls
 * methods on all four without a null test, and getSize does the same for testMode and dcOptions.
 */
public final class Config implements TlSerializable, TlObject {
    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(11);
    public int captionLengthMax;
    public int channelsReadMediaPeriod;
    public int chatSizeMax;
    public int date;
    /**
     * This boolean and the six others (phonecallsEnabled, preloadFeaturedStickers,
     * ignorePhoneEntities, revokePmInbox, blockedMode, pfsEnabled) are never written as values of
     * their own. Each one reaches the stream only as a single bit in the flags word.
     */
    public boolean defaultP2pContacts;
    /**
     * This is a raw list. writeBody and getSize cast each element to TlObject, so any element of
     * another type fails there with a ClassCastException.
     */
    public ArrayList dcOptions;
    public String dcTxtDomainName;
    /**
     * autoupdateUrlPrefix, the three search usernames and staticMapsProvider are optional. A null
     * value clears its flag bit and leaves the string out of both writeBody and getSize.
     */
    public String autoupdateUrlPrefix;
    public String venueSearchUsername;
    public String imgSearchUsername;
    public String gifSearchUsername;
    public String staticMapsProvider;
    public int expires;
    public int forwardedCountMax;
    public int ratingEDecay;
    public boolean ignorePhoneEntities;
    public String meUrlPrefix;
    public int messageLengthMax;
    public int megagroupSizeMax;
    public int editTimeLimit;
    public boolean pfsEnabled;
    public boolean phonecallsEnabled;
    public int pinnedDialogsCountMax;
    public int pinnedInfolderCountMax;
    public boolean preloadFeaturedStickers;
    public int revokePmTimeLimit;
    public int pushChatLimit;
    public int pushChatPeriodMs;
    public int onlineCloudTimeoutMs;
    public int notifyDefaultDelayMs;
    public int onlineUpdatePeriodMs;
    public int offlineIdleTimeoutMs;
    public int offlineBlurTimeoutMs;
    public int notifyCloudDelayMs;
    public int callConnectTimeoutMs;
    public int callPacketTimeoutMs;
    public boolean blockedMode;
    public int callReceiveTimeoutMs;
    public int callRingTimeoutMs;
    public int savedGifsLimit;
    public int thisDc;
    /**
     * testMode is declared as Object, but writeBody and getSize cast it to TlObject, so it must
     * hold one. equals and hashCode use its own equals and hashCode.
     */
    public Object testMode;
    public int webfileDcId;
    /**
     * suggestedLangCode, langPackVersion and baseLangPackVersion form one group. If even one of
     * them is null, flag bit 2 is cleared and none of the three is written or counted by getSize.
     */
    public String suggestedLangCode;
    public Integer baseLangPackVersion;
    public Integer langPackVersion;
    public int stickersRecentLimit;
    public int stickersFavedLimit;
    /**
     * When tmpSessions is null, flag bit 0 is cleared and its 4 bytes are left out of the middle
     * of the body.
     */
    public Integer tmpSessions;
    public boolean revokePmInbox;
    public int revokeTimeLimit;

    /**
     * Writes the flags word first, then the fields in a fixed order, writing an optional value
     * only when its flag bit is set. getSize counts bytes under the same conditions, so any change
     * to a field's position or presence test here needs the matching change there.
     */
    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // Optional values are copied into locals once. That way the null test that sets a flag bit
        // and the later write both see the same reference.
        String imgSearchUsername = this.imgSearchUsername;
        String venueSearchUsername = this.venueSearchUsername;
        String gifSearchUsername = this.gifSearchUsername;
        String autoupdateUrlPrefix = this.autoupdateUrlPrefix;
        Integer tmpSessions = this.tmpSessions;
        Integer baseLangPackVersion = this.baseLangPackVersion;
        Integer langPackVersion = this.langPackVersion;
        // The Kotlin runtime check throws if tlStream is null, before anything has been written.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        String suggestedLangCode = this.suggestedLangCode;
        // the language fields are only sent together
        boolean hasLangPack = suggestedLangCode != null
                && langPackVersion != null
                && baseLangPackVersion != null;

        boolean phonecallsEnabled = this.phonecallsEnabled;
        boolean defaultP2pContacts = this.defaultP2pContacts;
        boolean preloadFeaturedStickers = this.preloadFeaturedStickers;
        boolean ignorePhoneEntities = this.ignorePhoneEntities;
        boolean revokePmInbox = this.revokePmInbox;
        boolean blockedMode = this.blockedMode;
        boolean pfsEnabled = this.pfsEnabled;

        // Each of these presence tests chooses both a flag bit and whether the matching value is
        // written further down.
        boolean hasTmpSessions = tmpSessions != null;
        boolean hasAutoupdate = autoupdateUrlPrefix != null;
        boolean hasGifSearch = gifSearchUsername != null;
        boolean hasVenueSearch = venueSearchUsername != null;
        boolean hasImgSearch = imgSearchUsername != null;
        boolean hasStaticMaps = this.staticMapsProvider != null;

        // Bit layout: 0 tmpSessions, 1 phonecallsEnabled, 2 lang pack group, 3 defaultP2pContacts,
        // 4 preloadFeaturedStickers, 5 ignorePhoneEntities, 6 revokePmInbox, 7
        // autoupdateUrlPrefix, 8 blockedMode, 9 gifSearchUsername, 10 venueSearchUsername, 11
        // imgSearchUsername, 12 staticMapsProvider, 13 pfsEnabled. Example: if only
        // phonecallsEnabled is true and only tmpSessions is set, flags is 2 | 1 = 3.
        int flags = (phonecallsEnabled ? 1 << 1 : 0) |
                (hasLangPack ? 1 << 2 : 0) |
                (defaultP2pContacts ? 1 << 3 : 0) |
                (preloadFeaturedStickers ? 1 << 4 : 0) |
                (ignorePhoneEntities ? 1 << 5 : 0) |
                (revokePmInbox ? 1 << 6 : 0) |
                (blockedMode ? 1 << 8 : 0) |
                (pfsEnabled ? 1 << 13 : 0) |
                (hasTmpSessions ? 1 : 0) |
                (hasAutoupdate ? 1 << 7 : 0) |
                (hasGifSearch ? 1 << 9 : 0) |
                (hasVenueSearch ? 1 << 10 : 0) |
                (hasImgSearch ? 1 << 11 : 0) |
                (hasStaticMaps ? 1 << 12 : 0);

        // The flags word goes out ahead of every field whose presence it encodes.
        tlStream.writeInt32(flags);
        tlStream.writeInt32(this.date);
        tlStream.writeInt32(this.expires);
        ((TlObject) this.testMode).write(tlStream);
        tlStream.writeInt32(this.thisDc);

        // Serializer.beginVector is given the stream, a fixed vector id and the list, and it
        // returns an iterator over the list. Each element then writes itself in list order.
        // getSize reserves 8 bytes for this vector before it adds the sizes of the elements.
        Iterator iterator = Serializer.beginVector(tlStream, 481674261, this.dcOptions);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(tlStream);
        }

        // dcTxtDomainName is written on every call. getSize also always counts it, so it must not
        // be null.
        tlStream.writeString(this.dcTxtDomainName);

        // Nineteen int32 fields, from chatSizeMax through channelsReadMediaPeriod, follow in
        // exactly this order. equals, hashCode and toString visit them in the same sequence.
        tlStream.writeInt32(this.chatSizeMax);
        tlStream.writeInt32(this.megagroupSizeMax);
        tlStream.writeInt32(this.forwardedCountMax);
        tlStream.writeInt32(this.onlineUpdatePeriodMs);
        tlStream.writeInt32(this.offlineBlurTimeoutMs);
        tlStream.writeInt32(this.offlineIdleTimeoutMs);
        tlStream.writeInt32(this.onlineCloudTimeoutMs);
        tlStream.writeInt32(this.notifyCloudDelayMs);
        tlStream.writeInt32(this.notifyDefaultDelayMs);
        tlStream.writeInt32(this.pushChatPeriodMs);
        tlStream.writeInt32(this.pushChatLimit);
        tlStream.writeInt32(this.savedGifsLimit);
        tlStream.writeInt32(this.editTimeLimit);
        tlStream.writeInt32(this.revokeTimeLimit);
        tlStream.writeInt32(this.revokePmTimeLimit);
        tlStream.writeInt32(this.ratingEDecay);
        tlStream.writeInt32(this.stickersRecentLimit);
        tlStream.writeInt32(this.stickersFavedLimit);
        tlStream.writeInt32(this.channelsReadMediaPeriod);
        // tmpSessions sits between two groups of int32 fields, so its position matters. Writing it
        // anywhere else would move every value after it.
        if (hasTmpSessions) {
            Serializer.writeInteger(tmpSessions, tlStream);
        }
        // Six more int32 fields follow, from pinnedDialogsCountMax through callPacketTimeoutMs.
        // meUrlPrefix comes right after them and is always written.
        tlStream.writeInt32(this.pinnedDialogsCountMax);
        tlStream.writeInt32(this.pinnedInfolderCountMax);
        tlStream.writeInt32(this.callReceiveTimeoutMs);
        tlStream.writeInt32(this.callRingTimeoutMs);
        tlStream.writeInt32(this.callConnectTimeoutMs);
        tlStream.writeInt32(this.callPacketTimeoutMs);
        tlStream.writeString(this.meUrlPrefix);

        // The checkNotNull calls in these optional branches cannot fail. Each branch is guarded by
        // a null test on the same local value.
        if (hasAutoupdate) {
            Intrinsics.checkNotNull(autoupdateUrlPrefix);
            tlStream.writeString(autoupdateUrlPrefix);
        }

        if (hasGifSearch) {
            Intrinsics.checkNotNull(gifSearchUsername);
            tlStream.writeString(gifSearchUsername);
        }

        if (hasVenueSearch) {
            Intrinsics.checkNotNull(venueSearchUsername);
            tlStream.writeString(venueSearchUsername);
        }

        if (hasImgSearch) {
            Intrinsics.checkNotNull(imgSearchUsername);
            tlStream.writeString(imgSearchUsername);
        }

        // Unlike the other optional strings, staticMapsProvider is read from the field again here.
        // It does not come from a local taken before the flags were computed.
        if (hasStaticMaps) {
            String staticMapsProvider = this.staticMapsProvider;
            Intrinsics.checkNotNull(staticMapsProvider);
            tlStream.writeString(staticMapsProvider);
        }

        // Three int32 fields (captionLengthMax, messageLengthMax, webfileDcId) are always written
        // between the optional strings and the lang pack group.
        tlStream.writeInt32(this.captionLengthMax);
        tlStream.writeInt32(this.messageLengthMax);
        tlStream.writeInt32(this.webfileDcId);

        // The group is written in this order: the code string, then langPackVersion, then
        // baseLangPackVersion. All three are gated by the same hasLangPack value that set bit 2.
        if (hasLangPack) {
            Intrinsics.checkNotNull(suggestedLangCode);
            tlStream.writeString(suggestedLangCode);
        }

        if (hasLangPack) {
            Serializer.writeInteger(langPackVersion, tlStream);
        }

        if (hasLangPack) {
            Serializer.writeInteger(baseLangPackVersion, tlStream);
        }

    }

    /**
     * Returns the same fixed id for every instance, whatever the field values are.
     */
    @Override
    public final int getConstructorId() {
        return 856375399;
    }

    /**
     * Compares every field. testMode, dcOptions, dcTxtDomainName and meUrlPrefix use their own
     * equals. The nullable boxed integers and optional strings go through the null-safe
     * Intrinsics.areEqual, so two nulls count as equal. dcOptions is compared as an ArrayList,
     * element by element and in order.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Config) {
                Config other = (Config) object;
                return this.phonecallsEnabled == other.phonecallsEnabled
                        && this.defaultP2pContacts == other.defaultP2pContacts
                        && this.preloadFeaturedStickers == other.preloadFeaturedStickers
                        && this.ignorePhoneEntities == other.ignorePhoneEntities
                        && this.revokePmInbox == other.revokePmInbox
                        && this.blockedMode == other.blockedMode
                        && this.pfsEnabled == other.pfsEnabled
                        && this.date == other.date
                        && this.expires == other.expires
                        && this.testMode.equals(other.testMode)
                        && this.thisDc == other.thisDc
                        && this.dcOptions.equals(other.dcOptions)
                        && this.dcTxtDomainName.equals(other.dcTxtDomainName)
                        && this.chatSizeMax == other.chatSizeMax
                        && this.megagroupSizeMax == other.megagroupSizeMax
                        && this.forwardedCountMax == other.forwardedCountMax
                        && this.onlineUpdatePeriodMs == other.onlineUpdatePeriodMs
                        && this.offlineBlurTimeoutMs == other.offlineBlurTimeoutMs
                        && this.offlineIdleTimeoutMs == other.offlineIdleTimeoutMs
                        && this.onlineCloudTimeoutMs == other.onlineCloudTimeoutMs
                        && this.notifyCloudDelayMs == other.notifyCloudDelayMs
                        && this.notifyDefaultDelayMs == other.notifyDefaultDelayMs
                        && this.pushChatPeriodMs == other.pushChatPeriodMs
                        && this.pushChatLimit == other.pushChatLimit
                        && this.savedGifsLimit == other.savedGifsLimit
                        && this.editTimeLimit == other.editTimeLimit
                        && this.revokeTimeLimit == other.revokeTimeLimit
                        && this.revokePmTimeLimit == other.revokePmTimeLimit
                        && this.ratingEDecay == other.ratingEDecay
                        && this.stickersRecentLimit == other.stickersRecentLimit
                        && this.stickersFavedLimit == other.stickersFavedLimit
                        && this.channelsReadMediaPeriod == other.channelsReadMediaPeriod
                        && Intrinsics.areEqual(this.tmpSessions, other.tmpSessions)
                        && this.pinnedDialogsCountMax == other.pinnedDialogsCountMax
                        && this.pinnedInfolderCountMax == other.pinnedInfolderCountMax
                        && this.callReceiveTimeoutMs == other.callReceiveTimeoutMs
                        && this.callRingTimeoutMs == other.callRingTimeoutMs
                        && this.callConnectTimeoutMs == other.callConnectTimeoutMs
                        && this.callPacketTimeoutMs == other.callPacketTimeoutMs
                        && this.meUrlPrefix.equals(other.meUrlPrefix)
                        && Intrinsics.areEqual(this.autoupdateUrlPrefix, other.autoupdateUrlPrefix)
                        && Intrinsics.areEqual(this.gifSearchUsername, other.gifSearchUsername)
                        && Intrinsics.areEqual(this.venueSearchUsername, other.venueSearchUsername)
                        && Intrinsics.areEqual(this.imgSearchUsername, other.imgSearchUsername)
                        && Intrinsics.areEqual(this.staticMapsProvider, other.staticMapsProvider)
                        && this.captionLengthMax == other.captionLengthMax
                        && this.messageLengthMax == other.messageLengthMax
                        && this.webfileDcId == other.webfileDcId
                        && Intrinsics.areEqual(this.suggestedLangCode, other.suggestedLangCode)
                        && Intrinsics.areEqual(this.langPackVersion, other.langPackVersion)
                        && Intrinsics.areEqual(this.baseLangPackVersion, other.baseLangPackVersion);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the fields in the same order as equals, using multiplier 31. Booleans contribute
     * 1231 or 1237, the values Boolean.hashCode uses, and each null optional field contributes 0.
     */
    @Override public final int hashCode() {
        Integer tmpSessions = this.tmpSessions;
        String autoupdateUrlPrefix = this.autoupdateUrlPrefix;
        String gifSearchUsername = this.gifSearchUsername;
        String venueSearchUsername = this.venueSearchUsername;
        String imgSearchUsername = this.imgSearchUsername;
        String staticMapsProvider = this.staticMapsProvider;
        String suggestedLangCode = this.suggestedLangCode;
        Integer langPackVersion = this.langPackVersion;
        Integer baseLangPackVersion = this.baseLangPackVersion;
        // Example: if the first four booleans are true, false, true, true, the result is
        // ((1231*31+1237)*31+1231)*31+1237 = 37900876. Like every step below, this arithmetic
        // wraps silently on int overflow.
        int result = (((this.phonecallsEnabled ? 1231 : 1237) * 31 +
                (this.defaultP2pContacts ? 1231 : 1237)) * 31 +
                (this.preloadFeaturedStickers ? 1231 : 1237)) * 31 +
                (this.ignorePhoneEntities ? 1231 : 1237);
        result = ((result * 31 + (this.revokePmInbox ? 1231 : 1237)) * 31 + (this.blockedMode ? 1231 : 1237)) * 31 +
                (this.pfsEnabled ? 1231 : 1237);
        result = ((result * 31 + this.date) * 31 + this.expires) * 31;
        result = ((this.testMode.hashCode() + result) * 31 + this.thisDc) * 31;
        // dcOptions and dcTxtDomainName are folded in through the ToStringAndHash and Serializer
        // helpers with multiplier 31. chatSizeMax is added after that.
        result = Serializer.hashString(com.mimezo.schema.ToStringAndHash.addHash(this.dcOptions, result, 31), 31, this.dcTxtDomainName)
                + this.chatSizeMax;
        result = ((((((((((((((((((result * 31 +
                this.megagroupSizeMax) * 31 + this.forwardedCountMax) * 31 +
                this.onlineUpdatePeriodMs) * 31 + this.offlineBlurTimeoutMs) * 31 + this.offlineIdleTimeoutMs) * 31
                + this.onlineCloudTimeoutMs) * 31 + this.notifyCloudDelayMs) * 31 + this.notifyDefaultDelayMs) * 31
                + this.pushChatPeriodMs) * 31 + this.pushChatLimit) * 31 + this.savedGifsLimit) * 31 +
                this.editTimeLimit) * 31 + this.revokeTimeLimit) * 31 + this.revokePmTimeLimit) * 31 + this.ratingEDecay) * 31 +
                this.stickersRecentLimit) * 31 + this.stickersFavedLimit) * 31 + this.channelsReadMediaPeriod) * 31;

        // A null tmpSessions adds 0 at this point, which is the same result a present value would
        // give only if its own hash were 0.
        result = ((((((result + (tmpSessions == null ? 0 : tmpSessions.hashCode())) * 31 + this.pinnedDialogsCountMax) * 31
                + this.pinnedInfolderCountMax) * 31 + this.callReceiveTimeoutMs) * 31 + this.callRingTimeoutMs) * 31
                + this.callConnectTimeoutMs) * 31 + this.callPacketTimeoutMs;
        // meUrlPrefix goes through the same Serializer string-hash helper as dcTxtDomainName. The
        // optional strings after it are hashed inline with a null check.
        result = Serializer.hashString(result * 31, 31, this.meUrlPrefix);

        result = (result + (autoupdateUrlPrefix == null ? 0 : autoupdateUrlPrefix.hashCode())) * 31;
        result = (result + (gifSearchUsername == null ? 0 : gifSearchUsername.hashCode())) * 31;
        result = (result + (venueSearchUsername == null ? 0 : venueSearchUsername.hashCode())) * 31;
        result = (result + (imgSearchUsername == null ? 0 : imgSearchUsername.hashCode())) * 31;
        result = ((((result + (staticMapsProvider == null ? 0 : staticMapsProvider.hashCode())) * 31 +
                this.captionLengthMax) * 31 +
                this.messageLengthMax) * 31 +
                this.webfileDcId) * 31;
        result = (result + (suggestedLangCode == null ? 0 : suggestedLangCode.hashCode())) * 31;
        result = (result + (langPackVersion == null ? 0 : langPackVersion.hashCode())) * 31;
        return result + (baseLangPackVersion != null ? baseLangPackVersion.hashCode() : 0);
    }

    /**
     * Hands the whole object to Serializer.serialize instead of calling writeBody directly.
     */
    @Override
    public final void write(AbstractSerializedData buffer) {
        Serializer.serialize(this, buffer);
    }

    /**
     * Lists every field as name=value in the same order as equals. Null references appended
     * through StringBuilder print as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Config(phonecallsEnabled=");
        sb.append(this.phonecallsEnabled);
        sb.append(", defaultP2pContacts=");
        sb.append(this.defaultP2pContacts);
        sb.append(", preloadFeaturedStickers=");
        sb.append(this.preloadFeaturedStickers);
        sb.append(", ignorePhoneEntities=");
        sb.append(this.ignorePhoneEntities);
        sb.append(", revokePmInbox=");
        sb.append(this.revokePmInbox);
        sb.append(", blockedMode=");
        sb.append(this.blockedMode);
        sb.append(", pfsEnabled=");
        sb.append(this.pfsEnabled);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", expires=");
        sb.append(this.expires);
        sb.append(", testMode=");
        sb.append(this.testMode);
        sb.append(", thisDc=");
        sb.append(this.thisDc);
        sb.append(", dcOptions=");
        sb.append(this.dcOptions);
        sb.append(", dcTxtDomainName=");
        sb.append(this.dcTxtDomainName);
        sb.append(", chatSizeMax=");
        sb.append(this.chatSizeMax);
        sb.append(", megagroupSizeMax=");
        sb.append(this.megagroupSizeMax);
        sb.append(", forwardedCountMax=");
        sb.append(this.forwardedCountMax);
        sb.append(", onlineUpdatePeriodMs=");
        sb.append(this.onlineUpdatePeriodMs);
        sb.append(", offlineBlurTimeoutMs=");
        sb.append(this.offlineBlurTimeoutMs);
        sb.append(", offlineIdleTimeoutMs=");
        sb.append(this.offlineIdleTimeoutMs);
        sb.append(", onlineCloudTimeoutMs=");
        sb.append(this.onlineCloudTimeoutMs);
        sb.append(", notifyCloudDelayMs=");
        sb.append(this.notifyCloudDelayMs);
        sb.append(", notifyDefaultDelayMs=");
        sb.append(this.notifyDefaultDelayMs);
        sb.append(", pushChatPeriodMs=");
        sb.append(this.pushChatPeriodMs);
        sb.append(", pushChatLimit=");
        sb.append(this.pushChatLimit);
        sb.append(", savedGifsLimit=");
        sb.append(this.savedGifsLimit);
        sb.append(", editTimeLimit=");
        sb.append(this.editTimeLimit);
        sb.append(", revokeTimeLimit=");
        sb.append(this.revokeTimeLimit);
        sb.append(", revokePmTimeLimit=");
        sb.append(this.revokePmTimeLimit);
        sb.append(", ratingEDecay=");
        sb.append(this.ratingEDecay);
        sb.append(", stickersRecentLimit=");
        sb.append(this.stickersRecentLimit);
        sb.append(", stickersFavedLimit=");
        sb.append(this.stickersFavedLimit);
        sb.append(", channelsReadMediaPeriod=");
        sb.append(this.channelsReadMediaPeriod);
        sb.append(", tmpSessions=");
        sb.append(this.tmpSessions);
        sb.append(", pinnedDialogsCountMax=");
        sb.append(this.pinnedDialogsCountMax);
        sb.append(", pinnedInfolderCountMax=");
        sb.append(this.pinnedInfolderCountMax);
        sb.append(", callReceiveTimeoutMs=");
        sb.append(this.callReceiveTimeoutMs);
        sb.append(", callRingTimeoutMs=");
        sb.append(this.callRingTimeoutMs);
        sb.append(", callConnectTimeoutMs=");
        sb.append(this.callConnectTimeoutMs);
        sb.append(", callPacketTimeoutMs=");
        sb.append(this.callPacketTimeoutMs);
        sb.append(", meUrlPrefix=");
        sb.append(this.meUrlPrefix);
        sb.append(", autoupdateUrlPrefix=");
        sb.append(this.autoupdateUrlPrefix);
        sb.append(", gifSearchUsername=");
        sb.append(this.gifSearchUsername);
        sb.append(", venueSearchUsername=");
        sb.append(this.venueSearchUsername);
        sb.append(", imgSearchUsername=");
        sb.append(this.imgSearchUsername);
        sb.append(", staticMapsProvider=");
        sb.append(this.staticMapsProvider);
        sb.append(", captionLengthMax=");
        sb.append(this.captionLengthMax);
        sb.append(", messageLengthMax=");
        sb.append(this.messageLengthMax);
        sb.append(", webfileDcId=");
        sb.append(this.webfileDcId);
        sb.append(", suggestedLangCode=");
        sb.append(this.suggestedLangCode);
        sb.append(", langPackVersion=");
        sb.append(this.langPackVersion);
        sb.append(", baseLangPackVersion=");
        return ToStringHelper.closeWithInteger(sb, this.baseLangPackVersion, ')');
    }

    /**
     * Adds up the bytes writeBody would emit, without writing anything. Each string costs its
     * UTF-8 length plus a 1-byte prefix if that length is below 254, or a 4-byte prefix otherwise,
     * then padding up to a multiple of 4. Example: a 5-byte string becomes 6 plus 2 padding, so 8;
     * a 300-byte string becomes 304 with no padding.
     */
    @Override
    public final int getSize() {
        Integer baseLangPackVersion = this.baseLangPackVersion;
        Integer langPackVersion = this.langPackVersion;
        Integer tmpSessions = this.tmpSessions;
        int padding;
        int vectorSize = 8;
        // The 4 bytes for tmpSessions are counted only when it is present. The 8 is part of the
        // fixed total described further down.
        int length = (tmpSessions == null ? 0 : 4) + 8;
        String value = this.suggestedLangCode;
        int valueLength;
        // This uses the same all-three test as hasLangPack in writeBody. Example: a 2-byte code
        // becomes 3, plus 1 padding, plus 8 for the two versions, so 12. If the test fails, the
        // group contributes 0.
        if (value != null && langPackVersion != null && baseLangPackVersion != null) {
            valueLength = Utf8Utils.utf8Length(value);
            if (valueLength < 254) {
                valueLength = valueLength + 1;
            } else {
                valueLength = valueLength + 4;
            }
            if ((padding = valueLength & 3) != 0) {
                padding = 4 - padding;
            }
            // the two version integers follow the language code
            valueLength += padding + 8;
        } else {
            valueLength = 0;
        }
        length += valueLength;
        // Each optional string below uses the same sizing rule and contributes 0 when it is null,
        // matching the flag-gated writes.
        value = this.autoupdateUrlPrefix;
        if (value != null) {
            valueLength = Utf8Utils.utf8Length(value);
            if (valueLength < 254) {
                valueLength = valueLength + 1;
            } else {
                valueLength = valueLength + 4;
            }
            if ((padding = valueLength & 3) != 0) {
                padding = 4 - padding;
            }
            valueLength += padding;
        } else {
            valueLength = 0;
        }
        length += valueLength;
        value = this.gifSearchUsername;
        if (value != null) {
            valueLength = Utf8Utils.utf8Length(value);
            if (valueLength < 254) {
                valueLength = valueLength + 1;
            } else {
                valueLength = valueLength + 4;
            }
            if ((padding = valueLength & 3) != 0) {
                padding = 4 - padding;
            }
            valueLength += padding;
        } else {
            valueLength = 0;
        }
        length += valueLength;
        value = this.venueSearchUsername;
        if (value != null) {
            valueLength = Utf8Utils.utf8Length(value);
            if (valueLength < 254) {
                valueLength = valueLength + 1;
            } else {
                valueLength = valueLength + 4;
            }
            if ((padding = valueLength & 3) != 0) {
                padding = 4 - padding;
            }
            valueLength += padding;
        } else {
            valueLength = 0;
        }
        length += valueLength;
        value = this.imgSearchUsername;
        if (value != null) {
            valueLength = Utf8Utils.utf8Length(value);
            if (valueLength < 254) {
                valueLength = valueLength + 1;
            } else {
                valueLength = valueLength + 4;
            }
            if ((padding = valueLength & 3) != 0) {
                padding = 4 - padding;
            }
            valueLength += padding;
        } else {
            valueLength = 0;
        }
        length += valueLength;
        value = this.staticMapsProvider;
        if (value != null) {
            valueLength = Utf8Utils.utf8Length(value);
            if (valueLength < 254) {
                valueLength = valueLength + 1;
            } else {
                valueLength = valueLength + 4;
            }
            if ((padding = valueLength & 3) != 0) {
                padding = 4 - padding;
            }
            valueLength += padding;
        } else {
            valueLength = 0;
        }
        // Several constants add up to 132 bytes of fixed size: the initial 8, the 8 here, the 4 on
        // the next line, and the 100 and 12 passed to Serializer.addSizes. The 32 int32 fields
        // that writeBody always writes account for 128 of those bytes.
        length = length + valueLength + 8;
        // testMode reports its own size. This line casts it to TlObject, just as writeBody does.
        length = ((TlObject) this.testMode).getSize() + length + 4;

        // vectorSize starts at 8, so an empty dcOptions still counts 8 bytes. Each element then
        // adds its own getSize.
        for (TlObject option : (ArrayList<TlObject>) this.dcOptions) {
            vectorSize += option.getSize();
        }
        length += vectorSize;

        // dcTxtDomainName and meUrlPrefix are always counted. They use the same prefix-and-padding
        // rule as the optional strings.
        valueLength = Utf8Utils.utf8Length(this.dcTxtDomainName);
        if (valueLength < 254) {
            valueLength = valueLength + 1;
        } else {
            valueLength = valueLength + 4;
        }
        if ((padding = valueLength & 3) != 0) {
            padding = 4 - padding;
        }
        length = Serializer.addSizes(valueLength, padding, length, 100);

        valueLength = Utf8Utils.utf8Length(this.meUrlPrefix);
        if (valueLength < 254) {
            valueLength = valueLength + 1;
        } else {
            valueLength = valueLength + 4;
        }
        if ((padding = valueLength & 3) != 0) {
            padding = 4 - padding;
        }
        return Serializer.addSizes(valueLength, padding, length, 12);
    }
}
