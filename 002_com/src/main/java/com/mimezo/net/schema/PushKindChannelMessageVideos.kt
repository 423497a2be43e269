/*
 * PushKind singleton whose encoding is just its constructor id, since the body is empty.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChannelMessageVideos : PushKind, TlMessageDecoder<PushKindChannelMessageVideos> {
    override val constructor: Int = 939799387

    override val encodedSize: Int = 4

    /**
     * Writes nothing, which keeps the output in line with the encodedSize of 4.
     */
    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChannelMessageVideos = this

    override fun toString(): String = "PushKindChannelMessageVideos"
}
