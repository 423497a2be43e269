/*
 * Field-less privacy key object that encodes to no body bytes and decodes to the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputPrivacyKeyProfilePhoto : InputPrivacyKey,
        TlMessageDecoder<InputPrivacyKeyProfilePhoto> {
    /**
     * Fits in Int as written, unlike the ids above Int.MAX_VALUE that need toInt().
     */
    public override val constructor: Int = 0x5719bacc

    public override val encodedSize: Int get() = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "InputPrivacyKeyProfilePhoto"

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyKeyProfilePhoto =
            InputPrivacyKeyProfilePhoto
}
