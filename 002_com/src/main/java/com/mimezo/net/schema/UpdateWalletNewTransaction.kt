/*
 * Represents a new wallet transaction update made of a transaction, a pts integer and account
 * data. encodeBody nests the transaction, writes pts, then nests the account, and the companion
 * decoder reads them in that same order. The nested parts add their own encodedSize to this one's
 * size. Both nested parts are required, so the decoder throws through `!!` instead of building a
 * partial update.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.wallet.AccountData
import com.mimezo.net.schema.wallet.WalletTransaction
import com.mimezo.tgnet.AbstractSerializedData

class UpdateWalletNewTransaction(
    private val transaction: WalletTransaction,
    private val pts: Int,
    private val account: AccountData,
): Update {
    override val encodedSize: Int
        get() = 8 + (transaction.encodedSize) + (account.encodedSize)

    override val constructor: Int
        get() = 1339679208

    override fun encodeBody(stream: AbstractSerializedData) {
        transaction.encodeFull(stream)
        stream.writeInt32(pts)
        account.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateWalletNewTransaction) return false

        if (transaction != other.transaction) return false
        if (pts != other.pts) return false
        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transaction.hashCode()
        result = 31 * result + pts
        result = 31 * result + account.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateWalletNewTransaction(transaction=$transaction, pts=$pts, account=$account)"
    }
    
    
    companion object: TlMessageDecoder<UpdateWalletNewTransaction> {
        override val constructor: Int
            get() = 1339679208

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateWalletNewTransaction {
            
            val transaction: WalletTransaction
            transaction = WalletTransaction.unsafeDecodeFull(stream)!!
            
            val pts: Int
            pts = stream.readInt32(true)
            
            val account: AccountData
            account = AccountData.unsafeDecodeFull(stream)!!
            
            return UpdateWalletNewTransaction(transaction, pts, account)
        }
    }
}
