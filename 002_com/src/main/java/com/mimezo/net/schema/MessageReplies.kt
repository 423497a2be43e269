/*
 * Models reply statistics for a message in the TL wire format: a flags word, the reply count and
 * pts value, then an optional recent repliers vector, channel id, max id and read max id.
 * encodeBody, encodedSize and the companion decoder must agree on both the flag bits and the field
 * order. That order differs from bit order, since channelId (bit 1) is written after the repliers
 * vector (bit 2). Each optional field is present exactly when its bit is set.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class MessageReplies(

	var comments: Boolean,

	var replies: Int,

	val repliesPts: Int,

	var recentRepliers: ArrayList<TlMessage>?,

	var channelId: Long?,

	val maxId: Int?,

	var readMaxId: Int?

) : TlType, TlMessage {
	constructor(): this(
		false,
		0,
		0,
		null,
		null,
		null,
		null
	)
	/**
	 * comments is carried only through flag 1, which is set only when channelId is also non-null.
	 * So comments true with a null channelId decodes as false, and a channelId with comments false
	 * is dropped.
	 */
	override fun encodeBody(stream: AbstractSerializedData) {
		val hasChannelId = comments && channelId != null
		val hasRecentRepliers = recentRepliers != null
		val hasMaxId = maxId != null
		val hasReadMaxId = readMaxId != null
		// flags: 1 = comments with channelId, 2 = recentRepliers, 4 = maxId, 8 = readMaxId
		stream.writeInt32((if(hasChannelId) 1 else 0) or (if(hasRecentRepliers) 2 else 0) or (if(hasMaxId) 4 else 0) or (if(hasReadMaxId) 8 else 0))
		stream.writeInt32(replies)
		stream.writeInt32(repliesPts)
		if(hasRecentRepliers) {
			val repliers = this.recentRepliers!!
			stream.writeInt32(vectorConstructor)
			stream.writeInt32(repliers.size)
			for(item in repliers) {
				item.encodeFull(stream)
			}
		}
		if(hasChannelId) {
			stream.writeInt64(channelId!!)
		}
		if(hasMaxId) {
			stream.writeInt32(maxId!!)
		}
		if(hasReadMaxId) {
			stream.writeInt32(readMaxId!!)
		}
	}

	/**
	 * Example: comments true with a channelId, two repliers of 12 bytes each, maxId set and
	 * readMaxId null give 8 + 4 + 4 + (8 + 24) + 8 + 4 + 0 = 60.
	 */
	override val encodedSize: Int get() {
		var recentRepliersLength = 0
		recentRepliers?.let { list ->
			recentRepliersLength = 8
			for(item in list) {
				recentRepliersLength += item.encodedSize
			}
		}
		return (
			8 + // constructor and flags
			4 + 
			4 + 
			recentRepliersLength + 
			(if(comments && channelId != null) 8 else 0) + 
			(if(maxId == null) 0 else 4) + 
			(if(readMaxId == null) 0 else 4) + 
			0
		)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MessageReplies) return false
		if (comments != other.comments) return false
		if (replies != other.replies) return false
		if (repliesPts != other.repliesPts) return false
		if (recentRepliers != other.recentRepliers) return false
		if (channelId != other.channelId) return false
		if (maxId != other.maxId) return false
		if (readMaxId != other.readMaxId) return false
		return true
	}

	override val constructor: Int get() {
		return Companion.constructor
	}

	override fun hashCode(): Int {
		var result = comments.hashCode()
		result = 31 * result + replies
		result = 31 * result + repliesPts
		result = 31 * result + (recentRepliers?.hashCode() ?: 0)
		result = 31 * result + (channelId?.hashCode() ?: 0)
		result = 31 * result + (maxId?.hashCode() ?: 0)
		result = 31 * result + (readMaxId?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "MessageReplies(comments=$comments, replies=$replies, repliesPts=$repliesPts, recentRepliers=$recentRepliers, channelId=$channelId, maxId=$maxId, readMaxId=$readMaxId)"
	}

	companion object: TlMessageDecoder<MessageReplies> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageReplies {
			val comments: Boolean
			val replies: Int
			val repliesPts: Int
			val recentRepliers: ArrayList<TlMessage>?
			val channelId: Long?
			val maxId: Int?
			val readMaxId: Int?
			stream.readInt32(true).let { flags ->
				comments = (flags and 1) != 0
				val hasRecentRepliers = (flags and 2) != 0
				val hasMaxId = (flags and 4) != 0
				val hasReadMaxId = (flags and 8) != 0
				replies = stream.readInt32(true)
				repliesPts = stream.readInt32(true)
				recentRepliers = if(hasRecentRepliers) {
					val vectorId = stream.readInt32(true)
					// A vector id other than the TL vector constructor aborts decoding with
					// UnknownConstructor.
					if(vectorId != vectorConstructor) {
						throw UnknownConstructor(vectorId.toUInt(), intArrayOf(vectorConstructor))
					}
					val count = stream.readInt32(true)
					val list = ArrayList<TlMessage>()
					// A negative count reads no entries. Each replier is decoded with Peer's
					// decoder.
					for(i in 0 until count) {
						list.add(Peer.unsafeDecodeFull(stream))
					}
					list
				} else null
				// Bit 1 both sets comments and signals that the 8-byte channel id follows.
				channelId = if(comments) stream.readInt64(true) else null
				maxId = if(hasMaxId) stream.readInt32(true) else null
				readMaxId = if(hasReadMaxId) stream.readInt32(true) else null
			}
			return MessageReplies(comments, replies, repliesPts, recentRepliers, channelId, maxId, readMaxId)
		}


		/**
		 * The literal exceeds Int.MAX_VALUE, so it is a Long. toInt keeps the low 32 bits, giving
		 * the negative Int with the same bit pattern.
		 */
		override val constructor = 0x83d60fc2.toInt()

		// constructor id of a TL vector
		private const val vectorConstructor = 0x1cb5c415
	}
}
