/*
 * Holds a list of public key messages and encodes them as a boxed vector: the vector constructor
 * word, the element count, then each element with its own constructor. Decoding checks that header
 * and builds each element as a CdnPublicKey, while encoding accepts any TlMessage in the list.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

class CdnConfig(var publicKeys: ArrayList<TlMessage>) : TlType, TlMessage {
    override val constructor: Int
        get() = 1462101002

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector header: vector constructor and element count
        stream.writeInt32(481674261)
        stream.writeInt32(publicKeys.size)
        for (entry in publicKeys) {
            entry.encodeFull(stream)
        }
    }

    /**
     * The 8 covers the vector constructor and count words, and the outer 4 is this type's own
     * constructor. Two keys of 20 bytes each give 4+8+40=52, and an empty list gives 12.
     */
    override val encodedSize: Int get() {
        var size = 8
        for (entry in publicKeys) {
            size += entry.encodedSize
        }
        return 4 + size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CdnConfig) return false
        return publicKeys == other.publicKeys
    }

    override fun hashCode(): Int {
        return publicKeys.hashCode()
    }

    override fun toString(): String {
        return "CdnConfig(publicKeys=$publicKeys)"
    }

    companion object : TlMessageDecoder<CdnConfig> {

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): CdnConfig {
            // A different leading word is rejected with UnknownConstructor, which lists the one
            // accepted value, before any element is read.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count is refused, and a count of zero yields an empty list.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            // elements are added as they are read; the count is not used to preallocate
            val publicKeys = ArrayList<TlMessage>()
            for (i in 0 until count) {
                publicKeys.add(CdnPublicKey.unsafeDecodeFull(stream))
            }
            return CdnConfig(publicKeys)
        }

        override val constructor: Int
            get() = 1462101002
    }
}
