/*
 * Holds an onboarding record of eleven strings, a Gender and two InputFile images, and converts it
 * to and from an AbstractSerializedData stream. encodeBody writes the fields in a fixed order.
 * encodedSize predicts the byte count in that same order, and the companion's unsafeDecodeBody
 * reads the fields back in that order. The instance and its companion share one constructor
 * number. equals, hashCode and toString cover every field, including the private uaeRegion.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.schema.InputFile
import com.mimezo.tgnet.AbstractSerializedData

/** Onboarding user data. */
class OnboardingUserData(
    val name: String,
    val dob: String,
    val nationality: String,
    val address: String,
    private val uaeRegion: String,
    val eid: String,
    val eidExpiry: String,
    val gender: Gender,
    val eidFrontImg: InputFile,
    val eidBackImg: InputFile,
    val nameOnCard: String,
    val efrAccountId: String,
    val efrConfirmedIdentityId: String,
    val efrDataElementReportId: String,
) : TlType, TlMessage {
    /**
     * Reads the companion's value, so every instance reports the same number the companion
     * declares as its constructor.
     */
    override val constructor: Int = Companion.constructor

    /**
     * Sums each field's byte cost in the order encodeBody writes them, starting from 4. Strings go
     * through stringSize, while Gender and the two images report their own encodedSize. Adding,
     * removing or reordering a field here must be mirrored in encodeBody and unsafeDecodeBody.
     */
    override val encodedSize: Int
        get() {
            var result = 4
            result += stringSize(name)
            result += stringSize(dob)
            result += stringSize(nationality)
            result += stringSize(address)
            result += stringSize(uaeRegion)
            result += stringSize(eid)
            result += stringSize(eidExpiry)
            result += gender.encodedSize
            result += eidFrontImg.encodedSize
            result += eidBackImg.encodedSize
            result += stringSize(nameOnCard)
            result += stringSize(efrAccountId)
            result += stringSize(efrConfirmedIdentityId)
            result += stringSize(efrDataElementReportId)
            return result
        }

    /** Encoded size of a string: its bytes, a length prefix and padding. */
    private fun stringSize(value: String): Int {
        // Starts from TlString.encodedSize, then adds a 1-byte length prefix when that value is
        // under 254 and a 4-byte prefix otherwise.
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        // Rounds up to a multiple of 4. For an encoded size of 5, the prefix makes 6, and
        // remainder 2 adds 2 padding bytes, giving 8. For 300, the prefix makes 304 and no padding
        // is added.
        val remainder = size and 3
        return size + if (remainder == 0) 0 else 4 - remainder
    }

    /**
     * Order must match encodedSize and unsafeDecodeBody, since the decoder reads positionally.
     * Nested values use encodeFull, matching the unsafeDecodeFull calls on the read side.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(name)
        stream.writeString(dob)
        stream.writeString(nationality)
        stream.writeString(address)
        stream.writeString(uaeRegion)
        stream.writeString(eid)
        stream.writeString(eidExpiry)
        gender.encodeFull(stream)
        eidFrontImg.encodeFull(stream)
        eidBackImg.encodeFull(stream)
        stream.writeString(nameOnCard)
        stream.writeString(efrAccountId)
        stream.writeString(efrConfirmedIdentityId)
        stream.writeString(efrDataElementReportId)
    }

    /**
     * Compares every field by value, private uaeRegion included, after a reference shortcut and a
     * type check that also rejects null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingUserData) return false

        if (name != other.name) return false
        if (dob != other.dob) return false
        if (nationality != other.nationality) return false
        if (address != other.address) return false
        if (uaeRegion != other.uaeRegion) return false
        if (eid != other.eid) return false
        if (eidExpiry != other.eidExpiry) return false
        if (gender != other.gender) return false
        if (eidFrontImg != other.eidFrontImg) return false
        if (eidBackImg != other.eidBackImg) return false
        if (nameOnCard != other.nameOnCard) return false
        if (efrAccountId != other.efrAccountId) return false
        if (efrConfirmedIdentityId != other.efrConfirmedIdentityId) return false
        if (efrDataElementReportId != other.efrDataElementReportId) return false

        return true
    }

    /**
     * Folds all fourteen field hashes with the 31 multiplier in declaration order. Int overflow
     * wraps, and equal objects still hash alike, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + dob.hashCode()
        result = 31 * result + nationality.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + uaeRegion.hashCode()
        result = 31 * result + eid.hashCode()
        result = 31 * result + eidExpiry.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + eidFrontImg.hashCode()
        result = 31 * result + eidBackImg.hashCode()
        result = 31 * result + nameOnCard.hashCode()
        result = 31 * result + efrAccountId.hashCode()
        result = 31 * result + efrConfirmedIdentityId.hashCode()
        result = 31 * result + efrDataElementReportId.hashCode()
        return result
    }

    /**
     * Prints every field, uaeRegion included, and relies on each nested type's own toString for
     * gender and the images.
     */
    override fun toString(): String {
        return "OnboardingUserData(" +
            "name=" + name + ", " +
            "dob=" + dob + ", " +
            "nationality=" + nationality + ", " +
            "address=" + address + ", " +
            "uaeRegion=" + uaeRegion + ", " +
            "eid=" + eid + ", " +
            "eidExpiry=" + eidExpiry + ", " +
            "gender=" + gender + ", " +
            "eidFrontImg=" + eidFrontImg + ", " +
            "eidBackImg=" + eidBackImg + ", " +
            "nameOnCard=" + nameOnCard + ", " +
            "efrAccountId=" + efrAccountId + ", " +
            "efrConfirmedIdentityId=" + efrConfirmedIdentityId + ", " +
            "efrDataElementReportId=" + efrDataElementReportId +
            ")"
    }

    companion object : TlMessageDecoder<OnboardingUserData> {
        override val constructor: Int = 1431928486

        /**
         * Reads fields in exactly the order encodeBody writes them. Nested values go through
         * unsafeDecodeFull, which consumes their whole encoding.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): OnboardingUserData {
            val name = stream.readString(true)
            val dob = stream.readString(true)
            val nationality = stream.readString(true)
            val address = stream.readString(true)
            val uaeRegion = stream.readString(true)
            val eid = stream.readString(true)
            val eidExpiry = stream.readString(true)
            val gender = Gender.unsafeDecodeFull(stream)
            val eidFrontImg = InputFile.unsafeDecodeFull(stream)
            val eidBackImg = InputFile.unsafeDecodeFull(stream)
            val nameOnCard = stream.readString(true)
            val efrAccountId = stream.readString(true)
            val efrConfirmedIdentityId = stream.readString(true)
            val efrDataElementReportId = stream.readString(true)

            // Each string is force-unwrapped, so a null from readString makes construction throw a
            // NullPointerException rather than yield a record with missing fields.
            return OnboardingUserData(
                name = name!!,
                dob = dob!!,
                nationality = nationality!!,
                address = address!!,
                uaeRegion = uaeRegion!!,
                eid = eid!!,
                eidExpiry = eidExpiry!!,
                gender = gender,
                eidFrontImg = eidFrontImg,
                eidBackImg = eidBackImg,
                nameOnCard = nameOnCard!!,
                efrAccountId = efrAccountId!!,
                efrConfirmedIdentityId = efrConfirmedIdentityId!!,
                efrDataElementReportId = efrDataElementReportId!!,
            )
        }
    }
}
