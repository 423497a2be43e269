/*
 * Models a sponsored message and converts it to and from a flags word, the random id bytes and a
 * run of optional fields. In the stream the fields come in declaration order, not bit order.
 * fromId (bit 3) and the invite pair (bit 4) precede channelPost (bit 2) and startParam (bit 0),
 * and message sits before the optional entities (bit 1).
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.TlVector
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A sponsored message: startParam under bit 0, entities bit 1, channelPost bit 2, fromId bit 3, chatInvite and chatInviteHash bit 4.
 */
data class SponsoredMessage(
    val randomId: ByteArray,
    val fromId: Peer?,
    val chatInvite: ChatInvite?,
    val chatInviteHash: String?,
    val channelPost: Int?,
    val startParam: String?,
    val message: String,
    val entities: ArrayList<MessageEntity>?,
) : TlType {
    override val constructor: Int get() = Companion.constructor

    /**
     * Constructor id, flags and random id, then each optional part under the same condition
     * encodeBody uses. Entities count 8 plus every entity's own encoded size for the boxed vector.
     */
    override val encodedSize: Int
        get() = 4 +
            4 +
            Tl.byteString(randomId) +
            (fromId?.let { it.encodedSize } ?: 0) +
            (if (chatInvite != null && chatInviteHash != null) chatInvite!!.encodedSize else 0) +
            (if (chatInvite != null && chatInviteHash != null) Tl.bytesEncodedSize(chatInviteHash!!) else 0) +
            (channelPost?.let { 4 } ?: 0) +
            (startParam?.let { Tl.bytesEncodedSize(it) } ?: 0) +
            Tl.bytesEncodedSize(message) +
            (entities?.let { 8 + it.sumOf { it.encodedSize } } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        // chatInvite and chatInviteHash share bit 16, so both must be non-null for either to be
        // written. Example: fromId and startParam alone give 8 or 1 = 9.
        stream.writeInt32((if (fromId != null) 8 else 0) or
            (if (chatInvite != null && chatInviteHash != null) 16 else 0) or
            (if (channelPost != null) 4 else 0) or
            (if (startParam != null) 1 else 0) or
            (if (entities != null) 2 else 0))
        stream.writeByteArray(randomId)
        fromId?.let { it.encodeFull(stream) }
        if (chatInvite != null && chatInviteHash != null) chatInvite!!.encodeFull(stream)
        if (chatInvite != null && chatInviteHash != null) stream.writeString(chatInviteHash!!)
        channelPost?.let { stream.writeInt32(it) }
        startParam?.let { stream.writeString(it) }
        stream.writeString(message)
        entities?.let { TlVector.encodeBox(stream, it) { it.encodeFull(stream) } }
    }

    companion object : TlMessageDecoder<SponsoredMessage> {
        override val constructor: Int = 981691896

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SponsoredMessage {
            // randomId and message are read whatever the flags hold. The other fields depend on
            // their bits and must be read in the order they were written.
            val flags = stream.readInt32(true)
            val randomId = stream.readByteArray(true)
            val fromId = if ((flags and 8) != 0) Peer.unsafeDecodeFull(stream) else null
            val chatInvite = if ((flags and 16) != 0) ChatInvite.unsafeDecodeFull(stream) else null
            val chatInviteHash = if ((flags and 16) != 0) stream.readString(true) else null
            val channelPost = if ((flags and 4) != 0) stream.readInt32(true) else null
            val startParam = if ((flags and 1) != 0) stream.readString(true) else null
            val message = stream.readString(true)
            // Each entity is decoded with its own constructor, matching encodeFull in encodeBody.
            val entities = if ((flags and 2) != 0) TlVector.decodeBox(stream) { MessageEntity.unsafeDecodeFull(stream) } else null
            return SponsoredMessage(randomId, fromId, chatInvite, chatInviteHash, channelPost, startParam, message, entities)
        }
    }
}
