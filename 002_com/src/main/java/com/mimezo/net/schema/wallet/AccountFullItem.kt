/*
 * Carries an optional wallet and an optional card behind a flags word saying which follow. Bit 1
 * marks the wallet and bit 2 the card, and each present one is written in full with its own
 * constructor, wallet first. The decoder reads the flags, then only the flagged parts in that
 * order.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class AccountFullItem internal constructor(
    public val wallet: WalletFull?,
    public val card: Card?,
) : AccountFull {
    override val encodedSize: Int
        get() = (wallet?.encodedSize ?: 0) + 8 + (card?.encodedSize ?: 0)

    override val constructor: Int get() = 1450428600

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasWallet = wallet != null
        val hasCard = card != null
        // Example: wallet only gives 1, card only 2, both 3, neither 0 with nothing after the
        // flags.
        val flags = 0 or (if (hasWallet) 1 else 0) or (if (hasCard) 2 else 0)

        stream.writeInt32(flags)
        if (hasWallet) {
            wallet!!.encodeFull(stream)
        }
        if (hasCard) {
            card!!.encodeFull(stream)
        }
    }

    public companion object : TlMessageDecoder<AccountFullItem> {
        override val constructor: Int get() = 1450428600

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AccountFullItem {
            val flags = stream.readInt32(true)
            val hasWallet = (flags.toUInt() and 1u) != 0u
            val hasCard = (flags.toUInt() and 2u) != 0u
            // The cast throws ClassCastException if the nested decoder returns a different type.
            val wallet = if (hasWallet) WalletFull.unsafeDecodeFull(stream) as WalletFull else null
            val card = if (hasCard) Card.unsafeDecodeFull(stream) as Card else null

            return AccountFullItem(wallet, card)
        }
    }
}
