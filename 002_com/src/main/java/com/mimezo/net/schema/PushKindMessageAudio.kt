/*
 * Push kind with no fields; decode returns this singleton without touching the stream, and the
 * encoded size is just the constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageAudio : PushKind, TlMessageDecoder<PushKindMessageAudio> {
    /**
     * The value fits in an Int, so no toInt conversion is needed.
     */
    override val constructor: Int = 0x4f6ad154

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageAudio = this

    override fun toString(): String = "PushKindMessageAudio"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
