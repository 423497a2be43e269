/*
 * Describes a request with no fields. encodeBody writes nothing, so the encoding is just the
 * 4-byte constructor id, and the server's reply is read as a Bool.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

public data object ResendPasswordEmail : TlFunctionSingleton, TlMessageDecoder<ResendPasswordEmail> {
    /**
     * This is the 32-bit constructor id alone, since the body is empty.
     */
    public override val encodedSize: Int = 4

    override val constructor: Int get() = 2055154197


    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ResendPasswordEmail = ResendPasswordEmail

    override fun toString(): String = "ResendPasswordEmail"
}
