/*
 * Wraps a single Message as an update. encodeBody writes the message with its own constructor, and
 * unsafeDecodeBody lets Message.unsafeDecodeFull pick the concrete message kind from that
 * constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * An update bringing a new scheduled message.
 */
data class UpdateNewScheduledMessage(
    val message: Message,
) : Update {
    override val constructor: Int get() = Companion.constructor

    /**
     * Only this wrapper's 4-byte constructor is added on top of the message's own size.
     */
    override val encodedSize: Int
        get() = 4 +
            message.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        message.encodeFull(stream)
    }

    companion object : TlMessageDecoder<UpdateNewScheduledMessage> {
        override val constructor: Int = 967122427

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateNewScheduledMessage {
            val message = Message.unsafeDecodeFull(stream)
            return UpdateNewScheduledMessage(message)
        }
    }
}
