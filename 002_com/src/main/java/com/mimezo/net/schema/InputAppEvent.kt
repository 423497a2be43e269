/*
 * Models an app event and converts it to and from a double time, a type string, a 64-bit peer and
 * a JSON value. The JSON value carries its own constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * An app event for the server's statistics.
 */
data class InputAppEvent(
    val time: Double,
    val type: String,
    val peer: Long,
    val data: JSONValue,
) : TlType {
    override val constructor: Int get() = Companion.constructor

    /**
     * The size is 4 for the constructor id, 8 for the double, the type string's size, 8 for peer,
     * and data's own encoded size.
     */
    override val encodedSize: Int
        get() = 4 +
            8 +
            Tl.bytesEncodedSize(type) +
            8 +
            data.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeDouble(time)
        stream.writeString(type)
        stream.writeInt64(peer)
        data.encodeFull(stream)
    }

    companion object : TlMessageDecoder<InputAppEvent> {
        override val constructor: Int = 488313413

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputAppEvent {
            val time = stream.readDouble(true)
            val type = stream.readString(true)
            val peer = stream.readInt64(true)
            // Decodes data with its constructor included, matching encodeFull in encodeBody.
            val data = JSONValue.unsafeDecodeFull(stream)
            return InputAppEvent(time, type, peer, data)
        }
    }
}
