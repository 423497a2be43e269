/*
 * Describes a request with no parameters as one shared object whose reply is read as a Bool;
 * decoding its body reads nothing and returns that same object.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

object ResetAuthorizations : TlFunctionSingleton, TlMessageDecoder<ResetAuthorizations> {
    public override val constructor: Int = -1616179942

    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    /**
     * Four bytes: only the constructor number, since the body is empty.
     */
    public override val encodedSize: Int = 4

    public override fun encodeBody(stream: AbstractSerializedData) = Unit

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetAuthorizations =
        this

    public override fun toString(): String = "ResetAuthorizations"
}
