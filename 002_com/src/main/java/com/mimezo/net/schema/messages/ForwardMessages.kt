/*
 * Encodes and decodes a request to forward messages from one peer to another, and decodes its
 * reply as Updates. The body is a flags word, the source peer, a vector of ints and a vector of
 * longs, the target peer, then up to two optional fields. The flags word holds both boolean
 * options and presence bits for scheduleDate and sendAs, so encodeBody, unsafeDecodeBody and
 * encodedSize must agree on bit positions and field order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Call whose reply is decoded as Updates. On the wire, fields follow the order in
 * encodeBody, not the order they are declared in.
 */
data class ForwardMessages(
    var silent: Boolean,
    val background: Boolean,
    var dropAuthor: Boolean,
    var dropMediaCaptions: Boolean,
    val noforwards: Boolean,
    var fromPeer: InputPeer,
    var id: ArrayList<Int>,
    var randomId: ArrayList<Long>,
    var toPeer: InputPeer,
    var scheduleDate: Int?,
    val sendAs: InputPeer?,
    val noFwdFrom: Boolean,
) : TlFunctionSingleton {
    /**
     * Instances report the companion's id, so the encoder and the decoder use one value.
     */
    override val constructor: Int get() = Companion.constructor

    /**
     * Default instance: every flag false, both peers InputPeerNull, empty vectors and no optional
     * fields, so its flags word encodes as 0.
     */
    constructor() : this(
        false,
        false,
        false,
        false,
        false,
        InputPeerNull,
        ArrayList(),
        ArrayList(),
        InputPeerNull,
        null,
        null,
        false,
    )

    companion object : TlMessageDecoder<ForwardMessages> {
        override val constructor: Int = -869258997

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ForwardMessages {
            // Bits 5, 6, 11, 12, 14 and 31 are plain booleans; bits 10 and 13 only mark whether
            // scheduleDate and sendAs follow toPeer.
            val flags = stream.readInt32(true)
            val silent = flags and (1 shl 5) != 0
            val background = flags and (1 shl 6) != 0
            val dropAuthor = flags and (1 shl 11) != 0
            val dropMediaCaptions = flags and (1 shl 12) != 0
            val noforwards = flags and (1 shl 14) != 0
            val hasScheduleDate = flags and (1 shl 10) != 0
            val hasSendAs = flags and (1 shl 13) != 0
            // 1 shl 31 is the sign bit (Int.MIN_VALUE), and the and-test still isolates it
            // correctly.
            val noFwdFrom = flags and (1 shl 31) != 0
            val fromPeer = InputPeer.unsafeDecodeFull(stream)
            // Vector constructor
            val vector1Constructor = stream.readInt32(true)
            // A mismatched vector header throws UnknownConstructor with an empty list of expected
            // ids.
            if (vector1Constructor != 0x1cb5c415) throw UnknownConstructor(vector1Constructor.toUInt(), intArrayOf())
            val idSize = stream.readInt32(true)
            val id = ArrayList<Int>()
            // The count is used as read; a zero or negative count yields an empty list.
            repeat(idSize) { id.add(stream.readInt32(true)) }
            val vector2Constructor = stream.readInt32(true)
            if (vector2Constructor != 0x1cb5c415) throw UnknownConstructor(vector2Constructor.toUInt(), intArrayOf())
            val randomIdSize = stream.readInt32(true)
            val randomId = ArrayList<Long>()
            repeat(randomIdSize) { randomId.add(stream.readInt64(true)) }
            val toPeer = InputPeer.unsafeDecodeFull(stream)
            // Optional fields are read only when their bit is set, and always scheduleDate before
            // sendAs.
            val scheduleDate = if (hasScheduleDate) stream.readInt32(true) else null
            val sendAs = if (hasSendAs) InputPeer.unsafeDecodeFull(stream) else null
            return ForwardMessages(
                silent = silent,
                background = background,
                dropAuthor = dropAuthor,
                dropMediaCaptions = dropMediaCaptions,
                noforwards = noforwards,
                fromPeer = fromPeer,
                id = id,
                randomId = randomId,
                toPeer = toPeer,
                scheduleDate = scheduleDate,
                sendAs = sendAs,
                noFwdFrom = noFwdFrom,
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Example: silent true and scheduleDate set gives 32 or 1024 = 1056; the presence bits
        // come from nullness, not from separate flags.
        var flags = (if (silent) 1 shl 5 else 0) or (if (background) 1 shl 6 else 0) or (if (dropAuthor) 1 shl 11 else 0) or (if (dropMediaCaptions) 1 shl 12 else 0) or (if (noforwards) 1 shl 14 else 0) or (if (scheduleDate != null) 1 shl 10 else 0) or (if (sendAs != null) 1 shl 13 else 0) or (if (noFwdFrom) 1 shl 31 else 0)
        stream.writeInt32(flags)
        fromPeer.encodeFull(stream)
        // Each vector is written as its header id, its count, then its elements: 4 bytes per int
        // and 8 per long.
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(id.size)
        id.forEach { stream.writeInt32(it) }
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(randomId.size)
        randomId.forEach { stream.writeInt64(it) }
        toPeer.encodeFull(stream)
        // The !! is needed because scheduleDate is a var, so the null check cannot smart-cast it.
        if (scheduleDate != null) stream.writeInt32(scheduleDate!!)
        if (sendAs != null) sendAs.encodeFull(stream)
    }

    /**
     * The leading 4 + 4 count the constructor id and the flags word, and each vector header adds
     * 8. Example: 3 ids and 3 random ids add 8 + 12 + 8 + 24 = 52 bytes, plus the peers and any
     * optional fields.
     */
    override val encodedSize: Int
        get() = 4 + 4 + (fromPeer?.encodedSize ?: 0) + 8 + 4 * id.size + 8 + 8 * randomId.size + (toPeer?.encodedSize ?: 0) + (if (scheduleDate != null) 4 else 0) + (sendAs?.encodedSize ?: 0)

    /**
     * The reply is decoded as Updates whatever fields this request carried.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }
}
