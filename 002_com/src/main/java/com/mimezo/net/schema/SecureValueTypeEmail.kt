/*
 * Email-address kind of secure value, encoded as its constructor number alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Email address.
 */
object SecureValueTypeEmail : SecureValueType, TlMessageDecoder<SecureValueTypeEmail> {
    override val constructor: Int get() = -1908627474
    /**
     * No bytes are read, so decoding always yields this singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypeEmail = this
    override fun encodeBody(stream: AbstractSerializedData) {}
    /**
     * The size is four bytes, the constructor only.
     */
    override val encodedSize: Int get() = 4

    override fun toString(): String = "SecureValueTypeEmail"
}
