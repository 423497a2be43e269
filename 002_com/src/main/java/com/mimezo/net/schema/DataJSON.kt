/*
 * Wraps a JSON payload as a single string and serializes it to the message stream. encodedSize
 * predicts the byte count that writeString produces, so it must stay in step with the stream's
 * string format.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class DataJSON(
    var data: String
) : TlType, TlMessage {

    constructor(): this("")

    override val constructor: Int get() = 2104790276

    /**
     * Example: a 10-byte string takes 1 length byte for 11 and is padded by 1 to 12, and the
     * 4-byte id then gives 16. A 300-byte string takes 304 with no padding, giving 308.
     */
    override val encodedSize: Int get() {
        var size = 0
        data?.let {
            var encodedSize = TlString.encodedSize(it)
            // Length prefix: one byte for short strings, four bytes otherwise
            if (encodedSize < 254) {
                encodedSize++
            } else {
                encodedSize += 4
            }
            // Pad to a multiple of four bytes
            val rest = encodedSize and 3
            if (rest != 0) {
                size = 4 - rest
            }
            size += encodedSize
        }
        return 4 + size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(data)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataJSON) return false

        if (this.data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        return result
    }

    companion object: TlMessageDecoder<DataJSON> {
        override val constructor: Int get() = 2104790276
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DataJSON {
            return DataJSON(
                data = stream.readString(true)!!
            )
        }
    }
}
