/*
 * Builds a request made of a format string, an input theme and a 64-bit document id, written in
 * that order; unsafeDecodeBody reads them back in the same order, and the reply is a Theme.
 * encodedSize must predict how writeString lays out the string so that the sum matches the bytes
 * actually written.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputTheme
import com.mimezo.net.schema.Theme
import com.mimezo.tgnet.AbstractSerializedData

data class GetTheme(
    var format: String,
    var theme: InputTheme,
    var documentId: Long,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = -1919060949

    override val encodedSize: Int
        get() = 4 /*constructor*/ +
            format.let {
                // length prefix plus padding of the string
                var size = TlString.encodedSize(it)
                // A value under 254 gains a one-byte length prefix and anything larger gains four
                // bytes; for example, 10 becomes 11.
                size += if (size < 254) 1 else 4
                // The total is then rounded up to a multiple of 4: 11 has rest 3 and gets 1 byte
                // of padding, giving 12, while 300 becomes 304 and needs no padding.
                val rest = size and 3
                size + if (rest == 0) 0 else 4 - rest
            } +
            theme.encodedSize +
            8 /*documentId*/

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(format)
        theme.encodeFull(stream)
        stream.writeInt64(documentId)
    }

    override fun decodeResponse(stream: AbstractSerializedData) =
        Theme.unsafeDecodeFull(stream) as Theme

    companion object : TlMessageDecoder<GetTheme> {
        override val constructor: Int
            get() = -1919060949

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetTheme {
            val format = stream.readString(true)
            val theme = (InputTheme as TlDecoder<*>).unsafeDecodeFull(stream) as InputTheme
            val documentId = stream.readInt64(true)
            return GetTheme(
                format = format!!,
                theme = theme,
                documentId = documentId,
            )
        }
    }
}
