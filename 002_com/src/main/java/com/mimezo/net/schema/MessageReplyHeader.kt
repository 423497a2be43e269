/*
 * Serializes and deserializes a reply header holding a message id plus an optional peer and an
 * optional top id. A leading flags word tells the decoder which optional fields follow. encodeBody
 * and the companion's unsafeDecodeBody must stay in the same order: flags, message id, peer, then
 * top id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.custom.MessageReplyHeaderCustom
import com.mimezo.tgnet.AbstractSerializedData

data class MessageReplyHeader(
    var replyToMsgId: Int,
    var replyToPeerId: Peer?,
    var replyToTopId: Int?
) : TlType, TlMessage {
	override val constructor = 0xa6d57763.toInt()

	constructor() : this(0, null, null)

	val custom = MessageReplyHeaderCustom.create(this)

	/**
	 * Counts one more 4-byte word than encodeBody writes, for the constructor id. For example,
	 * with no peer and a top id the size is 4 + 4 + 0 + 4 + 4 = 16 bytes.
	 */
	override val encodedSize: Int
		get() {
			val replyToPeerIdSize = replyToPeerId?.encodedSize ?: 0
			val replyToTopIdSize = replyToTopId?.let { 4 } ?: 0
			return 4 + 4 + replyToPeerIdSize + 4 + replyToTopIdSize
		}

	override fun encodeBody(stream: AbstractSerializedData) {
		// Bits in the leading flags word mark which optional fields follow
		var flags = 0
		replyToPeerId?.let { flags = flags or 1 }
		replyToTopId?.let { flags = flags or 2 }
		stream.writeInt32(flags)
		stream.writeInt32(replyToMsgId)
		replyToPeerId?.encodeFull(stream)
		replyToTopId?.let { stream.writeInt32(it) }
	}

	companion object : TlMessageDecoder<MessageReplyHeader> {
		override val constructor = 0xa6d57763.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageReplyHeader {
			// Bit 1 means a peer follows and bit 2 means a top id follows; any other bits are read
			// but not kept.
			val flags = stream.readInt32(true)
			val isReplyToPeerId = flags and 1 != 0
			val isReplyToTopId = flags and 2 != 0
			val replyToMsgId = stream.readInt32(true)
			val replyToPeerId = if (isReplyToPeerId) Peer.unsafeDecodeFull(stream) as Peer? else null
			val replyToTopId = if (isReplyToTopId) stream.readInt32(true) else null
			val result = MessageReplyHeader(
				replyToMsgId = replyToMsgId,
				replyToPeerId = replyToPeerId,
				replyToTopId = replyToTopId
			)
			return result
		}
	}
}
