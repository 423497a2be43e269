/*
 * Admin log action that records a participant's state before and after an admin change, as two
 * ChannelParticipant values. encodeBody writes prev and then new in full form, and the decoder
 * reads two values in that order. Changing the order on only one side would swap the before and
 * after states.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class ChannelAdminLogEventActionParticipantToggleAdmin(
    @JvmField public var prevParticipant: ChannelParticipant,
    @JvmField public var newParticipant: ChannelParticipant
) : ChannelAdminLogEventAction {
    public override val encodedSize: Int get() {
        var size = 0
        size += prevParticipant.encodedSize
        // Each value counts on its own, so 30 + 34 + 4 gives 68 bytes.
        size += newParticipant.encodedSize
        // 4 bytes for the constructor id
        return size + 4
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        prevParticipant.encodeFull(stream)
        newParticipant.encodeFull(stream)
    }

    public override val constructor: Int get() = -714643696

    public companion object : TlMessageDecoder<ChannelAdminLogEventActionParticipantToggleAdmin> {
        public override val constructor: Int get() = -714643696

        public override fun unsafeDecodeBody(stream: AbstractSerializedData):
                ChannelAdminLogEventActionParticipantToggleAdmin {
            // This order must match encodeBody: the first value read is the earlier state.
            val _prevParticipant = (ChannelParticipant.Companion.unsafeDecodeFull(stream))
            val _newParticipant = (ChannelParticipant.Companion.unsafeDecodeFull(stream))
            return ChannelAdminLogEventActionParticipantToggleAdmin(_prevParticipant,
                    _newParticipant)
        }
    }
}
