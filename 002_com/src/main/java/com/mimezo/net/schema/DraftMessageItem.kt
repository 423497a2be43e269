/*
 * Holds one draft's fields and converts them to and from the serialized stream. The companion's
 * unsafeDecodeBody reads a flags word first and uses its bits to decide which optional fields
 * follow. encodeBody rebuilds the same bits from null checks and writes the fields in the same
 * order, so any change to one must be matched in the other. encodedSize adds up the bytes
 * encodeBody writes, plus 4 more.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

// traits: MessageDecoder, Constructor: 0xfd8e711f, Type: tl.DraftMessage
class DraftMessageItem(
	var noWebpage: Boolean,
	var replyToMsgId: Int?,
	var message: String,
	var entities: ArrayList<TlMessage>?,
	var date: Int
) : DraftMessage {

	/**
	 * Gives an empty draft whose flags encode as 0, since both optional fields are null and
	 * noWebpage is false.
	 */
	constructor() : this(false, null, "", null, 0)

	companion object : TlMessageDecoder<DraftMessageItem> {
		override val constructor: Int
			get() = -40996577

		override fun unsafeDecodeBody(stream: AbstractSerializedData): DraftMessageItem {
			// Bit 1 marks replyToMsgId, bit 2 noWebpage and bit 8 entities; flags 9, for example,
			// means a reply id and an entity vector follow while noWebpage is false. Any other set
			// bits are ignored.
			val flags = stream.readInt32(true)
			val noWebpage = (flags and 2) != 0
			val hasEntities = (flags and 8) != 0
			val hasReplyToMsgId = (flags and 1) != 0
			val replyToMsgId = if (hasReplyToMsgId) stream.readInt32(true) else null
			val message = stream.readString(true)
			var entities: ArrayList<TlMessage>? = null
			if (hasEntities) {
				// vector constructor
				val header = stream.readInt32(true)
				if (header != 0x1cb5c415) throw UnknownConstructor(header.toUInt(), intArrayOf(0x1cb5c415))
				// A zero or negative count makes repeat run no times, leaving an empty but
				// non-null list, which re-encodes with bit 8 set.
				val count = stream.readInt32(true)
				entities = ArrayList()
				repeat(count) { entities.add(MessageEntity.unsafeDecodeFull(stream)) }
			}
			val date = stream.readInt32(true)
			return DraftMessageItem(
				noWebpage,
				replyToMsgId,
				message!!,
				entities,
				date
			)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DraftMessageItem) return false
		if (noWebpage != other.noWebpage) return false
		if (replyToMsgId != other.replyToMsgId) return false
		if (message != other.message) return false
		// The lists are compared element by element through each entity's equals, so element order
		// matters.
		if (entities != other.entities) return false
		if (date != other.date) return false
		return true
	}

	override fun hashCode(): Int {
		var result = noWebpage.hashCode()
		result = 31 * result + (replyToMsgId?.hashCode() ?: 0)
		result = 31 * result + message.hashCode()
		result = 31 * result + (entities?.hashCode() ?: 0)
		result = 31 * result + date
		return result
	}

	override fun toString(): String =
		"DraftMessageItem(noWebpage=$noWebpage, replyToMsgId=$replyToMsgId, message=$message, entities=$entities, date=$date)"

	override val constructor: Int
		get() = Companion.constructor

	override fun encodeBody(stream: AbstractSerializedData) {
		val hasReplyToMsgId = replyToMsgId != null
		val hasEntities = entities != null
		// Any non-null entities list sets bit 8, including an empty one, which then writes a
		// vector with count 0.
		val flags =
			(if (hasReplyToMsgId) 1 else 0) or
				(if (noWebpage) 2 else 0) or
				(if (hasEntities) 8 else 0)
		stream.writeInt32(flags)
		if (hasReplyToMsgId)
			stream.writeInt32(replyToMsgId!!)
		stream.writeString(message)
		if (hasEntities) {
			val list = this.entities!!
			// vector constructor and element count
			stream.writeInt32(0x1cb5c415)
			stream.writeInt32(list.size)
			for (entity in list) entity.encodeFull(stream)
		}
		stream.writeInt32(date)
	}

	override val encodedSize: Int
		get() {
			// The 8 covers flags and date, and a present reply id adds 4.
			var size = 8 + (if (replyToMsgId != null) 4 else 0)
			val list = this.entities
			if (list != null) {
				// vector constructor and element count
				var vectorSize = 8
				for (entity in list) vectorSize += entity.encodedSize
				size += vectorSize
			}
			// string length prefix plus padding
			var messageSize = TlString.encodedSize(message)
			messageSize += if (messageSize < 254) 1 else 4
			val remainder = messageSize and 3
			if (remainder != 0) messageSize += 4 - remainder
			// The trailing 4 is not written by encodeBody, so the total exceeds the body's bytes
			// by 4.
			return size + messageSize + 4
		}
}
