/*
 * Holds the list of translated text entries that comes back from a translation request, and
 * converts it to and from a serialized stream. On the wire it is the type's own constructor id
 * followed by one vector of entries. encodeBody writes the vector header and then each entry in
 * full, and encodedSize must add up to the same bytes. The companion's unsafeDecodeBody reads the
 * body back, and TranslatedText's decoder calls it once it has read this type's constructor id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.TextWithEntities
import com.mimezo.tgnet.AbstractSerializedData

data class TranslateResult(val result: ArrayList<TlMessage>) : TranslatedText {
    override fun encodeBody(stream: AbstractSerializedData) {
        // vector header: vector constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(result.size)

        for (item in result) {
            item.encodeFull(stream)
        }
    }

    /**
     * The leading 4 is the constructor id, and the 8 is the vector id plus the count. For example,
     * two entries of 20 bytes each give 4 + 8 + 40 = 52.
     */
    override val encodedSize: Int get() =
        4 + result.let { v ->
            var size = 8
            for (item in v) {
                size += item.encodedSize
            }
            size
        }

    companion object : TlMessageDecoder<TranslateResult> {
        override fun decodeFull(constructorId: UInt, data: AbstractSerializedData, exception: Boolean): TranslateResult? =
            super.decodeFull(constructorId, data, exception) as TranslateResult?
        override fun unsafeDecodeFull(data: AbstractSerializedData): TranslateResult =
            super.unsafeDecodeFull(data) as TranslateResult
        override val constructor: Int = 870003448
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TranslateResult {
            val vectorId = stream.readInt32(true)
            if (vectorId != 481674261) {
                // Any header other than the vector id stops decoding, and the expected id is
                // passed along for the error.
                throw UnknownConstructor(vectorId.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val result = ArrayList<TlMessage>()
            // A count of zero, or a negative one, makes this range empty, so the result is an
            // empty list.
            for (index in 0 until count) {
                // Every element is decoded as TextWithEntities, whatever TlMessage type was
                // written on encode.
                result.add(TextWithEntities.unsafeDecodeFull(stream))
            }

            return TranslateResult(
                result = result
            )
        }
        override fun unsafeDecodeFull(constructorId: UInt, data: AbstractSerializedData): TranslateResult =
            super.unsafeDecodeFull(constructorId, data) as TranslateResult
    }

    override val constructor: Int = Companion.constructor
}
