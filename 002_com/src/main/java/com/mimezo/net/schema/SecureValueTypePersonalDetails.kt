/*
 * One shared object models this SecureValueType case, carrying no data and decoding to itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SecureValueTypePersonalDetails : SecureValueType, TlMessageDecoder<SecureValueTypePersonalDetails> {
    override val constructor: Int = -1658158621
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Decoding returns the singleton without moving the stream position.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypePersonalDetails = this

    override fun toString() = "SecureValueTypePersonalDetails"

}
