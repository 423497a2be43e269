/*
 * Encodes a request for a web page by its url and a hash, and decodes the WebPage reply. The body
 * is the url as a TL string followed by the int32 hash, and the decoder reads the same two fields
 * in that order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.WebPage
import com.mimezo.tgnet.AbstractSerializedData

/**
 * messages.getWebPage: the instant view of a page unless hash still matches; the reply is a
 * WebPage.
 */
data class GetWebPage(
    var url: String,
    var hash: Int,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = GetWebPage.constructor

    // constructor(4) + hash(4)
    override val encodedSize: Int get() = 8 + Tl.bytesEncodedSize(url)

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
        stream.writeInt32(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): WebPage = WebPage.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetWebPage> {
        override val constructor: Int = 852135825

        // readString must come first because encodeBody writes the url before the hash.
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetWebPage(stream.readString(true), stream.readInt32(true))
    }
}
