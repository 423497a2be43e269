/*
 * Encodes and decodes a bot's info record (a user id, a description and a list of commands) in the
 * TL binary layout. encodedSize predicts the byte count that encodeBody writes, so the two must
 * change together. The companion decoder reads the fields back in the same order encodeBody writes
 * them. The string-size helper at the end of the file is used only by encodedSize.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * 'Info about bot (description, supported commands)'
 *
 * Constructor: `0x1b74b335`
 */
public data class BotInfo(
    /**
     * `long`
     */
    public val userId: Long,
    /**
     * `string`
     */
    public val description: String,
    /**
     * `vector<BotCommand>`
     */
    public var commands: ArrayList<@JvmSuppressWildcards TlMessage>,
) : TlType, TlMessage {
    override val encodedSize: Int get() {
        var size = 0
        // userId: long, plus 4 bytes
        size += 12
        size += encodedStringSize(description)
        // vector header: constructor and count
        size += 8
        // Each command reports its own size, so an empty list adds nothing beyond the 8-byte
        // header.
        for (command in commands) {
            size += command.encodedSize
        }
        return size
    }

    override val constructor: Int get() = BotInfo.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        stream.writeString(description)
        // vector<BotCommand>: vector constructor, count, then each element
        stream.writeInt32(481674261)
        stream.writeInt32(commands.size)
        for (command in commands) {
            // Each element is written with encodeFull and read back with
            // BotCommand.unsafeDecodeFull, so both sides treat it as a complete object rather than
            // a bare body.
            command.encodeFull(stream)
        }
    }

    public companion object : TlMessageDecoder<BotInfo> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotInfo {
            val userId: Long
            val description: String
            val commands: ArrayList<TlMessage>
            // Fields are read in exactly the order encodeBody writes them. Reordering either side
            // misaligns every later read.
            userId = stream.readInt64(true)
            description = stream.readString(true)
            val vectorConstructor = stream.readInt32(true)
            // Any other value means the bytes are not the expected vector, so decoding stops with
            // UnknownConstructor listing the one accepted value.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count fails here with IllegalArgumentException instead of producing an
            // empty list.
            require(count >= 0) { "Negative vector size: $count" }
            commands = ArrayList()
            for (i in 0 until count) {
                commands.add(BotCommand.unsafeDecodeFull(stream) as TlMessage)
            }
            return BotInfo(userId, description, commands)
        }

        /**
         * 460632885 is 0x1b74b335, the constructor named in the KDoc.
         */
        override val constructor: Int = 460632885
    }
}

// Size of a TL string: length prefix, bytes and padding.
private fun encodedStringSize(value: String): Int {
    var length = TlString.encodedSize(value)
    // one-byte length prefix for short strings, four bytes otherwise
    length += if (length < 254) 1 else 4
    val remainder = length and 3
    // This rounds the prefixed length up to a multiple of 4. For example, a value of 5 from
    // TlString.encodedSize becomes 6 with its prefix and pads to 8, while 300 becomes 304 and
    // needs no padding.
    return length + (if (remainder == 0) 0 else 4 - remainder)
}
