/*
 * Decodes a privacy-key value from a serialized stream once the caller has its 32-bit constructor
 * id, by mapping that id to one of the singleton key objects. Each branch hands the stream to that
 * object's unsafeDecodeBody, which reads nothing more and returns the singleton itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public interface InputPrivacyKey : TlType, TlMessage {
    public companion object : TlDecoder<InputPrivacyKey> {
        /**
         * prevConstructorId.toInt() keeps the bit pattern, so an id such as 0xd1219bdd becomes a
         * negative Int and matches the constructor stored through toInt() in that object. Any id
         * without a branch, zero included, throws UnknownConstructor and returns no value.
         */
        override fun unsafeDecodeFull(prevConstructorId: UInt, stream: AbstractSerializedData):
                InputPrivacyKey =
                when (prevConstructorId.toInt()) {
                    InputPrivacyKeyChatInvite.constructor ->
                            InputPrivacyKeyChatInvite.unsafeDecodeBody(stream)
                    InputPrivacyKeyPhoneCall.constructor ->
                            InputPrivacyKeyPhoneCall.unsafeDecodeBody(stream)
                    InputPrivacyKeyPhoneNumber.constructor ->
                            InputPrivacyKeyPhoneNumber.unsafeDecodeBody(stream)
                    InputPrivacyKeyTimezone.constructor ->
                            InputPrivacyKeyTimezone.unsafeDecodeBody(stream)
                    InputPrivacyKeyAddedByPhone.constructor ->
                            InputPrivacyKeyAddedByPhone.unsafeDecodeBody(stream)
                    InputPrivacyKeyForwards.constructor ->
                            InputPrivacyKeyForwards.unsafeDecodeBody(stream)
                    InputPrivacyKeyProfilePhoto.constructor ->
                            InputPrivacyKeyProfilePhoto.unsafeDecodeBody(stream)
                    InputPrivacyKeyPhoneP2P.constructor ->
                            InputPrivacyKeyPhoneP2P.unsafeDecodeBody(stream)
                    InputPrivacyKeyEmail.constructor ->
                            InputPrivacyKeyEmail.unsafeDecodeBody(stream)
                    InputPrivacyKeyStatusTimestamp.constructor ->
                            InputPrivacyKeyStatusTimestamp.unsafeDecodeBody(stream)
                    else -> throw UnknownConstructor(prevConstructorId)
                }
    }
}
