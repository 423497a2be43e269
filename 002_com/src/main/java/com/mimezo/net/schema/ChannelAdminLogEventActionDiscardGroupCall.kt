/*
 * Carries one InputGroupCall as an admin-log action: encodeBody hands off to the call's full
 * encoding, and the companion decodes one call back into a new instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionDiscardGroupCall(
    @JvmField var call: InputGroupCall,
) : ChannelAdminLogEventAction {
    override val constructor: Int get() = -610299584

    override fun encodeBody(stream: AbstractSerializedData) {
        call.encodeFull(stream)
    }

    /**
     * The reported size is the call's size plus 4 bytes and must track what encodeBody writes.
     */
    override val encodedSize: Int
        get() = call.encodedSize + 4

    companion object : TlMessageDecoder<ChannelAdminLogEventActionDiscardGroupCall> {
        override val constructor: Int get() = -610299584

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionDiscardGroupCall {
            val call = InputGroupCall.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionDiscardGroupCall(
                call = call,
            )
        }
    }
}
