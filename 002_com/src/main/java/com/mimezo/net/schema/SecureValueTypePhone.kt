/*
 * Dataless SecureValueType case kept as a singleton that serves as both value and decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SecureValueTypePhone : SecureValueType, TlMessageDecoder<SecureValueTypePhone> {
    override val constructor: Int = -1289704741
    /**
     * Size is the constructor value alone; no body bytes follow.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypePhone = this

    override fun toString() = "SecureValueTypePhone"

}
