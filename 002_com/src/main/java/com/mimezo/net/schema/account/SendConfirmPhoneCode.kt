/*
 * Represents a remote call carrying a hash string and code settings, with the reply parsed as a
 * SentCode. The string is written before the settings. Decoding in the companion reads them in
 * that same order. encodedSize counts the string with its length prefix and four-byte alignment,
 * then adds the id and the settings' own size.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.CodeSettings
import com.mimezo.net.schema.auth.SentCode
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

public class SendConfirmPhoneCode : TlFunctionSingleton {
    @JvmField
    public var hash: String

    @JvmField
    public var settings: CodeSettings

    public constructor(hash: String, settings: CodeSettings) {
        this.hash = hash
        this.settings = settings
    }

    /**
     * Written in decimal here, and repeated in the companion; the two must stay identical.
     */
    public override val constructor: Int = 457157256

    /**
     * The wire layout is the hash string followed by the settings; decoding must follow the same
     * order.
     */
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(hash)
        settings.encodeFull(stream)
    }

    public override fun decodeResponse(stream: AbstractSerializedData): SentCode =
        SentCode.unsafeDecodeFull(stream)

    @Throws(UnknownConstructor::class, IOException::class)
    public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
        super<TlFunctionSingleton>.decodeResponseRaw(data)

    public override val encodedSize: Int
        get() {
            var size = 0
            val hash: String? = this.hash
            if (hash != null) {
                // string payload with its length prefix and alignment bytes
                var stringSize = TlString.encodedSize(hash)
                // At 254 bytes or more, the prefix grows to 4: with 300 bytes, 300 + 4 = 304, and
                // 304 and 3 = 0, so no padding is added.
                stringSize += if (stringSize < 254) 1 else 4
                val remainder = stringSize and 3
                // With 20 bytes, 20 + 1 = 21, the remainder is 1, and 3 padding bytes bring the
                // total to 24.
                size += stringSize + if (remainder == 0) 0 else 4 - remainder
            }
            // constructor id
            size += 4
            size += settings?.encodedSize ?: 0
            return size
        }

    public override fun toString(): String =
        "SendConfirmPhoneCode(hash=${hash}, settings=${settings})"

    public override fun hashCode(): Int {
        // Mixes the hash string's hashCode with the settings in the same order equals checks them.
        var result = hash.hashCode()
        result = 31 * result + settings.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendConfirmPhoneCode) return false

        if (hash != other.hash) return false
        if (settings != other.settings) return false
        return true
    }

    public companion object : TlMessageDecoder<SendConfirmPhoneCode> {
        public override val constructor: Int = 457157256

        public override fun unsafeDecodeBody(stream: AbstractSerializedData):
                SendConfirmPhoneCode {
            // The !! makes a null read fail here with a NullPointerException rather than in later
            // use.
            val hash = stream.readString(true)
            val settings = CodeSettings.unsafeDecodeFull(stream)
            return SendConfirmPhoneCode(hash!!, settings)
        }

        public override fun unsafeDecodeFull(data: AbstractSerializedData):
                SendConfirmPhoneCode = super.unsafeDecodeFull(data)
    }
}
