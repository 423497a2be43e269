/*
 * Defines the closed set of channel location variants. The companion dispatches on the
 * already-read constructor id to the matching variant's body decoder. Any other id throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface ChannelLocation : TlType, TlMessage {
    companion object : TlDecoder<ChannelLocation> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): ChannelLocation {
            // The unsigned id is converted to Int so it compares equal to the Int-encoded ids the
            // variants declare.
            return when (constructor.toInt()) {
                0xbfb5ad8bu.toInt() -> ChannelLocationEmpty.unsafeDecodeBody(stream)
                0x209b82dbu.toInt() -> ChannelLocationItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }

    }
}
