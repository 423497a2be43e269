/*
 * Fieldless scope stored as a single object; its body is empty, so encoding and decoding touch
 * only the 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object BotCommandScopeUsers : BotCommandScope, TlMessageDecoder<BotCommandScopeUsers> {
    override val constructor get() = 1011811544
    override val encodedSize get() = 4

    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = BotCommandScopeUsers
}
