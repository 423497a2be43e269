/*
 * A fieldless privacy key, encoded as its constructor id alone and decoded to one shared instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PrivacyKeyAddedByPhone : PrivacyKey, TlMessageDecoder<PrivacyKeyAddedByPhone> {
    /**
     * Counts only the four-byte id, because the body is empty.
     */
    override val encodedSize: Int = 4

    override val constructor: Int get() = 1124062251


    /**
     * Reads nothing and returns the singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = PrivacyKeyAddedByPhone

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString() = "PrivacyKeyAddedByPhone"
}
