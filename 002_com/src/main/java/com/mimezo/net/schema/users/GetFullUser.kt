/*
 * Request wrapper that carries one user reference and is answered with a UserFull reply.
 * encodeBody writes only the encoded id, and the companion decodes that same shape back.
 * decodeResponse turns the reply stream into a UserFull.
 */
package com.mimezo.net.schema.users

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData

class GetFullUser(
    var id: InputUser = InputUserNull,
) : TlFunctionSingleton {
    override val constructor: Int get() = -1240508136

    override fun encodeBody(stream: AbstractSerializedData) {
        this.id.encodeFull(stream)
    }

    // Own constructor id plus the encoded id
    override val encodedSize: Int get() =
        this.id.encodedSize + 4

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFullUser) return false

        var equal = true
        
        equal = equal && this.id == other.id

        return equal
    }

    override fun hashCode(): Int {
        var res = 0
        
        
        // Starting from 0, the result is just id.hashCode(), which matches equals because equals
        // compares only id.
        res = 31 * res + this.id.hashCode()

        return res
    }

    override fun toString(): String {
        var res = "GetFullUser("
        
        res += "id=${this.id}"

        return res + ")"
    }

    override fun decodeResponse(stream: AbstractSerializedData): UserFull {
        // Parses the reply as the UserFull type of this package, not the schema-level UserFull.
        return UserFull.unsafeDecodeFull(stream)
    }

    companion object: TlMessageDecoder<GetFullUser> {
        override val constructor: Int
            get() = -1240508136
            

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetFullUser {
            val id: InputUser = InputUser.unsafeDecodeFull(stream)

            return GetFullUser(
                id,
            )
        }
    }
}
