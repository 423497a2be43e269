/*
 * Carries a request that names one group call and a list of users, and reads its reply as Updates.
 * encodeBody writes the call and then the users as a vector, and unsafeDecodeBody reads them back
 * in that same order. encodedSize must match exactly what encodeBody writes.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates
import java.io.IOException

/**
 * Invite a set of users to a group call.
 *
 * @param call The group call
 * @param users The users to invite.
 */
data class InviteToGroupCall(
    @JvmField var call: InputGroupCall,
    @JvmField var users: ArrayList<InputUser>,
): TlFunctionSingleton {
    override val constructor: Int
        get() = InviteToGroupCall.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        // The call goes first because decoding expects it before the users vector.
        this.call.encodeFull(stream)
        /* users: vector constructor, count, elements */
        stream.writeInt32(481674261)
        stream.writeInt32(this.users.size)
        for (user in this.users) {
            user.encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            // Eight bytes cover the vector constructor and the count, so an empty list still costs
            // 8 and three 12-byte users cost 44.
            var usersSize = 8
            for (user in this.users) {
                usersSize += user.encodedSize
            }
            return 4 +
                /* call */ this.call.encodedSize +
                /* users */ usersSize
        }

    override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

    companion object: TlMessageDecoder<InviteToGroupCall> {
        override val constructor: Int = 2067345760

        @Throws(UnknownConstructor::class, IOException::class)
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InviteToGroupCall {
            val call = InputGroupCall.unsafeDecodeFull(stream)
            /* users: vector constructor, count, elements */
            val vectorConstructor = stream.readInt32(true)
            // Any other constructor means the bytes are not a vector, so decoding stops with
            // UnknownConstructor.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count is rejected, and a count of zero gives an empty list without
            // reading further.
            if (count < 0) {
                throw IOException("Invalid vector size: $count")
            }
            val users = ArrayList<InputUser>()
            for (i in 0 until count) {
                // Each element is read with unsafeDecodeFull, the counterpart of the encodeFull
                // used in encodeBody.
                users.add(InputUser.unsafeDecodeFull(stream))
            }
            return InviteToGroupCall(
                call = call,
                users = users
            )
        }
    }
}
