/*
 * Decodes one of two reply shapes behind a shared interface. The companion matches a constructor
 * id that was already read and hands the rest of the stream to ExportedChatInviteItem or
 * ExportedChatInviteReplaced. It throws UnknownConstructor for any other id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface ExportedChatInvite : TlType, TlMessage {
    val invite: com.mimezo.net.schema.ExportedChatInvite
    val users: ArrayList<TlMessage>

    companion object : TlDecoder<ExportedChatInvite> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): ExportedChatInvite =
            when (constructorId) {
                0x1871be50u -> ExportedChatInviteItem.unsafeDecodeBody(stream)
                0x222600efu -> ExportedChatInviteReplaced.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId)
            }
    }
}
