/*
 * Collects the four reply shapes of a wallet difference under one sealed type, and its companion
 * dispatches on a constructor id the caller has already read to the matching body decoder.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Difference : TlType, TlMessage {
    companion object : TlDecoder<Difference> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Difference {
            // Matching on UInt lets ids above 0x7fffffff be written as plain unsigned literals;
            // any other id throws UnknownConstructor.
            return when (constructor) {
                0x45ddb0bau -> {
                    EmptyDifference.unsafeDecodeBody(stream)
                }
                0xfc4486ddu -> {
                    DifferenceItem.unsafeDecodeBody(stream)
                }
                0xf5d59a88u -> {
                    DifferenceSlice.unsafeDecodeBody(stream)
                }
                0xc3d4c65cu -> {
                    DifferenceTooLong.unsafeDecodeBody(stream)
                }
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
