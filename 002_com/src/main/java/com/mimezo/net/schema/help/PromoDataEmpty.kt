/*
 * PromoData variant carrying only an integer expires value. It is encoded as its constructor ID
 * followed by that 32-bit integer. The companion decodes the body by reading one int after the
 * caller has consumed the ID. Equality and hashing depend solely on expires.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class PromoDataEmpty(
    var expires: Int,
) : PromoData {

    override val constructor: Int
        get() = Companion.constructor

    override val encodedSize: Int
        get() {
            val size = 0
            // The fixed 8 bytes are 4 for the constructor ID and 4 for expires.
            return size + 8
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val expires = expires
        stream.writeInt32(expires)
    }

    override fun toString(): String = "PromoDataEmpty(expires=$expires)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoDataEmpty) return false

        if (expires != other.expires) return false

        return true
    }

    /**
     * The hash is expires itself, so it stays consistent with equals, which compares only that
     * field.
     */
    override fun hashCode(): Int = expires

    companion object : TlMessageDecoder<PromoDataEmpty> {
        override val constructor: Int = 0x98f6ac75.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PromoDataEmpty {
            val expires: Int
            run {
                expires = stream.readInt32(true)
            }
            return PromoDataEmpty(expires)
        }
    }
}
