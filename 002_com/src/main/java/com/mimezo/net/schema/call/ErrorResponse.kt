/*
 * Carries a single error description string: encodedSize adds 4 bytes to the string's encoded
 * size, and the companion decodes the body by reading that string back.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ---- functions ----
 *
 * @param description The description of the error that occurred
 *
 */
data class ErrorResponse(
    var description: String,
) : TlType, TlMessage {
    override val encodedSize: Int
        get() {
            return 4 + Tl { description.encodedSize() }
        }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<ErrorResponse> {
        override val constructor: Int = 2098487708

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ErrorResponse {
            // The `!!` makes a null string read fail with NullPointerException instead of building
            // a response with a null description.
            return ErrorResponse(
                /* description = */
                stream.readString(true)!!,
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(description)
    }
}
