/*
 * Push kind with no payload: decoding reads nothing and returns this singleton, and encoding
 * writes no body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatVoicechatEnd : PushKind, TlMessageDecoder<PushKindChatVoicechatEnd> {
    /**
     * The literal exceeds the Int range, so toInt keeps its bit pattern as a negative Int.
     */
    override val constructor: Int = 0xd1fdc4d8.toInt()

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatVoicechatEnd = this

    override fun toString(): String = "PushKindChatVoicechatEnd"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
