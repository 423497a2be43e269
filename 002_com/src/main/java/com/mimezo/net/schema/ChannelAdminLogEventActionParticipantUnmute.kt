/*
 * Carries one GroupCallParticipant as a ChannelAdminLogEventAction and moves it to and from an
 * AbstractSerializedData. Writing is handed entirely to the participant's encodeFull, and the
 * companion decoder reads it back with GroupCallParticipant.unsafeDecodeFull, so both directions
 * use one field in one order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class ChannelAdminLogEventActionParticipantUnmute(
    @JvmField var participant: GroupCallParticipant,
) : ChannelAdminLogEventAction {
    /**
     * Must equal the companion's constructor value, or a written action would not match its
     * decoder.
     */
    override val constructor get() = -431740480

    // 4 bytes for the constructor id plus the encoded participant
    override val encodedSize: Int get() = (participant?.encodedSize ?: 0) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        participant.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ChannelAdminLogEventActionParticipantUnmute) return false
        return participant == other.participant
    }

    /**
     * The hash comes only from participant, which matches equals; because participant is a var,
     * reassigning it changes the hash.
     */
    override fun hashCode() = participant.hashCode()

    override fun toString() = "ChannelAdminLogEventActionParticipantUnmute(participant=$participant)"

    companion object : TlMessageDecoder<ChannelAdminLogEventActionParticipantUnmute> {
        override val constructor = -431740480

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionParticipantUnmute {
            val participant = GroupCallParticipant.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionParticipantUnmute(participant)
        }
    }
}
