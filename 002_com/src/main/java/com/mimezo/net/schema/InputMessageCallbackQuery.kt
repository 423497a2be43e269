package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * {@link InputMessage}
 * Message ID to which a callback query is attached.
 * @constructor TL Constructor.
 * @param id Message ID
 * @param queryId Callback query ID
 */
public data class InputMessageCallbackQuery(
    public var id: Int,
    public var queryId: Long
) : InputMessage {

    override val constructor: Int
        get() = -1392895362

    override val encodedSize: Int get() {
        val size = 0
        // 4 bytes of constructor, 4 of id and 8 of queryId, with no optional fields.
        return 16 + size

    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(id)
        // The id comes before queryId, and unsafeDecodeBody reads them in the same order.
        stream.writeInt64(queryId)

    }

    public companion object : TlMessageDecoder<InputMessageCallbackQuery> {
        override val constructor: Int
            get() = -1392895362

        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DuplicatedCode")
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessageCallbackQuery {
            val id = stream.readInt32(true)
            val queryId = stream.readInt64(true)

            return InputMessageCallbackQuery(id, queryId)

        }

    }
}
