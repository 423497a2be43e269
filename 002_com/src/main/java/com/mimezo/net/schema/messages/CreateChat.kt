/*
 * Builds a request holding a list of users and a title, writes it to a stream, reads it back, and
 * decodes its reply as Updates. encodeBody writes a vector header, the count, each user in full,
 * then the title. encodedSize has to match that byte count exactly, and the companion reads the
 * same fields back in the same order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class CreateChat(
    val users: ArrayList<TlMessage>,
    var title: String) : TlFunctionSingleton {

    constructor() : this(arrayListOf<TlMessage>(), "")

    
    override val constructor: Int get() = 164303470

    override fun encodeBody(stream: AbstractSerializedData) {
        // vector header: vector constructor id, then element count
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
        stream.writeString(title)
    }

    override val encodedSize: Int get() {
        // string: length prefix (1 or 4 bytes) plus alignment padding
        var titleSize = TlString.encodedSize(title)
        // A length under 254 gets a one-byte prefix, and anything longer gets four. For example, a
        // 5-byte title becomes 6 and pads by 2 to reach 8, while a 300-byte title becomes 304 and
        // needs no padding.
        titleSize += if (titleSize < 254) 1 else 4
        val remainder = titleSize and 3
        val padding = if (remainder != 0) 4 - remainder else 0
        // The 8 is the vector header and count written in encodeBody, and the extra 4 is added on
        // top, as in the other requests here.
        return 8 + users.sumOf { it.encodedSize } + 4 + padding + titleSize
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates = 
        Updates.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateChat) return false

        if (users != other.users) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = users.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateChat(users=${users}, title=${title})"
    }


    companion object : TlMessageDecoder<CreateChat> {
        override val constructor: Int
            get() = 164303470

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CreateChat {
            val header = stream.readInt32(true)
            if (header != 481674261) {
                throw UnknownConstructor(header.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count from the stream stops decoding with IllegalArgumentException before
            // any element is read.
            require(count >= 0) { "Negative vector size: $count" }
            val users = ArrayList<TlMessage>()
            for (i in 0 until count) {
                // Every element is decoded as InputUser, even though the list is typed as
                // TlMessage.
                users.add(InputUser.unsafeDecodeFull(stream))
            }
            val title = stream.readString(true)!!
            return CreateChat(users, title)
        }
    }
}
