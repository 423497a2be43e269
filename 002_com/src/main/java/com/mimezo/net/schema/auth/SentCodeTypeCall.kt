/*
 * Same layout as SentCodeTypeApp under a different constructor id: one int length is the whole
 * body. Only the id tells the two apart when decoding.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class SentCodeTypeCall(
    length: Int,
) : SentCodeType {
    public var length: Int = length

    override val constructor: Int get() = 1398007207

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(length)
    }

    override val encodedSize: Int get() {
        // Constant 8 is four bytes of length plus four of overhead; it does not vary with the
        // stored value.
        var size = 8
        return size
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SentCodeTypeCall -> false
        this.length != other.length -> false
        else -> true
    }

    public override fun hashCode(): Int {
        var result: Int = length
        return result
    }

    public override fun toString(): String = "SentCodeTypeCall(" +
            "length=$length)"

    public companion object : TlMessageDecoder<SentCodeTypeCall> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SentCodeTypeCall {
            // readInt32 is the only read, so exactly four bytes are consumed for the body.
            val `_length` = stream.readInt32(true)
            return SentCodeTypeCall(_length)
        }

        override val constructor: Int get() = 1398007207
    }
}
