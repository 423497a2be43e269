/*
 * Holds a contacts search result as four lists of messages and converts it to and from the
 * serialized stream. encodeBody writes each list as a vector in a fixed order: myResults, results,
 * chats, users. encodedSize follows the same layout to predict the byte count. The companion
 * decoder reads the same four vectors in the same order. It decodes elements of the first two
 * lists with Peer, chats with Chat and users with User, so encoding and decoding stay symmetric
 * only while that order is unchanged.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Peer
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class Found(
    val myResults: ArrayList<TlMessage>,
    val results: ArrayList<TlMessage>,
    val chats: ArrayList<TlMessage>,
    val users: ArrayList<TlMessage>,
) : TlType, TlMessage {
    /**
     * Only the four vectors are written here. Each element goes through encodeFull, so every item
     * carries its own constructor and the decoder can tell variants apart.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // Each list is written as a vector: vector constructor, element count, then the elements.
        /* myResults */
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(myResults.size)
        for (item in myResults) {
            item.encodeFull(stream)
        }
        /* results */
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(results.size)
        for (item in results) {
            item.encodeFull(stream)
        }
        /* chats */
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(chats.size)
        for (item in chats) {
            item.encodeFull(stream)
        }
        /* users */
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(users.size)
        for (item in users) {
            item.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // The starting 4 counts a 32-bit word that encodeBody does not write, and each vector then
        // adds 8 for its vector constructor and count. With all four lists empty the total is 4 +
        // 4 * 8 = 36.
        var size = 4
        /* myResults */ size += 8 + myResults.sumOf { it.encodedSize }
        /* results */ size += 8 + results.sumOf { it.encodedSize }
        /* chats */ size += 8 + chats.sumOf { it.encodedSize }
        /* users */ size += 8 + users.sumOf { it.encodedSize }
        return size
    }

    override val constructor: Int get() = constructorId

    companion object : TlMessageDecoder<Found> {
        const val constructorId = 0xb3134d9d.toInt()

        override val constructor: Int get() = constructorId

        /**
         * Fields must be read in exactly the order encodeBody writes them, because any mismatch
         * misaligns every read that follows.
         */
        @Suppress("UNCHECKED_CAST")
        override fun unsafeDecodeBody(stream: AbstractSerializedData): Found {
            /* myResults */
            val myResultsDecoder = Peer
            val myResultsMagic = stream.readInt32(true)
            // A wrong vector constructor stops decoding with UnknownConstructor, which lists the
            // one expected value.
            if (myResultsMagic != 0x1cb5c415) {
                throw UnknownConstructor(myResultsMagic.toUInt(), intArrayOf(0x1cb5c415))
            }
            val myResultsCount = stream.readInt32(true)
            // A negative count fails require, while a count of zero yields an empty list without
            // reading any elements.
            require(myResultsCount >= 0) { "Negative vector size: $myResultsCount" }
            val myResults = ArrayList<TlMessage>()
            for (i in 0 until myResultsCount) {
                // Each element is decoded whole by Peer, including its own constructor, and cast
                // to TlMessage.
                myResults.add(myResultsDecoder.unsafeDecodeFull(stream) as TlMessage)
            }
            /* results */
            val resultsDecoder = Peer
            val resultsMagic = stream.readInt32(true)
            if (resultsMagic != 0x1cb5c415) {
                throw UnknownConstructor(resultsMagic.toUInt(), intArrayOf(0x1cb5c415))
            }
            val resultsCount = stream.readInt32(true)
            require(resultsCount >= 0) { "Negative vector size: $resultsCount" }
            val results = ArrayList<TlMessage>()
            for (i in 0 until resultsCount) {
                results.add(resultsDecoder.unsafeDecodeFull(stream) as TlMessage)
            }
            /* chats */
            val chatsDecoder = Chat
            // Chats switch to the Chat decoder, while the first two vectors both use Peer.
            val chatsMagic = stream.readInt32(true)
            if (chatsMagic != 0x1cb5c415) {
                throw UnknownConstructor(chatsMagic.toUInt(), intArrayOf(0x1cb5c415))
            }
            val chatsCount = stream.readInt32(true)
            require(chatsCount >= 0) { "Negative vector size: $chatsCount" }
            val chats = ArrayList<TlMessage>()
            for (i in 0 until chatsCount) {
                chats.add(chatsDecoder.unsafeDecodeFull(stream) as TlMessage)
            }
            /* users */
            val usersDecoder = User
            val usersMagic = stream.readInt32(true)
            if (usersMagic != 0x1cb5c415) {
                throw UnknownConstructor(usersMagic.toUInt(), intArrayOf(0x1cb5c415))
            }
            val usersCount = stream.readInt32(true)
            require(usersCount >= 0) { "Negative vector size: $usersCount" }
            val users = ArrayList<TlMessage>()
            for (i in 0 until usersCount) {
                users.add(usersDecoder.unsafeDecodeFull(stream) as TlMessage)
            }
            return Found(
                myResults = myResults,
                results = results,
                chats = chats,
                users = users,
            )
        }
    }
}
