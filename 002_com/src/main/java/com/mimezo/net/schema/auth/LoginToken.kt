/*
 * Decodes any of the three login-token variants by passing the constructor number to the body
 * decoder of the matching class; any other number throws UnknownConstructor.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface LoginToken : TlType, TlMessage {
    companion object : TlDecoder<LoginToken> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): LoginToken {
            // The UInt is converted to Int so it can be compared against the signed constants.
            return when (constructor.toInt()) {
                110008598 -> LoginTokenMigrateTo.unsafeDecodeBody(stream)
                957176926 -> LoginTokenSuccess.unsafeDecodeBody(stream)
                1654593920 -> LoginTokenItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
