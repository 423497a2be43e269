/*
 * Builds a request from an input user, a message string and a list of message entities, with
 * matching size, write and read logic. encodedSize, encodeBody and the companion's
 * unsafeDecodeBody all walk the fields in the same order: the user, then the string, then a boxed
 * vector of entities, each carrying its own constructor. The reply is read through decodeResponse
 * as UserInfo.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.MessageEntity
import com.mimezo.tgnet.AbstractSerializedData

class EditUserInfo(

	var userId: InputUser,


	var message: String,


	var entities: ArrayList<MessageEntity>) : TlFunctionSingleton
{
	override val constructor : Int get() = EditUserInfo.constructor

	override val encodedSize : Int get() = run {
		var result = 0
		userId.also {
			result += it.encodedSize
		}
		// Four bytes for the request's constructor id.
		result += 4
		message.also {
			// string bytes plus length prefix and padding
			var length = TlString.encodedSize(it)
			length += if (length < 254) 1 else 4
			val remainder = length and 3
			result += length + if (remainder != 0) 4 - remainder else 0
		}
		entities.also {
			// vector header and item count
			var vectorSize = 8
			// Each entity adds its full encoded size, so an empty list costs just the 8 bytes.
			for (item in it) {
				vectorSize += item.encodedSize
			}
			result += vectorSize
		}
		result
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		userId.encodeFull(stream)
		stream.writeString(this@EditUserInfo.message)
		val entities = this@EditUserInfo.entities
		// vector constructor
		stream.writeInt32(481674261)
		// The count follows the vector id and must equal the number of items written after it.
		stream.writeInt32(entities.size)
		for (x in entities) {
			x.encodeFull(stream)
		}
	}

	override fun hashCode() : Int {
		var result = userId.hashCode()
		result = result * 31 + message.hashCode()
		result = result * 31 + entities.hashCode()
		return result
	}

	override fun equals(other: Any?) : Boolean {
		if(this === other) {
			return true
		}

		if(other !is EditUserInfo) {
			return false
		}

		if(userId != other.userId) {
			return false
		}

		if(message != other.message) {
			return false
		}

		if(entities != other.entities) {
			return false
		}

		return true
	}

	companion object : TlMessageDecoder<EditUserInfo>
	{
		override val constructor : Int = 1723407216

		override fun unsafeDecodeBody(stream: AbstractSerializedData) : EditUserInfo {
			val userId = InputUser.unsafeDecodeFull(stream)
			val message = stream.readString(true)
			// vector constructor
			val header = stream.readInt32(true)
			// Any other leading int aborts decoding with UnknownConstructor, which names the
			// expected vector id.
			if (header != 481674261) {
				throw UnknownConstructor(header.toUInt(), intArrayOf(481674261))
			}
			val count = stream.readInt32(true)
			// The count only sets the initial capacity, and a negative value makes the ArrayList
			// constructor throw IllegalArgumentException.
			val entities = ArrayList<MessageEntity>(count)
			for (i in 0 until count) {
				entities.add(MessageEntity.unsafeDecodeFull(stream))
			}
			// The message is checked for null only here, after all entities have been read.
			return EditUserInfo(
				userId = userId,
				message = message!!,
				entities = entities
			)
		}
	}

	override fun decodeResponse(stream: AbstractSerializedData) : UserInfo = UserInfo.unsafeDecodeFull(stream)

	override fun toString() : String = "EditUserInfo(" +
        "userId=" + userId + ", " +
        "message=" + message + ", " +
        "entities=" + entities + ")"
}
