/*
 * Holds a list of web authorizations together with a list of users, and converts them to and from
 * an AbstractSerializedData stream. encodeBody writes the authorizations vector first and the
 * users vector second. The companion's unsafeDecodeBody must read them in that same order, because
 * nothing on the stream marks which vector is which. encodedSize has to agree with what encodeBody
 * writes.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.User
import com.mimezo.net.schema.WebAuthorization
import com.mimezo.tgnet.AbstractSerializedData

public class WebAuthorizations(
    public var authorizations: ArrayList<out WebAuthorization>,
    public var users: ArrayList<out User>,
) : TlType, TlMessage {
    public override val constructor: Int
        get() = -313079300

    public override fun encodeBody(stream: AbstractSerializedData) {
        // each vector: constructor, element count, then each element in full
        stream.writeInt32(481674261)
        stream.writeInt32(authorizations.size)
        for (authorization in authorizations) {
            authorization.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
    }

    public override val encodedSize: Int
        get() {
            // 4 bytes for the constructor, then 8 per vector for its constructor and count, plus
            // the elements' own sizes. With both lists empty the result is 20; with three
            // authorizations of 50 bytes and no users it is 170.
            var result = 4
            result += 8 + authorizations.sumOf { it.encodedSize }
            result += 8 + users.sumOf { it.encodedSize }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebAuthorizations) return false
        if (this.authorizations != other.authorizations) return false
        if (this.users != other.users) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = authorizations.hashCode()
        result = 31 * result + users.hashCode()
        return result
    }

    public override fun toString(): String = "WebAuthorizations(authorizations=${authorizations}, users=${users})"

    public companion object : TlMessageDecoder<WebAuthorizations> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): WebAuthorizations {
            // vector constructor
            val authorizationsConstructor = stream.readInt32(true)
            // A mismatched vector constructor stops decoding with UnknownConstructor, which gets
            // the value read as unsigned and the single accepted value.
            if (authorizationsConstructor != 481674261) {
                throw UnknownConstructor(authorizationsConstructor.toUInt(), intArrayOf(481674261))
            }
            val authorizationsCount = stream.readInt32(true)
            val authorizations = ArrayList<WebAuthorization>()
            // A count of zero or below gives an empty list; each element is read in full,
            // including its own constructor.
            for (i in 0 until authorizationsCount) {
                authorizations.add(WebAuthorization.Companion.unsafeDecodeFull(stream))
            }
            // vector constructor
            val usersConstructor = stream.readInt32(true)
            if (usersConstructor != 481674261) {
                throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<User>()
            for (i in 0 until usersCount) {
                users.add(User.Companion.unsafeDecodeFull(stream))
            }
            return WebAuthorizations(authorizations, users)
        }

        public override val constructor: Int
            get() = -313079300
    }
}
