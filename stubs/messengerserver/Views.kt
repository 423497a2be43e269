// The messenger server stand-in's state as the net schema's objects, seen by one account (see
// MessengerServer.kt), and the resolution of the input peers, users and channels that requests name.
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.Channel
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.ChatAdminRights
import com.mimezo.net.schema.ChatItem
import com.mimezo.net.schema.ChatPhotoEmpty
import com.mimezo.net.schema.DialogItem
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelItem
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerChannel
import com.mimezo.net.schema.InputPeerChat
import com.mimezo.net.schema.InputPeerSelf
import com.mimezo.net.schema.InputPeerUser
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserItem
import com.mimezo.net.schema.InputUserSelf
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.MessageActionChatCreate
import com.mimezo.net.schema.MessageItem
import com.mimezo.net.schema.MessageReplyHeader
import com.mimezo.net.schema.MessageService
import com.mimezo.net.schema.Peer
import com.mimezo.net.schema.PeerChannel
import com.mimezo.net.schema.PeerChat
import com.mimezo.net.schema.PeerNotifySettings
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.Update
import com.mimezo.net.schema.UpdatesItem
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.UserProfilePhotoItem
import com.mimezo.net.schema.UserStatusOffline
import com.mimezo.net.schema.UserStatusOnline
import com.mimezo.net.schema.updates.State as UpdatesState

/**
 * Every user is sent with bot, verified, scam, support, fake and the other such flags all false
 * and with no language code, whatever the account holds. The messenger server reports these per
 * user.
 */
fun State.userOf(u: Account, viewer: Account?) = UserItem(
    self = viewer === u, contact = viewer != null && u.id in viewer.contacts,
    mutualContact = viewer != null && u.id in viewer.contacts && viewer.id in u.contacts,
    deleted = false, bot = false, botChatHistory = false, botNochats = false, verified = false, restricted = false,
    min = false, botInlineGeo = false, support = false, scam = false, applyMinPhoto = false, fake = false,
    id = u.id, accessHash = u.accessHash, firstName = u.firstName, lastName = u.lastName, username = u.username,
    phone = u.phone, photo = u.photo?.let { UserProfilePhotoItem(photoId = u.photoId, dcId = 1) },
    status = if (now() - u.lastSeen < 300) UserStatusOnline(u.lastSeen + 300) else UserStatusOffline(u.lastSeen),
    botInfoVersion = null, restrictionReason = null, botInlinePlaceholder = null, langCode = null,
)

/**
 * A group or channel is always sent with an empty photo. Only a channel's creator gets admin
 * rights, and always the same fixed set. The messenger server sends a room's own photo and gives
 * each admin that admin's own rights.
 */
fun State.chatOf(r: Room, viewer: Account): Chat = if (r.channel) Channel(
    creator = viewer.id == r.creator, left = viewer.id !in r.members, broadcast = r.broadcast, verified = false,
    megagroup = !r.broadcast, restricted = false, signatures = false, min = false, scam = false, hasLink = false,
    hasGeo = false, slowmodeEnabled = false, callActive = false, callNotEmpty = false, fake = false, gigagroup = false,
    noforwards = false, broadcastList = false, id = r.id, accessHash = r.accessHash, title = r.title,
    username = r.username, photo = ChatPhotoEmpty, date = r.date, restrictionReason = null,
    adminRights = if (viewer.id == r.creator) ChatAdminRights(true, true, true, true, true, true, true, true, false, true, true, true) else null,
    bannedRights = null, defaultBannedRights = null, participantsCount = r.members.size,
) else ChatItem(
    viewer.id == r.creator, false, viewer.id !in r.members, false, false, false, false, r.id, r.title, ChatPhotoEmpty,
    r.members.size, r.date, r.members.size, null, null, null,
)

fun State.peerOf(dialog: Long): Peer =
    if (dialog > 0) PeerUser(dialog) else rooms[-dialog]!!.let { if (it.channel) PeerChannel(it.id) else PeerChat(it.id) }

