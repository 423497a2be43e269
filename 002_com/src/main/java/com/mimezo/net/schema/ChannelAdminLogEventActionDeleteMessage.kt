/*
 * Wraps a single Message as an admin-log action, encoding it with the message's own encoder and
 * rebuilding it from a stream through the companion decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionDeleteMessage(
    @JvmField var message: Message,
) : ChannelAdminLogEventAction {
    override val constructor: Int get() = 1121994683

    override fun encodeBody(stream: AbstractSerializedData) {
        message.encodeFull(stream)
    }

    /**
     * This is the nested message's size plus 4 bytes, so a change to encodeBody needs this updated
     * too.
     */
    override val encodedSize: Int
        get() = message.encodedSize + 4

    companion object : TlMessageDecoder<ChannelAdminLogEventActionDeleteMessage> {
        /**
         * Same value as the instance constructor above.
         */
        override val constructor: Int get() = 1121994683

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionDeleteMessage {
            val message = Message.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionDeleteMessage(
                message = message,
            )
        }
    }
}
