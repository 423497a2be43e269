/*
 * Converts one media item, with a random id, a caption and an optional list of entities, to and
 * from the TL binary layout. encodeBody writes a flags word whose bit 0 marks that entities are
 * present. It then writes the media, randomId and message, and writes the entities vector only
 * when that bit is set. The companion decoder reads the fields in the same order. encodedSize
 * repeats encodeBody's layout byte for byte, so the two must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class InputSingleMedia(
    var media: InputMedia = InputMediaNull,
    var randomId: Long = 0.toLong(),
    var message: String = "",
    var entities: ArrayList<TlMessage>? = null
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        // The flag depends only on whether the list is null. An empty list that is not null still
        // sets bit 0 and writes a vector with count 0.
        val flag0 = if (entities != null) 1 else 0

        stream.writeInt32(flag0)
        media.encodeFull(stream)

        stream.writeInt64(randomId)

        stream.writeString(message)

        if (flag0 != 0) {
            val entities = this.entities!!
            // Vector constructor, element count, then every element in full
            stream.writeInt32(481674261)
            stream.writeInt32(entities.size)
            for (entity in entities) {
                entity.encodeFull(stream)
            }
        }
    }


    override val constructor = 482797855
    override val encodedSize: Int
        get() {
            val entities = this.entities
            var entitiesSize = 0
            if (entities != null) {
                // The 8 covers the vector constructor int and the element count int written before
                // the elements.
                entitiesSize = 8
                for (entity in entities) {
                    entitiesSize += entity.encodedSize
                }
            }
            // Length prefix, string bytes and alignment padding
            var messageSize = TlString.encodedSize(message)
            // If TlString.encodedSize gives 5, the one-byte prefix makes 6 and padding to a
            // multiple of 4 makes 8. For 300, the four-byte prefix makes 304, which is already
            // aligned.
            messageSize += if (messageSize < 254) 1 else 4
            val remainder = messageSize and 3
            if (remainder != 0) {
                messageSize += 4 - remainder
            }
            // Constructor and flags, then randomId
            return entitiesSize + 8 + media.encodedSize + 8 + messageSize
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputSingleMedia) return false

        if (this.media != other.media) return false
        if (this.randomId != other.randomId) return false
        if (this.message != other.message) return false
        if (this.entities != other.entities) return false

        return true
    }

    override fun hashCode(): Int {
        var result = media.hashCode()
        result = 31 * result + randomId.hashCode()
        result = 31 * result + message.hashCode()
        // Calling hashCode on a null list gives 0, so a missing list and an empty list can hash
        // differently.
        result = 31 * result + entities.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputSingleMedia(media=$media, randomId=$randomId, message=$message, entities=$entities)"
    }

    companion object :
        TlMessageDecoder<InputSingleMedia> {
        override val constructor = 482797855
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputSingleMedia {
            // Only bit 0 of the flags is checked. Any other bits are read and then ignored.
            val flags = stream.readInt32(true)
            val media = InputMedia.unsafeDecodeFull(stream) as InputMedia
            val randomId = stream.readInt64(true)
            val message = stream.readString(true)
            var entities: ArrayList<TlMessage>? = null
            if ((flags and 1) != 0) {
                // Each element is decoded by the MessageEntity decoder, although the list is typed
                // as plain TlMessage.
                val decoder: TlDecoder<*> = MessageEntity
                val vectorConstructor = stream.readInt32(true)
                // The entities vector must start with the vector constructor. Any other value
                // throws UnknownConstructor before the count is read.
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                }
                val size = stream.readInt32(true)
                // A negative count from the stream fails here with IllegalArgumentException,
                // before any list is allocated.
                require(size >= 0) { "Negative vector size: $size" }
                entities = ArrayList()
                for (i in 0 until size) {
                    entities.add(decoder.unsafeDecodeFull(stream) as TlMessage)
                }
            }
            // If readString returns null, the !! throws NullPointerException.
            return InputSingleMedia(media, randomId, message!!, entities)
        }
    }
}
