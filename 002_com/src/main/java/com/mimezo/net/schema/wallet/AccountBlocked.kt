/*
 * Models the field-less AccountState case as one object that is also its own decoder. Its body is
 * empty, its size is just the constructor id, and decoding returns this same instance.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object AccountBlocked : AccountState, TlMessageDecoder<AccountBlocked> {
    override val encodedSize =
        4
    override fun encodeBody(stream: AbstractSerializedData) { }
    override val constructor =
        -974754239
    override fun unsafeDecodeBody(stream: AbstractSerializedData) =
        AccountBlocked
    override fun toString() = "AccountBlocked"
}
