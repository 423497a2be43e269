/*
 * Singleton privacy key with no fields: encoding writes no body bytes, decoding reads none and
 * returns the same object, and the encoded size counts only 4 bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data object InputPrivacyKeyStatusTimestamp : InputPrivacyKey, TlMessageDecoder<InputPrivacyKeyStatusTimestamp> {
    override val constructor: Int
        get() = 1335282456

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyKeyStatusTimestamp = this
}
