/*
 * Records one Bool, joinMuted, as a ChannelAdminLogEventAction. The flag is written as a full Bool
 * object through its encodeFull rather than as a raw field, and the companion reads it back with
 * Bool.unsafeDecodeFull. Both encodedSize and the stream therefore follow whatever size Bool
 * reports.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class ChannelAdminLogEventActionToggleGroupCallSetting(
    @JvmField var joinMuted: Bool,
) : ChannelAdminLogEventAction {
    override val constructor get() = 1456906823

    // 4 bytes for the constructor id plus the encoded flag
    override val encodedSize: Int get() = (joinMuted?.encodedSize ?: 0) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        joinMuted.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ChannelAdminLogEventActionToggleGroupCallSetting) return false
        // Compares joinMuted using Bool's own equals, after a shortcut identity check.
        return joinMuted == other.joinMuted
    }

    override fun hashCode() = joinMuted.hashCode()

    override fun toString() = "ChannelAdminLogEventActionToggleGroupCallSetting(joinMuted=$joinMuted)"

    companion object : TlMessageDecoder<ChannelAdminLogEventActionToggleGroupCallSetting> {
        override val constructor = 1456906823

        /**
         * Reads exactly one Bool, mirroring encodeBody.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionToggleGroupCallSetting {
            val joinMuted = Bool.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionToggleGroupCallSetting(joinMuted)
        }
    }
}
