/*
 * Holds four optional notification settings and converts them to and from a binary form that
 * starts with a 32-bit flags word marking which fields are present, followed by each present field
 * in a fixed order. encodeBody writes the flags and the fields, the companion's unsafeDecodeBody
 * reads them back in that same order, and encodedSize predicts the byte count. A null field is
 * absent: it sets no flag, writes no bytes and adds 0 to hashCode.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class PeerNotifySettings(
    var showPreviews: Bool? = null,
    var silent: Bool? = null,
    var muteUntil: Int? = null,
    var sound: String? = null
) : TlType, TlMessage {
    /**
     * Adds 8 fixed bytes beyond the optional fields, which covers the flags word and one more
     * 4-byte word. A sound string takes its encoded length plus a length prefix of 1 byte below
     * 254 or 4 bytes otherwise, rounded up to a multiple of 4. For a 5-byte string that is 5+1=6,
     * padded to 8.
     */
    override val encodedSize: Int get() {
        val fields = 0
            .plus(if (showPreviews != null) showPreviews!!.encodedSize else 0)
            .plus(8)
            .plus(if (silent != null) silent!!.encodedSize else 0)
            .plus(if (muteUntil == null) 0 else 4)
            .plus(if (sound == null) 0 else TlString.encodedSize(sound!!).let { it + (if (it < 254) 1 else 4) }.let { it + (if ((it and 3) != 0) 4 - (it and 3) else 0) })
        return fields
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bits 0 to 3 track showPreviews, silent, muteUntil and sound in that order. With only
        // showPreviews and muteUntil set, the word is 1 or 4, which is 5.
        val flags1 = 0
            .or(if (showPreviews != null) 1 shl 0 else 0)
            .or(if (silent != null) 1 shl 1 else 0)
            .or(if (muteUntil != null) 1 shl 2 else 0)
            .or(if (sound != null) 1 shl 3 else 0)
        stream.writeInt32(flags1)
        if (showPreviews != null) {
            showPreviews!!.encodeFull(stream)
        }
        if (silent != null) {
            silent!!.encodeFull(stream)
        }
        if (muteUntil != null) {
            stream.writeInt32(muteUntil!!)
        }
        if (sound != null) {
            stream.writeString(sound!!)
        }
    }

    override val constructor: Int get() = Companion.constructor
    override fun toString(): String {
        return "PeerNotifySettings(showPreviews=$showPreviews, silent=$silent, muteUntil=$muteUntil, sound=$sound)"
    }

    override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + (if (showPreviews != null) showPreviews!!.hashCode() else 0)
        hash = hash * 31 + (if (silent != null) silent!!.hashCode() else 0)
        hash = hash * 31 + (if (muteUntil != null) muteUntil!!.hashCode() else 0)
        hash = hash * 31 + (if (sound != null) sound!!.hashCode() else 0)
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PeerNotifySettings) {
            return false
        }
        if (showPreviews != other.showPreviews) {
            return false
        }
        if (silent != other.silent) {
            return false
        }
        if (muteUntil != other.muteUntil) {
            return false
        }
        if (sound != other.sound) {
            return false
        }
        return true
    }

    companion object : TlMessageDecoder<PeerNotifySettings> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PeerNotifySettings {
            // Fields must be read in the order encodeBody writes them, since each flag only says
            // whether the next value is there. Bits above 3 are ignored.
            val flags = stream.readInt32(true)
            val hasShowPreviews = (flags and (1 shl 0)) != 0
            val hasSilent = (flags and (1 shl 1)) != 0
            val hasMuteUntil = (flags and (1 shl 2)) != 0
            val hasSound = (flags and (1 shl 3)) != 0
            val showPreviews = if (hasShowPreviews) Bool.unsafeDecodeFull(
                stream
            ) else null
            val silent = if (hasSilent) Bool.unsafeDecodeFull(stream) else null
            val muteUntil = if (hasMuteUntil) stream.readInt32(true) else null
            val sound = if (hasSound) stream.readString(true) else null
            return PeerNotifySettings(
                showPreviews = showPreviews,
                silent = silent,
                muteUntil = muteUntil,
                sound = sound
            )
        }

        override val constructor: Int get() = -1353671392
    }
}
