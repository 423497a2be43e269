/*
 * Holds a wallet's string id and its integer creation time, with no optional fields and therefore
 * no flags word. encodeBody writes the id then createdAt, and the companion's unsafeDecodeBody
 * reads them back in the same order to rebuild a Wallet. Equality and hashing cover both fields.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class Wallet(
    public var id: String,
    public var createdAt: Int,
) : TlType, TlMessage {
    /**
     * Four bytes cover the constructor id alone, since the layout has no flags word.
     */
    override val encodedSize: Int get() = 4 + Tl.String.encodedSize(id) + Tl.Int32.encodedSize(createdAt)


    override fun encodeBody(stream: AbstractSerializedData) {
        // The id is written first, which the decoder relies on.
        Tl.String.encodeFull(stream, id)
        Tl.Int32.encodeFull(stream, createdAt)
    }

    override fun toString(): String = "Wallet(id=$id, createdAt=$createdAt)"

    override val constructor: Int
        get() = -1590804768

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Wallet) return false

        if(id != other.id) return false
        if(createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // createdAt is an Int, so it is added without calling hashCode.
        result = 31 * result + createdAt
        return result
    }
    public companion object : TlMessageDecoder<Wallet> {
        public override val constructor: Int
            get() = -1590804768

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Wallet {
            // Read order mirrors encodeBody: id first, then createdAt.
            val id = Tl.String.unsafeDecodeFull(stream)
            val createdAt = Tl.Int32.unsafeDecodeFull(stream)
            return  Wallet(id, createdAt)
        }

    }
}
