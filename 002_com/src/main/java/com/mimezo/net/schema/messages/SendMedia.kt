/*
 * Builds, sizes and parses a TL request that sends a media message to a peer; the response is
 * parsed as Updates. The four switches and the presence of each nullable field are packed into one
 * 32-bit flags word written before the fields. encodeBody, encodedSize and the companion's
 * unsafeDecodeBody must visit the fields in the same order and use the same bit for each field, or
 * the stream and its computed size drift apart. A null optional field adds no bytes.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlVector
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputMedia
import com.mimezo.net.schema.InputMediaNull
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.MessageEntity
import com.mimezo.net.schema.ReplyMarkup
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

public class SendMedia(
	public var silent: Boolean,
	public var background: Boolean,
	public var clearDraft: Boolean,
	public var noforwards: Boolean,
	public var peer: InputPeer,
	public var replyToMsgId: Int?,
	public var media: InputMedia,
	public var message: String,
	public var randomId: Long,
	public var replyMarkup: ReplyMarkup?,
	public var entities: ArrayList<MessageEntity?>?,
	public var scheduleDate: Int?,
	public var sendAs: InputPeer?
) : TlFunctionSingleton {
	/**
	 * Makes an instance with every switch false and every optional field null, so its flags word
	 * encodes as 0; peer and media get the null-object variants.
	 */
	public constructor(): this(
		false,
		false,
		false,
		false,
		InputPeerNull,
		null,
		InputMediaNull,
		"",
		0L,
		null,
		null,
		null,
		null
	)

	/**
	 * Must equal the companion's constructor so instances and the decoder agree on the id.
	 */
	public final override val constructor: Int get() = 0xe25ff8e0.toInt()

	public final override fun decodeResponse(stream: AbstractSerializedData): Updates =
		Updates.unsafeDecodeFull(stream)

	/**
	 * Each field is read once into a local, so the presence bits and the later conditional writes
	 * see the same value.
	 */
	public final override fun encodeBody(stream: AbstractSerializedData) {
		val tl = Tl
		val silent = silent
		val background = background
		val clearDraft = clearDraft
		val noforwards = noforwards
		val replyToMsgId = replyToMsgId
		val hasReplyToMsgId = replyToMsgId !== null
		val replyMarkup = replyMarkup
		val hasReplyMarkup = replyMarkup !== null
		val entities = entities
		val hasEntities = entities !== null
		val scheduleDate = scheduleDate
		val hasScheduleDate = scheduleDate !== null
		val sendAs = sendAs
		val hasSendAs = sendAs !== null
		// Each switch or present field adds its own bit; for example, silent set with a reply
		// markup gives 0x20 or 0x04 = 0x24.
		stream.writeInt32(((if (silent) 0x00000020 else 0) or (if (background) 0x00000040 else 0) or
				(if (clearDraft) 0x00000080 else 0) or (if (noforwards) 0x00004000 else 0) or (if (hasReplyToMsgId)
				0x00000001 else 0) or (if (hasReplyMarkup) 0x00000004 else 0) or (if (hasEntities) 0x00000008 else 0)
				or (if (hasScheduleDate) 0x00000400 else 0) or (if (hasSendAs) 0x00002000 else 0)))
		peer.encodeFull(stream)
		if (hasReplyToMsgId) {
			// The !! cannot fail because the flag was computed from this same local.
			stream.writeInt32(replyToMsgId!!)
		}
		media.encodeFull(stream)
		stream.writeString(message)
		stream.writeInt64(randomId)
		if (hasReplyMarkup) {
			replyMarkup!!.encodeFull(stream)
		}
		if (hasEntities) {
			val vector = TlVector
			val entities = entities!!
			// The vector header is this id followed by the element count; a null element in the
			// list throws at i!! below.
			stream.writeInt32(0x1cb5c415)
			stream.writeInt32(entities.size)
			for (i in entities) {
				i!!.encodeFull(stream)
			}
		}
		if (hasScheduleDate) {
			stream.writeInt32(scheduleDate!!)
		}
		if (hasSendAs) {
			sendAs!!.encodeFull(stream)
		}
	}

	/**
	 * Must add up exactly what encodeBody writes for the same field values.
	 */
	public final override val encodedSize: Int get() {
		val tl = Tl
		val replyToMsgId = replyToMsgId
		val hasReplyToMsgId = replyToMsgId !== null
		val replyMarkup = replyMarkup
		val hasReplyMarkup = replyMarkup !== null
		val entities = entities
		val hasEntities = entities !== null
		val scheduleDate = scheduleDate
		val hasScheduleDate = scheduleDate !== null
		val sendAs = sendAs
		val hasSendAs = sendAs !== null
		var size = 8
		size += if (hasReplyToMsgId) 4 else 0
		size += if (hasReplyMarkup) replyMarkup!!.encodedSize else 0
		// 8 bytes for the vector id and count, then each entity's own size.
		size += if (hasEntities) {
			val vector = TlVector
			val entities = entities!!
			var size0 = 8
			for (i in entities) {
				size0 += i!!.encodedSize
			}
			size0
		}
		else {
			0
		}
		size += if (hasScheduleDate) 4 else 0
		size += if (hasSendAs) sendAs!!.encodedSize else 0
		size += peer.encodedSize
		size += media.encodedSize
		// Message bytes with their length prefix and padding
		var messageSize = TlString.encodedSize(message)
		// A body shorter than 254 bytes takes a 1-byte length prefix, otherwise 4, and the total
		// is padded to a multiple of 4: a 10-byte message gives 11 with remainder 3, padded to 12,
		// while 300 bytes gives 304 with no padding.
		messageSize += if (messageSize < 254) 1 else 4
		val remainder = messageSize and 3
		size += messageSize + (if (remainder != 0) 4 - remainder else 0)
		size += 8
		return size
	}

	/**
	 * Compares all thirteen fields, and the entity lists element by element through ArrayList
	 * equality.
	 */
	public final override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SendMedia) return false
		when {
			silent != other.silent -> return false
			background != other.background -> return false
			clearDraft != other.clearDraft -> return false
			noforwards != other.noforwards -> return false
			peer != other.peer -> return false
			replyToMsgId != other.replyToMsgId -> return false
			media != other.media -> return false
			message != other.message -> return false
			randomId != other.randomId -> return false
			replyMarkup != other.replyMarkup -> return false
			entities != other.entities -> return false
			scheduleDate != other.scheduleDate -> return false
			sendAs != other.sendAs -> return false
		}
		return true
	}

	/**
	 * Null optional fields hash as 0 through Kotlin's nullable hashCode, so null and absent are
	 * treated the same.
	 */
	public final override fun hashCode(): Int =
		(((((((((((silent.hashCode() * 31 + background.hashCode()) * 31 + clearDraft.hashCode()) * 31 +
				noforwards.hashCode()) * 31 + peer.hashCode()) * 31 + replyToMsgId.hashCode()) * 31 + media.hashCode())
			* 31 + message.hashCode()) * 31 + randomId.hashCode())
			* 31 + replyMarkup.hashCode()) * 31 + entities.hashCode()) * 31 + scheduleDate.hashCode()) * 31 +
			sendAs.hashCode()

	public final override fun toString(): String =
		"SendMedia(silent=$silent, background=$background, clearDraft=$clearDraft, noforwards=$noforwards, " +
		"peer=$peer, replyToMsgId=$replyToMsgId, media=$media, message=$message, randomId=$randomId, " +
		"replyMarkup=$replyMarkup, entities=$entities, scheduleDate=$scheduleDate, sendAs=$sendAs)"

	public companion object : TlMessageDecoder<SendMedia> {
		/**
		 * Reads the flags word first, because it decides which optional fields follow, then reads
		 * the fields in the same order encodeBody writes them.
		 */
		public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMedia {
			val silent: Boolean
			val background: Boolean
			val clearDraft: Boolean
			val noforwards: Boolean
			val peer: InputPeer
			val replyToMsgId: Int?
			val media: InputMedia
			val message: String
			val randomId: Long
			val replyMarkup: ReplyMarkup?
			val entities: ArrayList<MessageEntity?>?
			val scheduleDate: Int?
			val sendAs: InputPeer?
			val flags = stream.readInt32(true)
			val tl = Tl
			silent = flags and 0x00000020 != 0
			background = flags and 0x00000040 != 0
			clearDraft = flags and 0x00000080 != 0
			noforwards = flags and 0x00004000 != 0
			val hasReplyToMsgId = flags and 0x00000001 != 0
			val hasReplyMarkup = flags and 0x00000004 != 0
			val hasEntities = flags and 0x00000008 != 0
			val hasScheduleDate = flags and 0x00000400 != 0
			val hasSendAs = flags and 0x00002000 != 0
			peer = InputPeer.unsafeDecodeFull(stream)
			replyToMsgId = if (hasReplyToMsgId) {
				val result = stream.readInt32(true)
				result
			}
			else {
				null
			}
			media = InputMedia.unsafeDecodeFull(stream)
			message = stream.readString(true)
			randomId = stream.readInt64(true)
			replyMarkup = if (hasReplyMarkup) {
				val result = ReplyMarkup.unsafeDecodeFull(stream)
				result
			}
			else {
				null
			}
			entities = if (hasEntities) {
				val vector = TlVector
				val decoder = MessageEntity
				val vectorConstructor = stream.readInt32(true)
				// Any other vector id stops decoding with UnknownConstructor, since the rest of
				// the stream can't be aligned.
				if (vectorConstructor != 0x1cb5c415) {
					throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
				}
				// The count comes straight from the stream; a zero or negative value gives an
				// empty list because the range below is empty.
				val count = stream.readInt32(true)
				val result0 = ArrayList<MessageEntity?>()
				for (i in 0 until count) {
					result0.add(decoder.unsafeDecodeFull(stream))
				}
				result0
			}
			else {
				null
			}
			scheduleDate = if (hasScheduleDate) {
				val result = stream.readInt32(true)
				result
			}
			else {
				null
			}
			sendAs = if (hasSendAs) {
				val result = InputPeer.unsafeDecodeFull(stream)
				result
			}
			else {
				null
			}
			return SendMedia(silent, background, clearDraft, noforwards, peer, replyToMsgId, media, message, randomId,
					replyMarkup, entities, scheduleDate, sendAs)
		}

		/**
		 * Same id as the instance property, so the decoder matches what encodeBody's objects
		 * report.
		 */
		public final override val constructor: Int get() = 0xe25ff8e0.toInt()
	}
}
