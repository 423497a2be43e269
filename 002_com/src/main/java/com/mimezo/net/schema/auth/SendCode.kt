/*
 * Models a request carrying a phone number, an app id and hash, and code settings, with its reply
 * decoded as SentCode. encodedSize must match what encodeBody writes plus the constructor, so the
 * two change together. The companion reads the fields back in the same order, discarding the flags
 * word that the encoder always writes as zero.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.CodeSettings
import com.mimezo.tgnet.AbstractSerializedData

public data class SendCode(
    public var phoneNumber: String,
    public var apiId: Int,
    public var apiHash: String,
    public var settings: CodeSettings,
) : TlFunctionSingleton {
    public override val encodedSize: Int
        get() {
            // String size with its length prefix and padding
            val phoneNumberSize: Int = phoneNumber.let {
                var size = TlString.encodedSize(it)
                // Adds one length byte below 254, otherwise four, then rounds up to a multiple of
                // four: a value of 10 becomes 11, padding 3, so 12 in all.
                size += if (size < 254) 1 else 4
                val padding = size and 3
                size + if (padding == 0) 0 else 4 - padding
            }

            val apiHashSize: Int = apiHash.let {
                var size = TlString.encodedSize(it)
                size += if (size < 254) 1 else 4
                val padding = size and 3
                size + if (padding == 0) 0 else 4 - padding
            }

            val settingsSize: Int = settings.encodedSize

            // 12 covers the constructor, the flags word and apiId.
            return 12 + phoneNumberSize + apiHashSize + settingsSize
        }

    public override val constructor: Int
        get() = -77748357

    public override fun encodeBody(stream: AbstractSerializedData) {
        // flags
        stream.writeInt32(0)
        stream.writeString(phoneNumber)
        stream.writeInt32(apiId)
        stream.writeString(apiHash)
        // Written with its own constructor, so settingsSize comes from settings.encodedSize rather
        // than a fixed count.
        settings.encodeFull(stream)
    }


    public override fun decodeResponse(stream: AbstractSerializedData): SentCode =
        SentCode.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<SendCode> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendCode {
            // flags
            stream.readInt32(true)
            val phoneNumber = stream.readString(true)
            val apiId = stream.readInt32(true)
            val apiHash = stream.readString(true)
            val settings = CodeSettings.unsafeDecodeFull(stream)
            // The !! throws if either string read comes back null.
            return SendCode(phoneNumber!!, apiId, apiHash!!, settings)
        }

        public override val constructor: Int = -77748357
    }
}
