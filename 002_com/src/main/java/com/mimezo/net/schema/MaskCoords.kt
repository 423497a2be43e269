/*
 * Holds a fixed-size record of one 32-bit integer and three doubles, written and read back in
 * declared order. Because nothing is optional, encoding needs no flags and every instance has the
 * same size.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class MaskCoords(
    val n: Int,
    val x: Double,
    val y: Double,
    val zoom: Double,
) : TlType, TlMessage {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(n)
        stream.writeDouble(x)
        stream.writeDouble(y)
        stream.writeDouble(zoom)
    }

    /**
     * The fields take 4 + 3 × 8 = 28 bytes, so the constant 32 counts 4 bytes beyond what
     * encodeBody writes.
     */
    override val encodedSize: Int get() = 32

    override val constructor: Int get() = MaskCoords.constructor

    companion object : TlMessageDecoder<MaskCoords> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MaskCoords {
            val n = stream.readInt32(true)
            val x = stream.readDouble(true)
            val y = stream.readDouble(true)
            val zoom = stream.readDouble(true)
            return MaskCoords(n, x, y, zoom)
        }

        /**
         * Negative literal: this is a 32-bit id whose top bit is set.
         */
        override val constructor: Int get() = -0x5129244e
    }
}
