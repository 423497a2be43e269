// The messenger server stand-in's group and channel functions (see MessengerServer.kt): creating a group
// or a channel (a service message to its members), their full info with members, channel usernames, and
// members added to a channel by its creator.
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.BoolFalse
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.ChannelFull
import com.mimezo.net.schema.ChatFullItem
import com.mimezo.net.schema.ChatInviteExported
import com.mimezo.net.schema.ChatParticipantCreator
import com.mimezo.net.schema.ChatParticipantItem
import com.mimezo.net.schema.ChatParticipantsItem
import com.mimezo.net.schema.InputChannelItem
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.MessageActionChannelCreate
import com.mimezo.net.schema.MessageActionChatCreate
import com.mimezo.net.schema.PeerNotifySettings
import com.mimezo.net.schema.PhotoEmpty
import com.mimezo.net.schema.UpdateChannel
import com.mimezo.net.schema.channels.CheckUsername
import com.mimezo.net.schema.channels.CreateChannel
import com.mimezo.net.schema.channels.GetFullChannel
import com.mimezo.net.schema.channels.InviteToChannel
import com.mimezo.net.schema.channels.UpdateUsername
import com.mimezo.net.schema.messages.ChatFull
import com.mimezo.net.schema.messages.CreateChat
import com.mimezo.net.schema.messages.GetFullChat

fun Registry.chats() {
    on(CreateChat) { req ->
        val me = me
        val members = req.users.map { userOf(it as InputUser) }.filter { it !== me }.distinct()
        if (members.isEmpty()) throw Rpc(400, "USERS_TOO_FEW")
        val room = newRoom(req.title, false, false, members)
        val (_, own) = post(me, -room.id, "", null, MessageActionChatCreate(room.title, ArrayList(room.members.keys)))
        refs().dialog(-room.id).updates(own)
    }
    on(CreateChannel) { req ->
        val room = newRoom(req.title, true, !req.megagroup, emptyList())
        room.about = req.about
        val (_, own) = post(me, -room.id, "", null, MessageActionChannelCreate(room.title))
        refs().dialog(-room.id).updates(UpdateChannel(room.id), own)
    }
    on(GetFullChat) { req ->
        val me = me
        val room = room(req.chatId, null, false)
        val participants = room.members.map { (id, joined) ->
            if (id == room.creator) ChatParticipantCreator(id) else ChatParticipantItem(id, joined.first, joined.second)
        }
        ChatFull(
            ChatFullItem(
                false, false, room.id, room.about, ChatParticipantsItem(room.id, ArrayList<TlMessage>(participants), room.members.size),
                null, PeerNotifySettings(), null, null, null, null, null, null, null, null, null, null, null,
            ),
            refs().dialog(-room.id).chats(), members(room),
        )
    }
    on(GetFullChannel) { req ->
        val me = me
        val room = room(req.channel)
        val dialog = -room.id
        ChatFull(
            ChannelFull(
                true, me.id == room.creator, false, false, false, false, false, false, room.id, room.about,
                room.members.size, 1, 0, 0, null, me.readInbox[dialog] ?: 0, state.readOutbox(me, dialog),
                state.unread(me, dialog), PhotoEmpty(0), PeerNotifySettings(),
                // The asking admin's own invite link, once one was made (Links.kt).
                room.invites[me.id]?.let { (hash, date) -> ChatInviteExported(false, true, false, "https://links.example/joinchat/$hash", me.id, date, null, null, null, null, null, null) },
                ArrayList(), null, null, null, null,
                null, null, null, null, null, null, null, room.pts, null, null, null, null, null, null, null, null, null,
            ),
            refs().dialog(dialog).chats(), members(room),
        )
    }
    on(CheckUsername) { req ->
        val room = (req.channel as? InputChannelItem)?.let { admin(room(it)) }
        if (room?.username.equals(req.username, true) || freeUsername(req.username)) BoolTrue else BoolFalse
    }
    on(InviteToChannel) { req ->
        val room = admin(room(req.channel))
        val added = req.users.map { userOf(it) }.filter { it.id !in room.members }.distinct()
        added.forEach { room.members[it.id] = me.id to now() }
        for (u in added) push(u, refs(u).dialog(-room.id).updates(UpdateChannel(room.id)))
        refs().dialog(-room.id).updates(UpdateChannel(room.id))
    }
    on(UpdateUsername) { req ->
        val room = admin(room(req.channel))
        if (req.username.equals(room.username ?: "", true)) throw Rpc(400, "USERNAME_NOT_MODIFIED")
        if (req.username.isNotEmpty() && !freeUsername(req.username)) throw Rpc(400, "USERNAME_OCCUPIED")
        room.username = req.username.ifEmpty { null }
        for (u in state.party(me, -room.id)) push(u, refs(u).dialog(-room.id).updates(UpdateChannel(room.id)))
        BoolTrue
    }
}

private fun Call.newRoom(title: String, channel: Boolean, broadcast: Boolean, members: List<Account>): Room {
    val name = title.trim().takeIf { it.isNotEmpty() && it.length <= 128 } ?: throw Rpc(400, "CHAT_TITLE_EMPTY")
    val room = Room(state.newId(), name, channel, broadcast, me.id, now())
    state.rooms[room.id] = room
    (listOf(me) + members).forEach { room.members[it.id] = me.id to room.date }
    return room
}

private fun Call.admin(room: Room) = room.takeIf { it.creator == me.id } ?: throw Rpc(400, "CHAT_ADMIN_REQUIRED")

private fun Call.members(room: Room) = refs().apply { room.members.keys.forEach { user(it) } }.users()
