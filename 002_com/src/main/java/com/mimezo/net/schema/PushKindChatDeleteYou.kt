/*
 * Stateless PushKind singleton; no body bytes are written or read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatDeleteYou : PushKind, TlMessageDecoder<PushKindChatDeleteYou> {
    override val constructor: Int = -1799792267

    override val encodedSize: Int = 4

    /**
     * Left empty, so the output stays at the 4 bytes that encodedSize reports.
     */
    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChatDeleteYou = this

    override fun toString(): String = "PushKindChatDeleteYou"
}
