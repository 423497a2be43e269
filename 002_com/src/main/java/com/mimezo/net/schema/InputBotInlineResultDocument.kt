/*
 * Models an inline result that wraps an input document and the message to send with it. encodeBody
 * writes a flags word, id and type, the optional title and description, and then the document and
 * message, each with its own constructor. unsafeDecodeBody reads in that same order and dispatches
 * the nested values through the InputDocument and InputBotInlineMessage decoders. encodedSize must
 * follow the same layout.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class InputBotInlineResultDocument(
    // flags:#
    var id: String,
    var type: String,
    var title: String?,
    var description: String?,
    var document: InputDocument,
    var sendMessage: InputBotInlineMessage
) : InputBotInlineResult {

    /**
     * Title and description add 0 when null, since their flag bits are then clear. The nested
     * document and message report their own sizes.
     */
    override val encodedSize: Int
        get() = 8 +
            encodedStringSize(title) +
            encodedStringSize(description) +
            encodedStringSize(id) +
            encodedStringSize(type) +
            document.encodedSize +
            sendMessage.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        // Title sets bit 2 and description bit 4, and bit 1 is never set here. Both present gives
        // 6; description alone gives 4.
        stream.writeInt32((if (description != null) 4 else 0) or (if (title != null) 2 else 0))
        stream.writeString(id)
        stream.writeString(type)
        // Title is written before description to match the decode order.
        title?.let { stream.writeString(it) }
        description?.let { stream.writeString(it) }
        document.encodeFull(stream)
        sendMessage.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        other ?: return false

        if (this === other) return true

        if (other !is InputBotInlineResultDocument) return false

        // flags:#
        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (this.document != other.document) return false
        if (sendMessage != other.sendMessage) return false

        return true
    }

    override val constructor: Int
        get() = -459324

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + document.hashCode()
        result = result * 31 + sendMessage.hashCode()
        return result
    }

    override fun toString(): String =
        "InputBotInlineResultDocument(id=$id, type=$type, title=$title, description=$description, " +
            "document=$document, sendMessage=$sendMessage)"

    companion object : TlMessageDecoder<InputBotInlineResultDocument> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputBotInlineResultDocument {
            val flags = stream.readInt32(true)

            // Only bits 2 and 4 are tested on read, so other set bits do not change which fields
            // are consumed.
            val title = (flags and 2) != 0
            val description = (flags and 4) != 0

            val id = stream.readString(true)
            val type = stream.readString(true)
            val titleObject = if (title) stream.readString(true) else null
            val descriptionObject = if (description) stream.readString(true) else null

            // Each nested value starts with its own constructor id, which these companion decoders
            // dispatch on before reading the body.
            val document = InputDocument.unsafeDecodeFull(stream) as InputDocument
            val sendMessage = InputBotInlineMessage.unsafeDecodeFull(stream) as InputBotInlineMessage

            return InputBotInlineResultDocument(
                id!!,
                type!!,
                titleObject,
                descriptionObject,
                document,
                sendMessage
            )
        }

        override val constructor: Int
            get() = -459324
    }
}

// Length prefix (1 byte below 254, else 4) plus the payload and its padding
private fun encodedStringSize(value: String?): Int {
    // This private copy is visible only in this file, so it does not clash with the identical
    // helper in InputBotInlineMessageText. Both copies compute string sizes the same way.
    if (value == null) return 0
    var size = TlString.encodedSize(value)
    if (size < 254) {
        size++
    } else {
        size += 4
    }
    val remainder = size and 3
    val padding = if (remainder != 0) 4 - remainder else 0
    return size + padding
}
