/*
 * An RPC error value holding a numeric code and a message. It is encoded as the code followed by a
 * string, and its companion decodes it once TlMessageDecoder has checked the constructor.
 */
package com.mimezo.net

import com.mimezo.tgnet.AbstractSerializedData

data class RpcError(
    var code: Int,
    var message: String
) : TlType {
    override val constructor: Int
        get() = Companion.constructor

    override val encodedSize: Int
        get() {
            // string size: 1- or 4-byte length prefix + UTF-8 content, plus extra bytes when not 4-byte aligned
            val msgLen = message?.let {
                val s = TlString.encodedSize(it)
                val prefix = if (s < 0xFE) 1 else 4
                val raw = s + prefix
                val remainder = raw and 3
                // For "FLOOD", 5 bytes plus a 1-byte prefix makes 6, padded to 8, so the total is
                // 16. A 254-byte string takes the 4-byte prefix instead: 258, padded to 260.
                if (remainder == 0) raw else raw + 4 - remainder
            } ?: 0
            return msgLen + 8
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(code)
        stream.writeString(message)

    }

    companion object: TlMessageDecoder<RpcError> {
        override val constructor: Int
            get() = 0x2144ca19

        override fun unsafeDecodeBody(stream: AbstractSerializedData): RpcError {
            val code     = stream.readInt32(true)
            val message = stream.readString(true)!!

            return RpcError(code = code, message = message)
        }
    }
}
