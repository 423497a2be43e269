/*
 * Represents an admin-log action carrying a Message; the Message is written in its full form, and
 * the companion decoder, identified by CONSTRUCTOR, reads it back to rebuild the action.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionUpdatePinned(var message: Message) : ChannelAdminLogEventAction {
    /**
     * Size is 4 bytes plus the Message's own encoded size.
     */
    override val encodedSize: Int get() = 4 + Tl.run {
        ((message as TlMessageEncoder?)?.encodedSize ?: 0)
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        message.encodeFull(stream)
    }

    override val constructor: Int get() = CONSTRUCTOR

    companion object: TlMessageDecoder<ChannelAdminLogEventActionUpdatePinned> {
        val CONSTRUCTOR = 0xe9e82c18.toInt()

        override val constructor: Int get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionUpdatePinned {
            // Reads one full Message, matching what encodeBody writes.
            return ChannelAdminLogEventActionUpdatePinned(Message.unsafeDecodeFull(stream))
        }


    }
}
