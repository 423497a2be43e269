/*
 * Decodes any of three authorization results by dispatching on a constructor id to the body
 * decoder of the matching variant.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Authorization : TlType, TlMessage {
    companion object : TlDecoder<Authorization> {
        /**
         * The constructor id arrives already read, as a UInt, and is compared as an Int. Any id
         * other than the three listed throws UnknownConstructor.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData) = when (constructor.toInt()) {
            0x33fb7bb8 -> AuthorizationItem.unsafeDecodeBody(stream)
            0x44747e9a -> AuthorizationSignUpRequired.unsafeDecodeBody(stream)
            0x48b11c6c -> AuthorizationSignUpApprovalRequired.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
