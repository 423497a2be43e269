/*
 * Holds a result made of a count and two lists, importers and users, and converts it to and from
 * the stream's binary form. encodeBody writes the count, then each list as a vector header
 * followed by each element's full encoding. unsafeDecodeBody reads the same fields back in the
 * same order, and encodedSize adds up the bytes of that layout plus the constructor id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.ChatInviteImporter
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class ChatInviteImporters(
    val count: Int,
    val importers: ArrayList<TlMessage>,
    val users: ArrayList<TlMessage>
) : TlType, TlMessage {
    override val constructor: Int
        get() = -2118733814

    /**
     * Lists compare element by element through ArrayList equality, so two instances built from
     * equal decoded data are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatInviteImporters) return false
        if (count != other.count) return false
        if (importers != other.importers) return false
        if (users != other.users) return false
        return true
    }

    override fun hashCode(): Int {
        var result = count
        result = 31 * result + importers.hashCode()
        result = 31 * result + users.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatInviteImporters(count=$count, importers=$importers, users=$users)"
    }

    /**
     * The field order here must match unsafeDecodeBody exactly; swapping the two vectors would
     * make a reader parse users as importers.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(count)
        // vector header: vector constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(importers.size)
        for (importer in importers) {
            importer.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (user in users) {
            user.encodeFull(stream)
        }
    }

    /**
     * Counts four bytes for the constructor id that encodeBody does not write itself, so the total
     * covers the full encoding; with both lists empty it returns 8 + 8 + 8 = 24.
     */
    override val encodedSize: Int get() {
        // constructor id and count
        var size = 8
        // each vector starts with its constructor id and element count
        size += 8
        for (importer in importers) {
            size += importer.encodedSize
        }
        size += 8
        for (user in users) {
            size += user.encodedSize
        }
        return size
    }

    companion object : TlMessageDecoder<ChatInviteImporters> {
        override val constructor: Int = -2118733814

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatInviteImporters {
            val count: Int = stream.readInt32(true)
            val importersConstructor = stream.readInt32(true)
            // A wrong vector header stops decoding here, with the expected id attached, before any
            // element is read.
            if (importersConstructor != 481674261) {
                throw UnknownConstructor(importersConstructor.toUInt(), intArrayOf(481674261))
            }
            val importersSize = stream.readInt32(true)
            val importers: ArrayList<TlMessage> = ArrayList()
            // A negative size read from the stream makes repeat run zero times, so the result is
            // an empty list rather than an error.
            repeat(importersSize) {
                importers.add(ChatInviteImporter.unsafeDecodeFull(stream))
            }
            val usersConstructor = stream.readInt32(true)
            if (usersConstructor != 481674261) {
                throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
            }
            val usersSize = stream.readInt32(true)
            val users: ArrayList<TlMessage> = ArrayList()
            repeat(usersSize) {
                users.add(User.unsafeDecodeFull(stream))
            }
            return ChatInviteImporters(count, importers, users)
        }
    }
}
