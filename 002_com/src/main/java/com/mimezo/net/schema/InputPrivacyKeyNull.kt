/*
 * Key object with constructor 0 that cannot be serialized: its size and its body both throw
 * UnsupportedOperationException, and the InputPrivacyKey decoder has no branch for 0.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

public object InputPrivacyKeyNull : InputPrivacyKey {
    public override val constructor: Int = 0x0

    public override val encodedSize: Int get() = throw UnsupportedOperationException()

    public override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }
}
