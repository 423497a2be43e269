/*
 * Rule disallowing everyone, held as a single fieldless object. Nothing is written or read for its
 * body, decoding returns this instance, and the reported size is 4 bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Disallow everyone
 */
public data object InputPrivacyValueDisallowAll : InputPrivacyRule, TlMessageDecoder<InputPrivacyValueDisallowAll> {
    override val constructor: Int
        get() = -697604407

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyValueDisallowAll = this
}
