/*
 * Fieldless SecureValueType singleton that doubles as its own decoder, so one shared instance
 * represents this type.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SecureValueTypeInternalPassport : SecureValueType, TlMessageDecoder<SecureValueTypeInternalPassport> {
    override val constructor: Int = -1717268701
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Reads nothing and returns this same object, so decoded values compare by identity.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypeInternalPassport = this

    override fun toString() = "SecureValueTypeInternalPassport"

}
