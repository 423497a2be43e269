/*
 * Stores one InputGroupCall as a ChannelAdminLogEventAction and round-trips it through
 * AbstractSerializedData. encodeBody writes the call with encodeFull, and the companion's
 * unsafeDecodeBody reads one back with InputGroupCall.unsafeDecodeFull, so the body holds nothing
 * but that call.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class ChannelAdminLogEventActionStartGroupCall(
    @JvmField var call: InputGroupCall,
) : ChannelAdminLogEventAction {
    /**
     * Same value as the companion's constructor; changing one without the other breaks the pairing
     * of writing and reading.
     */
    override val constructor get() = 589338437

    // 4 bytes for the constructor id plus the encoded call
    override val encodedSize: Int get() = (call?.encodedSize ?: 0) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        call.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ChannelAdminLogEventActionStartGroupCall) return false
        return call == other.call
    }

    /**
     * Derived only from call, so equal actions hash alike.
     */
    override fun hashCode() = call.hashCode()

    override fun toString() = "ChannelAdminLogEventActionStartGroupCall(call=$call)"

    companion object : TlMessageDecoder<ChannelAdminLogEventActionStartGroupCall> {
        override val constructor = 589338437

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionStartGroupCall {
            val call = InputGroupCall.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionStartGroupCall(call)
        }
    }
}
