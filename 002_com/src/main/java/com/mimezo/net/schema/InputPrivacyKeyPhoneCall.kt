/*
 * Field-less privacy key held as a single object; its encoded size is fixed and decoding returns
 * the object itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputPrivacyKeyPhoneCall : InputPrivacyKey, TlMessageDecoder<InputPrivacyKeyPhoneCall>
        {
    /**
     * toInt() keeps the literal's 32 bits as a negative Int, the same conversion the decoder
     * applies to the UInt id.
     */
    public override val constructor: Int = 0xfabadc5f.toInt()

    public override val encodedSize: Int get() = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "InputPrivacyKeyPhoneCall"

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyKeyPhoneCall =
            InputPrivacyKeyPhoneCall
}
