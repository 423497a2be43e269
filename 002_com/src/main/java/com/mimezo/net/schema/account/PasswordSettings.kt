/*
 * Holds the account's password settings, which GetPasswordSettings decodes its reply into. They
 * are an optional email and optional secure settings, each marked by a bit in a leading 32-bit
 * flags word. Size, encoding and decoding must agree on those bits and on the field order.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.schema.SecureSecretSettings
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL: `account.passwordSettings#9a5c33e5`
 */
data class PasswordSettings(
    private val email: String?,
    private val secureSettings: SecureSecretSettings?,
) : TlType, TlMessage {
    /**
     * Only present fields add size; an absent field adds nothing beyond the fixed 8 bytes.
     */
    override val encodedSize: Int get() = 0
        .plus(email?.let { bytesEncodedSize(TlString.encodedSize(it)) } ?: 0)
        .plus(secureSettings?.encodedSize ?: 0)
        .plus(ENCODED_SIZE)

    // Size of a serialized byte string: length prefix plus alignment padding
    private fun bytesEncodedSize(length: Int): Int {
        // For example, a 10-byte length becomes 11 with the 1-byte prefix, then 1 byte of padding
        // rounds it to 12.
        val prefixed = if (length < 254) length + 1 else length + 4
        val padding = prefixed.and(3).let { if (it == 0) 0 else 4 - it }
        return prefixed + padding
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 1 marks the email and bit 2 the secure settings, so both present gives 3 and neither
        // gives 0.
        val flags = 0
            .or(1.takeIf { email != null } ?: 0)
            .or(2.takeIf { secureSettings != null } ?: 0)
        stream.writeInt32(flags)
        email?.also { stream.writeString(it) }
        secureSettings?.also { it.encodeFull(stream) }
    }

    override val constructor: Int get() = CONSTRUCTOR
    companion object : TlMessageDecoder<PasswordSettings> {
        private const val CONSTRUCTOR = -1705233435
        private const val ENCODED_SIZE = 8

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PasswordSettings {
            val flags = stream.readInt32(true)
            return PasswordSettings(
                email = if (flags.and(1) != 0) {
                    stream.readString(true)
                } else {
                    null
                },
                secureSettings = if (flags.and(2) != 0) {
                    SecureSecretSettings.unsafeDecodeFull(stream)
                } else {
                    null
                },
            )
        }

        override val constructor: Int get() = CONSTRUCTOR
    }
}
