/*
 * ConfigNotModified is a singleton reply with no body. It encodes as its four-byte constructor id
 * alone, and decoding consumes nothing and returns this same object, so equality is identity.
 */
package com.mimezo.net.schema.discover

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object ConfigNotModified : Config, TlMessageDecoder<ConfigNotModified> {
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ConfigNotModified = ConfigNotModified

    override fun toString(): String = "ConfigNotModified"

    override val constructor: Int get() = 787425522
}
