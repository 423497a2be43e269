/*
 * Carries an optional futureAuthToken and converts it to and from the binary stream. Bit 1 of a
 * flags word marks whether the token bytes follow; encodeBody sets that bit only for a non-null
 * token, and encodedSize counts the same layout.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class LoggedOut(
        @JvmField var futureAuthToken: ByteArray?
) : TlType, TlMessage {
    companion object : TlMessageDecoder<LoggedOut> {
        override val constructor get() = -1012759713

        /**
         * With bit 1 clear, nothing more is read and the token is null.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = LoggedOut(futureAuthToken = if (stream.readInt32(true) and 1 != 0) {
            stream.readByteArray(true)
        } else null)
    }

    override val constructor get() = Companion.constructor

    override fun equals(other: Any?): Boolean {
        // contentEquals on nullable arrays treats two null tokens as equal.
        if (other is LoggedOut) return futureAuthToken contentEquals other.futureAuthToken
        return false
    }

    // Length prefix takes one byte below 254 and four bytes otherwise, followed by padding.
    private fun calculateByteArraySize(value: ByteArray?): Int {
        if (value == null) return 0
        var size = value.size
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    override val encodedSize: Int get() {
        // The 8 is two 32-bit words, one of them the flags word, and a null token adds 0.
        return 8 + (calculateByteArraySize(futureAuthToken))
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasFutureAuthToken = futureAuthToken != null
        stream.writeInt32(if (hasFutureAuthToken) 1 else 0)
        if (hasFutureAuthToken) {
            stream.writeByteArray(futureAuthToken!!)
        }
    }

    /**
     * Hashes by content so it agrees with equals, and a null token hashes as 0.
     */
    override fun hashCode() = Objects.hash(futureAuthToken.contentHashCode())

    override fun toString() = "LoggedOut(futureAuthToken=${futureAuthToken.contentToString()})"
}
