/*
 * Holds new password settings to send: an algorithm, hash and hint that travel together, plus an
 * optional email and optional secure settings. A leading 32-bit flags word tells which groups
 * follow. encodedSize, encodeBody and unsafeDecodeBody all key on the same bits, so a change to
 * one must be made in all three. Equality, hashing and text output treat the hash bytes by
 * content.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.schema.PasswordKdfAlgo
import com.mimezo.net.schema.SecureSecretSettings
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

/**
 * TL: `account.passwordInputSettings#c23727c9`
 */
data class PasswordInputSettings(
    private val newAlgo: PasswordKdfAlgo?,
    private val newPasswordHash: ByteArray?,
    private val hint: String?,
    private val email: String?,
    private val newSecureSettings: SecureSecretSettings?,
) : TlType, TlMessage {
    /**
     * Counts the algorithm, hash and hint only when all three are set, matching flag 1 in
     * encodeBody; a group that is not set adds nothing.
     */
    override val encodedSize: Int get() = 0
        .plus(
            if (newAlgo != null && newPasswordHash != null && hint != null) {
                newAlgo.encodedSize +
                    bytesEncodedSize(newPasswordHash.size) +
                    bytesEncodedSize(TlString.encodedSize(hint))
            } else {
                0
            }
        )
        .plus(email?.let { bytesEncodedSize(TlString.encodedSize(it)) } ?: 0)
        .plus(newSecureSettings?.encodedSize ?: 0)
        .plus(ENCODED_SIZE)

    // Size of a serialized byte string: length prefix plus alignment padding
    private fun bytesEncodedSize(length: Int): Int {
        // For example, length 5 gives 6 prefixed bytes plus 2 of padding, 8 in all; length 300
        // takes the 4-byte prefix to 304, already a multiple of 4.
        val prefixed = if (length < 254) length + 1 else length + 4
        val padding = prefixed.and(3).let { if (it == 0) 0 else 4 - it }
        return prefixed + padding
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Flag 1 is set only when algorithm, hash and hint are all non-null; if any of them is
        // null, none of the three is written. For example, with only an email set, flags is 2.
        val flags = 0
            .or(1.takeIf { newAlgo != null && newPasswordHash != null && hint != null } ?: 0)
            .or(2.takeIf { email != null } ?: 0)
            .or(4.takeIf { newSecureSettings != null } ?: 0)
        stream.writeInt32(flags)
        // The writes follow bit order, which unsafeDecodeBody reads back in the same order.
        newAlgo?.takeIf { flags.and(1) != 0 }?.also { it.encodeFull(stream) }
        newPasswordHash?.takeIf { flags.and(1) != 0 }?.also { stream.writeByteArray(it) }
        hint?.takeIf { flags.and(1) != 0 }?.also { stream.writeString(it) }
        email?.also { stream.writeString(it) }
        newSecureSettings?.also { it.encodeFull(stream) }
    }

    /**
     * Arrays need contentEquals here, because a ByteArray's own equals compares identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PasswordInputSettings) return false
        return this.newAlgo == other.newAlgo &&
            this.newPasswordHash contentEquals other.newPasswordHash &&
            this.hint == other.hint &&
            this.email == other.email &&
            this.newSecureSettings == other.newSecureSettings
    }

    override fun hashCode(): Int = Objects.hash(
        newAlgo,
        newPasswordHash.contentHashCode(),
        hint,
        email,
        newSecureSettings
    )

    override fun toString(): String =
        "PasswordInputSettings(newAlgo=$newAlgo, newPasswordHash=${Arrays.toString(newPasswordHash)}" +
            ", hint=$hint, email=$email, newSecureSettings=$newSecureSettings)"

    override val constructor: Int get() = CONSTRUCTOR
    companion object : TlMessageDecoder<PasswordInputSettings> {
        private const val CONSTRUCTOR = -1036572727
        private const val ENCODED_SIZE = 8

        /**
         * When flag 1 is set, the algorithm, hash and hint are all read, in that order; bits 2 and
         * 4 each gate one further field.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PasswordInputSettings {
            val flags = stream.readInt32(true)
            return PasswordInputSettings(
                newAlgo = if (flags.and(1) != 0) {
                    PasswordKdfAlgo.unsafeDecodeFull(stream)
                } else {
                    null
                },
                newPasswordHash = if (flags.and(1) != 0) {
                    stream.readByteArray(true)
                } else {
                    null
                },
                hint = if (flags.and(1) != 0) {
                    stream.readString(true)
                } else {
                    null
                },
                email = if (flags.and(2) != 0) {
                    stream.readString(true)
                } else {
                    null
                },
                newSecureSettings = if (flags.and(4) != 0) {
                    SecureSecretSettings.unsafeDecodeFull(stream)
                } else {
                    null
                },
            )
        }

        override val constructor: Int get() = CONSTRUCTOR
    }
}
