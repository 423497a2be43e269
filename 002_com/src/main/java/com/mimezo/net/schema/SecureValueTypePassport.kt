/*
 * Singleton SecureValueType with no fields that also implements its own decoding.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SecureValueTypePassport : SecureValueType, TlMessageDecoder<SecureValueTypePassport> {
    override val constructor: Int = 1034709504
    /**
     * Four bytes covers only the constructor value, since encodeBody writes nothing.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypePassport = this

    override fun toString() = "SecureValueTypePassport"

}
