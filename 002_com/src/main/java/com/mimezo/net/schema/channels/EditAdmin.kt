/*
 * Describes a request that sends a channel, a user, an admin-rights object and a rank string, and
 * expects Updates in reply. encodeBody writes the fields in that order and the companion's
 * unsafeDecodeBody reads them back the same way. encodedSize adds the fields' sizes and pads the
 * string as computed below.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.ChatAdminRights
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class EditAdmin(
    var channel: InputChannel = InputChannelNull,
    var userId: InputUser = InputUserNull,
    var adminRights: ChatAdminRights = ChatAdminRights(),
    var rank: String = ""
) : TlFunctionSingleton {

    companion object : TlMessageDecoder<EditAdmin> {
        const val Constructor = -751007486

        override val constructor: Int
            get() = Constructor

        override fun unsafeDecodeBody(stream: AbstractSerializedData): EditAdmin =
            EditAdmin(
                InputChannel.unsafeDecodeFull(stream),
                InputUser.unsafeDecodeFull(stream),
                ChatAdminRights.unsafeDecodeFull(stream),
                stream.readString(true)!!
            )
    }

    override val constructor: Int
        get() = Constructor

    override val encodedSize: Int
        get() {
            var size = 0
            size += (channel!!).encodedSize
            size += 4
            size += (userId)!!.encodedSize
            size += (adminRights)!!.encodedSize
            // string bytes plus length prefix plus padding
            var rankSize = TlString.encodedSize(rank)
            // The length prefix takes one byte for values under 254 and four bytes otherwise, so 5
            // becomes 6 and 300 becomes 304.
            if (rankSize < 254) {
                rankSize += 1
            } else {
                rankSize += 4
            }
            // Rounds up to a multiple of 4: 6 has remainder 2 and becomes 8, while 304 stays 304.
            val remainder = rankSize and 3
            if (remainder != 0) {
                rankSize += 4 - remainder
            }
            size += rankSize
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        channel!!.encodeFull(stream)
        userId!!.encodeFull(stream)
        adminRights!!.encodeFull(stream)
        stream.writeString(rank)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        val result = Updates.unsafeDecodeFull(stream)
        return result
    }
}
