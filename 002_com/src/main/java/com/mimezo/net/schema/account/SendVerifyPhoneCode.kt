/*
 * Represents a remote call that sends a phone number with code settings and parses the reply as a
 * SentCode. encodeBody writes the number as a length-prefixed string and then the settings. The
 * companion's unsafeDecodeBody reads both back in that order. encodedSize follows the same layout,
 * so a change to the fields must be made in encodeBody, decoding and size together.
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

public class SendVerifyPhoneCode : TlFunctionSingleton {
    @JvmField
    public var phoneNumber: String

    @JvmField
    public var settings: CodeSettings

    public constructor(phoneNumber: String, settings: CodeSettings) {
        this.phoneNumber = phoneNumber
        this.settings = settings
    }

    /**
     * The L suffix makes the literal a Long; toInt keeps its low 32 bits, which gives a negative
     * Int equal to the companion's value.
     */
    public override val constructor: Int = 0xa5a356f9L.toInt()

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phoneNumber)
        settings.encodeFull(stream)
    }

    /**
     * The reply is parsed as a SentCode, the same type the other code-sending requests expect.
     */
    public override fun decodeResponse(stream: AbstractSerializedData): SentCode =
        SentCode.unsafeDecodeFull(stream)

    @Throws(UnknownConstructor::class, IOException::class)
    public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
        super<TlFunctionSingleton>.decodeResponseRaw(data)

    public override val encodedSize: Int
        get() {
            var size = 0
            val phoneNumber: String? = this.phoneNumber
            if (phoneNumber != null) {
                // string payload with its length prefix and alignment bytes
                var stringSize = TlString.encodedSize(phoneNumber)
                // The boundary sits at 254: a size of 253 becomes 254, then pads by 2 to 256,
                // while 254 becomes 258 and pads to 260.
                stringSize += if (stringSize < 254) 1 else 4
                val remainder = stringSize and 3
                size += stringSize + if (remainder == 0) 0 else 4 - remainder
            }
            // constructor id
            size += 4
            // Settings report their own size, and that size already covers any id the settings
            // carry.
            size += settings?.encodedSize ?: 0
            return size
        }

    public override fun toString(): String =
        "SendVerifyPhoneCode(phoneNumber=${phoneNumber}, settings=${settings})"

    public override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + settings.hashCode()
        return result
    }

    /**
     * Two requests are equal only when both the number and the settings are equal, matching
     * hashCode.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendVerifyPhoneCode) return false

        if (phoneNumber != other.phoneNumber) return false
        if (settings != other.settings) return false
        return true
    }

    public companion object : TlMessageDecoder<SendVerifyPhoneCode> {
        public override val constructor: Int = 0xa5a356f9L.toInt()

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendVerifyPhoneCode {
            // The number is read before the settings because encodeBody writes it first.
            val phoneNumber = stream.readString(true)
            val settings = CodeSettings.unsafeDecodeFull(stream)
            return SendVerifyPhoneCode(phoneNumber!!, settings)
        }

        public override fun unsafeDecodeFull(data: AbstractSerializedData): SendVerifyPhoneCode =
            super.unsafeDecodeFull(data)
    }
}
