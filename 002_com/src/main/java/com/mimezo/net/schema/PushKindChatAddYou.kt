/*
 * Singleton PushKind whose only wire content is its constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatAddYou : PushKind, TlMessageDecoder<PushKindChatAddYou> {
    override val constructor: Int = 373458694

    override val encodedSize: Int = 4

    /**
     * The body is empty; encodedSize of 4 accounts for the Int id alone.
     */
    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChatAddYou = this

    override fun toString(): String = "PushKindChatAddYou"
}
