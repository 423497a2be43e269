/*
 * Builds and reads the request that sends an invite string and gets a GroupCall back. encodeBody
 * writes the string, encodedSize predicts its byte count, and the companion rebuilds the request
 * from a stream.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.GroupCall
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Imports a group call invite.
 */
data class ImportGroupCallInvite(
    @JvmField var invite: String,
): TlFunctionSingleton {
    override val constructor: Int
        get() = ImportGroupCallInvite.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.invite)
    }

    override val encodedSize: Int
        get() {
            // string bytes plus length prefix and padding
            var inviteSize = TlString.encodedSize(this.invite)
            // Short strings take one prefix byte and those of 254 bytes or more take four, then
            // the total pads to a multiple of four. For example, 10 bytes become 11, padding adds
            // 1 to give 12, and the constructor's 4 brings it to 16.
            inviteSize += if (inviteSize < 254) 1 else 4
            val remainder = inviteSize and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            return 4 +
                /* invite */ inviteSize + padding
        }

    override fun decodeResponse(stream: AbstractSerializedData) = GroupCall.unsafeDecodeFull(stream)

    companion object: TlMessageDecoder<ImportGroupCallInvite> {
        override val constructor: Int = -331692843
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ImportGroupCallInvite {
            return ImportGroupCallInvite(
                invite = stream.readString(true)!!
            )
        }
    }
}
