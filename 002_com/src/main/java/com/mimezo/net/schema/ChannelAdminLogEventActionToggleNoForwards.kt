/*
 * Describes an admin-log action with a single Bool field: encodeBody nests the Bool in full, and
 * the companion, acting as TlMessageDecoder for CONSTRUCTOR, rebuilds the object from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionToggleNoForwards(var newValue: Bool) : ChannelAdminLogEventAction {
    /**
     * Total size equals 4 bytes added to the nested Bool's encoded size.
     */
    override val encodedSize: Int get() = 4 + Tl.run {
        ((newValue as TlMessageEncoder?)?.encodedSize ?: 0)
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        newValue.encodeFull(stream)
    }

    override val constructor: Int get() = CONSTRUCTOR

    companion object: TlMessageDecoder<ChannelAdminLogEventActionToggleNoForwards> {
        val CONSTRUCTOR = 0xcb2ac766.toInt()

        override val constructor: Int get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionToggleNoForwards {
            // Decodes the Bool in full, the same shape encodeBody emits.
            return ChannelAdminLogEventActionToggleNoForwards(Bool.unsafeDecodeFull(stream))
        }


    }
}
