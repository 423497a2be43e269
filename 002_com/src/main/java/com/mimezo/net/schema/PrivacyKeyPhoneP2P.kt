/*
 * A fieldless privacy key, encoded only as its constructor id and decoded to one shared object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PrivacyKeyPhoneP2P : PrivacyKey, TlMessageDecoder<PrivacyKeyPhoneP2P> {
    /**
     * Counts the four-byte id alone, with no body.
     */
    override val encodedSize: Int = 4

    override val constructor: Int get() = 961092808


    /**
     * Reads nothing and returns the singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = PrivacyKeyPhoneP2P

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString() = "PrivacyKeyPhoneP2P"
}
