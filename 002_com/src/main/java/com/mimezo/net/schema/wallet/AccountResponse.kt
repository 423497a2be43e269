/*
 * Encodes and decodes a reply that may hold one Account, guarded by bit 0 of a 32-bit flags word;
 * the flags are written first so the decoder knows whether an account follows.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL constructor: `account account:flags.0?Account = AccountResponse`
 */
data class AccountResponse(
    val account: Account?,
) : GetAccountResponse {

    /**
     * Counts 4 bytes of constructor and 4 of flags, plus the account's size when present, so a
     * response with no account is 8 bytes.
     */
    override val encodedSize: Int
        get() = run { if (account != null) { account.encodedSize } else { 0 } } + 8

    override val constructor: Int get() = 0x00F5A570

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        if (account != null) flags = flags or (1 shl 0)

        stream.writeInt32(flags)
        account?.encodeFull(stream)
    }

    companion object : TlMessageDecoder<AccountResponse> {
        override val constructor: Int get() = 0x00F5A570

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AccountResponse {
            val flags = stream.readInt32(true)
            val account = if (flags and (1 shl 0) != 0) Account.Companion.unsafeDecodeFull(stream) else null
            return AccountResponse(account)
        }
    }
}
