/*
 * Holds one configuration record and converts it to and from a flat binary stream. encodeBody
 * writes a flags word, then fixed fields, a counted list of nested messages, and optional values
 * whose presence the flags record; the companion's unsafeDecodeBody reads that same layout back in
 * the same order. encodedSize works out the byte count of the layout without writing anything, so
 * it has to change whenever encodeBody changes. The encoder, the size calculation and the decoder
 * all depend on the same flag bits and field order, and a new field must be placed the same way in
 * all three.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

import java.io.IOException

/**
 * A null in any nullable field means its flag bit is clear and nothing is written for it.
 * suggestedLangCode, langPackVersion and baseLangPackVersion share one bit and travel only
 * together. staticMapsProvider is the only var, and it takes part in equals and hashCode, so
 * reassigning it changes how the instance compares and hashes.
 */
class Config(
   val phonecallsEnabled: Boolean,
   val defaultP2pContacts: Boolean,
   val preloadFeaturedStickers: Boolean,
   val ignorePhoneEntities: Boolean,
   val revokePmInbox: Boolean,
   val blockedMode: Boolean,
   val pfsEnabled: Boolean,
   val date: Int,
   val expires: Int,
   val testMode: Bool,
   val thisDc: Int,
   val dcOptions: ArrayList<TlMessage>,
   val dcTxtDomainName: String,
   val chatSizeMax: Int,
   val megagroupSizeMax: Int,
   val forwardedCountMax: Int,
   val onlineUpdatePeriodMs: Int,
   val offlineBlurTimeoutMs: Int,
   val offlineIdleTimeoutMs: Int,
   val onlineCloudTimeoutMs: Int,
   val notifyCloudDelayMs: Int,
   val notifyDefaultDelayMs: Int,
   val pushChatPeriodMs: Int,
   val pushChatLimit: Int,
   val savedGifsLimit: Int,
   val editTimeLimit: Int,
   val revokeTimeLimit: Int,
   val revokePmTimeLimit: Int,
   val ratingEDecay: Int,
   val stickersRecentLimit: Int,
   val stickersFavedLimit: Int,
   val channelsReadMediaPeriod: Int,
   val tmpSessions: Int?,
   val pinnedDialogsCountMax: Int,
   val pinnedInfolderCountMax: Int,
   val callReceiveTimeoutMs: Int,
   val callRingTimeoutMs: Int,
   val callConnectTimeoutMs: Int,
   val callPacketTimeoutMs: Int,
   val meUrlPrefix: String,
   val autoupdateUrlPrefix: String?,
   val gifSearchUsername: String?,
   val venueSearchUsername: String?,
   val imgSearchUsername: String?,
   var staticMapsProvider: String?,
   val captionLengthMax: Int,
   val messageLengthMax: Int,
   val webfileDcId: Int,
   val suggestedLangCode: String?,
   val langPackVersion: Int?,
   val baseLangPackVersion: Int?
) : TlMessage, TlType {

    // Type id for this record; the companion decoder returns the same number, and the two must
    // stay equal.
    override val constructor: Int get() {
        return 856375399
    }

    // Writes only the body, with no type id of its own; nested values (testMode, each dcOptions
    // entry) go through encodeFull so they carry their own headers. Every write below must keep
    // the order that unsafeDecodeBody reads in.
    override fun encodeBody(stream: AbstractSerializedData) {
        // The lang-pack group counts as present only when all three fields are non-null. If only
        // one or two are set, bit 4 stays clear and none of them is written, so a decode of the
        // result gives all three as null.
        val hasLangPack = 1.takeIf { suggestedLangCode != null && langPackVersion != null && baseLangPackVersion != null } ?: 0;
        // Each has* value is 1 or 0, and the same value later decides whether the matching
        // optional field is written, so the flags word and the body cannot disagree.
        val hasTmpSessions = 1.takeIf { this.tmpSessions != null } ?: 0
        val hasAutoupdateUrlPrefix = 1.takeIf { this.autoupdateUrlPrefix != null } ?: 0
        val hasGifSearchUsername = 1.takeIf { this.gifSearchUsername != null } ?: 0
        val hasVenueSearchUsername = 1.takeIf { this.venueSearchUsername != null } ?: 0
        val hasImgSearchUsername = 1.takeIf { this.imgSearchUsername != null } ?: 0
        val hasStaticMapsProvider = 1.takeIf { this.staticMapsProvider != null } ?: 0
        // Builds the flags word by OR-ing one bit per boolean or optional field: 1 tmpSessions, 2
        // phonecallsEnabled, 4 lang pack, 8 defaultP2pContacts, 16 preloadFeaturedStickers, 32
        // ignorePhoneEntities, 64 revokePmInbox, 128 autoupdateUrlPrefix, 256 blockedMode, 512
        // gifSearchUsername, 1024 venueSearchUsername, 2048 imgSearchUsername, 4096
        // staticMapsProvider, 8192 pfsEnabled. For example, with phonecallsEnabled true,
        // tmpSessions set and staticMapsProvider set, the word is 2 or 1 or 4096 = 4099.
        // hasTmpSessions is OR-ed in as is, which works because its value 1 is also its bit.
        stream.writeInt32((0.takeIf { !phonecallsEnabled } ?: 2) or (4.takeIf { hasLangPack != 0 } ?: 0) or (0.takeIf { !defaultP2pContacts } ?: 8) or (0.takeIf { !preloadFeaturedStickers } ?: 16) or (0.takeIf { !ignorePhoneEntities } ?: 32) or (0.takeIf { !revokePmInbox } ?: 64) or (0.takeIf { !blockedMode } ?: 256) or (0.takeIf { !pfsEnabled } ?: 8192) or (hasTmpSessions.takeIf { it != 0 } ?: 0) or (128.takeIf { hasAutoupdateUrlPrefix != 0 }
            ?: 0) or (512.takeIf { hasGifSearchUsername != 0 } ?: 0) or (1024.takeIf { hasVenueSearchUsername != 0 }
            ?: 0) or (2048.takeIf { hasImgSearchUsername != 0 }
            ?: 0) or (4096.takeIf { hasStaticMapsProvider != 0 }
            ?: 0))
        stream.writeInt32(this.date)
        stream.writeInt32(this.expires)
        // testMode writes its own type id through encodeFull, and the decoder reads it back with
        // Bool.unsafeDecodeFull.
        this.testMode.encodeFull(stream)
        stream.writeInt32(this.thisDc)
        // List header constant; unsafeDecodeBody rejects the stream with UnknownConstructor if
        // this exact value is not found here.
        stream.writeInt32(481674261)
        // Element count comes before the elements. An empty list writes 0 and no elements.
        stream.writeInt32(this.dcOptions.size)
        val iterator = this.dcOptions.iterator()
        while (iterator.hasNext()) {
            iterator.next().encodeFull(stream)
        }
        stream.writeString(this.dcTxtDomainName)
        stream.writeInt32(this.chatSizeMax)
        stream.writeInt32(this.megagroupSizeMax)
        stream.writeInt32(this.forwardedCountMax)
        stream.writeInt32(this.onlineUpdatePeriodMs)
        stream.writeInt32(this.offlineBlurTimeoutMs)
        stream.writeInt32(this.offlineIdleTimeoutMs)
        stream.writeInt32(this.onlineCloudTimeoutMs)
        stream.writeInt32(this.notifyCloudDelayMs)
        stream.writeInt32(this.notifyDefaultDelayMs)
        stream.writeInt32(this.pushChatPeriodMs)
        stream.writeInt32(this.pushChatLimit)
        stream.writeInt32(this.savedGifsLimit)
        stream.writeInt32(this.editTimeLimit)
        stream.writeInt32(this.revokeTimeLimit)
        stream.writeInt32(this.revokePmTimeLimit)
        stream.writeInt32(this.ratingEDecay)
        stream.writeInt32(this.stickersRecentLimit)
        stream.writeInt32(this.stickersFavedLimit)
        stream.writeInt32(this.channelsReadMediaPeriod)
        // tmpSessions sits between the fixed ints, not at the end, so its presence shifts every
        // later field by 4 bytes; the decoder depends on bit 1 to know whether to read it.
        if (hasTmpSessions != 0) stream.writeInt32(this.tmpSessions!!)
        stream.writeInt32(this.pinnedDialogsCountMax)
        stream.writeInt32(this.pinnedInfolderCountMax)
        stream.writeInt32(this.callReceiveTimeoutMs)
        stream.writeInt32(this.callRingTimeoutMs)
        stream.writeInt32(this.callConnectTimeoutMs)
        stream.writeInt32(this.callPacketTimeoutMs)
        // meUrlPrefix is always written. The optional strings after it follow the stream order
        // autoupdate, gif, venue, img, static maps, which is the order the decoder reads them in.
        stream.writeString(this.meUrlPrefix)
        if (hasAutoupdateUrlPrefix != 0) stream.writeString(this.autoupdateUrlPrefix!!)
        if (hasGifSearchUsername != 0) stream.writeString(this.gifSearchUsername!!)
        if (hasVenueSearchUsername != 0) stream.writeString(this.venueSearchUsername!!)
        if (hasImgSearchUsername != 0) stream.writeString(this.imgSearchUsername!!)
        if (hasStaticMapsProvider != 0) stream.writeString(this.staticMapsProvider!!)
        stream.writeInt32(this.captionLengthMax)
        stream.writeInt32(this.messageLengthMax)
        stream.writeInt32(this.webfileDcId)
        // The three lang-pack values are written last and together, all gated on the single
        // hasLangPack test.
        if (hasLangPack != 0) stream.writeString(this.suggestedLangCode!!)
        if (hasLangPack != 0) stream.writeInt32(this.langPackVersion!!)
        if (hasLangPack != 0) stream.writeInt32(this.baseLangPackVersion!!)
    }

    // Encoded string: length prefix (1 byte below 254, else 4 bytes) plus padding
    private fun encodedStringSize(value: String): Int {
        // TlString.encodedSize gives the payload size; the prefix and the padding are added here.
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        // Pads to a multiple of 4. For example, a payload of 10 gives 10 + 1 = 11, and 11 and 3 =
        // 3, so 1 byte of padding makes 12. A payload of 254 gives 254 + 4 = 258, which pads to
        // 260.
        val remainder = size and 3
        return size + (if (remainder == 0) 0 else 4 - remainder)
    }

    // Adds up the same pieces encodeBody writes, using encodedStringSize for strings and each
    // nested value's own encodedSize. Any field added to or moved in encodeBody has to be counted
    // here as well.
    override val encodedSize: Int get() {
        // The starting 8 is the flags word plus one more int32, one more than the body itself
        // writes, which matches the 4-byte type id. Another 4 is added when tmpSessions is
        // present.
        var size = (if (tmpSessions == null) 0 else 4) + 8
        // Uses the same all-three-non-null test as encodeBody, so a partly set lang pack adds
        // nothing, just as nothing is written for it.
        if (suggestedLangCode != null && langPackVersion != null && baseLangPackVersion != null) {
            size += encodedStringSize(suggestedLangCode) + 4 + 4
        }
        autoupdateUrlPrefix?.let { size += encodedStringSize(it) }
        gifSearchUsername?.let { size += encodedStringSize(it) }
        venueSearchUsername?.let { size += encodedStringSize(it) }
        imgSearchUsername?.let { size += encodedStringSize(it) }
        staticMapsProvider?.let { size += encodedStringSize(it) }
        // date and expires, 4 bytes each.
        size += 8
        // testMode's full size plus 4 for thisDc.
        size += testMode.encodedSize + 4
        // Starts at 8 for the list header constant and the element count, then adds each element's
        // own size. For example, an empty dcOptions gives 8.
        var vectorSize = 8
        for (message in dcOptions) {
            vectorSize += message.encodedSize
        }
        size += vectorSize
        // 100 covers the 25 int32 fields written between dcTxtDomainName and meUrlPrefix: 19
        // before tmpSessions and 6 after it.
        size += encodedStringSize(dcTxtDomainName) + 100
        // 12 covers captionLengthMax, messageLengthMax and webfileDcId.
        size += encodedStringSize(meUrlPrefix) + 12
        return size
    }

    // Compares every constructor field in declaration order and stops at the first difference. It
    // has to cover the same fields as hashCode so that equal instances hash alike.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Config) return false
        if (this.phonecallsEnabled != other.phonecallsEnabled) return false
        if (this.defaultP2pContacts != other.defaultP2pContacts) return false
        if (this.preloadFeaturedStickers != other.preloadFeaturedStickers) return false
        if (this.ignorePhoneEntities != other.ignorePhoneEntities) return false
        if (this.revokePmInbox != other.revokePmInbox) return false
        if (this.blockedMode != other.blockedMode) return false
        if (this.pfsEnabled != other.pfsEnabled) return false
        if (this.date != other.date) return false
        if (this.expires != other.expires) return false
        if (this.testMode != other.testMode) return false
        if (this.thisDc != other.thisDc) return false
        // ArrayList equality compares size and then each element in order with its own equals, so
        // the same options in a different order are not equal.
        if (this.dcOptions != other.dcOptions) return false
        if (this.dcTxtDomainName != other.dcTxtDomainName) return false
        if (this.chatSizeMax != other.chatSizeMax) return false
        if (this.megagroupSizeMax != other.megagroupSizeMax) return false
        if (this.forwardedCountMax != other.forwardedCountMax) return false
        if (this.onlineUpdatePeriodMs != other.onlineUpdatePeriodMs) return false
        if (this.offlineBlurTimeoutMs != other.offlineBlurTimeoutMs) return false
        if (this.offlineIdleTimeoutMs != other.offlineIdleTimeoutMs) return false
        if (this.onlineCloudTimeoutMs != other.onlineCloudTimeoutMs) return false
        if (this.notifyCloudDelayMs != other.notifyCloudDelayMs) return false
        if (this.notifyDefaultDelayMs != other.notifyDefaultDelayMs) return false
        if (this.pushChatPeriodMs != other.pushChatPeriodMs) return false
        if (this.pushChatLimit != other.pushChatLimit) return false
        if (this.savedGifsLimit != other.savedGifsLimit) return false
        if (this.editTimeLimit != other.editTimeLimit) return false
        if (this.revokeTimeLimit != other.revokeTimeLimit) return false
        if (this.revokePmTimeLimit != other.revokePmTimeLimit) return false
        if (this.ratingEDecay != other.ratingEDecay) return false
        if (this.stickersRecentLimit != other.stickersRecentLimit) return false
        if (this.stickersFavedLimit != other.stickersFavedLimit) return false
        if (this.channelsReadMediaPeriod != other.channelsReadMediaPeriod) return false
        if (this.tmpSessions != other.tmpSessions) return false
        if (this.pinnedDialogsCountMax != other.pinnedDialogsCountMax) return false
        if (this.pinnedInfolderCountMax != other.pinnedInfolderCountMax) return false
        if (this.callReceiveTimeoutMs != other.callReceiveTimeoutMs) return false
        if (this.callRingTimeoutMs != other.callRingTimeoutMs) return false
        if (this.callConnectTimeoutMs != other.callConnectTimeoutMs) return false
        if (this.callPacketTimeoutMs != other.callPacketTimeoutMs) return false
        if (this.meUrlPrefix != other.meUrlPrefix) return false
        if (this.autoupdateUrlPrefix != other.autoupdateUrlPrefix) return false
        if (this.gifSearchUsername != other.gifSearchUsername) return false
        if (this.venueSearchUsername != other.venueSearchUsername) return false
        if (this.imgSearchUsername != other.imgSearchUsername) return false
        if (this.staticMapsProvider != other.staticMapsProvider) return false
        if (this.captionLengthMax != other.captionLengthMax) return false
        if (this.messageLengthMax != other.messageLengthMax) return false
        if (this.webfileDcId != other.webfileDcId) return false
        if (this.suggestedLangCode != other.suggestedLangCode) return false
        if (this.langPackVersion != other.langPackVersion) return false
        if (this.baseLangPackVersion != other.baseLangPackVersion) return false
        return true
    }

    // Combines the fields in the same order as equals, multiplying by 31 at each step. Overflow
    // wraps silently, as Int arithmetic does.
    override fun hashCode(): Int {
        var result = this.phonecallsEnabled.hashCode()
        result = result * 31 + this.defaultP2pContacts.hashCode()
        result = result * 31 + this.preloadFeaturedStickers.hashCode()
        result = result * 31 + this.ignorePhoneEntities.hashCode()
        result = result * 31 + this.revokePmInbox.hashCode()
        result = result * 31 + this.blockedMode.hashCode()
        result = result * 31 + this.pfsEnabled.hashCode()
        // Int fields are added directly, as their own hash.
        result = result * 31 + this.date
        result = result * 31 + this.expires
        result = result * 31 + this.testMode.hashCode()
        result = result * 31 + this.thisDc
        result = result * 31 + this.dcOptions.hashCode()
        result = result * 31 + this.dcTxtDomainName.hashCode()
        result = result * 31 + this.chatSizeMax
        result = result * 31 + this.megagroupSizeMax
        result = result * 31 + this.forwardedCountMax
        result = result * 31 + this.onlineUpdatePeriodMs
        result = result * 31 + this.offlineBlurTimeoutMs
        result = result * 31 + this.offlineIdleTimeoutMs
        result = result * 31 + this.onlineCloudTimeoutMs
        result = result * 31 + this.notifyCloudDelayMs
        result = result * 31 + this.notifyDefaultDelayMs
        result = result * 31 + this.pushChatPeriodMs
        result = result * 31 + this.pushChatLimit
        result = result * 31 + this.savedGifsLimit
        result = result * 31 + this.editTimeLimit
        result = result * 31 + this.revokeTimeLimit
        result = result * 31 + this.revokePmTimeLimit
        result = result * 31 + this.ratingEDecay
        result = result * 31 + this.stickersRecentLimit
        result = result * 31 + this.stickersFavedLimit
        result = result * 31 + this.channelsReadMediaPeriod
        // A null optional adds 0. An absent tmpSessions and a tmpSessions of 0 therefore hash the
        // same, but equals still tells them apart.
        result = result * 31 + (this.tmpSessions?.hashCode() ?: 0)
        result = result * 31 + this.pinnedDialogsCountMax
        result = result * 31 + this.pinnedInfolderCountMax
        result = result * 31 + this.callReceiveTimeoutMs
        result = result * 31 + this.callRingTimeoutMs
        result = result * 31 + this.callConnectTimeoutMs
        result = result * 31 + this.callPacketTimeoutMs
        result = result * 31 + this.meUrlPrefix.hashCode()
        result = result * 31 + (this.autoupdateUrlPrefix?.hashCode() ?: 0)
        result = result * 31 + (this.gifSearchUsername?.hashCode() ?: 0)
        result = result * 31 + (this.venueSearchUsername?.hashCode() ?: 0)
        result = result * 31 + (this.imgSearchUsername?.hashCode() ?: 0)
        result = result * 31 + (this.staticMapsProvider?.hashCode() ?: 0)
        result = result * 31 + this.captionLengthMax
        result = result * 31 + this.messageLengthMax
        result = result * 31 + this.webfileDcId
        result = result * 31 + (this.suggestedLangCode?.hashCode() ?: 0)
        result = result * 31 + (this.langPackVersion?.hashCode() ?: 0)
        result = result * 31 + (this.baseLangPackVersion?.hashCode() ?: 0)
        return result
    }

    // Lists every field by name; dcOptions and testMode appear through their own toString, and
    // absent optionals print as null.
    override fun toString(): String {
        return "Config(phonecallsEnabled=" + this.phonecallsEnabled + ", defaultP2pContacts=" + this.defaultP2pContacts + ", preloadFeaturedStickers=" + this.preloadFeaturedStickers + ", ignorePhoneEntities=" + this.ignorePhoneEntities + ", revokePmInbox=" + this.revokePmInbox + ", blockedMode=" + this.blockedMode + ", pfsEnabled=" + this.pfsEnabled + ", date=" + this.date + ", expires=" + this.expires + ", testMode=" + this.testMode + ", thisDc=" + this.thisDc + ", dcOptions=" + this.dcOptions + ", dcTxtDomainName=" + this.dcTxtDomainName + ", chatSizeMax=" + this.chatSizeMax + ", megagroupSizeMax=" + this.megagroupSizeMax + ", forwardedCountMax=" + this.forwardedCountMax + ", onlineUpdatePeriodMs=" + this.onlineUpdatePeriodMs + ", offlineBlurTimeoutMs=" + this.offlineBlurTimeoutMs + ", offlineIdleTimeoutMs=" + this.offlineIdleTimeoutMs + ", onlineCloudTimeoutMs=" + this.onlineCloudTimeoutMs + ", notifyCloudDelayMs=" + this.notifyCloudDelayMs + ", notifyDefaultDelayMs=" + this.notifyDefaultDelayMs + ", pushChatPeriodMs=" + this.pushChatPeriodMs + ", pushChatLimit=" + this.pushChatLimit + ", savedGifsLimit=" + this.savedGifsLimit + ", editTimeLimit=" + this.editTimeLimit + ", revokeTimeLimit=" + this.revokeTimeLimit + ", revokePmTimeLimit=" + this.revokePmTimeLimit + ", ratingEDecay=" + this.ratingEDecay + ", stickersRecentLimit=" + this.stickersRecentLimit + ", stickersFavedLimit=" + this.stickersFavedLimit + ", channelsReadMediaPeriod=" + this.channelsReadMediaPeriod + ", tmpSessions=" + this.tmpSessions + ", pinnedDialogsCountMax=" + this.pinnedDialogsCountMax + ", pinnedInfolderCountMax=" + this.pinnedInfolderCountMax + ", callReceiveTimeoutMs=" + this.callReceiveTimeoutMs + ", callRingTimeoutMs=" + this.callRingTimeoutMs + ", callConnectTimeoutMs=" + this.callConnectTimeoutMs + ", callPacketTimeoutMs=" + this.callPacketTimeoutMs + ", meUrlPrefix=" + this.meUrlPrefix + ", autoupdateUrlPrefix=" + this.autoupdateUrlPrefix + ", gifSearchUsername=" + this.gifSearchUsername + ", venueSearchUsername=" + this.venueSearchUsername + ", imgSearchUsername=" + this.imgSearchUsername + ", staticMapsProvider=" + this.staticMapsProvider + ", captionLengthMax=" + this.captionLengthMax + ", messageLengthMax=" + this.messageLengthMax + ", webfileDcId=" + this.webfileDcId + ", suggestedLangCode=" + this.suggestedLangCode + ", langPackVersion=" + this.langPackVersion + ", baseLangPackVersion=" + this.baseLangPackVersion + ")"
    }

    // Decoder registered under the same id as the instance's constructor property.
    companion object : TlMessageDecoder<Config> {
        override val constructor: Int get() {
            return 856375399
        }

        /**
         * Reads one body laid out by encodeBody. It throws UnknownConstructor for a wrong list
         * header or nested type id, and IOException for a negative element count.
         */
        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): Config
        {
            // Every boolean field and every optional field's presence comes from this one word.
            // Bits other than the fourteen tested below are read but not used.
            val flags = stream.readInt32(true)
            val hasLangPack = (flags and 4) != 0
            val phonecallsEnabled = (flags and 2) != 0
            val defaultP2pContacts = (flags and 8) != 0
            val preloadFeaturedStickers = (flags and 16) != 0
            val ignorePhoneEntities = (flags and 32) != 0
            val revokePmInbox = (flags and 64) != 0
            val blockedMode = (flags and 256) != 0
            val pfsEnabled = (flags and 8192) != 0
            // Bit 1 marks tmpSessions; it matches the hasTmpSessions value that encodeBody OR-s in
            // directly.
            val hasTmpSessions = (flags and 1) != 0
            val hasAutoupdateUrlPrefix = (flags and 128) != 0
            val hasVenueSearchUsername = (flags and 1024) != 0
            val hasImgSearchUsername = (flags and 2048) != 0
            val hasStaticMapsProvider = (flags and 4096) != 0
            val hasGifSearchUsername = (flags and 512) != 0
            val date: Int = stream.readInt32(true)
            val expires: Int = stream.readInt32(true)
            // testMode carries its own type id, so the full decoder is used here rather than a
            // bare body read.
            val testMode: Bool = Bool.unsafeDecodeFull(stream)
            val thisDc: Int = stream.readInt32(true)
            val vectorConstructor = stream.readInt32(true)
            // The list header has to be exactly the constant encodeBody writes. The exception
            // reports the value found and the single value expected.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val dcOptionsCount = stream.readInt32(true)
            // A negative count is rejected before any element is read. A count of 0 yields an
            // empty list.
            if (dcOptionsCount < 0) {
                throw IOException("Invalid vector size: $dcOptionsCount")
            }
            // Each element is decoded as a DcOption, but it is stored as a TlMessage to match the
            // field type.
            val dcOptions = ArrayList<TlMessage>()
            for (index in 0 until dcOptionsCount) {
                dcOptions.add(DcOption.unsafeDecodeFull(stream))
            }
            // readString is typed as nullable here; the !! when the Config is built turns a null
            // into a NullPointerException.
            val dcTxtDomainName: String? = stream.readString(true)
            val chatSizeMax: Int = stream.readInt32(true)
            val megagroupSizeMax: Int = stream.readInt32(true)
            val forwardedCountMax: Int = stream.readInt32(true)
            val onlineUpdatePeriodMs: Int = stream.readInt32(true)
            val offlineBlurTimeoutMs: Int = stream.readInt32(true)
            val offlineIdleTimeoutMs: Int = stream.readInt32(true)
            val onlineCloudTimeoutMs: Int = stream.readInt32(true)
            val notifyCloudDelayMs: Int = stream.readInt32(true)
            val notifyDefaultDelayMs: Int = stream.readInt32(true)
            val pushChatPeriodMs: Int = stream.readInt32(true)
            val pushChatLimit: Int = stream.readInt32(true)
            val savedGifsLimit: Int = stream.readInt32(true)
            val editTimeLimit: Int = stream.readInt32(true)
            val revokeTimeLimit: Int = stream.readInt32(true)
            val revokePmTimeLimit: Int = stream.readInt32(true)
            val ratingEDecay: Int = stream.readInt32(true)
            val stickersRecentLimit: Int = stream.readInt32(true)
            val stickersFavedLimit: Int = stream.readInt32(true)
            val channelsReadMediaPeriod: Int = stream.readInt32(true)
            // Read at the same point where encodeBody writes it, so any misread flag would shift
            // every later field.
            val tmpSessions: Int? =
                if (hasTmpSessions) stream.readInt32(true) else null
            val pinnedDialogsCountMax: Int = stream.readInt32(true)
            val pinnedInfolderCountMax: Int = stream.readInt32(true)
            val callReceiveTimeoutMs: Int = stream.readInt32(true)
            val callRingTimeoutMs: Int = stream.readInt32(true)
            val callConnectTimeoutMs: Int = stream.readInt32(true)
            val callPacketTimeoutMs: Int = stream.readInt32(true)
            val meUrlPrefix: String? = stream.readString(true)
            // Each optional string is read only when its bit is set, in the stream order
            // autoupdate, gif, venue, img, static maps, not the order the flags were tested above.
            val autoupdateUrlPrefix: String? =
                if (hasAutoupdateUrlPrefix) stream.readString(true) else null
            val gifSearchUsername: String? =
                if (hasGifSearchUsername) stream.readString(true) else null
            val venueSearchUsername: String? =
                if (hasVenueSearchUsername) stream.readString(true) else null
            val imgSearchUsername: String? =
                if (hasImgSearchUsername) stream.readString(true) else null
            val staticMapsProvider: String? =
                if (hasStaticMapsProvider) stream.readString(true) else null
            val captionLengthMax: Int = stream.readInt32(true)
            val messageLengthMax: Int = stream.readInt32(true)
            val webfileDcId: Int = stream.readInt32(true)
            // One bit, 4, drives all three lang-pack reads, so the decoded values are either all
            // present or all null.
            val suggestedLangCode: String? =
                if (hasLangPack) stream.readString(true) else null
            val langPackVersion: Int? =
                if (hasLangPack) stream.readInt32(true) else null
            val baseLangPackVersion: Int? =
                if (hasLangPack) stream.readInt32(true) else null
            // Arguments follow constructor order. dcTxtDomainName and meUrlPrefix are forced
            // non-null with !!, so a null read for either one fails here instead of producing a
            // Config.
            return Config(
                phonecallsEnabled,
                defaultP2pContacts,
                preloadFeaturedStickers,
                ignorePhoneEntities,
                revokePmInbox,
                blockedMode,
                pfsEnabled,
                date,
                expires,
                testMode,
                thisDc,
                dcOptions,
                dcTxtDomainName!!,
                chatSizeMax,
                megagroupSizeMax,
                forwardedCountMax,
                onlineUpdatePeriodMs,
                offlineBlurTimeoutMs,
                offlineIdleTimeoutMs,
                onlineCloudTimeoutMs,
                notifyCloudDelayMs,
                notifyDefaultDelayMs,
                pushChatPeriodMs,
                pushChatLimit,
                savedGifsLimit,
                editTimeLimit,
                revokeTimeLimit,
                revokePmTimeLimit,
                ratingEDecay,
                stickersRecentLimit,
                stickersFavedLimit,
                channelsReadMediaPeriod,
                tmpSessions,
                pinnedDialogsCountMax,
                pinnedInfolderCountMax,
                callReceiveTimeoutMs,
                callRingTimeoutMs,
                callConnectTimeoutMs,
                callPacketTimeoutMs,
                meUrlPrefix!!,
                autoupdateUrlPrefix,
                gifSearchUsername,
                venueSearchUsername,
                imgSearchUsername,
                staticMapsProvider,
                captionLengthMax,
                messageLengthMax,
                webfileDcId,
                suggestedLangCode,
                langPackVersion,
                baseLangPackVersion
            )
        }
    }
}
