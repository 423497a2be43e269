/*
 * Describes a call that sends an amount to a WalletPeer receiver along with a caller-chosen
 * randomId and serialises them in a fixed order. decodeResponse reads the reply as Updates. The
 * companion reads the three fields back in the order encodeBody writes them.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/** Transfers an amount of tokens to another wallet peer. */
class P2pTransfer(
    val receiver: WalletPeer,
    val amount: Long,
    val randomId: Long,
) : TlFunctionSingleton {
    override val constructor: Int = Companion.constructor

    /**
     * Adds the receiver's own encoded size to 4 and two 8-byte Longs. For a receiver of 8 bytes,
     * the total is 28.
     */
    override val encodedSize: Int
        get() {
            var result = 4
            result += receiver.encodedSize
            result += 8 // amount
            result += 8 // randomId
            return result
        }

    /**
     * Receiver comes first through encodeFull, then the two Longs as 64-bit values. The decoder
     * below relies on this exact order.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        receiver.encodeFull(stream)
        stream.writeInt64(amount)
        stream.writeInt64(randomId)
    }

    /**
     * The reply to this call is decoded as a Updates, not as a P2pTransfer.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }

    /**
     * Equality and hashing cover all three fields, so two calls differing only in randomId are
     * distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is P2pTransfer) return false

        if (receiver != other.receiver) return false
        if (amount != other.amount) return false
        if (randomId != other.randomId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = receiver.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + randomId.hashCode()
        return result
    }

    override fun toString(): String {
        return "P2pTransfer(" +
            "receiver=" + receiver + ", " +
            "amount=" + amount + ", " +
            "randomId=" + randomId +
            ")"
    }

    companion object : TlMessageDecoder<P2pTransfer> {
        override val constructor: Int = 1497928780

        /**
         * Mirrors encodeBody: WalletPeer via unsafeDecodeFull, then amount and randomId as 64-bit
         * reads.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): P2pTransfer {
            val receiver = WalletPeer.unsafeDecodeFull(stream)
            val amount = stream.readInt64(true)
            val randomId = stream.readInt64(true)

            return P2pTransfer(receiver = receiver, amount = amount, randomId = randomId)
        }
    }
}
