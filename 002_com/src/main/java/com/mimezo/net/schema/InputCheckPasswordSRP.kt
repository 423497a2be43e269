/*
 * Sealed password-check input whose companion decoder picks the implementation by constructor id.
 * It converts the UInt to Int, then delegates to the matching decodeBody. Any other id throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputCheckPasswordSRP : TlType, TlMessage {

    companion object : TlDecoder<InputCheckPasswordSRP> {

        /**
         * InputCheckPasswordSRPNull has no branch here, so its id of 0 throws UnknownConstructor.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputCheckPasswordSRP = when (constructor.toInt()) {
            -1736378792 -> InputCheckPasswordEmpty.unsafeDecodeBody(stream)
            -763367294 -> InputCheckPasswordSRPItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
