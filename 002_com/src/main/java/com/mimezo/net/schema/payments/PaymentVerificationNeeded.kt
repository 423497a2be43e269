/*
 * A PaymentResult variant that carries one URL string. On the wire it is a constructor id followed
 * by that string as a length-prefixed, padded string, and the companion decoder reads the string
 * back to rebuild the object.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class PaymentVerificationNeeded(
    var url: String
) : PaymentResult {
    override val constructor: Int
        get() = CONSTRUCTOR

    override val encodedSize: Int
        get() {
            // string length prefix plus padding
            var size = TlString.encodedSize(url)
            // The prefix takes one byte when the value is under 254 and four bytes otherwise. For
            // example, if TlString.encodedSize gives 10, size becomes 11, rem is 3 and one padding
            // byte is added, so the total is 4 + 12 = 16.
            size += if (size < 254) 1 else 4
            val rem = size and 3
            return 4 + size + (if (rem != 0) 4 - rem else 0)
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
    }

    companion object : TlMessageDecoder<PaymentVerificationNeeded> {
        const val CONSTRUCTOR = -666824391

        override val constructor: Int
            get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PaymentVerificationNeeded {
            // If the read returns null, the !! throws a NullPointerException instead of building
            // an object with a null url.
            val url = stream.readString(true)!!
            return PaymentVerificationNeeded(url)
        }
    }
}
