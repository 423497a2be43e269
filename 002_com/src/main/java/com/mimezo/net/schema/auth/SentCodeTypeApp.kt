/*
 * Holds one int length for a code-delivery type. Its whole body is that int32, written by
 * encodeBody and read back by the companion at the same position.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class SentCodeTypeApp(
    length: Int,
) : SentCodeType {
    public var length: Int = length

    override val constructor: Int get() = 1035688326

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(length)
    }

    override val encodedSize: Int get() {
        // The size is fixed at 8 whatever the length: four bytes for the int plus the four bytes
        // of overhead the sibling getters also count.
        var size = 8
        return size
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SentCodeTypeApp -> false
        this.length != other.length -> false
        else -> true
    }

    public override fun hashCode(): Int {
        // The length itself is the hash, which agrees with equals comparing only length.
        var result: Int = length
        return result
    }

    public override fun toString(): String = "SentCodeTypeApp(" +
            "length=$length)"

    public companion object : TlMessageDecoder<SentCodeTypeApp> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SentCodeTypeApp {
            val `_length` = stream.readInt32(true)
            return SentCodeTypeApp(_length)
        }

        override val constructor: Int get() = 1035688326
    }
}
