/*
 * Holds a device token, a 64-bit push access hash and a signature string. encodeBody writes them
 * in that order after the constructor id, and encodedSize predicts how many bytes that output
 * takes. The companion decoder reads the fields back in the same order, so it must stay in step
 * with encodeBody.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class ExportedAppToken(
    var deviceToken: AppDeviceToken,
    var pushAccessHash: Long,
    var signature: String
) : TlType, TlMessage {

    override val constructor: Int get() {
        return -1940894777
    }

    override val encodedSize: Int get() {
        // String length prefix plus alignment padding
        var signatureSize = TlString.encodedSize(signature)
        // Adds the length prefix: one byte below 254, four otherwise. For example, a size of 5
        // becomes 6, leaving remainder 2 and padding 2, so the signature takes 8 bytes.
        signatureSize += if (signatureSize < 254) 1 else 4
        val remainder = signatureSize and 3
        val padding = if (remainder != 0) 4 - remainder else 0
        return deviceToken.encodedSize + 4 +
                8 +
                signatureSize + padding
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        deviceToken.encodeFull(stream)
        stream.writeInt64(pushAccessHash)
        stream.writeString(signature)
    }

    companion object : TlMessageDecoder<ExportedAppToken> {
        override val constructor: Int get() {
            return -1940894777
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportedAppToken {
            return ExportedAppToken(
                AppDeviceToken.unsafeDecodeFull(stream),
                stream.readInt64(true),
                stream.readString(true)!!
            )
        }
    }
}
