/*
 * Builds a request from an input peer and a suggestion string, and sizes, writes, reads, compares
 * and prints it. encodedSize must agree byte-for-byte with what encodeBody writes. The companion
 * reads the fields back in that same order, and decodeResponse reads the reply as a Bool.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.tgnet.AbstractSerializedData

class DismissSuggestion(

	var peer: InputPeer,


	var suggestion: String) : TlFunctionSingleton
{
	override val constructor : Int get() = DismissSuggestion.constructor

	override val encodedSize : Int get() = run {
		var result = 0
		peer.also {
			result += it.encodedSize
		}
		// Four bytes for this request's constructor id, which encodeBody does not write itself.
		result += 4
		suggestion.also {
			// string bytes plus length prefix and padding
			var length = TlString.encodedSize(it)
			// The length prefix is 1 byte below 254 bytes and 4 bytes otherwise, and the total
			// rounds up to a multiple of 4, so a 5-byte string gives 6 and then 8.
			length += if (length < 254) 1 else 4
			val remainder = length and 3
			result += length + if (remainder != 0) 4 - remainder else 0
		}
		result
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		stream.writeString(this@DismissSuggestion.suggestion)
	}

	override fun hashCode() : Int {
		var result = peer.hashCode()
		result = result * 31 + suggestion.hashCode()
		return result
	}

	override fun equals(other: Any?) : Boolean {
		if(this === other) {
			return true
		}

		if(other !is DismissSuggestion) {
			return false
		}

		if(peer != other.peer) {
			return false
		}

		if(suggestion != other.suggestion) {
			return false
		}

		return true
	}

	companion object : TlMessageDecoder<DismissSuggestion>
	{
		override val constructor : Int = -183649631

		/**
		 * Reads the peer, with its own constructor, and then the string, mirroring encodeBody; a
		 * null string read throws through !!.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData) : DismissSuggestion = DismissSuggestion(
			peer = InputPeer.unsafeDecodeFull(stream),
			suggestion = stream.readString(true)!!
		)
	}

	override fun decodeResponse(stream: AbstractSerializedData) : Bool = Bool.unsafeDecodeFull(stream)

	override fun toString() : String = "DismissSuggestion(" +
        "peer=" + peer + ", " +
        "suggestion=" + suggestion + ")"
}
