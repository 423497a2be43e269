/*
 * Wraps an admin-log action whose only state is a Bool; encoding delegates to the Bool's full
 * encoding, and decoding goes through the companion object, which identifies the type by
 * CONSTRUCTOR.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionTogglePreHistoryHidden(var newValue: Bool) : ChannelAdminLogEventAction {
    /**
     * Adds 4 bytes to the nested Bool's reported encoded size.
     */
    override val encodedSize: Int get() = 4 + Tl.run {
        ((newValue as TlMessageEncoder?)?.encodedSize ?: 0)
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        newValue.encodeFull(stream)
    }

    override val constructor: Int get() = CONSTRUCTOR

    companion object: TlMessageDecoder<ChannelAdminLogEventActionTogglePreHistoryHidden> {
        val CONSTRUCTOR = 0x5f5c95f1.toInt()

        override val constructor: Int get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionTogglePreHistoryHidden {
            // Consumes one complete Bool from the stream, in step with encodeBody.
            return ChannelAdminLogEventActionTogglePreHistoryHidden(Bool.unsafeDecodeFull(stream))
        }


    }
}
