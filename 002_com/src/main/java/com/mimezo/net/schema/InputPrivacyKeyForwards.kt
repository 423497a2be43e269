/*
 * Singleton privacy key without fields, encoded as an empty body and decoded back to the same
 * object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputPrivacyKeyForwards : InputPrivacyKey, TlMessageDecoder<InputPrivacyKeyForwards>
        {
    public override val constructor: Int = 0xa4dd4c08.toInt()

    public override val encodedSize: Int get() = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "InputPrivacyKeyForwards"

    /**
     * Reads no bytes, because the constructor id arrives separately as prevConstructorId and the
     * body holds nothing.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyKeyForwards =
            InputPrivacyKeyForwards
}
