/*
 * Encodes and decodes a media entry that carries an optional document and an optional ttl. A
 * leading flags word marks which of them follow: bit 0 for the document and bit 2 for the ttl. The
 * writer and the companion reader must keep the same field order: flags, then document, then ttl.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageMediaDocument(
    var document: Document?,
    var ttlSeconds: Int?
) : MessageMedia {
    override val constructor: Int get() = 0x9CB070D7u.toInt()

    override val encodedSize: Int get() {
        // The property is copied to a local so the null check and the size read see the same
        // value, because a mutable property cannot be smart-cast.
        val document = this.document
        // constructor id
        var size = 4
        size += document?.encodedSize ?: 0
        // flags, then the optional ttl
        size += 4 + (if (ttlSeconds != null) 4 else 0)
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val document = this.document
        val ttlSeconds = this.ttlSeconds
        // With both fields set, flags is 1 or 4 = 5; with neither set, flags is 0.
        val flags = (if (document != null) 1 shl 0 else 0) or (if (ttlSeconds != null) 1 shl 2 else 0)
        stream.writeInt32(flags)
        if (document != null) {
            document.encodeFull(stream)
        }
        if (ttlSeconds != null) {
            stream.writeInt32(ttlSeconds)
        }
    }

    companion object : TlMessageDecoder<MessageMediaDocument> {
        override val constructor: Int get() = 0x9CB070D7u.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaDocument {
            val flags = stream.readInt32(true)
            val hasTtlSeconds = (flags and (1 shl 2)) != 0
            val document = if ((flags and (1 shl 0)) != 0) Document.unsafeDecodeFull(stream) else null
            val ttlSeconds = if (hasTtlSeconds) stream.readInt32(true) else null
            return MessageMediaDocument(document, ttlSeconds)
        }
    }
}
