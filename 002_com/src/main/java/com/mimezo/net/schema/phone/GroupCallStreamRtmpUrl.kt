/*
 * Holds a url and key pair whose body is two strings written in order. The decoder reads them back
 * in that same order, and the !! turns a null read into a NullPointerException.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class GroupCallStreamRtmpUrl(
	public var url: String,
	public var key: String,
) : TlType,
		TlMessage {
	/**
	 * encodedSize pads each string to a four-byte boundary. A 10-byte value takes 10 + 1 = 11 and
	 * is padded to 12. A 300-byte value takes 300 + 4 = 304 with no padding, because the one-byte
	 * prefix applies only below 254.
	 */
	override fun encodeBody(stream: AbstractSerializedData): Unit = stream.run {
		writeString(url)
		writeString(key)
	}

	// each string: length prefix plus padding
	override val encodedSize: Int
		get() = (4 +
				(TlString.encodedSize(url).let { if (it < 254) it + 1 else it + 4 }
						.let { it + (it and 3).let { padding -> if (padding == 0) 0 else 4 - padding } }) +
				(TlString.encodedSize(key).let { if (it < 254) it + 1 else it + 4 }
						.let { it + (it and 3).let { padding -> if (padding == 0) 0 else 4 - padding } }))

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GroupCallStreamRtmpUrl) return false
		if (url != other.url) return false
		if (key != other.key) return false
		return true
	}

	override val constructor: Int get() = 767505458

	/**
	 * Combines both strings with the 31 multiplier, covering the same two fields that equals
	 * compares.
	 */
	override fun hashCode(): Int = (url.hashCode() * 31 +
			key.hashCode())

	override fun toString(): String = ("GroupCallStreamRtmpUrl(" +
			"url=" + url + ", " +
			"key=" + key + "" +
			")")

	public companion object : TlMessageDecoder<GroupCallStreamRtmpUrl> {
		override val constructor: Int get() = 767505458

		override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupCallStreamRtmpUrl = stream.run {
			val url = readString(true)
			val key = readString(true)
			GroupCallStreamRtmpUrl(url!!
					, key!!
			)
		}
	}
}
