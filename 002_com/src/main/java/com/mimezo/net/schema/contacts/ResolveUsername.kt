/*
 * Builds a request that looks up a peer by username, writes it as a length-prefixed and padded
 * string, and reads the reply as a ResolvedPeer; its size rule is the same as in the phone lookup.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class ResolveUsername(
    public var username: String = "",
) : TlFunctionSingleton {
    override val constructor: Int
        get() = ResolveUsername.constructor

    override val encodedSize: Int
        get() {
            var size = TlString.encodedSize(username)
            // length prefix: 1 byte below 254, otherwise 4
            size += if (size < 254) 1 else 4
            // For a username whose TlString.encodedSize is 11, size becomes 12, rem is 0 and no
            // padding is added, which gives 16 bytes once the constructor id is counted.
            val rem = size and 3
            val extra = if (rem != 0) 4 - rem else 0
            return 4 + extra + size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(username)
    }

    override fun decodeResponse(stream: AbstractSerializedData): ResolvedPeer = ResolvedPeer.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<ResolveUsername> {
        override val constructor: Int = -113456221

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ResolveUsername {
            val username = stream.readString(true)!!
            return ResolveUsername(username)
        }
    }
}
