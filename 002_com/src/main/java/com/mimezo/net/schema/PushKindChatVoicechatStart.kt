/*
 * Push kind with an empty body: decode returns this object without reading, and encode writes
 * nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatVoicechatStart : PushKind, TlMessageDecoder<PushKindChatVoicechatStart> {
    /**
     * The hex value is above Int.MAX_VALUE, so it is a Long literal, and toInt wraps it to a
     * negative Int.
     */
    override val constructor: Int = 0xd4a5ceac.toInt()

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatVoicechatStart = this

    override fun toString(): String = "PushKindChatVoicechatStart"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