fun State.messageOf(m: Msg, viewer: Account): Message {
    val post = m.to < 0 && rooms[-m.to]!!.broadcast
    val from = if (post) null else PeerUser(m.from)
    val peer = peerOf(m.dialogOf(viewer.id))
    val reply = m.replyTo?.let { MessageReplyHeader(it, null, null) }
    val out = m.from == viewer.id
    return if (m.action != null) MessageService(out, false, false, false, post, false, m.id, from, peer, reply, m.date, m.action, null)
    else MessageItem(
        out, false, false, false, post, false, false, false, false, false, m.id, from, peer, null, null, false, reply,
        m.date, m.text, null, null, null, null, null, null, m.editDate, null, null, null, null, null, false,
    )
}

/**
 * Unread mentions and reactions are always zero, the unread mark is always off and notify settings
 * are the defaults. The messenger server reports each dialog's own values for these.
 */
fun State.dialogOf(viewer: Account, dialog: Long) = DialogItem(
    pinned = dialog in viewer.pinned, unreadMark = false, peer = peerOf(dialog),
    topMessage = history(viewer, dialog).firstOrNull()?.id ?: 0, readInboxMaxId = viewer.readInbox[dialog] ?: 0,
    readOutboxMaxId = readOutbox(viewer, dialog), unreadCount = unread(viewer, dialog), unreadMentionsCount = 0,
    unreadReactionsCount = 0, notifySettings = PeerNotifySettings(),
    pts = rooms[-dialog]?.takeIf { it.channel }?.pts, draft = null, folderId = null,
)

fun State.stateOf(viewer: Account) = UpdatesState(viewer.pts, 0, now(), 0, dialogs(viewer).sumOf { unread(viewer, it) })

/** The users and chats that a reply's messages and dialogs name, as one account sees them. */
class Refs(private val state: State, private val viewer: Account) {
    private val users = LinkedHashSet<Long>()
    private val rooms = LinkedHashSet<Long>()

    fun dialog(dialog: Long) = apply { if (dialog < 0) rooms += -dialog else users += dialog }

    fun msg(m: Msg) = apply {
        users += m.from
        dialog(m.dialogOf(viewer.id))
        (m.action as? MessageActionChatCreate)?.users?.let { users += it }
    }

    fun user(id: Long) = apply { users += id }

    fun users() = ArrayList<TlMessage>(users.mapNotNull { state.users[it] }.map { state.userOf(it, viewer) })
    fun chats() = ArrayList<TlMessage>(rooms.mapNotNull { state.rooms[it] }.map { state.chatOf(it, viewer) })

    fun updates(vararg updates: Update) = UpdatesItem(ArrayList(updates.toList()), users(), chats(), now(), 0)
}

fun Call.refs(viewer: Account = me) = Refs(state, viewer)

/** The dialog (a user id, or -room id) an input peer names; a group or channel only for its members. */
fun Call.dialogOf(peer: InputPeer): Long = when (peer) {
    is InputPeerSelf -> me.id
    is InputPeerUser -> userOf(InputUserItem(peer.userId, peer.accessHash)).id
    is InputPeerChat -> -room(peer.chatId, null, false).id
    is InputPeerChannel -> -room(peer.channelId, peer.accessHash, true).id
    else -> throw Rpc(400, "PEER_ID_INVALID")
}

fun Call.userOf(user: InputUser): Account = when (user) {
    is InputUserSelf -> me
    is InputUserItem -> state.users[user.userId]?.takeIf { it.accessHash == user.accessHash }
    else -> null
} ?: throw Rpc(400, "USER_ID_INVALID")

fun Call.room(channel: InputChannel): Room =
    if (channel is InputChannelItem) room(channel.channelId, channel.accessHash, true) else throw Rpc(400, "CHANNEL_INVALID")

fun Call.room(id: Long, accessHash: Long?, channel: Boolean): Room {
    val room = state.rooms[id]?.takeIf { it.channel == channel && (accessHash == null || it.accessHash == accessHash) }
        ?: throw Rpc(400, if (channel) "CHANNEL_INVALID" else "CHAT_ID_INVALID")
    if (me.id !in room.members) throw Rpc(400, if (channel) "CHANNEL_PRIVATE" else "CHAT_ID_INVALID")
    return room
}
