/*
 * Groups the sign-up approval results under one sealed type. Its companion picks the concrete
 * class by constructor number and lets that class read the body.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
sealed interface SignUpApproval: TlType, TlMessage {
    companion object: TlDecoder<SignUpApproval> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SignUpApproval {
            return when (constructor.toInt()) {
                303329285 -> SignUpApprovalSuccess.unsafeDecodeBody(stream)
				 -1369353354 -> SignUpApprovalRevoked.unsafeDecodeBody(stream)
				 1064752723 -> SignUpApprovalPending.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
