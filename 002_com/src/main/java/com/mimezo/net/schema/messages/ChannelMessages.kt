/*
 * Holds a page of channel messages and converts it to and from an AbstractSerializedData stream.
 * The page is a header (an inexact marker, pts, count and an optional offsetIdOffset) followed by
 * three vectors: messages, chats and users. encodeBody writes the header, then each vector as the
 * vector constructor, its length and each element's full encoding. The companion decoder reads the
 * same fields in the same order, so the two must change together. encodedSize also counts a
 * four-byte constructor word that encodeBody does not write itself.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelMessages(
    @JvmField var inexact: Boolean,
    @JvmField var pts: Int,
    @JvmField var count: Int,
    @JvmField var offsetIdOffset: Int?,
    @JvmField var messages: ArrayList<TlMessage>,
    @JvmField var chats: ArrayList<TlMessage>,
    @JvmField var users: ArrayList<TlMessage>,
) : Messages {
    override fun encodeBody(stream: AbstractSerializedData) {
        val hasOffsetIdOffset = offsetIdOffset != null
        // Bit 2 marks inexact and bit 4 marks that offsetIdOffset follows count. For example,
        // inexact true with offsetIdOffset 5 gives flags 6, and false with null gives 0.
        val flags = (if (inexact) 2 else 0) or (if (hasOffsetIdOffset) 4 else 0)

        stream.writeInt32(flags)
        stream.writeInt32(pts)
        stream.writeInt32(count)
        // The offset is written only when it is non-null, which matches flag bit 4 so the decoder
        // knows to read it; writing it without the flag would shift every later field.
        offsetIdOffset?.let { stream.writeInt32(it) }
        // 0x1cb5c415 is the vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(messages.size)
        // Each element must implement TlMessageEncoder, or the cast throws ClassCastException
        // partway through, after earlier fields are already written.
        messages.forEach { (it as TlMessageEncoder).encodeFull(stream) }
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(chats.size)
        chats.forEach { (it as TlMessageEncoder).encodeFull(stream) }
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(users.size)
        users.forEach { (it as TlMessageEncoder).encodeFull(stream) }
    }

    override val encodedSize: Int get() {
        // constructor, flags, pts and count, plus the optional offset
        var size = 16 + (if (offsetIdOffset != null) 4 else 0)
        // each vector carries its constructor and length
        size += 8 + messages.sumOf { it.encodedSize }
        size += 8 + chats.sumOf { it.encodedSize }
        size += 8 + users.sumOf { it.encodedSize }
        // With no offset and three empty vectors the total is 16 + 3 × 8 = 40 bytes; an offset
        // adds 4, and each element adds its own encodedSize.
        return size
    }

    override val constructor: Int
        get() = 0x64479808

    companion object : TlMessageDecoder<ChannelMessages> {
        override val constructor: Int = 0x64479808

        /**
         * Fields are read in exactly the order encodeBody writes them. A wrong vector constructor
         * or a negative length aborts with an exception and leaves the stream partly consumed.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelMessages {
            val inexact: Boolean
            val pts: Int
            val count: Int
            val offsetIdOffset: Int?
            run {
                val flags = stream.readInt32(true)
                // Only bits 2 and 4 are inspected; any other set bits are ignored.
                inexact = (flags and 2) != 0
                val hasOffsetIdOffset = (flags and 4) != 0
                pts = stream.readInt32(true)
                count = stream.readInt32(true)
                // The offset is read only when bit 4 was set, so the header is 12 bytes without it
                // and 16 with it.
                offsetIdOffset = if (hasOffsetIdOffset) stream.readInt32(true) else null
            }
            val messages: ArrayList<TlMessage>
            run {
                val constructor = stream.readInt32(true)
                // The message lambda throws UnknownConstructor itself, so a wrong vector
                // constructor surfaces as that exception rather than as IllegalArgumentException.
                require(constructor == 0x1cb5c415) { throw UnknownConstructor(constructor.toUInt(), intArrayOf(0x1cb5c415)) }
                val size = stream.readInt32(true)
                // A length of zero yields an empty list, while a negative length fails here before
                // any element is read.
                require(size >= 0) { "negative vector length: $size" }
                val list = ArrayList<TlMessage>()
                repeat(size) {
                    // Elements go through Message's full decoder, so the list holds whatever
                    // TlMessage it returns.
                    list.add(Message.unsafeDecodeFull(stream) as TlMessage)
                }
                messages = list
            }
            val chats: ArrayList<TlMessage>
            run {
                val constructor = stream.readInt32(true)
                require(constructor == 0x1cb5c415) { throw UnknownConstructor(constructor.toUInt(), intArrayOf(0x1cb5c415)) }
                val size = stream.readInt32(true)
                require(size >= 0) { "negative vector length: $size" }
                val list = ArrayList<TlMessage>()
                repeat(size) {
                    // The chats vector has the same layout as messages, but its elements go
                    // through Chat's decoder; users below use User's.
                    list.add(Chat.unsafeDecodeFull(stream) as TlMessage)
                }
                chats =  list
            }
            val users: ArrayList<TlMessage>
            run {
                val constructor = stream.readInt32(true)
                require(constructor == 0x1cb5c415) { throw UnknownConstructor(constructor.toUInt(), intArrayOf(0x1cb5c415)) }
                val size = stream.readInt32(true)
                require(size >= 0) { "negative vector length: $size" }
                val list = ArrayList<TlMessage>()
                repeat(size) {
                    list.add(User.unsafeDecodeFull(stream) as TlMessage)
                }
                users = list
            }
            return ChannelMessages(
                inexact = inexact,
                pts = pts,
                count = count,
                offsetIdOffset = offsetIdOffset,
                messages = messages,
                chats = chats,
                users = users,
            )
        }
    }
}
