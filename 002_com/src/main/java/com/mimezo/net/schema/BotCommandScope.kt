/*
 * Turns a constructor id already read from the stream into the matching bot command scope variant.
 * It hands the stream to that variant's unsafeDecodeBody, which reads only what follows the id. An
 * id with no case here throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface BotCommandScope : TlType, TlMessage {

    companion object : TlDecoder<BotCommandScope> {
        @Suppress("CyclomaticComplexMethod")
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): BotCommandScope =
            when (constructorId.toInt()) {
                // These four literals repeat the constructor values of the data objects and must
                // stay equal to them, or that variant stops decoding.
                795652779 -> BotCommandScopeDefault.unsafeDecodeBody(stream)
                1011811544 -> BotCommandScopeUsers.unsafeDecodeBody(stream)
                1877059713 -> BotCommandScopeChats.unsafeDecodeBody(stream)
                -1180016534 -> BotCommandScopeChatAdmins.unsafeDecodeBody(stream)
                BotCommandScopePeer.CONSTRUCTOR -> BotCommandScopePeer.unsafeDecodeBody(stream)
                BotCommandScopePeerAdmins.CONSTRUCTOR -> BotCommandScopePeerAdmins.unsafeDecodeBody(stream)
                BotCommandScopePeerUser.CONSTRUCTOR -> BotCommandScopePeerUser.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId)
            }
    }
}
