/*
 * Singleton for the null type. It has no body, so it encodes as its four-byte constructor id, and
 * decoding returns the same object without reading anything further from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/** TL: `null#56730bcc = Null` */
public object Null : TlType, TlMessage, TlMessageDecoder<Null> {
    public override val encodedSize: Int = 4

    /** Constructor id 0x56730bcc */
    override val constructor: Int
        get() = 1450380236


    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String {
        return "Null"
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): Null = Null
}
