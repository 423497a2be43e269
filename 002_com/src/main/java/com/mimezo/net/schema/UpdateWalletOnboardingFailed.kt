/*
 * Models an update holding an error string and an Int pts, which are encoded as a string followed
 * by an int and decoded in the same order by the companion. encodedSize works out the string's
 * padded length itself rather than asking the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class UpdateWalletOnboardingFailed(
    private val error: String,
    private val pts: Int,
) : Update {
    override val constructor = 0xE9E5E2D2L.toInt()

    override val encodedSize: Int get() {
        // TL string: length prefix and bytes, followed by alignment padding
        var stringSize = TlString.encodedSize(error)
        // This adds 1 below 254 and 4 otherwise. For example, a value of 5 becomes 6, the
        // remainder 2 gives 2 bytes of padding, and the total is 8 + 4 + 4 = 16.
        stringSize += if (stringSize < 254) 1 else 4
        val remainder = stringSize and 3
        val padding = if (remainder != 0) 4 - remainder else 0
        return stringSize + padding +
            4 +
            4
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(error)
        stream.writeInt32(pts)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateWalletOnboardingFailed) return false
        if (error != other.error) return false
        if (pts != other.pts) return false
        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + pts.hashCode()
        return result
    }

    override fun toString(): String =
        "UpdateWalletOnboardingFailed(error=$error, pts=$pts)"

    companion object : TlMessageDecoder<UpdateWalletOnboardingFailed> {
        override val constructor = 0xE9E5E2D2L.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateWalletOnboardingFailed =
            UpdateWalletOnboardingFailed(
                stream.readString(true),
                stream.readInt32(true),
            )
    }
}
