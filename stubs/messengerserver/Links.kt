// The messenger server stand-in's links (see MessengerServer.kt): a group's or channel's invite link
// (messages.CheckChatInvite, ImportChatInvite: the account joins it; GetExportedChatInvites: its admin's
// own link, made on first ask) and an account's contact link (contacts.ExportContactToken: the asking
// account's own, made on first ask; ImportContactToken: its owner becomes a contact). Usernames resolve
// in Contacts.kt.
//
// Its own seed, one record a line, fields split by '|':
//   invite  | group's or channel's title | hash       (https://links.example/joinchat/<hash>)
//   contact | account's phone | token                 (https://links.example/contact/<token>)
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.ChatInviteAlready
import com.mimezo.net.schema.ChatInviteExported
import com.mimezo.net.schema.ChatInviteItem
import com.mimezo.net.schema.ExportedContactToken
import com.mimezo.net.schema.PhotoEmpty
import com.mimezo.net.schema.contacts.ExportContactToken
import com.mimezo.net.schema.contacts.ImportContactToken
import com.mimezo.net.schema.messages.CheckChatInvite
import com.mimezo.net.schema.messages.ExportedChatInvites
import com.mimezo.net.schema.messages.GetExportedChatInvites
import com.mimezo.net.schema.messages.ImportChatInvite
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

private const val TABLE = """
invite  | Harbour news  | harbour-news-join
invite  | Weekend plans | weekend-plans-join
contact | 971500000004  | dev-card
"""

private class Links(state: State) {
    private val rows = TABLE.lines().filter { it.isNotBlank() }.map { line -> line.split('|').map { it.trim() } }

    /** Rooms by their invite hash, accounts by their contact token (the seeded ones and those exported since). */
    val invites = rows.filter { it[0] == "invite" }.associate { r -> r[2] to state.rooms.values.first { it.title == r[1] }.id }
    val contactTokens = ConcurrentHashMap(rows.filter { it[0] == "contact" }.associate { r -> r[2] to state.byPhone(r[1])!!.id })
}

private val links = WeakHashMap<State, Links>()

private val State.links get() = messengerserver.links.getOrPut(this) { Links(this) }

fun Registry.links() {
    on(CheckChatInvite) { req ->
        val room = invitedRoom(req.hash)
        val me = me
        if (me.id in room.members) {
            ChatInviteAlready(state.chatOf(room, me))
        } else {
            ChatInviteItem(
                room.channel, room.broadcast, room.username != null, room.channel && !room.broadcast, false,
                room.title, room.about.ifEmpty { null }, PhotoEmpty(0), room.members.size, null,
            )
        }
    }
    on(ImportChatInvite) { req ->
        val room = invitedRoom(req.hash)
        val me = me
        if (me.id in room.members) throw Rpc(400, "USER_ALREADY_PARTICIPANT")
        room.members[me.id] = me.id to now()
        refs().dialog(-room.id).updates()
    }
    on(GetExportedChatInvites) { req ->
        val me = me
        val room = state.rooms[-dialogOf(req.peer)]?.takeIf { it.creator == me.id } ?: throw Rpc(400, "CHAT_ADMIN_REQUIRED")
        val invites = if (req.revoked || userOf(req.adminId) !== me) emptyList() else {
            // Under the address the app opens as an invite (its manifest's links.example, invitelink.ShortLinkProcessor).
            val (hash, date) = room.invites.getOrPut(me.id) { java.lang.Long.toHexString(random.nextLong()) to now() }
            listOf(ChatInviteExported(false, true, false, "https://links.example/joinchat/$hash", me.id, date, null, null, null, null, null, null))
        }
        ExportedChatInvites(invites.size, ArrayList<TlMessage>(invites), refs().user(me.id).users())
    }
    on(ExportContactToken) {
        // Under the address the app opens as a contact link (ContactTokenDeeplinkProcessor); the same token each time.
        val me = me
        val tokens = state.links.contactTokens
        val token = synchronized(tokens) { tokens.entries.firstOrNull { it.value == me.id }?.key ?: java.lang.Long.toHexString(random.nextLong()).also { tokens[it] = me.id } }
        ExportedContactToken("https://links.example/contact/$token", now() + 86400)
    }
    on(ImportContactToken) { req ->
        val owner = state.links.contactTokens[req.token]?.let { state.users[it] } ?: throw Rpc(400, "CONTACT_TOKEN_INVALID")
        val me = me
        if (owner !== me) me.contacts += owner.id
        state.userOf(owner, me)
    }
}

private fun Call.invitedRoom(hash: String): Room =
    (state.links.invites[hash]?.let { state.rooms[it] } ?: state.rooms.values.find { r -> r.invites.values.any { it.first == hash } })
        ?: throw Rpc(400, "INVITE_HASH_INVALID")
