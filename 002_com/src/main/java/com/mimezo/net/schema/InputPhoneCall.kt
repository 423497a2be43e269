/*
 * Holds the two 64-bit values that identify a phone call and converts them to and from the binary
 * stream. encodeBody writes id then accessHash, and the companion's unsafeDecodeBody reads them
 * back in that same order, so the two must change together. Neither one touches the 4-byte
 * constructor id, though encodedSize still counts it.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class InputPhoneCall(var id: Long, var accessHash: Long) : TlType, TlMessage {
    @Suppress("unused")
    constructor() : this(0, 0)
    override val constructor: Int
        get() = 0x1e36fded
    /**
     * 4 bytes of constructor id plus two 8-byte longs gives 20.
     */
    override val encodedSize: Int
        get() = 20

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputPhoneCall) return false
        return id == other.id && accessHash == other.accessHash
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accessHash.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputPhoneCall(id=$id, accessHash=$accessHash)"
    }

    companion object : TlMessageDecoder<InputPhoneCall> {
        override val constructor: Int
            get() = 0x1e36fded

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPhoneCall {
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            return InputPhoneCall(id, accessHash)
        }
    }
}
