/*
 * Defines a request with no parameters as a single object that also acts as its own decoder. The
 * body is empty, so the size is just 4 bytes, and decoding returns this same object. The reply is
 * read as Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

object GetAllDrafts:
    TlFunctionSingleton,
    TlMessageDecoder<GetAllDrafts>
{
    override val constructor get() = 0x6a3f8d65
    override val encodedSize: Int = 4
    /**
     * Nothing is read from the stream, because the body is empty.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetAllDrafts
    override fun encodeBody(stream: AbstractSerializedData)
    {}

    override fun decodeResponse(stream: AbstractSerializedData): Updates
    {
        return Updates.unsafeDecodeFull(stream)
    }



    override fun toString(): String
    {
        return "GetAllDrafts"
    }
}
