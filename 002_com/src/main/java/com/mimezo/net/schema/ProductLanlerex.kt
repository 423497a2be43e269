/*
 * Singleton type with no body. encodedSize is just the 4 byte constructor, encodeBody writes
 * nothing, and decoding consumes no bytes and returns the one shared instance, so identity serves
 * as equality.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public object ProductLanlerex : TlType, TlMessage, TlMessageDecoder<ProductLanlerex> {
    public override val constructor: Int
        get() = -892203822

    public override val encodedSize: Int = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = buildString {
        append("ProductLanlerex")
    }

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ProductLanlerex = ProductLanlerex
}
