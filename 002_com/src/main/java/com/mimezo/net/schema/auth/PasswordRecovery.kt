/*
 * Holds the email pattern that RequestPasswordRecovery decodes as its reply. It is written as one
 * padded string body and read back by the companion, which throws if readString yields null.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class PasswordRecovery(
    val emailPattern: String,
) : TlType,
    TlMessage {
    override val constructor: Int get() = CONSTRUCTOR_ID

    override val encodedSize: Int get() {
        // string length prefix and padding
        var patternSize = TlString.encodedSize(emailPattern)
        // Example: a 300-byte pattern takes a 4-byte prefix to make 304, remainder 0 so no
        // padding, total 308; a 3-byte one becomes 4, total 8.
        patternSize += if (patternSize < 254) 1 else 4
        val remainder = patternSize and 3
        val padding = if (remainder != 0) 4 - remainder else 0
        return 4 + patternSize + padding
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(emailPattern)
    }

    companion object : TlMessageDecoder<PasswordRecovery> {
        const val CONSTRUCTOR_ID: Int = 326715557

        override val constructor: Int get() = CONSTRUCTOR_ID

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PasswordRecovery =
            PasswordRecovery(
                emailPattern = stream.readString(true)!!,
            )
    }
}
