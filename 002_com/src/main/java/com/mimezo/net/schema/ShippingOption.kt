package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class ShippingOption(
    @JvmField var id: String,
    @JvmField var title: String,
    @JvmField var prices: ArrayList<LabeledPrice>
) : TlType, TlMessage {
    // Constructor id (4 bytes), both strings, then vector header (8 bytes) plus its items.
    override val encodedSize get() =
        encodedSizeOf(id) + 4 +
        encodedSizeOf(title) +
        (8 + prices.sumOf { it.encodedSize })

    override val constructor get() = Companion.constructor

    companion object : TlMessageDecoder<ShippingOption> {
        override val constructor = -0x49dec321
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ShippingOption {
            val id = stream.readString(true)
            val title = stream.readString(true)
            // Vector constructor
            val vectorConstructor = stream.readInt32(true)
            // Only the boxed vector form is accepted, and any other id stops decoding before the
            // count is read.
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val count = stream.readInt32(true)
            // A negative count is rejected here, because the loop below would otherwise quietly
            // give an empty list.
            require(count >= 0) { "Invalid vector size: $count" }
            // Grow with the items actually read rather than trusting the declared size.
            val prices = ArrayList<LabeledPrice>()
            for (i in 0 until count) {
                prices.add(LabeledPrice.unsafeDecodeFull(stream))
            }
            // A null from readString throws NullPointerException here.
            return ShippingOption(
                id = id!!,
                title = title!!,
                prices = prices
            )
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(id)
        stream.writeString(title)
        // Vector constructor, item count, then the items
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(prices.size)
        for (price in prices) {
            price.encodeFull(stream)
        }
    }
}

// Length prefix (1 byte below 254, otherwise 4) plus the string bytes and padding.
private fun encodedSizeOf(value: String): Int {
    var size = TlString.encodedSize(value)
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    return size + if (remainder == 0) 0 else 4 - remainder
}
