/*
 * A push kind with no fields that acts as its own decoder, so the constructor value alone marks it
 * in encoded data.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindMessageFwds :
    PushKind, TlMessageDecoder<PushKindMessageFwds> {
    override val constructor: Int
        get() = 973133118
    override val encodedSize: Int = 4

    override fun toString(): String = "PushKindMessageFwds"

    /**
     * With no body bytes, the 4-byte encoded size holds just the constructor.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    /**
     * The stream is not read; decoding returns this singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindMessageFwds = PushKindMessageFwds
}
