/*
 * Encodes and decodes a promo-dialogs entry: an id, a hash and three strings, plus an optional
 * expiry, two optional entity vectors and an optional document. Each optional part is gated by one
 * bit of a leading flags word. encodeBody derives the flags from which fields are non-null and
 * writes fields in a fixed order. unsafeDecodeBody reads the flags first, then the same order,
 * skipping absent parts. encodedSize adds up the same parts, so changing one of the three without
 * the others breaks round-tripping.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Document
import com.mimezo.net.schema.MessageEntity
import com.mimezo.tgnet.AbstractSerializedData

class DialogsPromoItem(
    var id: Long,
    var hash: Int,
    var ad: Boolean,
    var expires: Int?,
    var title: String,
    var titleEntities: ArrayList<TlMessage>?,
    var subtitle: String,
    var subtitleEntities: ArrayList<TlMessage>?,
    var url: String,
    var document: Document?,
) : DialogsPromo {
    /**
     * Bit layout: 0 expires, 1 titleEntities, 2 subtitleEntities, 3 document, 4 ad. The ad value
     * lives only in the flags and writes no body bytes.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        with(receiver = Tl) {
            var flags = 0
            if (ad) flags = flags or (1 shl 4)
            if (expires != null) flags = flags or (1 shl 0)
            if (titleEntities != null) flags = flags or (1 shl 1)
            if (subtitleEntities != null) flags = flags or (1 shl 2)
            if (document != null) flags = flags or (1 shl 3)
            stream.writeInt32(flags)
            stream.writeInt64(id)
            stream.writeInt32(hash)
            // return@let skips the write when expires is null, matching a clear bit 0.
            expires.let { stream.writeInt32(it ?: return@let) }
            stream.writeString(title)
            // An empty but non-null list still sets bit 1 and writes the vector header with count
            // 0.
            titleEntities.let {
                // gen-TlMessageDecoder: Vector<MessageEntity>
                it?.let {
                    stream.writeInt32(481674261)
                    stream.writeInt32(it.size)
                    for (entity in it) {
                        entity.encodeFull(stream)
                    }
                }
            }
            stream.writeString(subtitle)
            subtitleEntities.let {
                // gen-TlMessageDecoder: Vector<MessageEntity>
                it?.let {
                    stream.writeInt32(481674261)
                    stream.writeInt32(it.size)
                    for (entity in it) {
                        entity.encodeFull(stream)
                    }
                }
            }
            stream.writeString(url)
            // The document goes last and is written with its constructor, so the reader decodes it
            // through Document's full decoder when bit 3 is set.
            document.let { (it ?: return@let).encodeFull(stream) }
        }
    }

    /**
     * Must match encodeBody exactly. With no optional fields and three strings that each give 5,
     * the total is 8 + 12 + 3 × 8 = 44 bytes.
     */
    override val encodedSize: Int
        get() {
            var size = 0
            // gen-flags-size
            size += 8
            // The expiry adds one 4-byte int, only when bit 0 will be set.
            size += if (expires != null) 4 else 0
            // Vector header (constructor and count) plus the entities
            size += titleEntities?.let { list ->
                var vectorSize = 8
                for (entity in list) {
                    vectorSize += entity.encodedSize
                }
                vectorSize
            } ?: 0
            size += subtitleEntities?.let { list ->
                var vectorSize = 8
                for (entity in list) {
                    vectorSize += entity.encodedSize
                }
                vectorSize
            } ?: 0
            // Adds the document's own encodedSize only when it is present.
            size += document?.encodedSize ?: 0
            // id and hash
            size += 12

            with(receiver = Tl) {
                title.let {
                    var l = TlString.encodedSize(it)
                    l += if (l < 254) 1 else 4
                    // Applies the same prefix-and-padding rule to title, subtitle and url. A
                    // 253-byte value gives 254, padded to 256. A 254-byte value takes the 4-byte
                    // prefix, giving 258, padded to 260.
                    size += l + (if (l and 3 == 0) 0 else (4 - (l and 3)))
                }

                subtitle.let {
                    var l = TlString.encodedSize(it)
                    l += if (l < 254) 1 else 4
                    size += l + (if (l and 3 == 0) 0 else (4 - (l and 3)))
                }

                url.let {
                    var l = TlString.encodedSize(it)
                    l += if (l < 254) 1 else 4
                    size += l + (if (l and 3 == 0) 0 else (4 - (l and 3)))
                }
            }
            return size
        }

    /**
     * Compares fields in declaration order and returns at the first mismatch. The lists and the
     * document use their own equals, and null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        var result = true
        when {
            this === other -> {
                result = true
            }

            other !is DialogsPromoItem -> {
                result = false
            }

            else -> {
                result =
                    id == other.id
                if (!result) return result
                result =
                    hash == other.hash
                if (!result) return result
                result =
                    ad == other.ad
                if (!result) return result
                result =
                    expires == other.expires
                if (!result) return result
                result =
                    title == other.title
                if (!result) return result
                result =
                    titleEntities == other.titleEntities
                if (!result) return result
                result =
                    subtitle == other.subtitle
                if (!result) return result
                result =
                    subtitleEntities == other.subtitleEntities
                if (!result) return result
                result =
                    url == other.url
                if (!result) return result
                result =
                    document == other.document
                if (!result) return result
            }
        }
        return result
    }

    override val constructor: Int
        get() = DialogsPromoItem.constructor

    /**
     * Folds the same fields with multiplier 31. hash is added directly as an Int, and each null
     * field contributes 0.
     */
    override fun hashCode(): Int {
        val __result = id.hashCode()
        var result = __result
        result = ((31 * result) + hash)
        result = (31 * result) + ad.hashCode()
        result = (31 * result) + (expires?.hashCode() ?: 0)
        result = ((31 * result) + title.hashCode())
        result = (31 * result) + (titleEntities?.hashCode() ?: 0)
        result = ((31 * result) + subtitle.hashCode())
        result = (31 * result) + (subtitleEntities?.hashCode() ?: 0)
        result = ((31 * result) + url.hashCode())
        result = (31 * result) + (document?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "DialogsPromoItem(id=${id}, hash=${hash}, ad=${ad}, expires=${expires}, title=${title}, titleEntities=${titleEntities}, subtitle=${subtitle}, subtitleEntities=${subtitleEntities}, url=${url}, document=${document})"

    companion object : TlMessageDecoder<DialogsPromoItem> {
        override val constructor: Int
            get() = -761236209

        /**
         * Local names do not follow bit numbers: flags holds bit 0, flags1 bit 1, flags3 bit 2 and
         * flags2 bit 3. The reads below must stay in the same order as encodeBody's writes.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DialogsPromoItem {
            var idValue: Long
            var hashValue: Int
            var adValue: Boolean
            var flags: Boolean
            var flags1: Boolean
            var flags2: Boolean
            var flags3: Boolean
            var titleValue: String
            var subtitleValue: String
            var urlValue: String
            var expiresValue: Int? = null
            var titleEntitiesValue: ArrayList<TlMessage>? = null
            var subtitleEntitiesValue: ArrayList<TlMessage>? = null
            var documentValue: Document? = null
            with(receiver = Tl) {
                val flagBits = stream.readInt32(true)
                adValue = (flagBits and (1 shl 4)) != 0
                flags = (flagBits and (1 shl 0)) != 0
                flags1 = (flagBits and (1 shl 1)) != 0
                // Bit 3 gates the document, read at the end.
                flags2 = (flagBits and (1 shl 3)) != 0
                flags3 = (flagBits and (1 shl 2)) != 0

                // id and hash are not flag-gated and always follow the flags word.
                idValue = stream.readInt64(true)
                hashValue = stream.readInt32(true)

                // gen-TlMessageDecoder: flags.0?int
                expiresValue = if (flags) stream.readInt32(true) else null

                titleValue = stream.readString(true)

                // gen-TlMessageDecoder: flags.1?Vector(MessageEntity)
                titleEntitiesValue = if (flags1) {
                    val vectorConstructor = stream.readInt32(true)
                    // The title vector header must carry the vector constructor; anything else
                    // aborts decoding with UnknownConstructor.
                    if (vectorConstructor != 481674261) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                    }
                    val count = stream.readInt32(true)
                    // A negative count fails before reading elements. A zero count yields an empty
                    // list, distinct from null.
                    require(count >= 0) { "Negative vector size: $count" }
                    val list = ArrayList<TlMessage>()
                    for (index in 0 until count) {
                        list.add(MessageEntity.unsafeDecodeFull(stream) as TlMessage)
                    }
                    list
                } else {
                    null
                }

                subtitleValue = stream.readString(true)

                // gen-TlMessageDecoder: flags.2?Vector(MessageEntity)
                subtitleEntitiesValue = if (flags3) {
                    val vectorConstructor = stream.readInt32(true)
                    if (vectorConstructor != 481674261) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                    }
                    val count = stream.readInt32(true)
                    require(count >= 0) { "Negative vector size: $count" }
                    val list = ArrayList<TlMessage>()
                    for (index in 0 until count) {
                        list.add(MessageEntity.unsafeDecodeFull(stream) as TlMessage)
                    }
                    list
                } else {
                    null
                }

                urlValue = stream.readString(true)

                // gen-TlMessageDecoder: flags.3?TlMessage
                documentValue = if (flags2) Document.unsafeDecodeFull(stream) else null
            }
            return DialogsPromoItem(
                id = idValue,
                hash = hashValue,
                ad = adValue,
                expires = expiresValue,
                title = titleValue,
                titleEntities = titleEntitiesValue,
                subtitle = subtitleValue,
                subtitleEntities = subtitleEntitiesValue,
                url = urlValue,
                document = documentValue,
            )
        }
    }
}
