package com.mimezo.net.vector

import com.mimezo.net.TlMessage
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A boxed vector of schema objects: the vector constructor, the count, then each element with its
 * own constructor.
 */
class TlVector<T : TlMessage>(capacity: Int) : ArrayList<T>(capacity.coerceAtLeast(0)), TlMessage {
    override val constructor: Int
        get() = CONSTRUCTOR

    override val encodedSize: Int
        get() = 8 + sumOf { it.encodedSize }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(size)
        forEach { it.encodeFull(stream) }
    }

    companion object {
        const val CONSTRUCTOR = 0x1cb5c415
    }
}
