/*
 * Represents a request that holds a list of 64-bit keys, sent as a vector, whose reply is decoded
 * as Bool. encodeBody and encodedSize must stay in agreement: the vector header is two 32-bit
 * words and each key takes eight bytes. The companion reads back this same layout and rejects any
 * vector id other than the expected one.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

public data class DropTempAuthKeys(
    public val exceptAuthKeys: ArrayList<Long>,
) : TlFunctionSingleton {
    public override val constructor: Int
        get() = -1907842680

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
        // Vector header: vector constructor id, then element count
        stream.writeInt32(481674261)
        stream.writeInt32(exceptAuthKeys.size)
        for (key in exceptAuthKeys) {
            stream.writeInt64(key)
        }
    }

    public override val encodedSize: Int
        get() {
            var size = 0
            // 8 bytes of vector header plus 8 bytes per element
            size += 8
            for (key in exceptAuthKeys) {
                size += 8
            }
            // Adds 4 for the request's constructor id. For example, three keys give 8 + 24 = 32
            // body bytes and 36 bytes in total.
            return 4 + size
        }

    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<DropTempAuthKeys> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): DropTempAuthKeys {
            val vectorConstructor = stream.readInt32(true)
            // The check runs before the count is read, so a mismatched header fails without
            // building a partial list.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt())
            }
            val count = stream.readInt32(true)
            // The count read from the stream becomes the ArrayList capacity directly, and a
            // negative value makes this constructor throw.
            val exceptAuthKeys = ArrayList<Long>(count)
            for (index in 0 until count) {
                exceptAuthKeys.add(stream.readInt64(true))
            }
            return DropTempAuthKeys(exceptAuthKeys)
        }

        public override val constructor: Int
            get() = -1907842680
    }
}
