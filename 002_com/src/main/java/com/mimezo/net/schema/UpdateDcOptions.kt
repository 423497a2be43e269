/*
 * Models an update that carries a list of DcOption entries, written as a vector with a constructor
 * word, an element count and then each entry in full. The companion decoder checks the vector
 * constructor, reads the count and decodes that many entries in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
data class UpdateDcOptions(
    val dcOptions: ArrayList<DcOption>
) : Update {

    override fun encodeBody(stream: AbstractSerializedData) {
        // Vector header: vector constructor and element count
        stream.writeInt32(0x1cb5c415)
        // The count is written before the elements so that the decoder knows how many entries to
        // read back.
        stream.writeInt32(dcOptions.size)
        for (dcOption in dcOptions) {
            dcOption.encodeFull(stream)
        }
    }

    // Constructor, vector header and the encoded elements
    override val encodedSize: Int get() = 4 + (8 + dcOptions.sumOf { it.encodedSize })

    /**
     * For example, two entries that each report 20 bytes give 4 + 8 + 40 = 52 bytes in
     * encodedSize.
     */
    override val constructor: Int = UpdateDcOptions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateDcOptions

        if (dcOptions != other.dcOptions) return false

        return true
    }

    override fun hashCode(): Int {
        return dcOptions.hashCode()
    }

    companion object : TlMessageDecoder<UpdateDcOptions> {
        const val UpdateDcOptions: Int = 0x8e5e9873.toInt()

        override val constructor: Int
            get() = UpdateDcOptions

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDcOptions {
            // A header other than the vector constructor throws UnknownConstructor, and the
            // exception names the one value that was expected.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            // A zero or negative count leaves the loop with no passes, so the decoder returns an
            // empty list.
            val count = stream.readInt32(true)
            val dcOptions = ArrayList<DcOption>()
            for (i in 0 until count) {
                dcOptions.add(DcOption.unsafeDecodeFull(stream))
            }

            return UpdateDcOptions(
                dcOptions
            )
        }
    }
}
