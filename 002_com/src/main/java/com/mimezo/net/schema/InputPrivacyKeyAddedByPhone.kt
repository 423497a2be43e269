/*
 * Field-less privacy key singleton: encoding writes an empty body, and decoding returns this
 * object without reading the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputPrivacyKeyAddedByPhone : InputPrivacyKey,
        TlMessageDecoder<InputPrivacyKeyAddedByPhone> {
    /**
     * The literal is above Int.MAX_VALUE, so toInt() keeps its 32 bits as a negative Int.
     */
    public override val constructor: Int = 0xd1219bdd.toInt()

    public override val encodedSize: Int get() = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = "InputPrivacyKeyAddedByPhone"

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyKeyAddedByPhone =
            InputPrivacyKeyAddedByPhone
}
