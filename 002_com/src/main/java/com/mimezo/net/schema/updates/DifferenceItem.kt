/*
 * Holds four vectors (new messages, other updates, chats and users) followed by a State.
 * encodeBody writes the vectors and then the state. The companion's unsafeDecodeBody reads them
 * back in exactly that order, so reordering either side breaks the other. Each vector is decoded
 * element by element with the decoder fixed for its slot, so its elements must be Message, Update,
 * Chat or User respectively.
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
 * updates.difference
 */
data class DifferenceItem(
    var newMessages: ArrayList<TlMessage>,
    var otherUpdates: ArrayList<TlMessage>,
    var chats: ArrayList<TlMessage>,
    var users: ArrayList<TlMessage>,
    var state: State
) : Difference {
    /**
     * This must stay equal to the companion's constructor id below.
     */
    override val constructor: Int
        get() = -1965358985

    // 4 bytes for the constructor id, then the body
    override val encodedSize: Int get() = Tl.run { com.mimezo.net.TlVector.run {  4 + newMessages.encodedSize + otherUpdates.encodedSize + chats.encodedSize + users.encodedSize + state.encodedSize } }

    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.run { TlVector.run { stream.writeVector<TlMessage>(newMessages) } }
        Tl.run { TlVector.run { stream.writeVector<TlMessage>(otherUpdates) } }
        Tl.run { TlVector.run { stream.writeVector<TlMessage>(chats) } }
        Tl.run { TlVector.run { stream.writeVector<TlMessage>(users) } }
        Tl.run { stream.writeTlObject(state) }
    }

    companion object : TlMessageDecoder<DifferenceItem> {
        override val constructor: Int
            get() = -1965358985

        /**
         * Each vector read passes the element decoder for its slot. State is read last through its
         * full decoder, mirroring writeTlObject in encodeBody.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DifferenceItem {
        val newMessages = TlVector.decodeBox<TlMessage>(stream) { Message.unsafeDecodeFull(stream) }
        val otherUpdates = TlVector.decodeBox<TlMessage>(stream) { Update.unsafeDecodeFull(stream) }
        val chats = TlVector.decodeBox<TlMessage>(stream) { Chat.unsafeDecodeFull(stream) }
        val users = TlVector.decodeBox<TlMessage>(stream) { User.unsafeDecodeFull(stream) }
        val state = State.unsafeDecodeFull(stream)
            return DifferenceItem(newMessages,otherUpdates,chats,users,state)
        }
    }
}
