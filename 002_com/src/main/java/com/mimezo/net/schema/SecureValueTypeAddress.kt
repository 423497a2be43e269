/*
 * Residential-address kind of secure value, with no fields of its own.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Residential address.
 */
object SecureValueTypeAddress : SecureValueType, TlMessageDecoder<SecureValueTypeAddress> {
    override val constructor: Int get() = -874308058
    /**
     * Decoding reads nothing and returns this singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypeAddress = this
    override fun encodeBody(stream: AbstractSerializedData) {}
    /**
     * Only the 4-byte constructor is counted, since the body is empty.
     */
    override val encodedSize: Int get() = 4

    override fun toString(): String = "SecureValueTypeAddress"
}
