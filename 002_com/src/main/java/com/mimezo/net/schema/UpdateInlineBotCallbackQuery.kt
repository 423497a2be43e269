/*
 * Models a callback query update for an inline message, with two optional fields selected by a
 * flags word. encodeBody builds the flags from which optional fields are non-null and writes them
 * first. It then writes the fixed fields, and after them only the optional fields that are
 * present. unsafeDecodeBody reads the flags first and tests the same bits to decide which optional
 * fields follow. equals and hashCode are overridden so that the byte array is compared by its
 * content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateInlineBotCallbackQuery(
	val queryId: Long,
	val userId: Long,
	val msgId: InputBotInlineMessageID,
	val chatInstance: Long,
	val data: ByteArray?,
	val gameShortName: String?
) : Update {
	override val constructor: Int get() = 0x691e9052.toInt()

	override fun encodeBody(stream: AbstractSerializedData) {
		// Bit 0 marks data and bit 1 marks gameShortName, and the decoder tests these same bits.
		@Suppress("NAME_SHADOWING") var flags = 0
		if (data != null) {
			flags = flags or (1 shl 0)
		}
		if (gameShortName != null) {
			flags = flags or (1 shl 1)
		}
		stream.writeInt32(flags)
		stream.writeInt64(queryId)
		stream.writeInt64(userId)
		msgId.encodeFull(stream)
		stream.writeInt64(chatInstance)
		if (data != null) {
			stream.writeByteArray(data)
		}
		if (gameShortName != null) {
			stream.writeString(gameShortName)
		}
	}

	override val encodedSize: Int get() {
		var result = 4
		result += 4
		result += 8
		result += 8
		result += msgId.encodedSize
		result += 8
		if (data != null) {
			// Length prefix: one byte below 254, four bytes otherwise, then padding
			var length = data.size
			length += if (length < 254) 1 else 4
			// Example: 5 data bytes give length 6 and padding 2, so 8 is added; 254 bytes give 258
			// and padding 2, so 260 is added.
			val padding = length and 3
			result += length + (if (padding == 0) 0 else 4 - padding)
		}
		if (gameShortName != null) {
			// Applies the same prefix and padding rule to the length that TlString.encodedSize
			// reports.
			var length = TlString.encodedSize(gameShortName)
			length += if (length < 254) 1 else 4
			val padding = length and 3
			result += length + (if (padding == 0) 0 else 4 - padding)
		}
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (other !is UpdateInlineBotCallbackQuery)
			return false
		if (queryId != other.queryId)
			return false
		if (userId != other.userId)
			return false
		if (msgId != other.msgId)
			return false
		if (chatInstance != other.chatInstance)
			return false
		// contentEquals compares the arrays byte by byte and treats two nulls as equal, where a
		// reference comparison would not.
		if (!data.contentEquals(other.data))
			return false
		if (gameShortName != other.gameShortName)
			return false
		return true
	}

	override fun hashCode(): Int {
		var result = 1
		result = 31 * result + queryId.hashCode()
		result = 31 * result + userId.hashCode()
		result = 31 * result + msgId.hashCode()
		result = 31 * result + chatInstance.hashCode()
		// contentHashCode keeps the hash consistent with the content-based equals, and a null
		// array hashes to 0.
		result = 31 * result + data.contentHashCode()
		result = 31 * result + gameShortName.hashCode()
		return result
	}

	companion object : TlMessageDecoder<UpdateInlineBotCallbackQuery> {
		override val constructor: Int get() = 0x691e9052.toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateInlineBotCallbackQuery {
			val flags = stream.readInt32(true)
			val queryId = stream.readInt64(true)
			val userId = stream.readInt64(true)
			val msgId = InputBotInlineMessageID.unsafeDecodeFull(stream)
			val chatInstance = stream.readInt64(true)
			// Nothing is read for a clear bit, so the flags must match the bytes that follow.
			val data = if ((flags and (1 shl 0)) != 0) stream.readByteArray(true) else null
			val gameShortName = if ((flags and (1 shl 1)) != 0) stream.readString(true) else null
			return UpdateInlineBotCallbackQuery(
				queryId = queryId,
				userId = userId,
				msgId = msgId,
				chatInstance = chatInstance,
				data = data,
				gameShortName = gameShortName
			)
		}
	}
}
