package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Residential address.
 */
object SecureValueTypeAddress : SecureValueType, TlMessageDecoder<SecureValueTypeAddress> {
    /**
     * No fields: the encoded form is just this constructor word, hence size 4 and an empty body.
     */
    override fun getConstructor(): Int = -874308058
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypeAddress = this
    override fun encodeBody(stream: AbstractSerializedData) {}
    override fun getEncodedSize(): Int = 4

    override fun toString(): String = "SecureValueTypeAddress"
}
