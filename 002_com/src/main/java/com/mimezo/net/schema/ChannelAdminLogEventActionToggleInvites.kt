/*
 * Models an admin-log action holding one Bool, which is written as a full nested value and read
 * back by the companion decoder registered under CONSTRUCTOR.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionToggleInvites(var newValue: Bool) : ChannelAdminLogEventAction {
    /**
     * Reports 4 bytes plus the Bool's own encoded size.
     */
    override val encodedSize: Int get() = 4 + Tl.run {
        ((newValue as TlMessageEncoder?)?.encodedSize ?: 0)
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        newValue.encodeFull(stream)
    }

    override val constructor: Int get() = CONSTRUCTOR

    companion object: TlMessageDecoder<ChannelAdminLogEventActionToggleInvites> {
        val CONSTRUCTOR = 0x1b7907ae.toInt()

        override val constructor: Int get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionToggleInvites {
            // Reads one full Bool, matching the single value encodeBody writes.
            return ChannelAdminLogEventActionToggleInvites(Bool.unsafeDecodeFull(stream))
        }


    }
}
