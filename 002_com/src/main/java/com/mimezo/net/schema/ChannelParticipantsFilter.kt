/*
 * A closed set of participant filters, with a companion decoder that picks the concrete type from
 * a constructor id the caller has already read, then lets that type decode the remaining body.
 * Parameterless filters are singletons that consume no bytes, while the others read their own
 * fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface ChannelParticipantsFilter : TlType, TlMessage {

    companion object : TlDecoder<ChannelParticipantsFilter> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): ChannelParticipantsFilter {
            // The unsigned id is compared as a signed Int to match the Int constructor values the
            // types declare. Any id not listed here, including 0, throws UnknownConstructor.
            return when (constructor.toInt()) {
                -1548400251 -> ChannelParticipantsKicked.unsafeDecodeBody(stream)
                -1328445861 -> ChannelParticipantsBots.unsafeDecodeBody(stream)
                -1268741783 -> ChannelParticipantsAdmins.unsafeDecodeBody(stream)
                -1150621555 -> ChannelParticipantsContacts.unsafeDecodeBody(stream)
                -566281095 -> ChannelParticipantsRecent.unsafeDecodeBody(stream)
                -531931925 -> ChannelParticipantsMentions.unsafeDecodeBody(stream)
                106343499 -> ChannelParticipantsSearch.unsafeDecodeBody(stream)
                338142689 -> ChannelParticipantsBanned.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
