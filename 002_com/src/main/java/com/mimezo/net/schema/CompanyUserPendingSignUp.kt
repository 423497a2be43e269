/*
 * Represents a company user still pending sign-up and serializes it with exactly the same
 * three-field layout as CompanyUserMember. Only the constructor id differs, so that id alone tells
 * the two kinds apart when a CompanyUser is read back.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class CompanyUserPendingSignUp(
    var userId: Long,
    var inviterId: Long,
    var date: Int
) : CompanyUser {

    override val constructor: Int get() = -1586470927

    override val encodedSize: Int get() {
        // Fixed at 24 bytes because every field is a fixed-width integer, so the size never
        // depends on the values.
        return 24
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        stream.writeInt64(inviterId)
        stream.writeInt32(date)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyUserPendingSignUp) return false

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

    companion object: TlMessageDecoder<CompanyUserPendingSignUp> {
        override val constructor: Int get() = -1586470927
        /**
         * Reads userId, inviterId and date in the order encodeBody writes them; reordering either
         * side would shift every later field.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): CompanyUserPendingSignUp {
            return CompanyUserPendingSignUp(
                userId = stream.readInt64(true),
                inviterId = stream.readInt64(true),
                date = stream.readInt32(true)
            )
        }
    }
}
