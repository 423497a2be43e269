/*
 * Holds a bot command and its description as two strings, writes them in order, reads them back in
 * the same order through the companion decoder, and compares instances by both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Bot Command
 */
public class BotCommand(
    public val command: String,
    public val description: String,
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(command)
        stream.writeString(description)
    }

    /**
     * Example, assuming TlString.encodedSize gives 5 for the command and 10 for the description: 5
     * becomes 6 then 8, 10 becomes 11 then 12, so the total is 8 + 4 + 12 = 24.
     */
    override val encodedSize: Int
        get() {
            // Each string adds a length prefix (1 byte below 254, otherwise 4) and alignment bytes;
            // 4 more bytes sit between the two strings.
            var commandSize = TlString.encodedSize(command)
            // At the limit, 254 becomes 258 and pads to 260.
            commandSize += if (commandSize < 254) 1 else 4
            // Masking with 3 equals the remainder modulo 4 when the size is non-negative.
            val commandTail = commandSize and 3
            commandSize += if (commandTail == 0) 0 else 4 - commandTail

            var descriptionSize = TlString.encodedSize(description)
            descriptionSize += if (descriptionSize < 254) 1 else 4
            val descriptionTail = descriptionSize and 3
            descriptionSize += if (descriptionTail == 0) 0 else 4 - descriptionTail

            return commandSize + 4 + descriptionSize
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BotCommand) return false

        if (command != other.command) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Combines both fields so equal commands hash alike.
     */
    override fun hashCode(): Int {
        var result = command.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "BotCommand(command=$command, description=$description)"
    }

    override val constructor: Int get() = CONSTRUCTOR

    public companion object : TlMessageDecoder<BotCommand> {
        public const val CONSTRUCTOR: Int = -1032140601

        /**
         * Fields are read in the order encodeBody writes them; !! throws NullPointerException if
         * readString yields null.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotCommand {
            val command = stream.readString(true)
            val description = stream.readString(true)

            return BotCommand(command!!, description!!)
        }

        override val constructor: Int get() = CONSTRUCTOR
    }
}
