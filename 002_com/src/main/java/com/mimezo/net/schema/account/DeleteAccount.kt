/*
 * Carries an account-deletion request with a single reason string, which defaults to empty. It
 * sizes and encodes that string and decodes a Bool reply.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class DeleteAccount(var reason: String = "") :
		TlFunctionSingleton {
	override val constructor: Int get() = 1099779595

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeString(reason)
	}

	override val encodedSize: Int get() {
		// string data plus its length prefix and alignment
		var reasonSize = TlString.encodedSize(reason)
		reasonSize += if (reasonSize < 254) 1 else 4
		val reasonPad = reasonSize and 3
		// The 4 is the constructor. For example, a 4-byte reason becomes 5 with its prefix and
		// gets 3 bytes of padding for 8, giving 12 in total.
		return 4 + reasonSize + (if (reasonPad == 0) 0 else 4 - reasonPad)
	}

	override fun decodeResponse(stream: AbstractSerializedData): Bool =
			(Bool as TlDecoder<Bool>).unsafeDecodeFull(stream)

	companion object : TlMessageDecoder<DeleteAccount> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteAccount {
			// The body holds only the reason, read from the same position encodeBody writes it to.
			val reason: String = stream.readString(true)!!
			return DeleteAccount(reason)
		}

		override val constructor: Int get() = 1099779595
	}
}
