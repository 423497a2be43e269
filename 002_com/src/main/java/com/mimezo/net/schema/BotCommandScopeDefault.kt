/*
 * A scope with no fields, kept as one shared object; encoding adds no bytes after the constructor
 * id, and decoding consumes none.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object BotCommandScopeDefault : BotCommandScope, TlMessageDecoder<BotCommandScopeDefault> {
    override val constructor get() = 795652779
    override val encodedSize get() = 4

    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = BotCommandScopeDefault
}
