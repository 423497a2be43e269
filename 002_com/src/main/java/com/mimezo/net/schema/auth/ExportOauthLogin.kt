/*
 * Request with one optional redirect string, sent behind an Int32 flags word, whose reply is
 * decoded as OauthLogin. The flags word always comes first, and bit 0 decides whether a string
 * follows.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Requests a URL for oauth login.
 *
 * @property [redirectUri] redirect_uri parameter for the URL
 **/
data class ExportOauthLogin(
    val redirectUri: String?
) : TlFunctionSingleton {
    override val constructor: Int = 0x3ef79124

    /**
     * 8 is the constructor plus the flags word, and Tl.String.sizeOf accounts for the nullable
     * redirectUri.
     */
    override val encodedSize: Int get() = 8 + Tl.String.sizeOf(redirectUri)

    companion object : TlMessageDecoder<ExportOauthLogin> {
        override val constructor: Int = 0x3ef79124

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportOauthLogin {
            // The flags word must be read before anything else, because it says whether a string
            // follows.
            val flags = stream.readInt32(true)
            return ExportOauthLogin(
                redirectUri = Tl { if ((flags and 1) != 0) stream.readString(true) else null },
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 of the flags marks a present redirectUri
        val flags = Tl { if (redirectUri != null) 1 else 0 }
        stream.writeInt32(flags)
        // Here flags can only be 0 or 1. For example, null gives flags 0 and only the flags word
        // is written, while "x" gives flags 1 followed by the string.
        if (flags != 0) {
            stream.writeString(redirectUri!!)
        }
    }
    override fun decodeResponse(stream: AbstractSerializedData): OauthLogin = OauthLogin.unsafeDecodeFull(stream)
}
