/*
 * Parameterless request modelled as a single object that is both the function and its own decoder.
 * Encoding writes no body, and decoding reads nothing and returns the same instance. Its reply is
 * a TL vector of DialogFilter values.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.DialogFilter
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

object GetDialogFilters : TlFunctionSingleton , TlMessageDecoder<GetDialogFilters> {
    override val constructor: Int = 0xf19ed96d.toInt()

    /**
     * Only the constructor id is counted, since encodeBody adds nothing.
     */
    override val encodedSize: Int = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetDialogFilters {
        return GetDialogFilters
    }

    override fun toString(): String = "GetDialogFilters"

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun decodeResponse(stream: AbstractSerializedData): TlVector<DialogFilter> {
        // TL vector constructor id
        val vectorConstructor = stream.readInt32(true)
        // Any header other than the vector constructor throws UnknownConstructor, and no entries
        // are read.
        if (vectorConstructor != 0x1cb5c415) {
            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
        }
        val count = stream.readInt32(true)
        val vector = TlVector<DialogFilter>(0)
        // A zero or negative count returns an empty vector. Otherwise each entry is decoded with
        // DialogFilter.unsafeDecodeFull, in stream order.
        for (i in 0 until count) {
            vector.add(DialogFilter.unsafeDecodeFull(stream))
        }
        return vector
    }

}
