/*
 * Decodes either channel participants variant. Once the constructor id has been read,
 * unsafeDecodeFull hands the stream to the matching body decoder. Any other id throws
 * UnknownConstructor with an empty list of expected ids.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface ChannelParticipants : TlType, TlMessage {
    companion object : TlDecoder<ChannelParticipants> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): ChannelParticipants {
            return when (constructorId.toInt()) {
                -1699676497 -> ChannelParticipantsItem.unsafeDecodeBody(stream)
                -266911767 -> ChannelParticipantsNotModified.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId, intArrayOf())
            }
        }
    }
}
