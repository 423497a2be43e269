/*
 * Signaling message with constructor zero, used as SendSignalingMessage's default; asking for its
 * size or encoding its body throws, and SignalingMessage's decoder has no case for zero.
 */
package com.mimezo.net.schema.call

import com.mimezo.tgnet.AbstractSerializedData

object SignalingMessageNull : SignalingMessage {
    private var callId: String= ""
    override val constructor = 0x00000000

    override val encodedSize get() =
        throw UnsupportedOperationException()

    override fun encodeBody(stream: AbstractSerializedData) =
        throw UnsupportedOperationException()
}
