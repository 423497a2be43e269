/*
 * Groups the two gender variants under one sealed type and decodes either one from a constructor
 * id.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface Gender : TlType, TlMessage {
    public companion object : TlDecoder<Gender> {
        /**
         * Each id here must equal the constructor property of the variant it returns, and any
         * other id throws UnknownConstructor instead of falling back to a default.
         */
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Gender = when (constructor.toInt()) {
            743834746 -> GenderFemale.unsafeDecodeBody(stream)
            1650055372 -> GenderMale.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf(), null)
        }
    }
}
