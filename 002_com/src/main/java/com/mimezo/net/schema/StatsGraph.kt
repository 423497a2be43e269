/*
 * Decodes a graph result whose constructor id the caller has already read, handing the rest of the
 * stream to the matching class's body decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface StatsGraph : TlType, TlMessage {
    companion object : TlDecoder<StatsGraph> {

        /**
         * c is compared as a signed Int so negative ids match; other ids throw UnknownConstructor.
         */
        override fun unsafeDecodeFull(
            c: UInt,
            stream: AbstractSerializedData
        ): StatsGraph = when (c.toInt()) {
            -1092839390 -> StatsGraphError.unsafeDecodeBody(stream)
            -1901828938 -> StatsGraphItem.unsafeDecodeBody(stream)
            1244130093 -> StatsGraphAsync.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(c)
        }

    }
}
