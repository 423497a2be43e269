/*
 * Privacy key with no fields, stored as one shared object that serializes to an empty body and
 * decodes to itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputPrivacyKeyPhoneNumber : InputPrivacyKey, TlMessageDecoder<InputPrivacyKeyPhoneNumber>
        {
    /**
     * The literal already fits in Int, so toInt() returns it unchanged.
     */
    public override val constructor: Int = 0x352dafa.toInt()

    public override val encodedSize: Int get() = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "InputPrivacyKeyPhoneNumber"

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyKeyPhoneNumber =
            InputPrivacyKeyPhoneNumber
}
