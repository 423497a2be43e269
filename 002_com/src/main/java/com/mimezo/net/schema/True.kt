/*
 * Empty-bodied value that serves as both a message and its own decoder; decoding consumes no body
 * bytes and yields this object, and encodedSize is 4.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public object True: TlType, TlMessage, TlMessageDecoder<True> {
    override val constructor: Int
        get() = 1072550713

    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): True = this

    override fun toString(): String = "True"
}
