/*
 * A sealed parent of invite results whose companion decodes a message from an already-read
 * constructor id. Only SignUpInviteAvailable is recognized; any other id throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface SignUpInvite : TlType, TlMessage {
    companion object : TlDecoder<SignUpInvite> {
        /**
         * Converts the UInt id to Int so it compares directly with the Int constructor constants.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SignUpInvite = when (constructor.toInt()) {
            SignUpInviteAvailable.constructor -> SignUpInviteAvailable.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
