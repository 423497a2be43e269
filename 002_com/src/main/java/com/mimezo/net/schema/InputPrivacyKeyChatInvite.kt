/*
 * Privacy key with no fields, kept as one object that both encodes and decodes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputPrivacyKeyChatInvite : InputPrivacyKey,
        TlMessageDecoder<InputPrivacyKeyChatInvite> {
    public override val constructor: Int = 0xbdfb0426.toInt()

    /**
     * Four bytes while encodeBody writes nothing, which is the width of the 32-bit constructor
     * Int.
     */
    public override val encodedSize: Int get() = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "InputPrivacyKeyChatInvite"

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyKeyChatInvite =
            InputPrivacyKeyChatInvite
}
