/*
 * Represents a TL update listing a bot's commands for a peer, and converts it to and from an
 * AbstractSerializedData stream. The commands are written as a TL vector: a vector constructor,
 * then the count, then each BotCommand. The decoder expects exactly that layout after peer and
 * botId, and encodedSize adds the same eight-byte header to the items' own sizes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class UpdateBotCommands(
    val peer: Peer,
    val botId: Long,
    val commands: ArrayList<BotCommand>
) : Update {
    override val constructor: Int
        get() = 0x4d712f2e

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt64(botId)
        // TL vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(commands.size)
        for (command in commands) {
            command.encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            val size = (peer?.encodedSize ?: 0) + 12
            // vector constructor and count, then the items
            var commandsSize = 8
            for (command in commands) {
                commandsSize += command.encodedSize
            }
            return size + commandsSize
        }

    companion object : TlMessageDecoder<UpdateBotCommands> {
        override val constructor: Int = 0x4d712f2e

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateBotCommands {
            val peer = Peer.Companion.unsafeDecodeFull(stream)
            val botId = stream.readInt64(true)
            val vectorConstructor = stream.readInt32(true)
            // Any other value means the stream is not at a vector, so decoding stops rather than
            // misreading the following bytes as a count.
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val count = stream.readInt32(true)
            // A count of zero yields an empty list, and a negative one is rejected before the
            // loop.
            if (count < 0) {
                throw IllegalArgumentException("Negative vector size: $count")
            }
            val commands = ArrayList<BotCommand>()
            for (i in 0 until count) {
                commands.add(BotCommand.Companion.unsafeDecodeFull(stream))
            }
            return UpdateBotCommands(peer, botId, commands)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateBotCommands) return false

        if (peer != other.peer) return false
        if (botId != other.botId) return false
        // ArrayList equality is element by element and order-sensitive, so the same commands in
        // another order compare unequal.
        if (commands != other.commands) return false

        return true
    }

    override fun hashCode(): Int {
        var result = peer.hashCode()
        result = 31 * result + botId.hashCode()
        result = 31 * result + commands.hashCode()
        return result
    }

    override fun toString(): String =
            "UpdateBotCommands(peer=$peer, botId=$botId, commands=$commands)"
}
