/*
 * Wraps a list of stream-channel messages as an object whose body is a single vector. encodeBody
 * writes the vector constructor, the element count and then each element in full. encodedSize
 * predicts that byte count plus four. The companion's unsafeDecodeBody reads the same layout back
 * and decodes every element as GroupCallStreamChannel, so the encoder, the size and the decoder
 * must change together.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.GroupCallStreamChannel
import com.mimezo.tgnet.AbstractSerializedData

public class GroupCallStreamChannels(
	public var channels: ArrayList<TlMessage>,
) : TlType,
		TlMessage {
	override fun encodeBody(stream: AbstractSerializedData): Unit = stream.run {
		// vector constructor and element count
		writeInt32(481674261)
		writeInt32(channels.size)
		channels.forEach { it.encodeFull(stream) }
	}

	/**
	 * The size is four bytes beyond the body, eight for the vector header, and each element's own
	 * size: two channels of 20 bytes each give 4 + 8 + 40 = 52.
	 */
	override val encodedSize: Int
		get() = (4 +
				(8 + channels.sumOf { it.encodedSize }))

	/**
	 * Lists compare element by element, so equality rests on each channel's own equals.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GroupCallStreamChannels) return false
		if (channels != other.channels) return false
		return true
	}

	override val constructor: Int get() = -790330702

	override fun hashCode(): Int = (channels.hashCode())

	override fun toString(): String = ("GroupCallStreamChannels(" +
			"channels=" + channels + "" +
			")")

	public companion object : TlMessageDecoder<GroupCallStreamChannels> {
		override val constructor: Int get() = -790330702

		override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupCallStreamChannels = stream.run {
			var channels: ArrayList<TlMessage>? = null
			channels = run {
				// A wrong vector id stops decoding with UnknownConstructor, which names the one
				// accepted id.
				val vectorConstructor: Int = stream.readInt32(true)
				if (vectorConstructor != 481674261) {
					throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
				}
				val collectionSize: Int = stream.readInt32(true)
				// A negative count throws IllegalArgumentException before any element is read, and
				// zero yields an empty list.
				require(collectionSize >= 0) { "Negative collection size: $collectionSize" }
				val list: ArrayList<TlMessage>
				list = ArrayList<TlMessage>()
				repeat(collectionSize) {
					list.add(GroupCallStreamChannel.unsafeDecodeFull(stream))
				}
				list
			}
			GroupCallStreamChannels(channels
			)
		}
	}
}
