/*
 * Stateless PushKind object; encoding emits no body, and decoding hands back this instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChannelMessages : PushKind, TlMessageDecoder<PushKindChannelMessages> {
    override val constructor: Int = -899296818

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * No bytes are read, so the stream position stays where the caller left it after the id.
     */
    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChannelMessages = this

    override fun toString(): String = "PushKindChannelMessages"
}
