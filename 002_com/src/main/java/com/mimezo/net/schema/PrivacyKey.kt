/*
 * Declares a closed family of privacy-key messages and picks which one to decode from the
 * constructor id. The rest of the body is handed to the matching object's unsafeDecodeBody.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface PrivacyKey : TlType, TlMessage {
    companion object : TlDecoder<PrivacyKey> {
        /**
         * ctor.toInt() reinterprets the unsigned bits as a signed Int, so ids above Int.MAX_VALUE
         * match the negative literals; any id outside the eight listed throws UnknownConstructor.
         */
        override fun unsafeDecodeFull(
            ctor: UInt,
            stream: AbstractSerializedData
        ): PrivacyKey = when (ctor.toInt()) {
            -1777000467 -> PrivacyKeyProfilePhoto.unsafeDecodeBody(stream)
            -1137792208 -> PrivacyKeyStatusTimestamp.unsafeDecodeBody(stream)
            -778378131 -> PrivacyKeyPhoneNumber.unsafeDecodeBody(stream)
            1030105979 -> PrivacyKeyPhoneCall.unsafeDecodeBody(stream)
            1343122938 -> PrivacyKeyChatInvite.unsafeDecodeBody(stream)
            1777096355 -> PrivacyKeyForwards.unsafeDecodeBody(stream)
            1124062251 -> PrivacyKeyAddedByPhone.unsafeDecodeBody(stream)
            961092808 -> PrivacyKeyPhoneP2P.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(ctor)
        }
    }
}
