/*
 * Decodes any privacy rule from a constructor id the caller has already read, choosing one of
 * eight rule types and letting that type read only its body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface PrivacyRule : TlType, TlMessage {
    companion object : TlDecoder<PrivacyRule> {
        /**
         * Ids are matched as unsigned values with the same bit patterns the rule types store as
         * signed Int. An id outside the eight known ones throws UnknownConstructor before anything
         * more is read.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): PrivacyRule {
            return when (constructor) {
                0xfffe1bacu -> PrivacyValueAllowContacts.unsafeDecodeBody(stream)
                0x65427b82u -> PrivacyValueAllowAll.unsafeDecodeBody(stream)
                0xb8905fb2u -> PrivacyValueAllowUsers.unsafeDecodeBody(stream)
                0x6b134e8eu -> PrivacyValueAllowChatParticipants.unsafeDecodeBody(stream)
                0xf888fa1au -> PrivacyValueDisallowContacts.unsafeDecodeBody(stream)
                0x8b73e763u -> PrivacyValueDisallowAll.unsafeDecodeBody(stream)
                0xe4621141u -> PrivacyValueDisallowUsers.unsafeDecodeBody(stream)
                0x41c87565u -> PrivacyValueDisallowChatParticipants.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
