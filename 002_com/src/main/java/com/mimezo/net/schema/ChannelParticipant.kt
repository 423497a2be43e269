/*
 * Decodes the ChannelParticipant union by dispatching on the constructor number to one of six
 * variant body decoders. Each of these decoders reads the remainder of the stream and returns its
 * own concrete class.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface ChannelParticipant: TlType, TlMessage {
    companion object : TlDecoder<ChannelParticipant> {
        override fun unsafeDecodeFull(data: AbstractSerializedData): ChannelParticipant {
            return super.unsafeDecodeFull(data) as ChannelParticipant
        }
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): ChannelParticipant {
            // Each branch reads only the body, so the constructor has to be consumed before this
            // call. The negative constructor is compared after toUInt, and an unmatched number
            // throws UnknownConstructor with no expected constructors listed.
            return when(constructor) {
                (-1072953408).toUInt() -> ChannelParticipantItem.unsafeDecodeBody(stream)
                885242707u -> ChannelParticipantAdmin.unsafeDecodeBody(stream)
                453242886u -> ChannelParticipantLeft.unsafeDecodeBody(stream)
                1844969806u -> ChannelParticipantBanned.unsafeDecodeBody(stream)
                803602899u -> ChannelParticipantCreator.unsafeDecodeBody(stream)
                900251559u -> ChannelParticipantSelf.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
        override fun decodeFull(constructor: UInt, stream: AbstractSerializedData, allowBoxed: Boolean): ChannelParticipant {
            // The cast narrows the inherited result to ChannelParticipant and throws
            // ClassCastException if super returns another type.
            return super.decodeFull(constructor, stream, allowBoxed) as ChannelParticipant
        }
    }
}
