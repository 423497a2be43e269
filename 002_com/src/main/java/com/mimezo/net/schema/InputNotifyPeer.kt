/*
 * Sealed notify-peer type whose companion decodes a full value: given a constructor id already
 * read, it picks the matching implementation, which then reads its own body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface InputNotifyPeer : TlType, TlMessage {
    public companion object : TlDecoder<InputNotifyPeer> {
        /**
         * Ids without a case throw UnknownConstructor; InputNotifyPeerNull has no case here, so
         * decoding never produces it.
         */
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData):
                InputNotifyPeer = when (constructorId.toInt()) {
            -1311015810 -> InputNotifyBroadcasts.unsafeDecodeBody(stream)
            1251338318 -> InputNotifyChats.unsafeDecodeBody(stream)
            423314455 -> InputNotifyUsers.unsafeDecodeBody(stream)
            -1195615476 -> InputNotifyPeerItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructorId, IntArray(0), null)
        }
    }
}
