/*
 * Represents an empty PhoneCall that carries only an id, written and read as a single 64-bit
 * value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class PhoneCallEmpty(
    override val id : Long
    ) : PhoneCall {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(this.id)
    }

    /**
     * Counts 4 bytes for the constructor and 8 for the id. There is no flags word, so decoding
     * reads the id straight away.
     */
    override val encodedSize: Int get() =
        0 +
        4 +
        8

    override val constructor = CONSTRUCTOR

    override fun equals(other: Any?) : Boolean {
        return when {
            this === other -> true
            other !is PhoneCallEmpty -> false
            id != other.id -> false
            else -> true
        }
    }

    override fun hashCode() =
        id.hashCode()

    override fun toString() =
        "PhoneCallEmpty(" +
            "id=" + this.id +
        ")"

    companion object Companion : TlMessageDecoder<PhoneCallEmpty> {
        private const val CONSTRUCTOR = 1399245077

        override val constructor = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            PhoneCallEmpty(
                stream.readInt64(true)
            )
    }
}
