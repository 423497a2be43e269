/*
 * Encodes and decodes a service message. Six boolean flags and the presence of the sender, reply
 * header and TTL are packed into one flags word. That word is followed by the id, sender, peer,
 * reply header, date, action and optional TTL in a fixed order. Nested Peer, MessageReplyHeader
 * and MessageAction values go through their own full encoders and decoders, so each carries its
 * own constructor id. The companion decoder must read fields in exactly the order encodeBody
 * writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageService(
    var out: Boolean,
    var mentioned: Boolean,
    var mediaUnread: Boolean,
    var silent: Boolean,
    var post: Boolean,
    var legacy: Boolean,
    var id: Int,
    var fromId: Peer?,
    var peerId: Peer,
    var replyTo: MessageReplyHeader?,
    var date: Int,
    var action: MessageAction,
    var ttlPeriod: Int?
) : Message {
	override val constructor = 0x2b085862.toInt()

	override val encodedSize: Int
		get() {
			val replyToSize = replyTo?.encodedSize ?: 0
			val fromIdSize = fromId?.encodedSize ?: 0
			val peerIdSize = peerId.encodedSize
			val actionSize = action.encodedSize
			// The fixed words are the constructor id, flags, id and date. For example, with no
			// sender, no reply and no TTL the size is 16 bytes plus the peer and action sizes.
			return 4 + 4 + 4 + fromIdSize + peerIdSize + replyToSize + 4 + actionSize + (ttlPeriod?.let { 4 } ?: 0)
		}

	override fun encodeBody(stream: AbstractSerializedData) {
		// Boolean fields and the presence of optional fields are packed into the flags word
		var flags = 0
		if (out) flags = flags or 2
		if (mentioned) flags = flags or 16
		if (mediaUnread) flags = flags or 32
		if (silent) flags = flags or 8192
		if (post) flags = flags or 16384
		if (legacy) flags = flags or 524288
		fromId?.let { flags = flags or 256 }
		replyTo?.let { flags = flags or 8 }
		// For example, with out, silent and a sender set, the flags word is 2 or 8192 or 256 =
		// 8450.
		ttlPeriod?.let { flags = flags or 33554432 }
		stream.writeInt32(flags)
		stream.writeInt32(id)
		fromId?.encodeFull(stream)
		peerId.encodeFull(stream)
		replyTo?.encodeFull(stream)
		stream.writeInt32(date)
		action.encodeFull(stream)
		ttlPeriod?.let { stream.writeInt32(it) }
	}

	companion object : TlMessageDecoder<MessageService> {
		override val constructor = 0x2b085862.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageService {
			// Bits other than the nine tested here are not kept, so re-encoding a decoded message
			// drops them.
			val flags = stream.readInt32(true)
			val out = flags and 2 != 0
			val mentioned = flags and 16 != 0
			val mediaUnread = flags and 32 != 0
			val silent = flags and 8192 != 0
			val post = flags and 16384 != 0
			val legacy = flags and 524288 != 0
			val isFromId = flags and 256 != 0
			val isReplyTo = flags and 8 != 0
			val isTtlPeriod = flags and 33554432 != 0
			val id = stream.readInt32(true)
			val fromId = if (isFromId) Peer.unsafeDecodeFull(stream) as Peer? else null
			// peerId and action have no flag bit and are always read.
			val peerId = Peer.unsafeDecodeFull(stream) as Peer
			val replyTo = if (isReplyTo) MessageReplyHeader.unsafeDecodeFull(stream) as MessageReplyHeader? else null
			val date = stream.readInt32(true)
			val action = MessageAction.unsafeDecodeFull(stream) as MessageAction
			val ttlPeriod = if (isTtlPeriod) stream.readInt32(true) else null
			val result = MessageService(
				out = out,
				mentioned = mentioned,
				mediaUnread = mediaUnread,
				silent = silent,
				post = post,
				legacy = legacy,
				id = id,
				fromId = fromId,
				peerId = peerId,
				replyTo = replyTo,
				date = date,
				action = action,
				ttlPeriod = ttlPeriod
			)
			return result
		}
	}
}
