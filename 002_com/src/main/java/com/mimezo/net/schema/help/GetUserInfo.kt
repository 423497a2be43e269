/*
 * Models a request for user information keyed by an InputUser. encodeBody writes the nested user
 * in full, the companion decodes it back the same way, and the reply is parsed as UserInfo. Size,
 * equality and hashCode all follow the wrapped userId.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Get user information
 * 
 * @see UserInfo
 * 
 * @param userId User ID
 */
class GetUserInfo(
    public var userId: InputUser,
) : TlFunctionSingleton {

    /**
     * This is recomputed on every read because userId can be reassigned. It adds 4 bytes for this
     * request's constructor id to whatever the nested InputUser needs.
     */
    override val encodedSize: Int
        get() = (userId?.encodedSize ?: 0) + 4
    override fun encodeBody(stream: AbstractSerializedData): Unit {
        userId.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): UserInfo = UserInfo.unsafeDecodeFull(stream)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetUserInfo) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int = userId.hashCode()

    override fun toString(): String = "GetUserInfo(userId=$userId)"

    public companion object : TlMessageDecoder<GetUserInfo> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetUserInfo {
            // Reads the nested value together with its own constructor, mirroring encodeFull in
            // encodeBody.
            val userId = InputUser.unsafeDecodeFull(stream)
            return GetUserInfo(userId)
        }

        override val constructor: Int = 59377875
    }

    override val constructor: Int = 59377875
}
