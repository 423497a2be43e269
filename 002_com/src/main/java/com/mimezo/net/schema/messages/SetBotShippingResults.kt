/*
 * Serializes and parses a function call whose reply is decoded as a Bool, carrying queryId, an
 * optional error string and an optional list of shipping options. Bit 1 of the flags word marks
 * the error string and bit 2 the options vector, and both are written after queryId in that order.
 * The vector is framed by a fixed constructor word and a count before its elements. The decoder,
 * encodeBody and encodedSize must all agree on that framing.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.ShippingOption
import com.mimezo.tgnet.AbstractSerializedData

data class SetBotShippingResults(
    var queryId: Long,
    var error: String?,
    var shippingOptions: ArrayList<TlMessage>?
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<SetBotShippingResults> {
        override val constructor: Int
            get() = -436833542

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetBotShippingResults {
            val bitMask = stream.readInt32(true)
            val flagHasError = (bitMask and 1) != 0
            val flagHasOptions = (bitMask and 2) != 0
            val queryId = stream.readInt64(true)
            val error = if (flagHasError) stream.readString(true) else null
            val options = if (flagHasOptions) {
                // vector constructor
                val vectorConstructor = stream.readInt32(true)
                // Any other leading word stops decoding with UnknownConstructor instead of reading
                // elements with an unknown layout.
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261), null)
                }
                val count = stream.readInt32(true)
                // A negative count fails here through require, while a count of 0 yields an empty
                // list, which stays distinct from the null used when bit 2 is clear.
                require(count >= 0) { "Negative vector count: $count" }
                val list = ArrayList<TlMessage>()
                // Each element is decoded as a full ShippingOption, so the stream moves forward by
                // whatever that decoder consumes.
                repeat(count) { list.add(ShippingOption.unsafeDecodeFull(stream)) }
                list
            } else null
            return SetBotShippingResults(queryId, error, options)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    override val constructor: Int get() = -436833542
    override val encodedSize: Int
        get() = 4 + 4 + 8 + (error?.let { stringSize(it) } ?: 0) +
            (shippingOptions?.let { options -> 8 + options.sumOf { it.encodedSize } } ?: 0)

    // Encoded size of a TL string: length prefix plus padding
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val rest = size and 3
        return size + if (rest == 0) 0 else 4 - rest
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasError = error != null
        val hasOptions = shippingOptions != null
        val flags = (if (hasError) 1 else 0) or
            (if (hasOptions) 2 else 0)
        stream.writeInt32(flags)
        stream.writeInt64(queryId)
        if (hasError) stream.writeString(error!!)
        if (hasOptions) {
            val options = shippingOptions!!
            // vector constructor
            stream.writeInt32(481674261)
            stream.writeInt32(options.size)
            for (option in options) option.encodeFull(stream)
        }
    }
}
