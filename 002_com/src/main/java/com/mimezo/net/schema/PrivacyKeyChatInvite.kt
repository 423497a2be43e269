/*
 * A fieldless privacy key, written as its constructor id alone and read back as one shared
 * instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PrivacyKeyChatInvite : PrivacyKey, TlMessageDecoder<PrivacyKeyChatInvite> {
    /**
     * Counts only the four id bytes, since no body follows.
     */
    override val encodedSize: Int = 4

    override val constructor: Int get() = 1343122938


    /**
     * Consumes no bytes and returns the singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = PrivacyKeyChatInvite

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString() = "PrivacyKeyChatInvite"
}
