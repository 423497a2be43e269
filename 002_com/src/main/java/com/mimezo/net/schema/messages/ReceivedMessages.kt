/*
 * Represents a TL function call that carries one int, maxId, and decodes a vector of
 * ReceivedNotifyMessage as its reply. Encoding writes just that int. Decoding the reply checks the
 * vector constructor, reads a count, then decodes that many full objects in order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.ReceivedNotifyMessage
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

public data class ReceivedMessages(
    public var maxId: Int,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 94983360

    /**
     * Four bytes for the constructor id plus four for maxId.
     */
    override val encodedSize: Int
        get() = 8

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(maxId)
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun decodeResponse(stream: AbstractSerializedData): TlVector<ReceivedNotifyMessage> {
        val vectorConstructor = stream.readInt32(true)
        // TL vector constructor
        if (vectorConstructor != 481674261) {
            throw UnknownConstructor(vectorConstructor.toUInt())
        }
        // A count of zero or below gives an empty range, so an empty vector comes back. Each
        // element is read in full with unsafeDecodeFull, which consumes the stream in order.
        val count = stream.readInt32(true)
        val vector = TlVector<ReceivedNotifyMessage>(0)
        for (i in 0 until count) {
            vector.add(ReceivedNotifyMessage.unsafeDecodeFull(stream))
        }
        return vector
    }

    public companion object : TlMessageDecoder<ReceivedMessages> {
        override val constructor: Int
            get() = 94983360

        @OptIn(ExperimentalUnsignedTypes::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReceivedMessages =
            ReceivedMessages(stream.readInt32(true))
    }
}
