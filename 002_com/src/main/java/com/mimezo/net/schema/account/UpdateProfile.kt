/*
 * Models a profile-update call whose three text fields are each optional: a flags word records
 * which ones are present, and only those strings follow it. encodedSize, encodeBody and the
 * companion decoder all handle firstName, lastName and about in that order, with bits 0x1, 0x2 and
 * 0x4. The reply is read as a User.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class UpdateProfile(
    var firstName: String?,
    var lastName: String?,
    var about: String?,
) : TlFunctionSingleton {

    override val encodedSize: Int
        get() {
            // Length prefix (1 byte when short, 4 otherwise) plus padding.
            fun stringSize(value: String): Int {
                // For a value whose TlString size is 5, length becomes 6 and the remainder is 2,
                // so 2 bytes of padding bring it to 8. A 300-byte value takes a 4-byte prefix and
                // gives 304, which is already aligned.
                var length = TlString.encodedSize(value)
                length += if (length < 254) 1 else 4
                val remainder = length and 3
                return length + if (remainder == 0) 0 else 4 - remainder
            }

            // Constructor id and flags.
            var size = 8
            firstName?.let { size += stringSize(it) }
            lastName?.let { size += stringSize(it) }
            about?.let { size += stringSize(it) }
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        // A null field leaves its bit clear and writes nothing. An empty string still sets its bit
        // and is written.
        var flags = 0

        if (firstName != null) flags = flags or 0x1
        if (lastName != null) flags = flags or 0x2
        if (about != null) flags = flags or 0x4
        stream.writeInt32(flags)

        firstName?.let { stream.writeString(it) }
        lastName?.let { stream.writeString(it) }
        about?.let { stream.writeString(it) }
    }

    override fun decodeResponse(stream: AbstractSerializedData): User {
        return User.unsafeDecodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateProfile) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (about != other.about) return false
        return true
    }

    override val constructor: Int = 0x78515775

    /**
     * A null field hashes as 0, so absent fields still take part in the 31-multiplier chain.
     */
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (about?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "UpdateProfile(firstName=$firstName, lastName=$lastName, about=$about)"

    companion object : TlMessageDecoder<UpdateProfile> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateProfile {
            // Strings are read only for set bits, and in the same order they were written. Reading
            // them in another order would put values into the wrong fields.
            val flags = stream.readInt32(true)
            val firstNameSet = flags and (1 shl 0) != 0
            val lastNameSet = flags and (1 shl 1) != 0
            val aboutSet = flags and (1 shl 2) != 0
            val firstName = if (firstNameSet) stream.readString(true) else null
            val lastName = if (lastNameSet) stream.readString(true) else null
            val about = if (aboutSet) stream.readString(true) else null
            return UpdateProfile(
                firstName,
                lastName,
                about,
            )
        }

        override val constructor: Int get() = 0x78515775
    }
}
