/*
 * Placeholder document carrying only a 64-bit id: it encodes as that one long, decodes by reading
 * it back, and compares and hashes by the id alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class DocumentEmpty(
    var id: Long
): Document {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentEmpty) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "DocumentEmpty(id=$id)"
    }

    override val constructor get() = 922273905

    /**
     * An 8-byte long body plus 4 more bytes, 12 in total.
     */
    override val encodedSize: Int get() = 8 + 4

    companion object: TlMessageDecoder<DocumentEmpty> {
        override val constructor get() = 922273905

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DocumentEmpty {
            val id = stream.readInt64(true)
            return DocumentEmpty(id)
        }
    }
}
