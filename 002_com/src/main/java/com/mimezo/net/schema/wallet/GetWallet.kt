/*
 * A request object with no parameters that also acts as its own decoder; its body is empty and its
 * reply is read as GetWalletResponse.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object GetWallet : TlFunctionSingleton,
    TlMessageDecoder<GetWallet> {
    override val constructor: Int
        get() = 0x14601044.toInt()

    /**
     * Only the 4-byte constructor id is counted, since encodeBody writes nothing.
     */
    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun decodeResponse(stream: AbstractSerializedData): GetWalletResponse {
        return GetWalletResponse.unsafeDecodeFull(stream) as GetWalletResponse
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetWallet {
        return GetWallet
    }
}
