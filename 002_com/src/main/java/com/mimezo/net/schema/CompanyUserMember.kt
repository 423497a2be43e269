/*
 * Holds one member record of a company user list and converts it to and from the binary message
 * stream. encodeBody writes the fixed fields, and the companion decoder rebuilds an instance from
 * the same field order once the constructor id has been matched. The instance and the companion
 * report the same id, which is what selects this type when reading.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class CompanyUserMember(
    var userId: Long,
    var inviterId: Long,
    var date: Int
) : CompanyUser {

    override val constructor: Int get() = 129549039

    override val encodedSize: Int get() {
        // 4 bytes of constructor id plus 8 for userId, 8 for inviterId and 4 for date: 4+8+8+4 =
        // 24.
        return 24
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        stream.writeInt64(inviterId)
        stream.writeInt32(date)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyUserMember) return false

        if (userId != other.userId) return false
        if (inviterId != other.inviterId) return false
        return date == other.date
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = result * 31 + inviterId.hashCode()
        result = result * 31 + date.hashCode()
        return result
    }

    companion object: TlMessageDecoder<CompanyUserMember> {
        override val constructor: Int get() = 129549039
        override fun unsafeDecodeBody(stream: AbstractSerializedData): CompanyUserMember {
            return CompanyUserMember(
                userId = stream.readInt64(true),
                inviterId = stream.readInt64(true),
                date = stream.readInt32(true)
            )
        }
    }
}
