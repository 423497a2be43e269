/*
 * Holds a stream channel's channel number, scale and last timestamp as a fixed 20-byte record: two
 * 32-bit ints and one 64-bit value after the 4-byte constructor id. The encoder and decoder handle
 * these fields in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class GroupCallStreamChannel(
	var channel: Int,
	var scale: Int,
	var lastTimestampMs: Long
) : TlType, TlMessage {
	override val constructor: Int
		get() = -2132064081

	override val encodedSize: Int
		get() {
			var size = 0
			// constructor id
			size += 4
			// The widths are fixed at 4 for channel, 4 for scale and 8 for lastTimestampMs, which
			// gives 20 in total with the constructor id.
			size += 4
			size += 4
			size += 8
			return size
		}

	/**
	 * The field order here must match unsafeDecodeBody: channel, scale, then the 64-bit timestamp.
	 */
	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt32(channel)
		stream.writeInt32(scale)
		stream.writeInt64(lastTimestampMs)
	}

	/**
	 * A 31-based fold over all three fields, using the same fields that equals compares.
	 */
	override fun hashCode(): Int {
		var result = 0
		result = 31 * result + channel.hashCode()
		result = 31 * result + scale.hashCode()
		result = 31 * result + lastTimestampMs.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GroupCallStreamChannel) return false
		if (channel != other.channel) return false
		if (scale != other.scale) return false
		if (lastTimestampMs != other.lastTimestampMs) return false
		return true
	}

	override fun toString():
		String = "GroupCallStreamChannel(channel=$channel, scale=$scale, lastTimestampMs=$lastTimestampMs)"

	companion object : TlMessageDecoder<GroupCallStreamChannel> {
		/**
		 * Reads exactly 16 bytes in the order that encodeBody writes them; the constructor id is
		 * not read here.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupCallStreamChannel {
			val _channel: Int
			val _scale: Int
			val _lastTimestampMs: Long
			_channel = stream.readInt32(true)
			_scale = stream.readInt32(true)
			_lastTimestampMs = stream.readInt64(true)
			return GroupCallStreamChannel(_channel, _scale, _lastTimestampMs)
		}

		override val constructor: Int
			get() = -2132064081
	}
}
