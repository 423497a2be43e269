/*
 * Holds the phone.phoneCall result: one nested call object followed by a list of users, read and
 * written in that fixed order. The companion decodes a body and checks the vector header,
 * encodeBody writes the same layout, and encodedSize adds up the same parts so that a buffer can
 * be sized before writing. RequestCall.decodeResponse builds its reply through this companion.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * phone.phoneCall
 *
 */
data class PhoneCall(
    val phoneCall: com.mimezo.net.schema.PhoneCall,
    val users: ArrayList<TlMessage>
) : TlType, TlMessage {
    companion object : TlMessageDecoder<PhoneCall> {
        override val constructor: Int
            get() = -326966976

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhoneCall {
            val call = com.mimezo.net.schema.PhoneCall.unsafeDecodeFull(stream)
            // vector of users: vector constructor, count, then the items
            val vectorConstructor = stream.readInt32(true)
            // Any header other than the expected vector id stops decoding with UnknownConstructor,
            // which carries both the value read and the one accepted.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count is rejected with IllegalArgumentException, while a count of zero
            // gives an empty users list.
            require(count >= 0) { "Negative vector size: $count" }
            val users = ArrayList<TlMessage>()
            for (i in 0 until count) {
                users.add(User.unsafeDecodeFull(stream))
            }
            return PhoneCall(call, users)
        }
    }

    override val constructor: Int
        get() = PhoneCall.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        (this.phoneCall).encodeFull(stream)
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // vector constructor and count, then the items
        var vectorSize = 8
        for (user in this.users) {
            vectorSize += user.encodedSize
        }
        // For example, two users of 40 bytes each give 8 + 80 = 88, and the nested call's size and
        // 4 more are added to that.
        return this.phoneCall.encodedSize + 4 + vectorSize
    }
}
