/*
 * Represents media given by a URL with an optional ttlSeconds. It serializes as a flags word, then
 * the URL string, then ttlSeconds when present. The companion decoder reads that same order back,
 * with bit 0 of flags deciding whether ttlSeconds follows. encodedSize mirrors encodeBody byte for
 * byte.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class InputMediaDocumentExternal(
    public var url: String,
    public var ttlSeconds: Int?,
) : InputMedia {
    override val encodedSize: Int
        get() {
            // 8 covers the flags word plus 4 more bytes, as in InputMediaDocument, and each
            // non-null entry in the pair list adds its byte count.
            var size: Int = 8
            arrayOf(
                4 to ttlSeconds,
            ).forEach {
                if (it.second == null) return@forEach
                size += it.first
            }
            // string bytes plus length prefix and padding
            var tempSize = TlString.encodedSize(url)
            // A 300-byte url takes a 4-byte prefix to reach 304, which is already a multiple of 4,
            // so no padding is added.
            tempSize += if (tempSize < 254) 1 else 4
            val n4: Int = tempSize and 3
            size += tempSize
            if (n4 != 0) {
                size += 4 - n4
            }
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 0 is used, and it is set when ttlSeconds is present.
        val flags: Int = 0 or (if (ttlSeconds != null) 1 else 0)
        stream.writeInt32(flags)
        stream.writeString(url)
        if (ttlSeconds != null) {
            stream.writeInt32(ttlSeconds!!)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputMediaDocumentExternal) return false
        if (url != other.url) return false
        if (ttlSeconds != other.ttlSeconds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (ttlSeconds ?: 0)
        return result
    }

    override fun toString(): String =
        "InputMediaDocumentExternal(url=$url, ttlSeconds=$ttlSeconds)"

    override val constructor: Int
        get() = -78455655

    public companion object : TlMessageDecoder<InputMediaDocumentExternal> {
        override val constructor: Int
            get() = -78455655

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaDocumentExternal {
            val flags: Int = stream.readInt32(true)
            val hasTtlSeconds: Boolean = flags and (1 shl 0) != 0
            val url: String? = stream.readString(true)
            val ttlSeconds: Int? = if (hasTtlSeconds) stream.readInt32(true) else null
            return InputMediaDocumentExternal(
                url!!, ttlSeconds
            )
        }
    }
}
