/*
 * Wraps gzip-compressed bytes as a TL message. The encoded body is just packedData written as one
 * byte array, and the companion decoder reads such an array back into a new instance.
 */
package com.mimezo.net

import com.mimezo.tgnet.AbstractSerializedData

/**
 * Compressed application data using the gzip representation.
 *
 * @param packedData compressed object using gzip.
 */
class GzipPacked(
    val packedData: ByteArray,
): TlMessage, TlType {

    override val constructor: Int
        get() = Companion.constructor

    /**
     * The size is Tl.intLength plus the byte-string length of packedData, and it must match what
     * encodeBody writes.
     */
    override val encodedSize: Int
        get() {
            return Tl.intLength +
                Tl.byteString(packedData)
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(packedData)
    }

    companion object:
        TlMessageDecoder<GzipPacked> {

        /**
         * Instances return this value through the constructor getter above, so encoding and
         * decoding share one constant.
         */
        override val constructor: Int = 0x3072CFA1

        override fun unsafeDecodeBody(
            stream: AbstractSerializedData,
        ) = GzipPacked(
            stream.readByteArray(true),
        )
    }
}
