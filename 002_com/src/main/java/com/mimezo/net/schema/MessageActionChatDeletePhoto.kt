/*
 * Represents a message action with no fields as a single object that serves as both value and
 * decoder. Its encoded size is just the 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object MessageActionChatDeletePhoto : MessageAction, TlMessageDecoder<MessageActionChatDeletePhoto> {
    override val constructor: Int
        get() = 0x95e3fbef.toInt()
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString() = "MessageActionChatDeletePhoto"

    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionChatDeletePhoto = this
}
