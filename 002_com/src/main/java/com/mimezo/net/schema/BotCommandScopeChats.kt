/*
 * Fieldless scope: encodeBody writes nothing and unsafeDecodeBody returns the one instance without
 * reading, so the size 4 counts only the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object BotCommandScopeChats : BotCommandScope, TlMessageDecoder<BotCommandScopeChats> {
    override val constructor get() = 1877059713
    override val encodedSize get() = 4

    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = BotCommandScopeChats
}
