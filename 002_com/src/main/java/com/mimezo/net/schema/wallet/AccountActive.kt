/*
 * Represents the AccountState case that carries full AccountData plus a pts counter. The nested
 * account is written in full first, followed by pts.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * @param account User account
 */
data class AccountActive (
    val account: AccountData,
    val pts: Int
) : AccountState {
    // constructor id and pts take 4 bytes each
    override val encodedSize: Int
        get() = account.encodedSize + 8
    override val constructor: Int
        get() = 2072933620
    override fun encodeBody(stream: AbstractSerializedData) {
        account.encodeFull(stream)
        stream.writeInt32(pts)
    }
    companion object : TlMessageDecoder<AccountActive> {
        override val constructor: Int =
            2072933620
        /**
         * The decoder must read the fields in encodeBody's order: account first, then pts.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            AccountActive(
                account = AccountData.unsafeDecodeFull(stream),
                pts = stream.readInt32(true)
            )
    }
}
