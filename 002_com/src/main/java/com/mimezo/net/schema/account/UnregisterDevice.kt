/*
 * Builds a request from a token type, a token string and a list of 64-bit ids, and decodes its
 * reply as Bool. encodeBody writes them as an int, a TL string and a TL vector of longs, and
 * encodedSize must match those bytes exactly. The companion reads the fields back in the same
 * order.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class UnregisterDevice(
    var tokenType: Int,
    var token: String,
    val otherUids: ArrayList<Long>
) : TlFunctionSingleton {
    constructor() : this(0, "", arrayListOf())

    override val constructor: Int
        get() = 1779249670

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(tokenType);
        stream.writeString(token);
        // TL vector: constructor, element count, elements
        stream.writeInt32(481674261);
        stream.writeInt32(otherUids.size);
        for (uid in otherUids) {
            stream.writeInt64(uid);
        }
    }

    override val encodedSize: Int
        get() {
            // string length prefix followed by padding
            var tokenSize = TlString.encodedSize(token)
            // Adds a one-byte length prefix below 254 and a four-byte prefix from 254 on. Padding
            // then rounds up to a multiple of 4: a size of 5 becomes 6, needs padding 2, and
            // totals 8.
            tokenSize += if (tokenSize < 254) 1 else 4
            var padding = tokenSize and 3
            if (padding != 0) {
                padding = 4 - padding
            }
            // Counts 8 for the vector constructor and count plus 8 per id, so two ids give 24. The
            // 8 in the return covers this request's constructor and tokenType.
            var otherUidsSize = 8
            for (uid in otherUids) {
                otherUidsSize += 8
            }
            return tokenSize + padding + 8 + otherUidsSize
        }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream);
    }

    companion object : TlMessageDecoder<UnregisterDevice> {
        override val constructor: Int
            get() = 1779249670

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UnregisterDevice {
            val tokenType = stream.readInt32(true);
            val token = stream.readString(true);
            val vectorConstructor = stream.readInt32(true);
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf());
            }
            val count = stream.readInt32(true);
            val otherUids = ArrayList<Long>();
            // A count of zero or less leaves otherUids empty.
            for (i in 0 until count) {
                otherUids.add(stream.readInt64(true));
            }
            return UnregisterDevice(
                tokenType = tokenType,
                token = token!!,
                otherUids = otherUids
            );
        }
    }
}
