/*
 * Encodes and decodes one group-call participant record. A leading flags word holds ten boolean
 * bits, presence bits for activeDate, volume, about, raiseHandRating, video and presentation, and
 * a guest bit. The body then follows in a fixed order: peer, date, optional activeDate, source,
 * and then the other optional fields. encodeBody and the companion decoder must agree on every bit
 * and position, and encodedSize must match the bytes encodeBody writes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.custom.GroupCallParticipantCustom
import com.mimezo.tgnet.AbstractSerializedData

data class GroupCallParticipant(
    var muted: Boolean,
    var left: Boolean,
    var canSelfUnmute: Boolean,
    var justJoined: Boolean,
    var versioned: Boolean,
    var min: Boolean,
    var mutedByYou: Boolean,
    var volumeByAdmin: Boolean,
    var self: Boolean,
    var videoJoined: Boolean,
    var peer: Peer,
    var date: Int,
    var activeDate: Int?,
    var source: Int,
    var volume: Int?,
    var about: String?,
    var raiseHandRating: Long?,
    var video: GroupCallParticipantVideo?,
    var presentation: GroupCallParticipantVideo?,
    var guest: Boolean
) : TlType, TlMessage {

    /**
     * The default instance has every boolean false, PeerNull as the peer, zero date and source,
     * and every optional field null.
     */
    constructor() : this(false, false, false, false, false, false, false, false, false, false, PeerNull,
        0, null, 0, null, null, null, null, null, false)

    /**
     * This is built once at construction from this instance, and later changes to the var fields
     * do not rebuild it.
     */
    val custom = GroupCallParticipantCustom.create(this)

    override val constructor: Int get() = -341428482

    override val encodedSize: Int get() {
        // This 8 and the 8 added at the return are fixed bytes that cover the int words that are
        // always written: flags, date and source.
        var size = 8
        if (activeDate != null) size += 4
        size += video?.encodedSize ?: 0
        if (volume != null) size += 4
        val about = about
        if (about != null) {
            var aboutSize = TlString.encodedSize(about)
            // length prefix: one byte below 254, four bytes otherwise
            aboutSize += if (aboutSize < 254) 1 else 4
            // The prefixed string is padded to a multiple of 4 bytes. For example, a TlString size
            // of 5 becomes 6 with its prefix, and a remainder of 2 adds 2 bytes for a total of 8.
            // A size of 300 takes a 4-byte prefix to reach 304, which is already aligned, so it
            // gets no padding.
            val remainder = aboutSize and 3
            size += aboutSize + if (remainder == 0) 0 else 4 - remainder
        }
        if (raiseHandRating != null) size += 8
        size += presentation?.encodedSize ?: 0
        size += peer.encodedSize
        return size + 8
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        // The boolean bits are 0, 1, 2, 4, 5, 8, 9, 10, 12 and 15, and decoding tests the same
        // masks.
        if (muted) flags = flags or 1
        if (left) flags = flags or 2
        if (canSelfUnmute) flags = flags or 4
        if (justJoined) flags = flags or 16
        if (versioned) flags = flags or 32
        if (min) flags = flags or 256
        if (mutedByYou) flags = flags or 512
        if (volumeByAdmin) flags = flags or 1024
        if (self) flags = flags or 4096
        if (videoJoined) flags = flags or 32768
        // The presence bits are 3 for activeDate, 7 for volume, 11 for about, 13 for
        // raiseHandRating, 6 for video and 14 for presentation. Each set bit promises that field
        // in the body.
        if (activeDate != null) flags = flags or (1 shl 3)
        if (volume != null) flags = flags or (1 shl 7)
        if (about != null) flags = flags or (1 shl 11)
        if (raiseHandRating != null) flags = flags or (1 shl 13)
        if (video != null) flags = flags or (1 shl 6)
        if (presentation != null) flags = flags or (1 shl 14)
        // Bit 16 is guest, which has no body field of its own.
        if (guest) flags = flags or (1 shl 16)

        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt32(date)
        // activeDate sits between date and source, so the decoder must read it before source.
        if (activeDate != null) stream.writeInt32(activeDate!!)
        stream.writeInt32(source)
        if (volume != null) stream.writeInt32(volume!!)
        // encodedSize reserves a length prefix and 4-byte padding for this string.
        if (about != null) stream.writeString(about!!)
        if (raiseHandRating != null) stream.writeInt64(raiseHandRating!!)
        // video always comes before presentation, which matches the decode order.
        if (video != null) video!!.encodeFull(stream)
        if (presentation != null) presentation!!.encodeFull(stream)
    }

    companion object : TlMessageDecoder<GroupCallParticipant> {
        override val constructor: Int get() = -341428482

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupCallParticipant {
            // Bits outside the listed masks are read but ignored.
            val flags = stream.readInt32(true)
            val muted = (flags and 1) != 0
            val left = (flags and 2) != 0
            val canSelfUnmute = (flags and 4) != 0
            val justJoined = (flags and 16) != 0
            val versioned = (flags and 32) != 0
            val min = (flags and 256) != 0
            val mutedByYou = (flags and 512) != 0
            val volumeByAdmin = (flags and 1024) != 0
            val self = (flags and 4096) != 0
            val videoJoined = (flags and 32768) != 0
            val hasActiveDate = (flags and (1 shl 3)) != 0
            val hasVolume = (flags and (1 shl 7)) != 0
            val hasAbout = (flags and (1 shl 11)) != 0
            val hasRaiseHandRating = (flags and (1 shl 13)) != 0
            val hasVideo = (flags and (1 shl 6)) != 0
            val hasPresentation = (flags and (1 shl 14)) != 0
            val guest = (flags and (1 shl 16)) != 0

            // Fields are read in the exact order encodeBody writes them, so a wrong presence bit
            // would shift every later field.
            val peer = Peer.unsafeDecodeFull(stream)
            val date = stream.readInt32(true)
            val activeDate = if (hasActiveDate) stream.readInt32(true) else null
            val source = stream.readInt32(true)
            val volume = if (hasVolume) stream.readInt32(true) else null
            val about = if (hasAbout) stream.readString(true) else null
            val raiseHandRating = if (hasRaiseHandRating) stream.readInt64(true) else null
            val video = if (hasVideo) GroupCallParticipantVideo.unsafeDecodeFull(stream) else null
            val presentation = if (hasPresentation) GroupCallParticipantVideo.unsafeDecodeFull(stream) else null

            // The arguments follow the primary constructor's order, with guest last even though
            // its bit is read with the others.
            return GroupCallParticipant(
                muted, left, canSelfUnmute, justJoined, versioned, min,
                mutedByYou, volumeByAdmin, self, videoJoined, peer, date,
                activeDate, source, volume, about, raiseHandRating,
                video, presentation, guest
            )
        }
    }
}
