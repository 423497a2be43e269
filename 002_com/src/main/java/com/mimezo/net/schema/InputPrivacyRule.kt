/*
 * Decodes any privacy rule from a stream after its constructor ID has already been read. The ID
 * picks the matching rule type, which then reads only that type's body. An unrecognised ID raises
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Privacy rule
 */
public sealed interface InputPrivacyRule : TlType, TlMessage {
    public companion object : TlDecoder<InputPrivacyRule> {
        /**
         * Each branch value equals the constructor property of the type it calls. Negative Int IDs
         * go through toUInt so they match the unsigned alt; for example, -697604407 selects
         * InputPrivacyValueDisallowAll.
         */
        override fun unsafeDecodeFull(alt: UInt, stream: AbstractSerializedData): InputPrivacyRule = when (alt) {
            (-380694650).toUInt() -> InputPrivacyValueDisallowChatParticipants.unsafeDecodeBody(stream)
            195371015.toUInt() -> InputPrivacyValueDisallowContacts.unsafeDecodeBody(stream)
            (-697604407).toUInt() -> InputPrivacyValueDisallowAll.unsafeDecodeBody(stream)
            (-1877932953).toUInt() -> InputPrivacyValueDisallowUsers.unsafeDecodeBody(stream)
            218751099.toUInt() -> InputPrivacyValueAllowContacts.unsafeDecodeBody(stream)
            (-2079962673).toUInt() -> InputPrivacyValueAllowChatParticipants.unsafeDecodeBody(stream)
            407582158.toUInt() -> InputPrivacyValueAllowAll.unsafeDecodeBody(stream)
            320652927.toUInt() -> InputPrivacyValueAllowUsers.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(alt, intArrayOf())
        }
    }
}
