/*
 * Requests message ranges with no arguments, and one singleton both encodes the request and acts
 * as its decoder. The reply must start with the vector header, and then its count of elements is
 * decoded in order as MessageRange values.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.MessageRange
import com.mimezo.net.TlMessage
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

data object GetSplitRanges : TlFunctionSingleton, TlMessageDecoder<GetSplitRanges> {
    override val constructor: Int = 0x1CFF7E08
	
    /**
     * Only the constructor id is sent, since the body writes nothing.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
	}

    override fun decodeResponse(stream: AbstractSerializedData): TlVector<TlMessage> {
        // Vector header: constructor id, then element count
        val header = stream.readInt32(true)
        if (header != 0x1CB5C415) {
            throw UnknownConstructor(header.toUInt(), intArrayOf())
        }
        val count = stream.readInt32(true)
        val vector = TlVector<TlMessage>(count)
        for (i in 0 until count) {
            vector.add(MessageRange.unsafeDecodeFull(stream))
        }
        return vector
    }

    /**
     * No fields follow the constructor, so decoding returns the singleton itself.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSplitRanges = GetSplitRanges
}
