/*
 * Singleton with no fields, encoded as its 4-byte constructor id alone. encodeBody writes nothing,
 * encodedSize counts only that id, and decoding consumes no bytes and returns this same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public object InputProductLanlerex : TlType, TlMessage, TlMessageDecoder<InputProductLanlerex> {
    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override val encodedSize: Int = 4

    public override val constructor: Int = -10533298

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputProductLanlerex =
            this

    public override fun toString(): String = "InputProductLanlerex"
}
