/*
 * Represents a result with no fields; the object doubles as its own decoder, so its size is only
 * the 4 bytes counted outside the body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object UrlAuthResultDefault : UrlAuthResult, TlMessageDecoder<UrlAuthResultDefault> {
    override val constructor: Int
        get() = -1445536993

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String = "UrlAuthResultDefault"

    /**
     * Consumes nothing from the stream and returns the singleton, so decoded values compare equal
     * by identity.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = UrlAuthResultDefault
}
