/*
 * Carries a subscription record with an id, an active user count, an optional quantity, a nested
 * state object and an optional plan, and converts it to and from the flags-based binary layout.
 * encodeBody writes flags, id, activeUsers, quantity if present, state, then plan if present.
 * unsafeDecodeBody reads the same sequence, and encodedSize adds up the same pieces.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class BusinessSubscription(var id: String, var activeUsers: Int, var quantity: Int?, var state: SubscriptionState, var plan: String?) : Subscription {
    override val constructor: Int
        get() = 164328248

    override val encodedSize: Int get() {
        // The 8 covers the constructor and flags words, and 4 more is added when quantity is
        // present. Example: an id of 3 bytes (3+1=4, no padding) with no quantity or plan gives
        // 8+4, then 4 for activeUsers, then the state size.
        var size = (if (quantity == null) 0 else 4) + 8
        // strings: 1-byte length prefix below 254 bytes, 4-byte prefix otherwise, plus padding
        plan?.let {
            var length = TlString.encodedSize(it)
            length += if (length < 254) 1 else 4
            val padding = length and 3
            size += length + (if (padding == 0) 0 else 4 - padding)
        }
        id.let {
            var length = TlString.encodedSize(it)
            length += if (length < 254) 1 else 4
            val padding = length and 3
            size += length + (if (padding == 0) 0 else 4 - padding)
        }
        size += 4
        size += state.encodedSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {

        // quantity uses bit 1 and plan uses bit 2. plan is written after state, but its bit must
        // already be set in the flags word written first.
        val hasQuantity = if (quantity != null) 1 else 0
        val hasPlan     = if (plan     != null) 2 else 0

        stream.writeInt32(
            0 or
                    hasQuantity or
                    hasPlan
        )

        stream.writeString(id)

        stream.writeInt32(activeUsers)

        if (hasQuantity != 0) {
            stream.writeInt32(quantity!!)
        }

        state.encodeFull(stream)

        if (hasPlan != 0) {
            stream.writeString(plan!!)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BusinessSubscription) return false
        val that = o as BusinessSubscription

        if (id != that.id) return false
        if (activeUsers != that.activeUsers) return false
        if (quantity != that.quantity) return false
        if (state != that.state) return false
        if (plan != that.plan) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // activeUsers is an Int, so it is mixed in directly without calling hashCode().
        result = 31 * result + activeUsers
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + (plan?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BusinessSubscription(id=$id, activeUsers=$activeUsers, quantity=$quantity, state=$state, plan=$plan)"
    }

    companion object : TlMessageDecoder<BusinessSubscription> {

        override fun unsafeDecodeBody(stream: AbstractSerializedData): BusinessSubscription {

            val flags1 = stream.readInt32(true)

            val hasQuantity = flags1 and 1
            val hasPlan     = flags1 and 2

            // The arguments are read in stream order. quantity and plan fall back to null when
            // their bits are clear, and a null id or state throws NullPointerException through !!.
            return BusinessSubscription(
                id          = stream.readString(true)!!,
                activeUsers = stream.readInt32(true),
                quantity    = if (hasQuantity != 0)             { stream.readInt32(true) } else { null },
                state       = SubscriptionState.unsafeDecodeFull(stream)!!,
                plan        = if (hasPlan != 0)                 { stream.readString(true) } else { null }
            )
        }

        override val constructor: Int
            get() = 164328248
    }
}
