/*
 * Encodes a request for the link preview of a message text, optionally with its entities, and
 * decodes the MessageMedia reply. The body is a flags int32, then the message, then the entities
 * vector only when flag value 8 is set. encodedSize and the decoder use the same condition.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.net.schema.MessageEntity
import com.mimezo.net.schema.MessageMedia
import com.mimezo.tgnet.AbstractSerializedData

/**
 * messages.getWebPagePreview: the link preview of a message's text; bit 3 of the flags marks the
 * optional entities. The reply is a MessageMedia.
 */
data class GetWebPagePreview(
    var message: String,
    var entities: ArrayList<MessageEntity>?,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = GetWebPagePreview.constructor

    // constructor(4) + flags(4)
    override val encodedSize: Int
        get() = 8 + Tl.bytesEncodedSize(message) + (entities?.let { TlVector.encodedSize(it) } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        // A var property cannot be smart-cast, so this local copy makes the flag and the vector
        // write see the same list. An empty but non-null list still sets flag 8 and is written
        // with no elements.
        val entities = entities
        stream.writeInt32(if (entities != null) 1 shl 3 else 0)
        stream.writeString(message)
        entities?.let { TlVector.encode(stream, it) }
    }

    override fun decodeResponse(stream: AbstractSerializedData): MessageMedia = MessageMedia.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetWebPagePreview> {
        override val constructor: Int = -1956073268

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetWebPagePreview {
            val flags = stream.readInt32(true)
            val message = stream.readString(true)
            val entities = if (flags and (1 shl 3) != 0) TlVector.decode(MessageEntity, stream) else null
            return GetWebPagePreview(message, entities)
        }
    }
}
