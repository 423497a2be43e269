/*
 * Request with two int32 fields, version and then randomLength, which are written and read in that
 * order. Its reply is parsed by DhConfig.unsafeDecodeFull. The no-argument constructor sets both
 * fields to 0.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class GetDhConfig(
    var version: Int,

    var randomLength: Int
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0x26cf8950

    constructor() : this(
        0,
        0
    )

    /**
     * Three four-byte ints make up the size: the constructor id plus the two fields, so it is 12
     * bytes whatever the values are.
     */
    override val encodedSize: Int
        get() = Int.SIZE_BYTES + Int.SIZE_BYTES + Int.SIZE_BYTES

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(this.version)
        stream.writeInt32(this.randomLength)
    }

    override fun decodeResponse(stream: AbstractSerializedData): DhConfig {
        return DhConfig.unsafeDecodeFull(
            stream
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetDhConfig) return false

        if (this.version != other.version) return false
        if (this.randomLength != other.randomLength) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are combined with multiplier 31. For example, version 1 and randomLength 256
        // give 31 * 1 + 256 = 287.
        var result = this.version
        result = 31 * result + this.randomLength
        return result
    }

    override fun toString(): String =
        "GetDhConfig(version=$version, randomLength=$randomLength)"

    companion object : TlMessageDecoder<GetDhConfig>{
        override val constructor: Int
            get() = 0x26cf8950

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetDhConfig {
            // Arguments are read left to right, so the first int becomes version and the second
            // becomes randomLength, mirroring encodeBody.
            return GetDhConfig(
                stream.readInt32(true),
                stream.readInt32(true)
            )
        }
        
    }
}
