/*
 * Carries a channel id and a message id for one update, writing them to a stream and reading them
 * back in the same int64-then-int32 order through the companion decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateReadChannelOutbox public constructor(
	var channelId: Long = 0,
	var maxId: Int = 0,
) : Update {
	override val constructor: Int
		get() = Companion.constructor

	// constructor id, channelId (int64), maxId (int32)
	override val encodedSize: Int
		get() = 16

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(channelId)
		stream.writeInt32(maxId)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpdateReadChannelOutbox) return false
		if (channelId != other.channelId) return false
		if (maxId != other.maxId) return false
		return true
	}

	/**
	 * Combines the same two fields that equals compares, so equal instances always hash alike.
	 */
	override fun hashCode(): Int = channelId.hashCode() * 31 + maxId

	override fun toString(): String = "UpdateReadChannelOutbox(channelId=$channelId, maxId=$maxId)"

	public companion object : TlMessageDecoder<UpdateReadChannelOutbox> {
		override val constructor: Int = -1218471511

		/**
		 * Reads the body only: the constructor id is not read here, so the stream must already be
		 * positioned past it.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateReadChannelOutbox {
			val channelId = stream.readInt64(true)
			val maxId = stream.readInt32(true)
			return UpdateReadChannelOutbox(channelId = channelId, maxId = maxId)
		}
	}
}
