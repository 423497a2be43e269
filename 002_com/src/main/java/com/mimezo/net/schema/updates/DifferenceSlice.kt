/*
 * Holds the same layout as the full difference: four vectors of messages, updates, chats and
 * users. It ends with an intermediateState rather than a final state. Encoding writes the vectors
 * and then the state, and decoding reads them in that same order, so the two sides must change
 * together. The element decoders for the vectors are fixed to Message, Update, Chat and User, in
 * that order.
 */
package com.mimezo.net.schema.updates

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.Update
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * updates.differenceSlice
 */
data class DifferenceSlice(
    var newMessages: ArrayList<TlMessage>,
    var otherUpdates: ArrayList<TlMessage>,
    var chats: ArrayList<TlMessage>,
    var users: ArrayList<TlMessage>,
    var intermediateState: State
) : Difference {
    /**
     * This matches the companion's id below, and the two values must not diverge.
     */
    override val constructor: Int
        get() = -974636620

    // 4 bytes for the constructor id, then the body
    override val encodedSize: Int get() = Tl.run { com.mimezo.net.TlVector.run {  4 + newMessages.encodedSize + otherUpdates.encodedSize + chats.encodedSize + users.encodedSize + intermediateState.encodedSize } }

    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.run { TlVector.run { stream.writeVector<TlMessage>(newMessages) } }
        Tl.run { TlVector.run { stream.writeVector<TlMessage>(otherUpdates) } }
        Tl.run { TlVector.run { stream.writeVector<TlMessage>(chats) } }
        Tl.run { TlVector.run { stream.writeVector<TlMessage>(users) } }
        Tl.run { stream.writeTlObject(intermediateState) }
    }

    companion object : TlMessageDecoder<DifferenceSlice> {
        override val constructor: Int
            get() = -974636620

        /**
         * Vectors are decoded in write order, each with its own element decoder. intermediateState
         * comes last through State's full decoder, matching writeTlObject on the encode side.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DifferenceSlice {
        val newMessages = TlVector.decodeBox<TlMessage>(stream) { Message.unsafeDecodeFull(stream) }
        val otherUpdates = TlVector.decodeBox<TlMessage>(stream) { Update.unsafeDecodeFull(stream) }
        val chats = TlVector.decodeBox<TlMessage>(stream) { Chat.unsafeDecodeFull(stream) }
        val users = TlVector.decodeBox<TlMessage>(stream) { User.unsafeDecodeFull(stream) }
        val intermediateState = State.unsafeDecodeFull(stream)
            return DifferenceSlice(newMessages,otherUpdates,chats,users,intermediateState)
        }
    }
}
