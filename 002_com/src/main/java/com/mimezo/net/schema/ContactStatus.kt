/*
 * Carries a user id with that user's UserStatus and serializes both to the message stream, with
 * the status nested as a full typed value. The decoder reads the status through UserStatus rather
 * than through any one concrete status type, so the concrete kind is left to that decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class ContactStatus(
    var userId: Long,
    var status: UserStatus
) : TlType, TlMessage {

    override val constructor: Int get() = 383348795

    override val encodedSize: Int get() {
        // As in Contact, 12 bytes cover the id and userId, and whatever size the nested status
        // reports is added, so a larger status variant grows the total.
        return 12 + (status?.encodedSize ?: 0)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        status.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactStatus) return false

        if (userId != other.userId) return false
        if (this.status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = result * 31 + status.hashCode()
        return result
    }

    companion object: TlMessageDecoder<ContactStatus> {
        override val constructor: Int get() = 383348795
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ContactStatus {
            return ContactStatus(
                userId = stream.readInt64(true),
                status = UserStatus.unsafeDecodeFull(stream)
            )
        }
    }
}
