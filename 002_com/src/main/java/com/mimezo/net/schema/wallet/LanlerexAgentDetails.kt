/*
 * Writes an agent's birth date, address and postal code as three strings in a fixed order, and the
 * companion decoder reads them back in that same order. The stream carries no field names, so
 * encodeBody and unsafeDecodeBody must stay in step or values land in the wrong fields. equals,
 * hashCode and toString all use the three fields.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Details of an agent.
 * @param birthDate: Birth date.
 * @param address: Address.
 * @param postalCode: Postal code.
 */
class LanlerexAgentDetails(
    private val birthDate: String, private val address: String, private val postalCode: String
) : UserDetails {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(birthDate)
        stream.writeString(address)
        stream.writeString(postalCode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanlerexAgentDetails) return false
        return birthDate == other.birthDate && address == other.address && postalCode == other.postalCode
    }

    override fun hashCode(): Int {
        // Folds the three field hashes with multiplier 31 in the order equals compares them, so
        // equal instances get equal hashes.
        return (birthDate.hashCode() * 31 + address.hashCode()) * 31 + postalCode.hashCode()
    }

    override fun toString(): String {
        return "LanlerexAgentDetails(birthDate=$birthDate, address=$address, postalCode=$postalCode)"
    }

    /**
     * Sums the encoded size of each of the three strings plus a fixed 4-byte term.
     */
    override val encodedSize: Int
        get() = Tl.ByteSize { TlString.encodedSize(birthDate) } + 4 + Tl.ByteSize { TlString.encodedSize(address) } + Tl.ByteSize {
            TlString.encodedSize(
                postalCode
            )
        }

    override val constructor: Int
        get() = 0x1c18706c

    /**
     * This constructor id must stay equal to the instance's own id so that written and read
     * messages match.
     */
    companion object : TlMessageDecoder<LanlerexAgentDetails> {
        override val constructor: Int
            get() = 0x1c18706c

        override fun unsafeDecodeBody(stream: AbstractSerializedData): LanlerexAgentDetails {
            // The !! turns a null read into a NullPointerException, so no partly filled object is
            // built.
            val birthDate = stream.readString(true)!!
            val address = stream.readString(true)!!
            val postalCode = stream.readString(true)!!
            return LanlerexAgentDetails(birthDate, address, postalCode)

        }
    }
}
