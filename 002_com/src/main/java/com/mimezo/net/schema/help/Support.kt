/*
 * Carries a phone number string and a nested User, writing the string and then the user with its
 * own constructor, and the companion decodes them in that same order, so both sides must keep it.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class Support(
    var phoneNumber: String,
    var user: User,
) : TlType, TlMessage {
    override val encodedSize: Int get() {
    // Four bytes for the constructor; the padded string and the user's own encodedSize are added
    // below.
    var size = 4
    // length prefix takes one byte below 254 and four bytes otherwise
    var phoneNumberSize = TlString.encodedSize(phoneNumber)
    phoneNumberSize += if (phoneNumberSize < 254) 1 else 4
    val phoneNumberRemainder = phoneNumberSize and 3
    size += phoneNumberSize + (if (phoneNumberRemainder == 0) 0 else 4 - phoneNumberRemainder)
    size += user.encodedSize
    return size
}

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phoneNumber)
        user.encodeFull(stream)
        }


    override val constructor: Int
        get() = 398898678


    companion object : TlMessageDecoder<Support> {

        override val constructor: Int
            get() = 398898678
        override fun unsafeDecodeBody(stream: AbstractSerializedData) : Support  {
        val phoneNumber = stream.readString(true)
    // The user is read together with its constructor, matching encodeFull on the write side, so
    // its type comes from the stream rather than being assumed.
    val user = User.unsafeDecodeFull(stream)

    return Support(phoneNumber!!, user)
    }
    }
}
