/*
 * Field-less privacy key object whose serialized form has no body; decoding it yields this same
 * instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputPrivacyKeyEmail : InputPrivacyKey, TlMessageDecoder<InputPrivacyKeyEmail> {
    /**
     * Below Int.MAX_VALUE, so the literal is already an Int and needs no toInt() conversion.
     */
    public override val constructor: Int = 0x1e39c962

    public override val encodedSize: Int get() = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "InputPrivacyKeyEmail"

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyKeyEmail =
            InputPrivacyKeyEmail
}
