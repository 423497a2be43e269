/*
 * Builds a sticker lookup request from an emoticon string and a long hash, and decodes its reply
 * as Stickers. The companion reads the fields in the same order that encodeBody writes them.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class GetStickers(
    var emoticon: String,
    var hash: Long,
) : TlFunctionSingleton {
    override val encodedSize: Int
        get() {
            // TL string: length prefix and bytes, padded to a multiple of 4
            var stringSize = TlString.encodedSize(emoticon)
            // The prefix takes 1 byte below 254 and 4 bytes otherwise. For example, a size of 5
            // becomes 6, pads to 8, and the total comes to 20.
            stringSize += if (stringSize < 254) 1 else 4
            val remainder = stringSize and 3
            if (remainder != 0) {
                stringSize += 4 - remainder
            }
            // The 12 bytes are the 4-byte constructor plus the 8-byte hash.
            return stringSize+12
        }
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(emoticon)
stream.writeInt64(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Stickers = Stickers.unsafeDecodeFull(stream)


    override val constructor: Int
        get() = 0xD5A5D3A1.toInt()


    companion object : TlMessageDecoder<GetStickers> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetStickers {
            val emoticon = stream.readString(true)
val hash = stream.readInt64(true)

            // A null string read from the stream throws a NullPointerException here.
            return GetStickers(emoticon!!,hash)
        }

        override val constructor: Int
            get() = 0xD5A5D3A1.toInt()
    }
}
