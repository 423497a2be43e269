/*
 * Decodes a UrlAuthResult by matching an already-read constructor id against the three variants
 * and handing the remaining stream to that variant's body decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface UrlAuthResult : TlType, TlMessage {
    public companion object: TlDecoder<UrlAuthResult> {
        /**
         * The UInt id is compared after toInt(), hence the negative literals; any unmatched id
         * throws UnknownConstructor rather than falling back to a default.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): UrlAuthResult =
            when (constructor.toInt()) {
                -1445536993 -> UrlAuthResultDefault.unsafeDecodeBody(stream)
                -1831650802 -> UrlAuthResultRequest.unsafeDecodeBody(stream)
                -1886646706 -> UrlAuthResultAccepted.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
