/*
 * Serializes and parses the call protocol record: a flags word holding two booleans, two 32-bit
 * layer bounds, then a vector of strings. encodedSize predicts the byte count, encodeBody writes
 * the fields in a fixed order, and the companion's unsafeDecodeBody reads them back in that same
 * order, so all three must change together. Equality and hashing cover all five fields.
 * PhoneCallRequested and PhoneCallWaiting embed this record and add its encodedSize to their own.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

class PhoneCallProtocol(
    var udpP2p: Boolean,
    var udpReflector: Boolean,
    var minLayer: Int,
    var maxLayer: Int,
    val libraryVersions: ArrayList<String>,
) : TlType, TlMessage {
    /**
     * No-argument form that sets both flags to false, both layers to 0 and the version list to an
     * empty mutable list.
     */
    constructor() : this(
        false,
        false,
        0,
        0,
        arrayListOf(),
    )

    /**
     * Recomputed on each access from the current contents, because the fields can change. The 16
     * is the three 4-byte ints from encodeBody plus 4 more bytes. PhoneCallRequested and
     * PhoneCallWaiting add the same extra word to their 40 bytes of fixed fields to reach 44.
     */
    override val encodedSize: Int get() {
        /*libraryVersions*/
        // vector header plus each string with its length prefix and padding
        var libraryVersionsSize = 8
        for (version in libraryVersions) {
            var size = TlString.encodedSize(version)
            // One length byte if the size is below 254, otherwise four, then round up to a
            // multiple of 4. Example: a value of 5 from TlString.encodedSize becomes 6, and
            // padding 2 raises it to 8; a value of 300 becomes 304, which is already aligned.
            size += if (size < 254) 1 else 4
            val padding = size and 3
            size += if (padding == 0) 0 else 4 - padding
            libraryVersionsSize += size
        }
        return 16 + libraryVersionsSize
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 carries udpP2p and bit 1 carries udpReflector, matching the masks in
        // unsafeDecodeBody; both true writes 3.
        stream.writeInt32(
            (if (udpP2p) 1 else 0) or
                (if (udpReflector) 2 else 0)
        )
        /*minLayer*/
        stream.writeInt32(minLayer)
        /*maxLayer*/
        stream.writeInt32(maxLayer)
        /*libraryVersions*/
        // vector constructor
        stream.writeInt32(481674261)
        // The count tells the decoder how many strings follow; an empty list writes only the two
        // header words, which is the 8 that encodedSize starts from.
        stream.writeInt32(libraryVersions.size)
        for (version in libraryVersions) {
            stream.writeString(version)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneCallProtocol) return false
        if (udpP2p != other.udpP2p) return false
        if (udpReflector != other.udpReflector) return false
        if (minLayer != other.minLayer) return false
        if (maxLayer != other.maxLayer) return false
        // ArrayList equality compares elements pairwise and in order, so the same versions listed
        // in another order are unequal.
        if (libraryVersions != other.libraryVersions) return false
        return true
    }

    override val constructor: Int
        get() = PhoneCallProtocol.constructor

    override fun hashCode(): Int {
        var result = udpP2p.hashCode()
        result = 31 * result + udpReflector.hashCode()
        result = 31 * result + minLayer
        result = 31 * result + maxLayer
        result = 31 * result + libraryVersions.hashCode()
        return result
    }

    override fun toString(): String = "PhoneCallProtocol(udpP2p=$udpP2p, udpReflector=$udpReflector, minLayer=$minLayer, " +
        "maxLayer=$maxLayer, libraryVersions=$libraryVersions)"

    companion object : TlMessageDecoder<PhoneCallProtocol> {
        override val constructor: Int get() = -58224696

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCallProtocol {
            // Reads must follow encodeBody's order: flags, minLayer, maxLayer, then the vector.
            // Bits other than 0 and 1 of flags are ignored.
            val flags = stream.readInt32(true)
            val udpP2p = (flags and (1 shl 0)) != 0
            val udpReflector = (flags and (1 shl 1)) != 0
            val minLayer = stream.readInt32(true) // minLayer
            val maxLayer = stream.readInt32(true) // maxLayer
            // libraryVersions
            val vectorConstructor = stream.readInt32(true)
            // Any other leading word means the data is not the expected vector, so decoding stops
            // with UnknownConstructor carrying that word as unsigned.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // A negative count is rejected before the loop; a count of zero yields an empty list
            // and reads nothing more.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val libraryVersions = ArrayList<String>()
            for (i in 0 until count) {
                libraryVersions.add(stream.readString(true))
            }
            return PhoneCallProtocol(
                udpP2p = udpP2p,
                udpReflector = udpReflector,
                minLayer = minLayer,
                maxLayer = maxLayer,
                libraryVersions = libraryVersions,
            )
        }
    }
}
