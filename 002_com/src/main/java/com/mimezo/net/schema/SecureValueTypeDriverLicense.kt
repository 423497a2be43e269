/*
 * Driver's-license kind of secure value; encoding and decoding touch only its constructor number.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Driver's license
 */
object SecureValueTypeDriverLicense : SecureValueType, TlMessageDecoder<SecureValueTypeDriverLicense> {
    override val constructor: Int get() = 115615172
    /**
     * Returns this object without reading any bytes.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypeDriverLicense = this
    override fun encodeBody(stream: AbstractSerializedData) {}
    /**
     * Only the constructor counts toward size; the body writes no bytes.
     */
    override val encodedSize: Int get() = 4

    override fun toString(): String = "SecureValueTypeDriverLicense"
}
