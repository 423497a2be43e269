/*
 * Serializes an invoice as a flags word, a currency string, a vector of prices and an optional
 * pair of tip fields. The low eight bits of the flags word hold the boolean options, and bit 8
 * marks whether the tip fields are present. encodeBody, encodedSize and the companion decoder walk
 * the fields in the same order, so adding or reordering a field means changing all three together.
 * Decoding has to read the flags first, because they decide whether the tip fields are in the
 * stream at all.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The tip amounts are written only as a pair: if just one of maxTipAmount and suggestedTipAmounts
 * is non-null, neither reaches the stream, and decoding gives back null for both.
 */
data class Invoice(
    val test: Boolean,
    val nameRequested: Boolean,
    val phoneRequested: Boolean,
    val emailRequested: Boolean,
    val shippingAddressRequested: Boolean,
    val flexible: Boolean,
    val phoneToProvider: Boolean,
    val emailToProvider: Boolean,
    val currency: String,
    val prices: ArrayList<LabeledPrice>,
    val maxTipAmount: Long?,
    val suggestedTipAmounts: ArrayList<Long>?,
) : TlType, TlMessage {
    override val constructor: Int = 0x0cd886e0
    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        val maxTipAmount = maxTipAmount
        val suggestedTipAmounts = suggestedTipAmounts
        // Bit 8 is set only after both local copies were found non-null, so the single bit covers
        // both tip writes below and the !! there cannot throw.
        if (maxTipAmount != null && suggestedTipAmounts != null) {
            flags = flags or (1 shl 8)
        }
        val test = test
        if (test) {
            flags = flags or (1 shl 0)
        }
        val nameRequested = nameRequested
        if (nameRequested) {
            flags = flags or (1 shl 1)
        }
        val phoneRequested = phoneRequested
        if (phoneRequested) {
            flags = flags or (1 shl 2)
        }
        val emailRequested = emailRequested
        if (emailRequested) {
            flags = flags or (1 shl 3)
        }
        val shippingAddressRequested = shippingAddressRequested
        if (shippingAddressRequested) {
            flags = flags or (1 shl 4)
        }
        val flexible = flexible
        if (flexible) {
            flags = flags or (1 shl 5)
        }
        val phoneToProvider = phoneToProvider
        if (phoneToProvider) {
            flags = flags or (1 shl 6)
        }
        val emailToProvider = emailToProvider
        if (emailToProvider) {
            flags = flags or (1 shl 7)
        }
        // The flags word comes before every other field so a reader knows which optional parts
        // follow; for example, test and flexible set with tips present gives 1 + 32 + 256 = 289.
        stream.writeInt32(flags)
        stream.writeString(currency)
        // vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(prices.size)
        for (price in prices) {
            // Each price is written with its own constructor, which is why encodedSize adds
            // price.encodedSize rather than a fixed width.
            price.encodeFull(stream)
        }
        // The tip amount must come before the suggested amounts, because the decoder reads them in
        // this order.
        if (flags and (1 shl 8) != 0) {
            stream.writeInt64(maxTipAmount!!)
        }
        if (flags and (1 shl 8) != 0) {
            // vector constructor
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(suggestedTipAmounts!!.size)
            for (value in suggestedTipAmounts) {
                stream.writeInt64(value)
            }
        }
    }
    /**
     * Must equal the constructor plus every byte encodeBody writes; it rebuilds bit 8 on its own
     * instead of sharing encodeBody's flags, so both tests have to change together.
     */
    override val encodedSize: Int get() {
        // constructor
        var size = Int.SIZE_BYTES
        var flags = 0
        val maxTipAmount = maxTipAmount
        val suggestedTipAmounts = suggestedTipAmounts
        if (maxTipAmount != null && suggestedTipAmounts != null) {
            flags = flags or (1 shl 8)
        }
        run {
            size += Int.SIZE_BYTES
        }
        size += run {
            // length prefix takes 1 byte for short strings, 4 otherwise
            var length = TlString.encodedSize(currency)
            // Example: an encoded length of 5 becomes 6 and pads by 2 to 8, while a length of 254
            // takes the 4-byte prefix, becomes 258 and pads to 260.
            length += if (length < 254) 1 else 4
            val padding = length and 3
            length + if (padding == 0) 0 else 4 - padding
        }
        // vector constructor and count
        size += 8
        for (price in prices) {
            size += price.encodedSize
        }
        if (flags and (1 shl 8) != 0) {
            size += Long.SIZE_BYTES
        }
        if (flags and (1 shl 8) != 0) {
            // vector constructor and count
            size += 8
            // Each suggested amount is a fixed 8-byte long, so this loop adds 8 per element after
            // the 8 bytes of vector header.
            for (value in suggestedTipAmounts!!) {
                size += Long.SIZE_BYTES
            }
        }
        return size
    }
    companion object : TlMessageDecoder<Invoice> {
        override val constructor: Int = 0x0cd886e0
        override fun unsafeDecodeBody(stream: AbstractSerializedData): Invoice {
            // Bits 0 to 7 become the booleans below, and bit 8 decides whether either tip field is
            // read from the stream.
            val flags = stream.readInt32(true)
            val test = flags and (1 shl 0) != 0
            val nameRequested = flags and (1 shl 1) != 0
            val phoneRequested = flags and (1 shl 2) != 0
            val emailRequested = flags and (1 shl 3) != 0
            val shippingAddressRequested = flags and (1 shl 4) != 0
            val flexible = flags and (1 shl 5) != 0
            val phoneToProvider = flags and (1 shl 6) != 0
            val emailToProvider = flags and (1 shl 7) != 0
            val currency = stream.readString(true)
            val prices = run {
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 0x1cb5c415) {
                    // A prices field that does not start with the vector constructor is rejected
                    // before any element is read.
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                }
                val count = stream.readInt32(true)
                // A negative count throws IllegalArgumentException, and a count of zero yields an
                // empty list.
                require(count >= 0) { "Negative vector count: $count" }
                val list = ArrayList<LabeledPrice>()
                for (index in 0 until count) {
                    // Each element carries its own constructor, so LabeledPrice must consume
                    // exactly the bytes its encoding wrote, or every later field is misread.
                    list.add(LabeledPrice.unsafeDecodeFull(stream))
                }
                list
            }
            // When bit 8 is clear, this stays null and the stream is left untouched.
            val maxTipAmount = run {
                when (flags and (1 shl 8) != 0) {
                    true -> stream.readInt64(true)
                    else -> null
                }
                
            }
            val suggestedTipAmounts = run {
                when (flags and (1 shl 8) != 0) {
                    true -> {
                        val vectorConstructor = stream.readInt32(true)
                        if (vectorConstructor != 0x1cb5c415) {
                            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
                        }
                        val count = stream.readInt32(true)
                        require(count >= 0) { "Negative vector count: $count" }
                        val list = ArrayList<Long>()
                        for (index in 0 until count) {
                            list.add(stream.readInt64(true))
                        }
                        list
                    }
                    else -> null
                }
                
            }
            // currency!! makes a null from readString fail with a NullPointerException instead of
            // building an invoice.
            return Invoice(
                test = test,
                nameRequested = nameRequested,
                phoneRequested = phoneRequested,
                emailRequested = emailRequested,
                shippingAddressRequested = shippingAddressRequested,
                flexible = flexible,
                phoneToProvider = phoneToProvider,
                emailToProvider = emailToProvider,
                currency = currency!!,
                prices = prices,
                maxTipAmount = maxTipAmount,
                suggestedTipAmounts = suggestedTipAmounts,
            )
        }
    }
}
