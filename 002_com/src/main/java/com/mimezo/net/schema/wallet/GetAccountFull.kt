/*
 * Defines an argument-free request that encodes as only its constructor id, and whose reply is
 * decoded as an AccountFull rather than the GetAccountResponse that GetAccount yields.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object GetAccountFull : TlFunctionSingleton, TlMessageDecoder<GetAccountFull> {
    public override fun toString(): String = "GetAccountFull"

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * The size counts only the 4-byte constructor id, because encodeBody writes nothing.
     */
    public override val encodedSize: Int
        get() = 4

    public override fun decodeResponse(stream: AbstractSerializedData): AccountFull =
            AccountFull.unsafeDecodeFull(stream)

    /**
     * The negative value is a 32-bit id held in a signed Int, in the same way that Gender's
     * decoder compares ids after toInt().
     */
    public override val constructor: Int
        get() = -714228498

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAccountFull = GetAccountFull
}
