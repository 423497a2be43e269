/*
 * Represents document media with an id plus optional ttlSeconds and query, and converts it to and
 * from a flag-prefixed binary stream. encodeBody writes a flags word, then id in full form, then
 * each optional field that is present. The companion decoder reads back in that same order. Flag
 * bits, field order and encodedSize must therefore stay in step with encodeBody.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class InputMediaDocument(
    public var id: InputDocument,
    public var ttlSeconds: Int?,
    public var query: String?,
) : InputMedia {
    /**
     * Sets id to InputDocumentNull and leaves both optional fields absent.
     */
    public constructor() : this(InputDocumentNull, null, null)
    override val encodedSize: Int
        get() {
            // Starts at 8: the flags word plus 4 more bytes, the same 4 that InputMediaEmpty
            // reports for an empty body.
            var size: Int = 8
            arrayOf(
                4 to ttlSeconds,
            ).forEach {
                if (it.second == null) return@forEach
                size += it.first
            }
            if (query != null) {
                // string bytes plus length prefix and padding
                var tempSize = TlString.encodedSize(query!!)
                // Adds a 1-byte length prefix below 254 bytes, else 4, then pads to a multiple of
                // 4. For example, a 5-byte query gives 6, so n4 = 2 and the total is 8 bytes.
                tempSize += if (tempSize < 254) 1 else 4
                val n4: Int = tempSize and 3
                size += tempSize
                if (n4 != 0) {
                    size += 4 - n4
                }
            }
            size += id.encodedSize
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 marks ttlSeconds and bit 1 marks query, so with only query set the word is 2.
        val flags: Int = 0 or (if (ttlSeconds != null) 1 else 0) or ((if (query != null) 1 else 0) shl 1)
        stream.writeInt32(flags)
        id.encodeFull(stream)
        if (ttlSeconds != null) {
            stream.writeInt32(ttlSeconds!!)
        }
        if (query != null) {
            stream.writeString(query!!)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputMediaDocument) return false
        if (id != other.id) return false
        if (ttlSeconds != other.ttlSeconds) return false
        if (query != other.query) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null ttlSeconds hashes the same as 0, though equals still tells them apart.
        result = 31 * result + (ttlSeconds ?: 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InputMediaDocument(id=$id, ttlSeconds=$ttlSeconds, query=$query)"

    override val constructor: Int
        get() = 860303448

    public companion object : TlMessageDecoder<InputMediaDocument> {
        override val constructor: Int
            get() = 860303448

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaDocument {
            val flags: Int = stream.readInt32(true)
            val hasTtlSeconds: Boolean = flags and (1 shl 0) != 0
            val hasQuery: Boolean = flags and (1 shl 1) != 0
            // Reads id before the optional fields, mirroring encodeBody; reordering either side
            // would misread every later field.
            val id: InputDocument = InputDocument.unsafeDecodeFull(stream)
            val ttlSeconds: Int? = if (hasTtlSeconds) stream.readInt32(true) else null
            val query: String? = if (hasQuery) stream.readString(true) else null
            return InputMediaDocument(
                id, ttlSeconds, query
            )
        }
    }
}
