/*
 * Represents a remote call that sends a phone number string with code settings and parses the
 * reply as a SentCode. encodeBody writes the string and then the settings. The companion's
 * unsafeDecodeBody reads them back in that order. encodedSize mirrors the same layout, including
 * the length prefix and padding that a string needs on the wire.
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

public class SendChangePhoneCode : TlFunctionSingleton {
    /**
     * The setter is private, so after construction these values can change only inside this class.
     */
    public var phoneNumber: String
        private set

    public var settings: CodeSettings
        private set

    public constructor(phoneNumber: String, settings: CodeSettings) {
        this.phoneNumber = phoneNumber
        this.settings = settings
    }

    /**
     * A hex literal above Int.MAX_VALUE is a Long in Kotlin; toInt keeps its low 32 bits, giving a
     * negative Int that must match the companion's.
     */
    public override val constructor: Int = 0x82574AE5.toInt()

    /**
     * String first, then settings; unsafeDecodeBody depends on exactly this order.
     */
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phoneNumber)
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
            val phoneNumber: String? = this.phoneNumber
            if (phoneNumber != null) {
                // string payload with its length prefix and alignment bytes
                var stringSize = TlString.encodedSize(phoneNumber)
                // Short strings take a one-byte length prefix and longer ones four; if
                // TlString.encodedSize gives 11, then 11 + 1 = 12, already a multiple of 4, so 12
                // bytes are added.
                stringSize += if (stringSize < 254) 1 else 4
                // For a non-negative size, and 3 is the remainder mod 4; the next line pads up to
                // the next multiple of 4, so 21 becomes 24.
                val remainder = stringSize and 3
                size += stringSize + if (remainder == 0) 0 else 4 - remainder
            }
            // constructor id
            size += 4
            size += settings?.encodedSize ?: 0
            return size
        }

    public override fun toString(): String =
        "SendChangePhoneCode(phoneNumber=${phoneNumber}, settings=${settings})"

    public override fun hashCode(): Int {
        // Hashes the same two fields equals compares, so equal requests hash alike.
        var result = phoneNumber.hashCode()
        result = 31 * result + settings.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendChangePhoneCode) return false

        if (phoneNumber != other.phoneNumber) return false
        if (settings != other.settings) return false
        return true
    }

    public companion object : TlMessageDecoder<SendChangePhoneCode> {
        public override val constructor: Int = 0x82574AE5.toInt()

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendChangePhoneCode {
            // The !! turns a null string into a NullPointerException instead of building a request
            // without a number.
            val phoneNumber = stream.readString(true)
            val settings = CodeSettings.unsafeDecodeFull(stream)
            return SendChangePhoneCode(phoneNumber!!, settings)
        }

        public override fun unsafeDecodeFull(data: AbstractSerializedData): SendChangePhoneCode =
            super.unsafeDecodeFull(data)
    }
}
