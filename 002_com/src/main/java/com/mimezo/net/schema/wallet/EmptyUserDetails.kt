package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * EmptyUserDetails is a singleton UserDetails with no fields. Its body writes nothing, its size of
 * 4 covers only the constructor ID, and decoding returns the shared instance.
 */
object EmptyUserDetails: UserDetails, TlMessageDecoder<EmptyUserDetails> {
    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override val constructor = -0x499DD65F
    override fun unsafeDecodeBody(stream: AbstractSerializedData): EmptyUserDetails {
        return EmptyUserDetails
    }

    override fun toString(): String = "EmptyUserDetails"
}
