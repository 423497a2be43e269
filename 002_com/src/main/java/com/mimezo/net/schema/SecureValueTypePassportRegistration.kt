/*
 * Field-free SecureValueType represented by a single shared object, which is at once the value and
 * its TlMessageDecoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SecureValueTypePassportRegistration : SecureValueType, TlMessageDecoder<SecureValueTypePassportRegistration> {
    override val constructor: Int = -1713143702
    override val encodedSize: Int = 4

    /**
     * Empty body: nothing follows the constructor value in the encoding.
     */
    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueTypePassportRegistration = this

    override fun toString() = "SecureValueTypePassportRegistration"

}
