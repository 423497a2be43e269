/*
 * Represents a game with identifiers, three strings, a photo and an optional document, written to
 * and read from an AbstractSerializedData stream. A flags word leads the body, and bit 0 records
 * whether document is present. Both encodeBody and the decoder consult that bit, so the optional
 * field is written and read only together. Photo and Document are nested objects handled by their
 * own encodeFull and unsafeDecodeFull. encodedSize sums their sizes with the fixed words and the
 * padded strings.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

//game#bdf9653b flags:# id:long access_hash:long short_name:string title:string description:string photo:Photo document:flags.0?Document = Game;
public class Game(
    public val id: Long,
    public val accessHash: Long,
    public val shortName: String,
    public val title: String,
    public val description: String,
    public val photo: Photo,
    public val document: Document?,
) : TlMessage {
    override val constructor: Int
        get() = Game.constructor

    override val encodedSize: Int
        get() {
        // Counts 4 for an extra leading word, 4 for the flags, then 8 each for id and accessHash.
        // An absent document adds 0.
        return 4+4+8+8+
        encodedStringSize(shortName)+
        encodedStringSize(title)+
        encodedStringSize(description)+
        photo.encodedSize+
        (document?.encodedSize ?: 0)
        }

    // String size: length prefix (1 or 4 bytes) plus padding
    private fun encodedStringSize(value: String): Int {
        // Pads the same way as byte arrays. A length of 3 from TlString.encodedSize becomes 4 with
        // its 1-byte prefix and needs no padding, while 5 becomes 6 and pads to 8.
        val length = TlString.encodedSize(value)
        val prefixedLength = if (length < 254) length + 1 else length + 4
        val remainder = prefixedLength and 3
        return prefixedLength + (if (remainder == 0) 0 else 4 - remainder)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 0 is used, so the flags value is either 0 or 1.
        val _flags = if (document != null) 1 else 0
        stream.writeInt32(_flags)

        stream.writeInt64(id)

        stream.writeInt64(accessHash)

        stream.writeString(shortName)

        stream.writeString(title)

        stream.writeString(description)

        photo.encodeFull(stream)

        if (_flags != 0) document!!.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Game) return false

        if (id != other.id) return false
        if (accessHash != other.accessHash) return false
        if (shortName != other.shortName) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (photo != other.photo) return false
        if (document != other.document) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accessHash.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + photo.hashCode()
        // A null document hashes to 0 through Kotlin's nullable hashCode extension.
        result = 31 * result + document.hashCode()
        return result
    }

    public override fun toString(): String =
    "Game(id=$id, accessHash=$accessHash, shortName=$shortName, title=$title, description=$description, photo=$photo, document=$document)"

    public companion object : TlMessageDecoder<Game> {
        public override val constructor: Int
            get() = -1107729093

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): Game {
            var _flags = stream.readInt32(true)
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            val shortName = stream.readString(true)
            val title = stream.readString(true)
            val description = stream.readString(true)
            val photo = Photo.unsafeDecodeFull(stream)
            // Document bytes follow only when bit 0 is set; reading them otherwise would consume
            // whatever comes next in the stream.
            val document =
            if(_flags and (1 shl 0)!=0)Document.unsafeDecodeFull(stream)
            else null

            return Game(id, accessHash, shortName!!, title!!, description!!, photo, document)
        }
    }
}
