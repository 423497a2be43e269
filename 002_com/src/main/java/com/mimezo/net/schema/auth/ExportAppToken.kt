/*
 * Request that sends one app string and expects an ExportedAppToken back. The companion rebuilds
 * the request from a stream, and both carry the same constructor value, which must be changed
 * together.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Exports a token for the given app.
 *
 * @property [app] The app to export the token for.
 **/
data class ExportAppToken(
    val app: String
) : TlFunctionSingleton {
    override val constructor: Int = -0x1c031e16

    /**
     * The 4 covers the constructor, and Tl's String.encodedSize adds the bytes for app.
     */
    override val encodedSize: Int get() = 4 + Tl { String.encodedSize(app) }

    companion object : TlMessageDecoder<ExportAppToken> {
        override val constructor: Int = -0x1c031e16

        /**
         * The !! turns a null readString result into a NullPointerException instead of a null app.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportAppToken = ExportAppToken(
            app = stream.readString(true)!!,
        )
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(app)
    }
    /**
     * The reply is read whole through unsafeDecodeFull, not just its body.
     */
    override fun decodeResponse(stream: AbstractSerializedData): ExportedAppToken = ExportedAppToken.unsafeDecodeFull(stream)
}
