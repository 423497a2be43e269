/*
 * Represents a request with no parameters as one shared object with an empty body. Its reply is
 * read as a full AccountState, constructor included.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object GetAccountState : TlFunctionSingleton, TlMessageDecoder<GetAccountState> {
    public override val constructor: Int = 1620703392

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun decodeResponse(stream: AbstractSerializedData): AccountState =
        AccountState.unsafeDecodeFull(stream)

    /**
     * The body is empty, so the size is just the 4 extra bytes.
     */
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData):
        GetAccountState = GetAccountState

    override fun toString(): String = "GetAccountState"
}
