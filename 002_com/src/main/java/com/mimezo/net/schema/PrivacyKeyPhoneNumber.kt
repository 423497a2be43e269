/*
 * A privacy key carrying no fields, encoded as the constructor id alone and decoded to the
 * singleton.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PrivacyKeyPhoneNumber : PrivacyKey, TlMessageDecoder<PrivacyKeyPhoneNumber> {
    /**
     * Counts only the four id bytes, since the body is empty.
     */
    override val encodedSize: Int = 4

    override val constructor: Int get() = -778378131


    /**
     * Leaves the stream untouched and returns the shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = PrivacyKeyPhoneNumber

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString() = "PrivacyKeyPhoneNumber"
}
