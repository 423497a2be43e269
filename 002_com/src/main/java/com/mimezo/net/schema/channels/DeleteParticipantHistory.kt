/*
 * Describes a request that sends a channel and then a peer and expects AffectedHistory in reply.
 * Unlike the sibling requests, neither field has a default, so callers must supply both.
 * encodeBody writes channel before participant, the companion's unsafeDecodeBody reads them in
 * that order, and encodedSize sums their sizes.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.messages.AffectedHistory
import com.mimezo.tgnet.AbstractSerializedData

data class DeleteParticipantHistory(
    var channel: InputChannel,
    var participant: InputPeer
) : TlFunctionSingleton {

    companion object : TlMessageDecoder<DeleteParticipantHistory> {
        const val Constructor = 913655003

        override val constructor: Int
            get() = Constructor

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteParticipantHistory =
            DeleteParticipantHistory(
                InputChannel.unsafeDecodeFull(stream),
                InputPeer.unsafeDecodeFull(stream)
            )
    }

    override val constructor: Int
        get() = Constructor

    override val encodedSize: Int
        get() {
            var size = 0
            size += (channel)!!.encodedSize
            // These are the same extra 4 bytes that the other requests here count beyond their
            // encoded fields; the participant's size follows.
            size += 4
            size += (participant!!).encodedSize
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        channel!!.encodeFull(stream)
        participant!!.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): AffectedHistory {
        val result = AffectedHistory.unsafeDecodeFull(stream)
        return result
    }
}
