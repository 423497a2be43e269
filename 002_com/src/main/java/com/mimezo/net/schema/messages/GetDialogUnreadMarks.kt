/*
 * Parameterless request held in one object that serves as both the function and its decoder. It
 * encodes no body, and decoding it consumes no bytes and yields the same object. Its reply is a TL
 * vector whose entries are DialogPeer values.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.DialogPeer
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

object GetDialogUnreadMarks : TlFunctionSingleton , TlMessageDecoder<GetDialogUnreadMarks> {
    override val constructor: Int = (0x22e24e22).toInt()

    /**
     * The size covers the constructor id alone, because encodeBody writes nothing.
     */
    override val encodedSize: Int = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetDialogUnreadMarks {
        return GetDialogUnreadMarks
    }

    override fun toString(): String = "GetDialogUnreadMarks"

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun decodeResponse(stream: AbstractSerializedData): TlVector<DialogPeer> {
        // TL vector constructor id
        val vectorConstructor = stream.readInt32(true)
        // A header other than the vector constructor throws UnknownConstructor before the count is
        // read.
        if (vectorConstructor != 0x1cb5c415) {
            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
        }
        val count = stream.readInt32(true)
        val vector = TlVector<DialogPeer>(0)
        // A count of zero or less leaves the vector empty. Otherwise the entries are decoded one
        // after another with DialogPeer.unsafeDecodeFull, keeping their stream order.
        for (i in 0 until count) {
            vector.add(DialogPeer.unsafeDecodeFull(stream))
        }
        return vector
    }

}
