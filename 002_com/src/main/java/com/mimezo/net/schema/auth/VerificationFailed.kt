/*
 * Holds a failed verification result made of a message string, a media object and a list of
 * entities, and converts it to and from the TL wire format. The companion decoder reads the body
 * after the constructor ID has already been consumed, in the order string, media, then a vector of
 * entities. encodeBody writes those fields in the same order, and encodedSize must match what it
 * emits plus the constructor ID.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.MessageEntity
import com.mimezo.net.schema.MessageMedia
import com.mimezo.tgnet.AbstractSerializedData

class VerificationFailed(
    var message: String,
    var media: MessageMedia,
    var entities: ArrayList<TlMessage>
) : VerificationResult {
    override val constructor: Int get() = 0xfa21ff40.toInt()

    companion object : TlMessageDecoder<VerificationFailed> {
        override val constructor: Int get() = 0xfa21ff40.toInt()

        override fun unsafeDecodeBody(
            stream: AbstractSerializedData
        ): VerificationFailed {
            val message = stream.readString(true)
            val media = MessageMedia.unsafeDecodeFull(stream)
            // TL vector: vector constructor, element count, then the elements
            val vectorConstructor = stream.readInt32(true)
            // Any other leading value means the stream does not hold a vector here, so decoding
            // stops and reports the one expected ID.
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val count = stream.readInt32(true)
            // A count of zero gives an empty list, and a negative count throws instead of silently
            // skipping.
            require(count >= 0) { "Negative vector size: $count" }
            val entities = ArrayList<TlMessage>()
            for (i in 0 until count) {
                entities.add(MessageEntity.unsafeDecodeFull(stream))
            }
            return VerificationFailed(message!!, media, entities)
        }
    }

    override fun hashCode(): Int = (message.hashCode() * 31 + media.hashCode()) * 31 +
            entities.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerificationFailed) return false
        if (message != other.message) return false
        if (media != other.media) return false
        if (entities != other.entities) return false

        return true
    }

    override fun toString(): String = "VerificationFailed(message=$message, " +
            "media=$media, entities=$entities)"

    override val encodedSize: Int get() {
        var sizeOfMessage = 0
        run {
            if (message == null) return@run
            var size = TlString.encodedSize(message)
            // The length prefix is one byte below 254 and four bytes otherwise, and the total is
            // then padded to a multiple of four. For example, a 5-byte string gives 6, padded to
            // 8, while a 300-byte string gives 304 with no padding.
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            sizeOfMessage = size + if (remainder == 0) 0 else 4 - remainder
        }

        var sizeOfMedia = 0
        run {
            if (media == null) return@run
            sizeOfMedia = media.encodedSize
        }

        var sizeOfEntities = 0
        run {
            if (entities == null) return@run
            // Vector constructor and element count
            sizeOfEntities = 8
            for (entity in entities) {
                sizeOfEntities += entity.encodedSize
            }
        }

        // The leading 4 counts the constructor ID written ahead of the body.
        return 4 + sizeOfMessage + sizeOfMedia + sizeOfEntities
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(message)
        media.encodeFull(stream)
        // This vector header must match the check in unsafeDecodeBody, or the written bytes will
        // not decode back.
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(entities.size)
        for (entity in entities) {
            entity.encodeFull(stream)
        }
    }
}
