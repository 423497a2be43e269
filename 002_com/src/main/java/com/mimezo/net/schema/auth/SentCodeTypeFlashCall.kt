/*
 * Holds one pattern string for a code-delivery type, and that string is the entire body.
 * encodedSize works out the string's length prefix and padding the same way SentCodeItem does for
 * its hash.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class SentCodeTypeFlashCall(
    pattern: String,
) : SentCodeType {
    public var pattern: String = pattern

    override val constructor: Int get() = -1425815847

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(pattern)
    }

    override val encodedSize: Int get() {
        // Starts with 4 bytes of fixed overhead; the pattern then adds its prefixed and padded
        // length.
        var size = 4
        // string length prefix and padding
        var stringSize = TlString.encodedSize(pattern)
        // Example: a string size of 253 takes the 1-byte prefix to 254; 254 and 3 is 2, so two
        // padding bytes give 256 and a total of 260. At 254 the prefix grows to 4, making 258,
        // padded to 260, for a total of 264.
        stringSize += if (stringSize < 254) 1 else 4
        val padding = stringSize and 3
        size += stringSize + (if (padding != 0) 4 - padding else 0)
        return size
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SentCodeTypeFlashCall -> false
        this.pattern != other.pattern -> false
        else -> true
    }

    public override fun hashCode(): Int {
        var result: Int = pattern.hashCode()
        return result
    }

    public override fun toString(): String = "SentCodeTypeFlashCall(" +
            "pattern=$pattern)"

    public companion object : TlMessageDecoder<SentCodeTypeFlashCall> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SentCodeTypeFlashCall {
            // !! turns a null from readString into a NullPointerException rather than an instance
            // with no pattern.
            val `_pattern` = stream.readString(true)!!
            return SentCodeTypeFlashCall(_pattern)
        }

        override val constructor: Int get() = -1425815847
    }
}
