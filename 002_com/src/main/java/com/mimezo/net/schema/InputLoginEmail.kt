/*
 * Wraps an email address as a login identifier. The body is the single encoded string, sized as
 * the constructor plus the padded string.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class InputLoginEmail(
    var email: String,
) : InputLogin {
    override val constructor: Int get() {
        return -1852583304
    }

    override val encodedSize: Int get() {
        var size = 4
        // the string adds a length prefix and alignment bytes
        var emailSize = TlString.encodedSize(email)
        // An encodedSize of 3 plus the 1-byte prefix gives 4, so no padding is needed. An
        // encodedSize of 4 would give 5 and need 3 padding bytes, for 12 in total with the
        // constructor.
        emailSize += if (emailSize < 254) 1 else 4
        val emailPadding = emailSize and 3
        size += emailSize + (if (emailPadding == 0) 0 else 4 - emailPadding)
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(email)
    }

    companion object : TlMessageDecoder<InputLoginEmail> {
        override val constructor: Int get() {
            return -1852583304
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputLoginEmail {
            val email = stream.readString(true)
            return InputLoginEmail(email!!)
        }
    }
}
