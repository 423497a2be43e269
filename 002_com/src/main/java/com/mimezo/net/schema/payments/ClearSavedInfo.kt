/*
 * Builds the request that clears saved payment credentials, saved info or both, packing the two
 * booleans into one flags word. encodeBody and the companion decoder share the same bit layout:
 * bit 0 is credentials and bit 1 is info. decodeResponse reads the reply through Bool.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Clear saved payment information
 *
 * @property credentials Remove saved payment credentials
 * @property info Clear the saved payment information
 */
data class ClearSavedInfo(
    @JvmField var credentials: Boolean,
    @JvmField var info: Boolean,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0xd83d70c1.toInt()

    /**
     * The size is fixed: the single 4-byte flags word plus 4 more bytes.
     */
    override val encodedSize: Int
        get() = 8

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        if (credentials) {
            flags = flags or (1 shl 0)
        }
        if (info) {
            flags = flags or (1 shl 1)
        }
        // Example: credentials true and info false give flags 1, and both true give 3.
        stream.writeInt32(flags)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<ClearSavedInfo> {
        override val constructor: Int
            get() = 0xd83d70c1.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ClearSavedInfo {
            val flags = stream.readInt32(true)
            // Only bits 0 and 1 are read, and any other bits are ignored.
            val credentials = flags and (1 shl 0) != 0
            val info = flags and (1 shl 1) != 0
            return ClearSavedInfo(
                credentials = credentials,
                info = info,
            )
        }
    }
}
