/*
 * Field-less PushKind object; the only thing on the wire is its constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChannelMessageVideo : PushKind, TlMessageDecoder<PushKindChannelMessageVideo> {
    override val constructor: Int = 1803473945

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Reads nothing from the stream and returns the single shared instance, so decoded values
     * compare equal by identity.
     */
    override fun unsafeDecodeBody(
        stream: AbstractSerializedData,
    ): PushKindChannelMessageVideo = this

    override fun toString(): String = "PushKindChannelMessageVideo"
}
