/*
 * Field-less PassportConfig singleton: it serializes to its 4-byte constructor ID only, writes no
 * body, and its decoder returns the same shared object without consuming any bytes.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

object PassportConfigNotModified : PassportConfig,
    TlMessageDecoder<PassportConfigNotModified> {
    override val constructor: Int
        get() = 0xbfb9f457.toInt()

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PassportConfigNotModified = PassportConfigNotModified

    override fun toString(): String = "PassportConfigNotModified"
}
