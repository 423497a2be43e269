/*
 * Rule allowing everyone, held as a single object with no fields. It writes and reads no body, and
 * its 4 bytes are the only bytes counted in its size.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Allow everyone
 */
public data object InputPrivacyValueAllowAll : InputPrivacyRule, TlMessageDecoder<InputPrivacyValueAllowAll> {
    override val constructor: Int
        get() = 407582158

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyValueAllowAll = this
}
