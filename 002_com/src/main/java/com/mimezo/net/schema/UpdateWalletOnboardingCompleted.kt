/*
 * Models an update that carries account data and an Int pts, writing them to an
 * AbstractSerializedData stream and reading them back through the companion decoder. encodeBody
 * writes the account in full form and then pts, and unsafeDecodeBody reads them in that same
 * order, so the two must change together. encodedSize, equals, hashCode and toString all cover
 * both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.wallet.AccountData
import com.mimezo.tgnet.AbstractSerializedData

class UpdateWalletOnboardingCompleted(
    private val account: AccountData,
    private val pts: Int,
) : Update {
    /**
     * The hex literal is too large for an Int, so it is written as a Long and toInt keeps its low
     * 32 bits, which gives a negative Int.
     */
    override val constructor = 0xDB53EA3EL.toInt()

    override val encodedSize: Int get() =
        account.encodedSize + 4 +
        4

    override fun encodeBody(stream: AbstractSerializedData) {
        account.encodeFull(stream)
        stream.writeInt32(pts)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateWalletOnboardingCompleted) return false
        if (account != other.account) return false
        if (pts != other.pts) return false
        return true
    }

    override fun hashCode(): Int {
        var result = account.hashCode()
        result = 31 * result + pts.hashCode()
        return result
    }

    override fun toString(): String =
        "UpdateWalletOnboardingCompleted(account=$account, pts=$pts)"

    companion object : TlMessageDecoder<UpdateWalletOnboardingCompleted> {
        override val constructor = 0xDB53EA3EL.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateWalletOnboardingCompleted =
            UpdateWalletOnboardingCompleted(
                AccountData.unsafeDecodeFull(stream) as AccountData,
                stream.readInt32(true),
            )
    }
}
