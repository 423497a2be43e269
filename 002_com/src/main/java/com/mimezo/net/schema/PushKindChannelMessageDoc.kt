/*
 * A PushKind variant with no fields, kept as one shared object that has no body bytes to encode or
 * decode.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChannelMessageDoc : PushKind, TlMessageDecoder<PushKindChannelMessageDoc> {
    override val encodedSize: Int = 4

    override val constructor: Int = -232229915

    override fun encodeBody(stream: AbstractSerializedData) {
        // No fields to write.
    }

    /**
     * Consumes nothing from the stream and returns this shared instance on every decode.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageDoc = this

    override fun toString(): String = "PushKindChannelMessageDoc"
}
