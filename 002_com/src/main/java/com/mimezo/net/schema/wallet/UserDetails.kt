/*
 * Decodes any UserDetails variant by matching the constructor id already read from the stream
 * against the known implementations and passing the body read to the matching one.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Sealed, so all variants live in this package; a new variant also needs a branch in the when
 * below, or decoding it throws UnknownConstructor.
 */
public sealed interface UserDetails : TlType, TlMessage {
    public companion object : TlDecoder<UserDetails> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
                UserDetails = when (constructor.toInt()) {
            -1235080799 -> EmptyUserDetails.unsafeDecodeBody(stream)
            -867679859 -> LanlerexCustomerDetails.unsafeDecodeBody(stream)
            // The unsigned id is compared as a signed Int, so negative ids match directly.
            471363692 -> LanlerexAgentDetails.unsafeDecodeBody(stream)
            701242824 -> FhUserDetails.unsafeDecodeBody(stream)
            else -> throw  UnknownConstructor(constructor)
        }
    }
}
