/*
 * Singleton privacy key with an empty body; decoding reads nothing and gives back this object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputPrivacyKeyPhoneP2P : InputPrivacyKey, TlMessageDecoder<InputPrivacyKeyPhoneP2P>
        {
    public override val constructor: Int = 0xdb9e70d2.toInt()

    /**
     * Constant 4: encodeBody emits nothing, so the size is only a 32-bit Int's width.
     */
    public override val encodedSize: Int get() = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "InputPrivacyKeyPhoneP2P"

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyKeyPhoneP2P =
            InputPrivacyKeyPhoneP2P
}
