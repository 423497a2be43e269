package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A signaling message named only by SignalingMessage's decoder, which reads no field of it; no
 * file gives it any, so the body is empty and decoding returns the one shared object.
 */
object Sdp : SignalingMessage, TlMessageDecoder<Sdp> {
    override val constructor: Int
        get() = 146625390

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): Sdp {
        return Sdp
    }

    override fun toString(): String = "Sdp"
}
