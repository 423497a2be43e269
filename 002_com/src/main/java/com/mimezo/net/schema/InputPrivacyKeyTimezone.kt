/*
 * Fieldless privacy key kept as a single object; its body is empty in both directions, so decoding
 * returns this instance without touching the stream and the size stays at 4.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data object InputPrivacyKeyTimezone : InputPrivacyKey, TlMessageDecoder<InputPrivacyKeyTimezone> {
    override val constructor: Int
        get() = 334945393

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyKeyTimezone = this
}
