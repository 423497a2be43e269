/*
 * Wraps one Message as a ChannelAdminLogEventAction. encodeBody passes it to Message.encodeFull,
 * and the companion rebuilds it with Message.unsafeDecodeFull, so the body is exactly one encoded
 * message.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class ChannelAdminLogEventActionSendMessage(
    @JvmField var message: Message,
) : ChannelAdminLogEventAction {
    override val constructor get() = 663693416

    // 4 bytes for the constructor id plus the encoded message
    override val encodedSize: Int get() = (message?.encodedSize ?: 0) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        message.encodeFull(stream)
    }

    /**
     * Two actions are equal when their messages are equal; the identity check is only a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ChannelAdminLogEventActionSendMessage) return false
        return message == other.message
    }

    override fun hashCode() = message.hashCode()

    override fun toString() = "ChannelAdminLogEventActionSendMessage(message=$message)"

    companion object : TlMessageDecoder<ChannelAdminLogEventActionSendMessage> {
        override val constructor = 663693416

        /**
         * Reads the message in the same order encodeBody wrote it. If Message.unsafeDecodeFull
         * throws, the exception propagates and no action is built.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionSendMessage {
            val message = Message.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionSendMessage(message)
        }
    }
}
