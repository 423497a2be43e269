/*
 * Decodes the SearchResultsPosition family by constructor id; only SearchResultPosition is known,
 * and any other id throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface SearchResultsPosition : TlType, TlMessage {
    public companion object : TlDecoder<SearchResultsPosition> {
        /**
         * toInt keeps the bits, so ids are compared as signed ints.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
                SearchResultsPosition = when (constructor.toInt()) {
            2137295719 -> SearchResultPosition.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
