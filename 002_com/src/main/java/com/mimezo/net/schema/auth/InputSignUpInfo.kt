/*
 * Declares the sealed family of sign-up info messages, whose companion decodes one from a stream
 * by matching the leading constructor ID against each known subtype.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputSignUpInfo : TlType, TlMessage {
    companion object : TlDecoder<InputSignUpInfo> {
        /**
         * Any ID not listed throws UnknownConstructor with an empty array of expected IDs.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputSignUpInfo = when (constructor.toInt()) {
            2088044581 -> InputSignUpGroupCallGuestInfo.unsafeDecodeBody(stream)
            764160144 -> InputSignUpInviteInfo.unsafeDecodeBody(stream)
            -1145725758 -> InputSignUpRegularInfo.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf(), null)
        }
    }
}
