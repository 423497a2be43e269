/*
 * Wraps one Message as a ChannelAdminLogEventAction with the same body layout as the send-message
 * action, a single encoded Message. Only the constructor id tells the two apart in encoded form.
 * Encoding goes through Message.encodeFull and decoding through Message.unsafeDecodeFull.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class ChannelAdminLogEventActionStopPoll(
    @JvmField var message: Message,
) : ChannelAdminLogEventAction {
    override val constructor get() = -1895328189

    // 4 bytes for the constructor id plus the encoded message
    override val encodedSize: Int get() = (message?.encodedSize ?: 0) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        message.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ChannelAdminLogEventActionStopPoll) return false
        return message == other.message
    }

    override fun hashCode() = message.hashCode()

    override fun toString() = "ChannelAdminLogEventActionStopPoll(message=$message)"

    companion object : TlMessageDecoder<ChannelAdminLogEventActionStopPoll> {
        /**
         * Must equal the instance constructor so a written action maps back to this decoder.
         */
        override val constructor = -1895328189

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionStopPoll {
            val message = Message.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionStopPoll(message)
        }
    }
}
