/*
 * A fieldless privacy key whose encoding is just its constructor id, decoded to a single shared
 * instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PrivacyKeyPhoneCall : PrivacyKey, TlMessageDecoder<PrivacyKeyPhoneCall> {
    /**
     * Counts only the id's four bytes, with no body.
     */
    override val encodedSize: Int = 4

    override val constructor: Int get() = 1030105979


    /**
     * Takes nothing from the stream and returns the singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = PrivacyKeyPhoneCall

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString() = "PrivacyKeyPhoneCall"
}
