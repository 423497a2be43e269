/*
 * Builds a translation request into toLang, naming either messages (a peer plus a list of ids) or
 * literal text entries. A leading flags word tells which optional parts follow: bit 0x01 covers
 * peer and ids together, and bit 0x02 covers text. encodeBody, encodedSize and the companion's
 * unsafeDecodeBody must agree on this layout and field order. The reply is read through
 * TranslatedText's decoder.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.TextWithEntities
import com.mimezo.tgnet.AbstractSerializedData

data class TranslateText(
    var peer: InputPeer? = null,
    var id: ArrayList<Int>? = null,
    var text: ArrayList<TlMessage>? = null,
    var toLang: String = ""
) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        // Peer and ids share one bit, so if only one of them is set, neither is written.
        val emitFlags = peer != null && id != null
        val result = text != null
        // For example, peer and id set with text null gives 0x01, and all three set gives 0x03.
        val flags = (if (result) 0x02 else 0) or (if (emitFlags) 0x01 else 0)

        stream.writeInt32(flags)

        // Fields follow the flags in a fixed order: peer, id vector, text vector, toLang. The
        // decoder reads them in that same order.
        if (emitFlags) {
            peer!!.encodeFull(stream)
        }
        if (emitFlags) {
            val id = id!!
            stream.writeInt32(481674261)
            stream.writeInt32(id.size)
            // Ids are written as bare 32-bit ints, with no per-element constructor.
            for (i in id) {
                stream.writeInt32(i)
            }
        }
        if (result) {
            val text = text!!
            stream.writeInt32(481674261)
            stream.writeInt32(text.size)
            for (item in text) {
                item.encodeFull(stream)
            }
        }

        stream.writeString(toLang)
    }

    override val encodedSize: Int get() {
        val peer = this.peer
        val id = this.id
        // The peer's full size, plus 8 for the vector id and count, plus 4 per id. For example,
        // three ids add 8 + 12 = 20 on top of the peer.
        val peerSize = if (peer != null && id != null) {
            peer.encodedSize + 8 + id.size * 4
        } else 0
        val text = this.text
        val textSize = if (text != null) {
            var size = 8
            for (item in text) {
                size += item.encodedSize
            }
            size
        } else 0
        // the length prefix takes 1 byte for short strings and 4 bytes otherwise
        var stringSize = TlString.encodedSize(this.toLang)
        // If TlString.encodedSize gives 5, the prefix makes it 6. At 254 or more, a 4-byte prefix
        // is added instead.
        stringSize += if (stringSize < 254) 1 else 4
        val remainder = stringSize and 3
        // This pads the string to a multiple of 4. For example, 6 leaves remainder 2, so 2 bytes
        // of padding give 8.
        val padding = if (remainder != 0) 4 - remainder else 0
        // The fixed 8 is the constructor id plus the flags word.
        return peerSize + 8 + textSize + stringSize + padding
    }

    override fun decodeResponse(stream: AbstractSerializedData): TranslatedText =
        TranslatedText.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<TranslateText> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): TranslateText {
            val flags = stream.readInt32(true)
            val peer: InputPeer?
            val id: ArrayList<Int>?
            val text: ArrayList<TlMessage>?
            val toLang: String

            val setPeer = (flags and 0x01) != 0
            val setText = (flags and 0x02) != 0

            // Bit 0x01 gates both the peer and the id vector, mirroring encodeBody.
            peer = if (setPeer) InputPeer.unsafeDecodeFull(stream) else null
            id = if (setPeer) {
                val vectorId = stream.readInt32(true)
                if (vectorId != 481674261) {
                    throw UnknownConstructor(vectorId.toUInt(), intArrayOf())
                }
                val count = stream.readInt32(true)
                val list = ArrayList<Int>()
                for (index in 0 until count) {
                    list.add(stream.readInt32(true))
                }
                list
            } else null
            text = if (setText) {
                // The text vector is present only when bit 0x02 is set. Its header is checked the
                // same way as the id vector's.
                val vectorId = stream.readInt32(true)
                if (vectorId != 481674261) {
                    throw UnknownConstructor(vectorId.toUInt(), intArrayOf(481674261))
                }
                val count = stream.readInt32(true)
                val list = ArrayList<TlMessage>()
                for (index in 0 until count) {
                    list.add(TextWithEntities.unsafeDecodeFull(stream))
                }
                list
            } else null
            // toLang is always last and is read whatever the flags say.
            toLang = stream.readString(true)!!

            return TranslateText(
                peer = peer,
                id = id,
                text = text,
                toLang = toLang
            )
        }

        override fun decodeFull(constructorId: UInt, data: AbstractSerializedData, exception: Boolean): TranslateText? =
            super.decodeFull(constructorId, data, exception) as TranslateText?

        override fun unsafeDecodeFull(data: AbstractSerializedData): TranslateText =
            super.unsafeDecodeFull(data) as TranslateText

        override fun unsafeDecodeFull(constructorId: UInt, data: AbstractSerializedData): TranslateText =
            super.unsafeDecodeFull(constructorId, data) as TranslateText

        override val constructor: Int = 1662529584
    }

    override val constructor: Int = Companion.constructor
}
