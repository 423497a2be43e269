/*
 * Field-less update held as a singleton that serves as its own decoder; its body is empty, so
 * decoding just returns this instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data object UpdateLoginToken : Update, TlMessageDecoder<UpdateLoginToken> {
    override val constructor: Int get() = 0x564fe691
    override val encodedSize: Int get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateLoginToken = this

    override fun encodeBody(stream: AbstractSerializedData) {}
}
