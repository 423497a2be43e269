/*
 * Encodes and decodes one deep-link info record as a TL body. The body is a flags word, a message
 * string and an optional vector of message entities. encodeBody sets bit 0 from updateApp and bit
 * 1 when entities is non-null. unsafeDecodeBody reads the same fields in the same order.
 * encodedSize must add up exactly what encodeBody writes, so all three change together.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.MessageEntity
import com.mimezo.tgnet.AbstractSerializedData

class DeepLinkInfoItem(
    var updateApp: Boolean,
    var message: String,
    var entities: ArrayList<TlMessage>?,
) : DeepLinkInfo {
    /**
     * Flags are written first because the decoder reads them before anything else to learn which
     * optional parts follow. A non-null but empty entities list still sets bit 1 and writes an
     * 8-byte header with count 0, while null writes nothing.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        with(receiver = Tl) {
            var flags = 0
            if (updateApp) flags = flags or (1 shl 0)
            if (entities != null) flags = flags or (1 shl 1)
            stream.writeInt32(flags)
            stream.writeString(message)
            entities.let {
                // gen-TlMessageDecoder: Vector<MessageEntity>
                it?.let {
                    stream.writeInt32(481674261)
                    stream.writeInt32(it.size)
                    for (entity in it) {
                        entity.encodeFull(stream)
                    }
                }
            }
        }
    }

    /**
     * Follows encodeBody byte for byte. DialogsPromoEmpty reports 4 for an empty body, so the 8
     * here covers the constructor word plus the flags word.
     */
    override val encodedSize: Int
        get() {
            var size = 0
            // gen-flags-size
            size += 8
            // Vector header (constructor and count) plus the entities
            size += entities?.let { list ->
                var vectorSize = 8
                for (entity in list) {
                    vectorSize += entity.encodedSize
                }
                vectorSize
            } ?: 0

            with(receiver = Tl) {
                message.let {
                    var l = TlString.encodedSize(it)
                    l += if (l < 254) 1 else 4
                    // The length prefix is 1 byte below 254 and 4 bytes otherwise, and the total
                    // is padded to a multiple of 4. If TlString.encodedSize gives 5, l becomes 6
                    // and 2 padding bytes make 8; 300 becomes 304, already aligned.
                    size += l + (if (l and 3 == 0) 0 else (4 - (l and 3)))
                }
            }
            return size
        }

    override val constructor: Int
        get() = DeepLinkInfoItem.constructor

    /**
     * Returns at the first differing field. Entities compare element by element, and null equals
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        var result = true
        when {
            this === other -> {
                result = true
            }

            other !is DeepLinkInfoItem -> {
                result = false
            }

            else -> {
                result =
                    updateApp == other.updateApp
                if (!result) return result
                result =
                    message == other.message
                if (!result) return result
                result =
                    entities == other.entities
                if (!result) return result
            }
        }
        return result
    }

    /**
     * Folds the same fields equals checks, with a null list contributing 0, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        val __result = updateApp.hashCode()
        var result = __result
        result = ((31 * result) + message.hashCode())
        result = (31 * result) + (entities?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "DeepLinkInfoItem(updateApp=${updateApp}, message=${message}, entities=${entities})"

    companion object : TlMessageDecoder<DeepLinkInfoItem> {
        override val constructor: Int
            get() = 1783556146

        /**
         * Reads in the order encodeBody writes: flags, message, then the entity vector only when
         * bit 1 is set. Flag bits other than 0 and 1 are ignored.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeepLinkInfoItem {
            var updateAppValue: Boolean
            var messageValue: String
            var flags: Boolean
            var entitiesValue: ArrayList<TlMessage>? = null
            with(receiver = Tl) {
                val flagBits = stream.readInt32(true)
                updateAppValue = (flagBits and (1 shl 0)) != 0
                flags = (flagBits and (1 shl 1)) != 0

                messageValue = stream.readString(true)

                // gen-TlMessageDecoder: flags.1?Vector(MessageEntity)
                entitiesValue = if (flags) {
                    val vectorConstructor = stream.readInt32(true)
                    // Any header word other than the vector constructor fails with
                    // UnknownConstructor, naming the expected value.
                    if (vectorConstructor != 481674261) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                    }
                    val count = stream.readInt32(true)
                    // A negative count fails with IllegalArgumentException before any entity is
                    // read. Each element is decoded as a full MessageEntity, constructor included.
                    require(count >= 0) { "Negative vector size: $count" }
                    val list = ArrayList<TlMessage>()
                    for (index in 0 until count) {
                        list.add(MessageEntity.unsafeDecodeFull(stream) as TlMessage)
                    }
                    list
                } else {
                    null
                }
            }
            return DeepLinkInfoItem(
                updateApp = updateAppValue,
                message = messageValue,
                entities = entitiesValue,
            )
        }
    }
}
