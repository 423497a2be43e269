/*
 * Asks for a graph by token, with an optional Long x, and decodes the reply as StatsGraph. Bit 0
 * of a leading flags word records whether x is present. encodeBody sets that bit when x is
 * non-null and then appends x after the token. unsafeDecodeBody reads x only when the bit is set
 * and leaves it null otherwise.
 */
package com.mimezo.net.schema.stats

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.StatsGraph
import com.mimezo.tgnet.AbstractSerializedData

class LoadAsyncGraph(
    @JvmField var token: String,
    @JvmField var x: Long?,
) : TlFunctionSingleton {
    override val constructor: Int get() = 1646092192

    override val encodedSize: Int get() {
        val tl = Tl
        // string body plus its length prefix and padding
        var tokenSize = TlString.encodedSize(token)
        // The prefix takes 1 byte when the string size is under 254 and 4 bytes otherwise, so a
        // size of 300 becomes 304.
        tokenSize += if (tokenSize < 254) 1 else 4
        val remainder = tokenSize and 3
        // Pads to a multiple of 4. A token sized 5 grows to 6 with its prefix, and 2 bytes of
        // padding make 8, so the total without x is 16.
        val padding = if (remainder != 0) 4 - remainder else 0
        return 4 + 4 + /* ${::token.name} */ tokenSize + padding +
            if (x != null) 8 else 0
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val tl = Tl
        val flag = if (x != null) 1 else 0
        stream.writeInt32(flag)
        stream.writeString(token)
        // The flag was set from x being non-null just above, so the 8 bytes counted in encodedSize
        // are written only in that case.
        if (flag != 0) {
            stream.writeInt64(x!!)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData) = StatsGraph.unsafeDecodeFull(stream)

    override fun toString() = "LoadAsyncGraph(${::token.name}=$token, ${::x.name}=$x)"

    override fun hashCode(): Int {
        var result = token.hashCode()
        // A null x hashes to 0.
        result = 31 * result + x.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadAsyncGraph) return false
        if (token != other.token) return false
        if (x != other.x) return false
        return true
    }

    companion object : TlMessageDecoder<LoadAsyncGraph> {
        override val constructor: Int get() = 1646092192

        override fun unsafeDecodeBody(stream: AbstractSerializedData): LoadAsyncGraph {
            val flags = stream.readInt32(true)
            val tl = Tl
            val token = stream.readString(true)
            val x = if (flags and 1 != 0) stream.readInt64(true) else null
            return LoadAsyncGraph(
                token = token,
                x = x,
            )
        }
    }
}
