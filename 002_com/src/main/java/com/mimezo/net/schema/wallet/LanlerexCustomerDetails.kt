/*
 * Writes a customer's birth date, address, region, city and postal code as five strings in a fixed
 * order, and the companion reads them back in that order. Changing the order on only one side
 * would shift values into the wrong fields on decode. equals and hashCode use all five fields, so
 * two instances with the same text compare and hash equal.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Details of a customer.
 * @param birthDate: Birth date.
 * @param address: Address.
 * @param region: Region.
 * @param city: City.
 * @param postalCode: Postal code.
 */
class LanlerexCustomerDetails(

    private val birthDate: String, private val address: String, private val region: String,

    private val city: String, private val postalCode: String
) : UserDetails {
    override fun encodeBody(stream: AbstractSerializedData) {

        stream.writeString(birthDate)
        stream.writeString(address)
        stream.writeString(region)
        stream.writeString(city)
        stream.writeString(postalCode)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanlerexCustomerDetails) return false
        return birthDate == other.birthDate && address == other.address && region == other.region && city == other.city && postalCode == other.postalCode
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next field's hash, in the
        // same field order that equals uses.
        return (((birthDate.hashCode() * 31 + address.hashCode()) * 31 + region.hashCode()) * 31 + city.hashCode()) * 31 + postalCode.hashCode()
    }

    override fun toString(): String {
        return "LanlerexCustomerDetails(birthDate=$birthDate, address=$address, region=$region, city=$city, postalCode=$postalCode)"
    }

    /**
     * Adds the encoded size of each of the five strings and a fixed 4-byte term.
     */
    override val encodedSize: Int
        get() =  Tl.ByteSize { TlString.encodedSize(birthDate) } + 4 + Tl.ByteSize { TlString.encodedSize(address) } + Tl.ByteSize {
            TlString.encodedSize(
                region
            )
        } + Tl.ByteSize {
            TlString.encodedSize(
                city
            )
        } + Tl.ByteSize { TlString.encodedSize(postalCode) }

    /**
     * The hex literal is larger than Int.MAX_VALUE, so Kotlin types it as Long, and toInt keeps
     * the low 32 bits, which gives a negative Int.
     */
    override val constructor: Int
        get() = 0xcc48418d.toInt()

    /**
     * Reads the fields in the order encodeBody writes them, and its id must match the instance
     * constructor.
     */
    companion object : TlMessageDecoder<LanlerexCustomerDetails> {
        override val constructor: Int
            get() = 0xcc48418d.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): LanlerexCustomerDetails {
            // Any null read fails at !!, which stops decoding before the constructor call.
            val birthDate = stream.readString(true)!!
            val address = stream.readString(true)!!
            val region = stream.readString(true)!!
            val city = stream.readString(true)!!
            val postalCode = stream.readString(true)!!

            return LanlerexCustomerDetails(
                birthDate = birthDate,
                address = address,
                region = region,
                city = city,
                postalCode = postalCode
            )

        }
    }
}
