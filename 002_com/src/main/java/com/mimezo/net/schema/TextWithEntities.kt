/*
 * Holds a text with a list of entities and serializes it as a string followed by a boxed vector.
 * encodedSize must mirror exactly what encodeBody writes, so the two change together. The
 * companion decoder reads the same layout back, checking the vector constructor and count before
 * decoding each element as a MessageEntity.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public data class TextWithEntities(
    public var text: String,
    public var entities: ArrayList<TlMessage>,
) : TlType, TlMessage {
    public override val constructor: Int
        get() = 1964978502

    public override val encodedSize: Int
        get() {
            // String: 1-byte length prefix below 254 bytes, otherwise 4, padded to a multiple of 4
            var textSize = TlString.encodedSize(text)
            textSize += if (textSize < 254) 1 else 4
            val remainder = textSize and 3
            // If TlString.encodedSize returns 5, the prefix makes 6, the remainder is 2, and
            // padding brings it to 8.
            textSize += if (remainder == 0) 0 else 4 - remainder
            // Vector: constructor and count, then each element
            var entitiesSize = 8
            for (entity in entities) {
                // Each entity's encodedSize is added whole, matching encodeFull below.
                entitiesSize += entity.encodedSize
            }
            // The leading 4 is this type's own constructor.
            return 4 + textSize + entitiesSize
        }

    public constructor() : this("", arrayListOf())

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(text)
        // Vector constructor, then count and elements
        stream.writeInt32(481674261)
        stream.writeInt32(entities.size)
        for (entity in entities) {
            entity.encodeFull(stream)
        }
    }

    public companion object : TlMessageDecoder<TextWithEntities> {
        public override val constructor: Int
            get() = 1964978502

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): TextWithEntities {
            val text = stream.readString(true)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(constructor = vectorConstructor.toUInt(), expected = intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // Without this check, a negative count would silently yield an empty list.
            require(count >= 0) { "Negative vector size: $count" }
            // Grow with the elements actually read rather than trusting the declared count
            val entities = ArrayList<TlMessage>()
            for (i in 0 until count) {
                // Decoding always produces MessageEntity values, even though encoding accepts any
                // TlMessage in the list.
                entities.add(MessageEntity.unsafeDecodeFull(stream))
            }
            // A null string from readString makes !! throw here.
            return TextWithEntities(text = text!!, entities = entities)
        }
    }
}
