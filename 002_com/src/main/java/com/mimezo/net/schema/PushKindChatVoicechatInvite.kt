/*
 * Push kind with no fields, so one shared object serves every decode and the encoded form is just
 * its constructor word.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatVoicechatInvite : PushKind, TlMessageDecoder<PushKindChatVoicechatInvite> {
    override val constructor: Int = 0xa195b21c.toInt()

    /**
     * Four bytes, which is the constructor alone.
     */
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatVoicechatInvite = this

    override fun toString(): String = "PushKindChatVoicechatInvite"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
