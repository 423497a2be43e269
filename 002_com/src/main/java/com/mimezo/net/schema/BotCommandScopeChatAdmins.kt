/*
 * A fieldless scope held as a single object: its body is empty, so its encoded size is just the
 * 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object BotCommandScopeChatAdmins : BotCommandScope, TlMessageDecoder<BotCommandScopeChatAdmins> {
    override val constructor get() = -1180016534
    override val encodedSize get() = 4

    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = BotCommandScopeChatAdmins
}
