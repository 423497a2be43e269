/*
 * A PushKind variant with no fields, represented by one shared object that writes and reads no
 * body bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChannelMessageAudio : PushKind, TlMessageDecoder<PushKindChannelMessageAudio> {
    /**
     * encodeBody writes nothing, so none of these 4 bytes come from the body itself.
     */
    override val encodedSize: Int = 4

    override val constructor: Int = -343040606

    override fun encodeBody(stream: AbstractSerializedData) {
        // No fields to write.
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageAudio =
            this

    override fun toString(): String = "PushKindChannelMessageAudio"
}
