/*
 * Holds one 64-bit id as a TL message, writes it after the constructor and reads it back through
 * the companion decoder.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class Takeout(
    val id: Long
) : TlType, TlMessage {
    override val constructor: Int
        get() = 1304052993

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id);
    }

    /**
     * 12 bytes: 4 for the constructor plus 8 for the id, which matches what encodeBody writes.
     */
    override val encodedSize: Int
        get() = 12

    companion object : TlMessageDecoder<Takeout> {
        override val constructor: Int
            get() = 1304052993

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Takeout {
            val id = stream.readInt64(true);
            return Takeout(
                id = id
            );
        }
    }
}
