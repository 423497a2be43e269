/*
 * Picks the concrete reply type from a constructor value already read from the stream, then lets
 * that type decode the rest of the body.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface GetAccountResponse : TlType, TlMessage {
    public companion object : TlDecoder<GetAccountResponse> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): GetAccountResponse = when (constructor.toInt()) {
            16098672 -> AccountResponse.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
