/*
 * Models a draft-saving request with a flags word, an optional reply message id, a target peer,
 * the message text and an optional list of entities, answered with a Bool. Optional fields are
 * present on the wire only when their flag bit is set, so encodedSize, encodeBody and the
 * companion decoder must agree on the bit numbers and on the field order: flags, reply id, peer,
 * message, entities. The entities list is written as a vector header followed by each element in
 * full.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.MessageEntity
import com.mimezo.tgnet.AbstractSerializedData

public class SaveDraft(
    public var noWebpage: Boolean,
    public var replyToMsgId: Int?,
    public var peer: InputPeer,
    public var message: String,
    public var entities: ArrayList<TlMessage>?,
) : TlFunctionSingleton {
    /**
     * No-argument form with no flags set, peer set to InputPeerNull and no entities, so the
     * encoded flags word is 0.
     */
    public constructor() : this(
        noWebpage = false,
        replyToMsgId = null,
        peer = InputPeerNull,
        message = "",
        entities = null
    )

    public override val constructor: Int
        get() = -1137057461

    public override val encodedSize: Int get() {
        val tl = Tl
        var sizeBits = 0
        // constructor id and flags
        sizeBits += 4
        sizeBits += 4
        if (replyToMsgId != null) {
            sizeBits += 4
        }
        sizeBits += peer?.encodedSize ?: 0
        // A string costs its byte count plus a 1-byte length prefix below 254 or a 4-byte prefix
        // otherwise, rounded up to a multiple of 4; 5 bytes gives 6, padded by 2 to 8, and 300
        // gives 304 with no padding.
        sizeBits += message?.let { tlString ->
            val length = TlString.encodedSize(tlString).let { if (it < 254) it + 1 else it + 4 } 
            val padding = length and 3
            length + if (padding == 0) 0 else 4 - padding
        } ?: 0
        // A null list adds nothing, while an empty list still adds the 8-byte vector header.
        if (entities != null) {
            var valueSize = 0
            valueSize += 4
            valueSize += 4
            entities?.forEach { obj -> valueSize += obj.encodedSize }
            sizeBits += valueSize
        }
        return sizeBits
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveDraft) return false
        if (noWebpage != other.noWebpage) return false
        if (replyToMsgId != other.replyToMsgId) return false
        if (peer != other.peer) return false
        if (message != other.message) return false
        if (entities != other.entities) return false
        return true
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        // bit 0: replyToMsgId, bit 1: noWebpage, bit 3: entities
        val flags = BooleanArray(4)
        var flagsMask = 0
        flags[0] = replyToMsgId != null
        flags[1] = noWebpage
        flags[3] = entities != null
        // Each set entry becomes its bit in the mask; with a reply id and entities but noWebpage
        // false the mask is 1 or 8, which is 9, and bit 2 is never set.
        for (flag in flags.indices) {
            if (flags[flag]) {
                flagsMask = flagsMask or (1 shl flag)
            }
        }
        stream.writeInt32(flagsMask)
        if (replyToMsgId != null) {
            stream.writeInt32(replyToMsgId!!)
        }
        peer.encodeFull(stream)
        stream.writeString(message)
        if (entities != null) {
            val tl = Tl
            val list = entities!!
            // vector constructor id, then element count
            stream.writeInt32(481674261)
            stream.writeInt32(list.size)
            list.forEach { it.encodeFull(stream) }
        }
    }

    /**
     * Null optional fields contribute 0 to the running 31-based combination.
     */
    public override fun hashCode(): Int {
        var result = noWebpage.hashCode()
        result = 31 * result + (replyToMsgId?.hashCode() ?: 0)
        result = 31 * result + peer.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (entities?.hashCode() ?: 0)
        return result
    }

    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    public override fun toString(): String =
        "SaveDraft(noWebpage=$noWebpage, replyToMsgId=$replyToMsgId, peer=$peer, message=$message," +
            " entities=$entities)"

    public companion object : TlMessageDecoder<SaveDraft> {
        public override val constructor: Int
            get() = -1137057461

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SaveDraft {
            // Bits are tested as encodeBody set them: bit 1 gives noWebpage, bit 0 the reply id
            // and bit 3 the entities; the arguments are evaluated in order, so the stream is
            // consumed in the same field order it was written.
            val flags0 = stream.readInt32(true)
            val tl = Tl
            return SaveDraft(
                noWebpage = flags0 and (1 shl 1) != 0,
                replyToMsgId = if (flags0 and (1 shl 0) != 0) stream.readInt32(true) else null,
                peer = InputPeer.unsafeDecodeFull(stream),
                message = stream.readString(true),
                entities = if (flags0 and (1 shl 3) != 0) {
                    val vectorConstructor = stream.readInt32(true)
                    // Any other vector header stops decoding with UnknownConstructor instead of
                    // misreading the bytes that follow.
                    if (vectorConstructor != 481674261) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                    }
                    // The count read from the stream sizes the list up front, and each element is
                    // decoded as a MessageEntity.
                    val count = stream.readInt32(true)
                    val list = ArrayList<TlMessage>(count)
                    for (i in 0 until count) {
                        list.add(MessageEntity.unsafeDecodeFull(stream))
                    }
                    list
                } else null
            )
        }
    }
}
