/*
 * Carries a person's identity and card details as one tagged message with constructor id
 * 701242824, and moves it to and from an AbstractSerializedData stream. encodeBody writes a flags
 * word, seven strings, the gender as a full message, the card name, and detectionId only when flag
 * bit 0 is set. The companion's unsafeDecodeBody reads that same sequence back, so the two must
 * change together. encodedSize predicts the bytes of that output using a padded-string rule, and
 * equals and hashCode cover every field.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class FhUserDetails(
    public val customerName: String,
    public val birthDate: String,
    public val nationality: String,
    public val address: String,
    public val emiratesRegion: String,
    public val emiratesIdNumber: String,
    public val emiratesIdExpiryDate: String,
    public val gender: Gender,
    public val nameOnCard: String,
    public val detectionId: String?,
) : UserDetails {
    /**
     * Prints every field, and an absent detectionId shows as "null".
     */
    override public fun toString(): String = buildString {
        append("FhUserDetails")
        append('(')
        append("customerName=")
        append(customerName)
        append(", ")
        append("birthDate=")
        append(birthDate)
        append(", ")
        append("nationality=")
        append(nationality)
        append(", ")
        append("address=")
        append(address)
        append(", ")
        append("emiratesRegion=")
        append(emiratesRegion)
        append(", ")
        append("emiratesIdNumber=")
        append(emiratesIdNumber)
        append(", ")
        append("emiratesIdExpiryDate=")
        append(emiratesIdExpiryDate)
        append(", ")
        append("gender=")
        append(gender)
        append(", ")
        append("nameOnCard=")
        append(nameOnCard)
        append(", ")
        append("detectionId=")
        append(detectionId)
        append(')')
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        var _flags: Int = 0
        // Bit 0 is the only signal that detectionId is present, and the decoder reads the final
        // string only when it is set.
        if (detectionId != null) _flags = _flags or (1 shl 0)
        stream.writeInt32(_flags)
        stream.writeString(customerName)
        stream.writeString(birthDate)
        stream.writeString(nationality)
        stream.writeString(address)
        stream.writeString(emiratesRegion)
        stream.writeString(emiratesIdNumber)
        stream.writeString(emiratesIdExpiryDate)
        // Written with encodeFull to match Gender.unsafeDecodeFull in the decoder, which picks the
        // variant by its constructor id.
        gender.encodeFull(stream)
        stream.writeString(nameOnCard)
        // The !! cannot fail here, because the bit was set only for a non-null detectionId and the
        // property is a val.
        if (_flags and (1 shl 0) != 0) stream.writeString(detectionId!!)
    }

    public override val encodedSize: Int
        get() {
            // constructor id and flags
            var size = 8
            size += encodedStringSize(customerName)
            size += encodedStringSize(birthDate)
            size += encodedStringSize(nationality)
            size += encodedStringSize(address)
            size += encodedStringSize(emiratesRegion)
            size += encodedStringSize(emiratesIdNumber)
            size += encodedStringSize(emiratesIdExpiryDate)
            size += gender.encodedSize
            size += encodedStringSize(nameOnCard)
            // An absent detectionId adds 0 bytes, which matches encodeBody skipping it when bit 0
            // is clear.
            size += encodedStringSize(detectionId)
            return size
        }

    /**
     * Must equal the companion's constructor, so encoded and decoded messages carry the same id.
     */
    public override val constructor: Int
        get() = 701242824

    // Length prefix is one byte for short strings and four bytes otherwise, followed by padding.
    private fun encodedStringSize(value: String?): Int {
        // Returning 0 for null lets optional fields be summed without a separate check.
        if (value == null) return 0
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        // Rounds up to a multiple of 4. An encoded length of 5 becomes 6 with its prefix, 6 and 3
        // gives 2, and 2 bytes of padding make 8. A length of 300 becomes 304, which is already
        // aligned.
        val padding = size and 3
        return size + (if (padding == 0) 0 else 4 - padding)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FhUserDetails) return false
        if (customerName != other.customerName) return false
        if (birthDate != other.birthDate) return false
        if (nationality != other.nationality) return false
        if (address != other.address) return false
        if (emiratesRegion != other.emiratesRegion) return false
        if (emiratesIdNumber != other.emiratesIdNumber) return false
        if (emiratesIdExpiryDate != other.emiratesIdExpiryDate) return false
        // Gender variants are singleton objects, so this only matches when both sides hold the
        // same variant.
        if (gender != other.gender) return false
        if (nameOnCard != other.nameOnCard) return false
        if (detectionId != other.detectionId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = customerName.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + nationality.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + emiratesRegion.hashCode()
        result = 31 * result + emiratesIdNumber.hashCode()
        result = 31 * result + emiratesIdExpiryDate.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + nameOnCard.hashCode()
        // A null detectionId contributes 0 here rather than throwing.
        result = 31 * result + detectionId.hashCode()
        return result
    }

    public companion object : TlMessageDecoder<FhUserDetails> {
        public override val constructor: Int
            get() = 701242824

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): FhUserDetails {
            // Read first because its bit 0 decides whether detectionId is read at the end.
            val _flags: Int = stream.readInt32(true)
            val customerName: String? = stream.readString(true)
            val birthDate: String? = stream.readString(true)
            val nationality: String? = stream.readString(true)
            val address: String? = stream.readString(true)
            val emiratesRegion: String? = stream.readString(true)
            val emiratesIdNumber: String? = stream.readString(true)
            val emiratesIdExpiryDate: String? = stream.readString(true)
            val gender: Gender = Gender.unsafeDecodeFull(stream)
            val nameOnCard: String? = stream.readString(true)
            val detectionId: String? = if (_flags and (1 shl 0) != 0) stream.readString(true) else null
            // Each !! throws NullPointerException if the stream yielded null for a required
            // string, while detectionId may stay null.
            return FhUserDetails(customerName!!, birthDate!!, nationality!!, address!!, emiratesRegion!!,
                    emiratesIdNumber!!, emiratesIdExpiryDate!!, gender, nameOnCard!!, detectionId)
        }
    }
}
