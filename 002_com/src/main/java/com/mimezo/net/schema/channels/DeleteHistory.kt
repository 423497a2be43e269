/*
 * Describes a request that sends a channel and a maxId and expects a Bool reply. encodeBody writes
 * the channel first and then maxId as a 32-bit integer. The companion's unsafeDecodeBody reads
 * them back in that same order, so the two must change together. encodedSize predicts the byte
 * count of the encoded request.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData

data class DeleteHistory(
    var channel: InputChannel = InputChannelNull,
    var maxId: Int = 0
) : TlFunctionSingleton {

    companion object : TlMessageDecoder<DeleteHistory> {
        const val Constructor = -1355375294

        override val constructor: Int
            get() = Constructor

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteHistory =
            DeleteHistory(
                InputChannel.unsafeDecodeFull(stream),
                stream.readInt32(true)
            )
    }

    override val constructor: Int
        get() = Constructor

    override val encodedSize: Int
        get() {
            var size = 0
            size += (channel!!).encodedSize
            // This covers 4 bytes for maxId plus the same extra 4 bytes that each request size in
            // this package adds beyond what encodeBody writes.
            size += 8
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        channel!!.encodeFull(stream)
        stream.writeInt32(maxId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        val result = Bool.unsafeDecodeFull(stream)
        return result
    }
}
