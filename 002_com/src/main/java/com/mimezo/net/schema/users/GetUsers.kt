/*
 * Request wrapper that asks for a list of users by their references and decodes the reply as a
 * vector of User. The request's id list and the reply are both framed as TL vectors: a fixed
 * vector id, a 32-bit count, then each element's full encoding. encodeBody and encodedSize walk
 * the list in the same way. The companion reads the same layout back and throws UnknownConstructor
 * on any other vector id.
 */
package com.mimezo.net.schema.users

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.User
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

class GetUsers(
    var id: ArrayList<InputUser>,
) : TlFunctionSingleton {
    override val constructor: Int get() = 227648840

    override fun encodeBody(stream: AbstractSerializedData) {
        // TL vector: vector constructor id, element count, then the elements
        stream.writeInt32(481674261)
        stream.writeInt32(this.id.size)
        for (item in this.id) {
            item.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // Vector header: vector constructor id and element count
        var idSize = 8
        for (item in this.id) {
            // Example: two elements of 8 bytes each give 8 + 16 = 24, and the result is 28 once
            // this type's constructor id is added.
            idSize += item.encodedSize
        }
        return 4 + idSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetUsers) return false

        var equal = true
        
        // List equality compares the elements pairwise and in order.
        equal = equal && this.id == other.id

        return equal
    }

    override fun hashCode(): Int {
        var res = 0
        
        
        res = 31 * res + this.id.hashCode()

        return res
    }

    override fun toString(): String {
        var res = "GetUsers("
        
        res += "id=${this.id}"

        return res + ")"
    }

    override fun decodeResponse(stream: AbstractSerializedData): TlVector<User> {
        // The reply must start with the vector id; anything else aborts before any element is
        // read.
        val vectorConstructor = stream.readInt32(true)
        if (vectorConstructor != 481674261) {
            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
        }
        // A zero or negative count leaves the loop empty and yields an empty vector.
        val count = stream.readInt32(true)
        val users = TlVector<User>(0)
        for (i in 0 until count) {
            users.add(User.unsafeDecodeFull(stream))
        }
        return users
    }

    companion object: TlMessageDecoder<GetUsers> {
        override val constructor: Int
            get() = 227648840
            

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetUsers {
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val id = ArrayList<InputUser>()
            for (i in 0 until count) {
                id.add(InputUser.unsafeDecodeFull(stream))
            }

            return GetUsers(
                id,
            )
        }
    }
}
