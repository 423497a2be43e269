/*
 * Privacy rule listing allowed users as a TL vector whose elements are full messages, each
 * starting with its own constructor. Decoding reads the vector constructor and the count, then
 * hands each element to InputUser.unsafeDecodeFull. encodeBody writes the same header and calls
 * encodeFull on each user, and encodedSize adds up the users' sizes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Allow only certain users
 *
 * @param users Allowed users
 */
public data class InputPrivacyValueAllowUsers(
    public val users: ArrayList<TlMessage> = arrayListOf(),
) : InputPrivacyRule {
    public companion object : TlMessageDecoder<InputPrivacyValueAllowUsers> {
        override val constructor: Int
            get() = 320652927

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPrivacyValueAllowUsers {
            // TL vector constructor precedes the element count
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count throws IllegalArgumentException, and a zero count gives an empty
            // list.
            require(count >= 0) { "Negative vector size: $count" }
            val users = ArrayList<TlMessage>()
            for (i in 0 until count) {
                // The list is typed as TlMessage, so encodeBody accepts any message, while
                // decoding fills it only with what InputUser.unsafeDecodeFull returns.
                users.add(InputUser.unsafeDecodeFull(stream))
            }
            return InputPrivacyValueAllowUsers(
                users,
            )
        }
    }

    override val constructor: Int
        get() = 320652927

    override fun encodeBody(stream: AbstractSerializedData) {
        // TL vector constructor, then the element count
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            // This relies on each user's encodedSize covering what its encodeFull writes. Two
            // users of 12 bytes each give 4 + 8 + 24 = 36.
            val size0000 = 4
            // vector header plus the size of each user
            var vectorSize = 8
            for (user in users) {
                vectorSize += user.encodedSize
            }
            return size0000 + vectorSize
        }
}
