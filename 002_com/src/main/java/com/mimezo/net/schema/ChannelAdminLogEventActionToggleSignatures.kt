/*
 * Carries one Bool for an admin-log action; it is encoded by delegating to the Bool's full form
 * and decoded by the companion, the TlMessageDecoder bound to CONSTRUCTOR.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionToggleSignatures(var newValue: Bool) : ChannelAdminLogEventAction {
    /**
     * Size is 4 bytes plus the nested Bool's encoded size.
     */
    override val encodedSize: Int get() = 4 + Tl.run {
        ((newValue as TlMessageEncoder?)?.encodedSize ?: 0)
    }
    override fun encodeBody(stream: AbstractSerializedData) {
        newValue.encodeFull(stream)
    }

    override val constructor: Int get() = CONSTRUCTOR

    companion object: TlMessageDecoder<ChannelAdminLogEventActionToggleSignatures> {
        val CONSTRUCTOR = 0x26ae0971.toInt()

        override val constructor: Int get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionToggleSignatures {
            // A single full Bool is read, as written by encodeBody.
            return ChannelAdminLogEventActionToggleSignatures(Bool.unsafeDecodeFull(stream))
        }


    }
}
