/*
 * Carries an id and a raw byte array, written as a 64-bit value followed by a length-prefixed byte
 * block aligned to 4 bytes. The companion decoder reads them back in that order. equals, hashCode
 * and toString are overridden because a data class would otherwise compare, hash and print the
 * array by reference rather than by content.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

data class ExportedAuthorization(
    var id: Long,
    var bytes: ByteArray
) : TlType, TlMessage {

    override val constructor: Int get() {
        return -1271602504
    }

    override val encodedSize: Int get() {
        // Byte array length prefix plus alignment padding
        var bytesSize = bytes.size
        bytesSize += if (bytesSize < 254) 1 else 4
        val remainder = bytesSize and 3
        val padding = if (remainder != 0) 4 - remainder else 0
        // With a 300-byte array, the prefix makes it 304, remainder 0 and no padding, so the total
        // is 4 + 8 + 304 = 316.
        return 4 + 8 +
                bytesSize + padding
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeByteArray(bytes)
    }

    override fun equals(other: Any?): Boolean {
        return other is ExportedAuthorization &&
                id == other.id &&
                this.bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        return Objects.hash(id, bytes.contentHashCode())
    }

    override fun toString(): String {
        return "ExportedAuthorization(id=$id, bytes=${bytes.contentToString()})"
    }

    companion object : TlMessageDecoder<ExportedAuthorization> {
        override val constructor: Int get() {
            return -1271602504
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportedAuthorization {
            // Fields are read in constructor order, and the !! on the array throws if the stream
            // yields null instead of building an instance with a missing array.
            return ExportedAuthorization(
                stream.readInt64(true),
                stream.readByteArray(true)!!
            )
        }
    }
}
