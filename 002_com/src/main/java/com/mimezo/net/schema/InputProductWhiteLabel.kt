/*
 * Carries a single name string to and from the stream. encodeBody writes it with writeString, and
 * the companion reads it back with readString. encodedSize predicts the length-prefixed, padded
 * byte count plus the 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public data class InputProductWhiteLabel(
    public var name: String,
) : TlType, TlMessage {
    public override val constructor: Int
        get() = -195725419

    public override val encodedSize: Int
        
        get() {
            val __type_name = Tl
            val __b_name = name
            // string length prefix is 1 byte below 254, otherwise 4 bytes
            var stringSize = TlString.encodedSize(__b_name)
            if (stringSize < 254) {
                stringSize++
            } else {
                stringSize += 4
            }
            // pad to a multiple of 4 bytes
            val remainder = stringSize and 3
            var size = 0
            if (remainder != 0) {
                size = 4 - remainder
            }
            size += stringSize
            // Example: a 5-byte string gets a 1-byte prefix (6). Remainder 2 adds 2 padding bytes
            // (8), and the constructor id brings the total to 12.
            return 4 + size
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(name)
    }

    public companion object : TlMessageDecoder<InputProductWhiteLabel> {
        public override val constructor: Int = -195725419

        public override fun unsafeDecodeBody(stream: AbstractSerializedData):
                InputProductWhiteLabel {
            // A null result from readString throws NullPointerException here, so name is never
            // null after decoding.
            val it_name = stream.readString(true)!!
            return InputProductWhiteLabel(
                name = it_name
            )
        }
    }
}
