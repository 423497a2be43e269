/*
 * Decodes the ChannelMessagesFilter union: the companion maps an unsigned constructor number to
 * the matching variant, ChannelMessagesFilterItem or ChannelMessagesFilterEmpty, and passes the
 * rest of the stream to that variant's body decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface ChannelMessagesFilter: TlType, TlMessage {
    companion object : TlDecoder<ChannelMessagesFilter> {
        override fun unsafeDecodeFull(data: AbstractSerializedData): ChannelMessagesFilter {
            return super.unsafeDecodeFull(data) as ChannelMessagesFilter
        }
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): ChannelMessagesFilter {
            // Negative signed constructors are converted with toUInt so they can be compared with
            // the unsigned value. Any other number throws UnknownConstructor with an empty list of
            // expected constructors.
            return when(constructor) {
                (-847783593).toUInt() -> ChannelMessagesFilterItem.unsafeDecodeBody(stream)
                (-1798033689).toUInt() -> ChannelMessagesFilterEmpty.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
        override fun decodeFull(constructor: UInt, stream: AbstractSerializedData, allowBoxed: Boolean): ChannelMessagesFilter {
            return super.decodeFull(constructor, stream, allowBoxed) as ChannelMessagesFilter
        }
    }
}
