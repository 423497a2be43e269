/*
 * Graph result variant holding a JSON payload and an optional zoom token. Encoding writes a flags
 * word, then the full JSON object, then the token only when present. Decoding must follow that
 * same order and uses bit 0 of flags to decide whether a token follows.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class StatsGraphItem(
    var json: DataJSON,
    var zoomToken: String?
) : StatsGraph {
    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 marks the presence of zoomToken
        val flags = if (zoomToken != null) 1 else 0
        stream.writeInt32(flags)
        json.encodeFull(stream)
        if (flags != 0) {
            stream.writeString(zoomToken!!)
        }
    }

    override val constructor: Int
        get() = -1901828938
    override val encodedSize: Int
        get() {
            val token = zoomToken
            val zoomTokenSize = if (token == null) {
                0
            } else {
                // Length prefix takes 1 byte below 254, otherwise 4; the string is padded to 4 bytes
                var size = TlString.encodedSize(token)
                size += if (size < 254) 1 else 4
                val rem = size and 3
                val padding = if (rem != 0) 4 - rem else 0
                size + padding
            }
            // The first 4 is the flags word and the second the bytes outside the body; a token
            // sized 5 by TlString.encodedSize adds 8, while no token adds 0.
            return 4 + 4 + zoomTokenSize + json.encodedSize
        }

    companion object : TlMessageDecoder<StatsGraphItem> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): StatsGraphItem {
            val flags = stream.readInt32(true)
            val json = DataJSON.unsafeDecodeFull(stream) as DataJSON
            // Only bit 0 is tested, so other flag bits are ignored, and an absent token stays
            // null.
            val zoomToken = if ((flags and 1) != 0) {
                stream.readString(true)
            } else {
                null
            }
            return StatsGraphItem(json, zoomToken)
        }

        override val constructor: Int
            get() = -1901828938
    }
}
