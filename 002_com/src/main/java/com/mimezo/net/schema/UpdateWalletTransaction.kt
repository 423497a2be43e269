/*
 * Models an update with a transaction, an Int pts and an optional account, and a leading flags int
 * says whether the account is present. encodeBody writes flags, transaction and pts, then the
 * account only when it is present. unsafeDecodeBody reads in that same order and uses bit 0 of
 * flags to decide whether to read the account. encodedSize counts the flags word first and adds
 * the account's size only when it is non-null.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.wallet.AccountData
import com.mimezo.net.schema.wallet.WalletTransaction
import com.mimezo.tgnet.AbstractSerializedData

class UpdateWalletTransaction(
    private val transaction: WalletTransaction,
    private val pts: Int,
    private val account: AccountData?,
) : Update {
    override val constructor = 0x4EA2AD28

    override val encodedSize: Int get() {
        var size = 4
        size +=
            (account?.encodedSize ?: 0) +
            transaction.encodedSize +
            4 +
            4
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // bit 0 marks the presence of the account
        val flags = if (account != null) 1 else 0
        stream.writeInt32(flags)

        transaction.encodeFull(stream)
        stream.writeInt32(pts)
        // flags is 1 only when account was non-null, and account is a val, so the !! below sees
        // the same non-null value.
        if (flags != 0) {
            account!!.encodeFull(stream)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateWalletTransaction) return false
        if (transaction != other.transaction) return false
        if (pts != other.pts) return false
        if (account != other.account) return false
        return true
    }

    override fun hashCode(): Int {
        var result = transaction.hashCode()
        result = 31 * result + pts.hashCode()
        result = 31 * result + (account?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "UpdateWalletTransaction(transaction=$transaction, pts=$pts, account=$account)"

    companion object : TlMessageDecoder<UpdateWalletTransaction> {
        override val constructor = 0x4EA2AD28

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateWalletTransaction {
            val flags = stream.readInt32(true)
            // Only bit 0 is tested and other set bits are ignored, so flags of 3 still reads an
            // account and flags of 2 reads none.
            val hasAccount = (flags and 1) != 0

            return UpdateWalletTransaction(
                WalletTransaction.unsafeDecodeFull(stream) as WalletTransaction,
                stream.readInt32(true),
                if (hasAccount) AccountData.unsafeDecodeFull(stream) as AccountData else null,
            )
        }
    }
}
