/*
 * Asks for suggested dialog filters with no arguments, and the singleton is both the request and
 * its decoder. Its reply must start with the vector header, after which count
 * DialogFilterSuggested entries are read in sequence into a TlVector.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.DialogFilterSuggested
import com.mimezo.net.TlMessage
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

data object GetSuggestedDialogFilters : TlFunctionSingleton, TlMessageDecoder<GetSuggestedDialogFilters> {
    override val constructor: Int = 0xA29CD42C.toInt()
	
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
	}

    override fun decodeResponse(stream: AbstractSerializedData): TlVector<TlMessage> {
        // Vector header: constructor id, then element count
        val header = stream.readInt32(true)
        if (header != 0x1CB5C415) {
            // Passes the unexpected value as unsigned, together with an empty array.
            throw UnknownConstructor(header.toUInt(), intArrayOf())
        }
        val count = stream.readInt32(true)
        val vector = TlVector<TlMessage>(count)
        // A count of zero returns an empty vector.
        for (i in 0 until count) {
            vector.add(DialogFilterSuggested.unsafeDecodeFull(stream))
        }
        return vector
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSuggestedDialogFilters = GetSuggestedDialogFilters
}
