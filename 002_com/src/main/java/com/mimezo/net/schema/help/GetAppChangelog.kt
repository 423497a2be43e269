/*
 * Sizes, writes and reads a request whose only field is one string. The companion decodes it back,
 * and equals and hashCode use just that string.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Request carrying one string; the reply is decoded as Updates.
 */
class GetAppChangelog(

	var prevAppVersion: String) : TlFunctionSingleton
{
	override val constructor : Int get() = GetAppChangelog.constructor

	override val encodedSize : Int get() = run {
		// Starts at 4 for the constructor id, since no other fixed-size field comes before the
		// string.
		var result = 4
		prevAppVersion.also {
			// string bytes plus length prefix and padding
			var length = TlString.encodedSize(it)
			// A 300-byte string takes a 4-byte prefix, giving 304 bytes, which is already a
			// multiple of 4 and needs no padding.
			length += if (length < 254) 1 else 4
			val remainder = length and 3
			result += length + if (remainder != 0) 4 - remainder else 0
		}
		result
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeString(this@GetAppChangelog.prevAppVersion)
	}

	override fun hashCode() : Int {
		var result = prevAppVersion.hashCode()
		return result
	}

	override fun equals(other: Any?) : Boolean {
		if(this === other) {
			return true
		}

		if(other !is GetAppChangelog) {
			return false
		}

		if(prevAppVersion != other.prevAppVersion) {
			return false
		}

		return true
	}

	companion object : TlMessageDecoder<GetAppChangelog>
	{
		override val constructor : Int = -1877938321

		/**
		 * A null string read fails on !! instead of building a request.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData) : GetAppChangelog = GetAppChangelog(
			prevAppVersion = stream.readString(true)!!
		)
	}

	override fun decodeResponse(stream: AbstractSerializedData) : Updates = Updates.unsafeDecodeFull(stream)

	override fun toString() : String = "GetAppChangelog(" +
        "prevAppVersion=" + prevAppVersion + ")"
}
