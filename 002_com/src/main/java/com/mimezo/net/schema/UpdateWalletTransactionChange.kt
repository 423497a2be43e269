/*
 * Models an update carrying a transaction and an Int pts, with no flags or optional fields.
 * encodeBody writes the transaction in full form and then pts, and the companion's
 * unsafeDecodeBody reads them back in that order. equals and hashCode compare both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.wallet.WalletTransaction
import com.mimezo.tgnet.AbstractSerializedData

class UpdateWalletTransactionChange(
    private val transaction: WalletTransaction,
    private val pts: Int,
) : Update {
    /**
     * This hex literal fits in an Int, so unlike the onboarding updates it needs no Long
     * conversion.
     */
    override val constructor = 0x563333D3

    override val encodedSize: Int get() =
        transaction.encodedSize +
        4 +
        4

    override fun encodeBody(stream: AbstractSerializedData) {
        transaction.encodeFull(stream)
        stream.writeInt32(pts)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateWalletTransactionChange) return false
        if (transaction != other.transaction) return false
        if (pts != other.pts) return false
        return true
    }

    override fun hashCode(): Int {
        var result = transaction.hashCode()
        result = 31 * result + pts.hashCode()
        return result
    }

    override fun toString(): String =
        "UpdateWalletTransactionChange(transaction=$transaction, pts=$pts)"

    companion object : TlMessageDecoder<UpdateWalletTransactionChange> {
        override val constructor = 0x563333D3

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateWalletTransactionChange =
            UpdateWalletTransactionChange(
                WalletTransaction.unsafeDecodeFull(stream) as WalletTransaction,
                stream.readInt32(true),
            )
    }
}
