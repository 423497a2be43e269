/*
 * Push kind with no fields, kept as a singleton; unsafeDecodeBody consumes no bytes and hands back
 * the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatVoicechatInviteYou : PushKind, TlMessageDecoder<PushKindChatVoicechatInviteYou> {
    override val constructor: Int = 0x80c34d54.toInt()

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatVoicechatInviteYou = this

    override fun toString(): String = "PushKindChatVoicechatInviteYou"

    /**
     * Empty because the constructor word is the whole message.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
