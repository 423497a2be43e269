/*
 * Holds a single mutable name string and serializes it as one length-prefixed, padded string.
 * encodedSize must mirror the layout that writeString produces, and the companion reads it back
 * with readString. Equality and the hash follow the current name, so reassigning it changes both.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class ProductWhiteLabel(
    public var name: String
) : TlType, TlMessage {
    public override val constructor: Int
        get() = -2120680604

    public override val encodedSize: Int
        get() {
            var size = 4

            // length prefix is 1 byte below 254 bytes, otherwise 4; then padded to 4 bytes
            var nameSize = TlString.encodedSize(name)
            nameSize += if (nameSize < 254) 1 else 4
            // Padding rounds the prefixed length up to a multiple of 4. A 5 byte name becomes 6,
            // padded to 8, for a total of 12. A 254 byte name takes the 4 byte prefix and becomes
            // 258, padded to 260.
            val remainder = nameSize and 3
            if (remainder != 0) {
                nameSize += 4 - remainder
            }
            size += nameSize

            return size
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(name)
    }

    public override fun toString(): String = buildString {
        append("ProductWhiteLabel")
        append('(')

        append("name=")

        append(name)


        append(')')
    }

    public override fun hashCode(): Int = name.hashCode()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductWhiteLabel) return false

        if (name != other.name) return false

        return true
    }

    public companion object : TlMessageDecoder<ProductWhiteLabel> {
        public override val constructor: Int
            get() = -2120680604

        /**
         * If readString returns null, the !! operator turns it into a NullPointerException rather
         * than building an object with no name.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): ProductWhiteLabel = ProductWhiteLabel(name = stream.readString(true)!!)
    }
}
