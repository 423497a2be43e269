/*
 * Turns a given constructor id and stream into a NotifyPeer: the companion matches the unsigned id
 * against the known variants and lets that variant's body decoder read the rest of the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface NotifyPeer : TlType, TlMessage {
    public companion object : TlDecoder<NotifyPeer> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): NotifyPeer =
            when (constructorId) {
            0xb4c83b4cu -> NotifyUsers.unsafeDecodeBody(stream)
            0x9fd40bd8u -> NotifyPeerItem.unsafeDecodeBody(stream)
            0xc007cec3u -> NotifyChats.unsafeDecodeBody(stream)
            0xd612e8efu -> NotifyBroadcasts.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructorId, intArrayOf())
        }
    }
}
