package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface SearchResultsPosition : TlType, TlMessage {
    public companion object : TlDecoder {
        /**
         * SearchResultPosition is the only variant; any other constructor id throws
         * UnknownConstructor.
         */
        override fun unsafeDecodeFull_qim9Vi0(constructor: Int, stream: AbstractSerializedData):
                SearchResultsPosition = when (constructor) {
            2137295719 -> SearchResultPosition.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
