/*
 * A singleton file location with no fields: its encoded form is only the 4-byte constructor id,
 * and decoding returns the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputTakeoutFileLocation : InputFileLocation, TlMessageDecoder<InputTakeoutFileLocation> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int
        get() = Int.SIZE_BYTES

    override fun toString() = "InputTakeoutFileLocation"

    override val constructor get() = 0x29be5899

    /**
     * Reads nothing from the stream, matching the empty body that encodeBody writes.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputTakeoutFileLocation
}
