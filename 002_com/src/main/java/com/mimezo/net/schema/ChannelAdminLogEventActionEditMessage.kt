/*
 * Holds the two versions of an edited message, old first, and writes and reads them back to back,
 * each in full form with its own constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Admin log: a message was edited.
 */
data class ChannelAdminLogEventActionEditMessage(
    val prevMessage: Message,
    val newMessage: Message,
) : ChannelAdminLogEventAction {
    override val constructor: Int get() = Companion.constructor

    /**
     * The constructor id plus the full sizes of both messages; nothing else is written.
     */
    override val encodedSize: Int
        get() = 4 +
            prevMessage.encodedSize +
            newMessage.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        prevMessage.encodeFull(stream)
        newMessage.encodeFull(stream)
    }

    companion object : TlMessageDecoder<ChannelAdminLogEventActionEditMessage> {
        override val constructor: Int = 1889215493

        /**
         * Reads must keep the order prevMessage then newMessage, which is the order encodeBody
         * writes them.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionEditMessage {
            val prevMessage = Message.unsafeDecodeFull(stream)
            val newMessage = Message.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionEditMessage(prevMessage, newMessage)
        }
    }
}
