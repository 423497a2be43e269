/*
 * Body-less account state kept as a singleton: encoding writes nothing beyond the constructor, and
 * decoding reads nothing and returns this instance.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object AccountNotInitialized : AccountState, TlMessageDecoder<AccountNotInitialized> {
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val constructor: Int get() = -1765143350

    override fun unsafeDecodeBody(stream: AbstractSerializedData): AccountNotInitialized = this

    override fun toString(): String = "AccountNotInitialized"
}
