// The messenger server stand-in's dialog and message functions (see MessengerServer.kt): dialogs, pinned
// and peer dialogs, history, messages by id, send (with reply-to), read, delete, edit, and the dialog
// filters; a message or read is logged in the pts of everyone who sees it and pushed to their connections.
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.InputDialogPeerItem
import com.mimezo.net.schema.InputMessageID
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerEmpty
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.MessageAction
import com.mimezo.net.schema.MessageEmpty
import com.mimezo.net.schema.Update
import com.mimezo.net.schema.UpdateDeleteChannelMessages
import com.mimezo.net.schema.UpdateDeleteMessages
import com.mimezo.net.schema.UpdateDialogFilters
import com.mimezo.net.schema.UpdateEditChannelMessage
import com.mimezo.net.schema.UpdateEditMessage
import com.mimezo.net.schema.UpdateMessageID
import com.mimezo.net.schema.UpdateReadChannelInbox
import com.mimezo.net.schema.UpdateReadChannelOutbox
import com.mimezo.net.schema.UpdateReadHistoryInbox
import com.mimezo.net.schema.UpdateReadHistoryOutbox
import com.mimezo.net.schema.User
import com.mimezo.net.schema.UpdatesItem
import com.mimezo.schema.UpdatesEmpty
import com.mimezo.net.schema.messages.AffectedMessages
import com.mimezo.net.schema.messages.ChannelMessages
import com.mimezo.net.schema.messages.DeleteMessages
import com.mimezo.net.schema.messages.DialogsItem
import com.mimezo.net.schema.messages.DialogsSlice
import com.mimezo.net.schema.messages.EditMessage
import com.mimezo.net.schema.messages.GetDialogFilters
import com.mimezo.net.schema.messages.GetDialogs
import com.mimezo.net.schema.messages.GetHistory
import com.mimezo.net.schema.messages.GetMessages
import com.mimezo.net.schema.messages.GetPeerDialogs
import com.mimezo.net.schema.messages.GetPinnedDialogs
import com.mimezo.net.schema.messages.MessagesItem
import com.mimezo.net.schema.messages.MessagesSlice
import com.mimezo.net.schema.messages.PeerDialogs
import com.mimezo.net.schema.messages.ReadHistory
import com.mimezo.net.schema.messages.SendMessage
import com.mimezo.net.schema.channels.DeleteMessages as DeleteChannelMessages
import com.mimezo.net.schema.channels.ReadHistory as ReadChannelHistory
import com.mimezo.tl2.TlObject
import com.mimezo.tgnet.NativeByteBuffer
import com.mimezo.vectors.ObjectList

fun Registry.messages() {
    on(GetDialogs) { req ->
        val me = me
        // Any folderId other than 0 gives an empty dialog list in this stub, and the request's
        // hash is never checked; the real server answers folder 1 with the archived dialogs and
        // can reply dialogsNotModified when the hash matches.
        val all = state.dialogs(me).filter { !(req.excludePinned && it in me.pinned) && (req.folderId ?: 0) == 0 }
        val after = all.filter { d ->
            val top = state.history(me, d).first()
            req.offsetDate == 0 || top.date < req.offsetDate || (top.date == req.offsetDate && top.id < req.offsetId)
        }
        val page = after.take(if (req.limit > 0) req.limit else 100)
        val dialogs = peerDialogs(page)
        if (page.size == all.size) DialogsItem(ArrayList(dialogs.dialogs), ArrayList(dialogs.messages), ArrayList(dialogs.chats), ArrayList(dialogs.users))
        else DialogsSlice(all.size, ArrayList(dialogs.dialogs), ArrayList(dialogs.messages), ArrayList(dialogs.chats), ArrayList(dialogs.users))
    }
    on(GetPeerDialogs) { req -> peerDialogs(req.peers.map { dialogOf((it as? InputDialogPeerItem)?.peer ?: throw Rpc(400, "PEER_ID_INVALID")) }) }
    on(GetPinnedDialogs) { peerDialogs(me.pinned.filter { it in state.dialogs(me) }) }
    on(GetHistory) { req ->
        val me = me
        val dialog = dialogOf(req.peer)
        // The request's hash is ignored here, so a page of messages always comes back, unlike the
        // real server, which can answer messagesNotModified when the hash matches.
        val all = state.history(me, dialog)
        var start = when {
            req.offsetId > 0 -> all.indexOfFirst { it.id < req.offsetId }.let { if (it < 0) all.size else it }
            req.offsetDate > 0 -> all.indexOfFirst { it.date < req.offsetDate }.let { if (it < 0) all.size else it }
            else -> 0
        }
        start = (start + req.addOffset).coerceIn(0, all.size)
        val page = all.drop(start).take(if (req.limit > 0) req.limit else 100)
            .filter { (req.maxId <= 0 || it.id < req.maxId) && it.id > req.minId }
        val refs = refs().dialog(dialog)
        val messages = ArrayList<TlMessage>(page.map { refs.msg(it); state.messageOf(it, me) })
        val room = state.rooms[-dialog]
        when {
            room?.channel == true -> ChannelMessages(false, room.pts, all.size, start, messages, refs.chats(), refs.users())
            page.size == all.size -> MessagesItem(messages, refs.chats(), refs.users())
            else -> MessagesSlice(false, all.size, null, start, messages.typed(), refs.chats().typed(), refs.users().typed())
        }
    }
    on(GetMessages) { req ->
        val me = me
        val dialog = req.peer.takeIf { it !is InputPeerEmpty && it !== InputPeerNull }?.let { dialogOf(it) }
        val refs = refs()
        val messages = req.id.map { input ->
            val id = (input as? InputMessageID)?.id ?: throw Rpc(400, "MESSAGE_IDS_EMPTY")
            state.messages.find { it.id == id && state.visible(it, me) && (dialog == null || it.dialogOf(me.id) == dialog) }
                ?.let { refs.msg(it); state.messageOf(it, me) } ?: MessageEmpty(id, null)
        }
        MessagesItem(ArrayList(messages), refs.chats(), refs.users())
    }
    on(SendMessage) { req ->
        val dialog = dialogOf(req.peer)
        if (req.message.isBlank()) throw Rpc(400, "MESSAGE_EMPTY")
        if (req.message.length > 4096) throw Rpc(400, "MESSAGE_TOO_LONG")
        val room = state.rooms[-dialog]
        if (room != null && room.broadcast && room.creator != me.id) throw Rpc(403, "CHAT_WRITE_FORBIDDEN")
        val reply = req.replyToMsgId?.takeIf { id -> state.history(me, dialog).any { it.id == id } }
        val (m, own) = post(me, dialog, req.message, reply)
        refs().msg(m).updates(UpdateMessageID(m.id, req.randomId), own)
    }
    on(EditMessage) { req ->
        val me = me
        val dialog = dialogOf(req.peer)
        val m = state.history(me, dialog).find { it.id == req.id } ?: throw Rpc(400, "MESSAGE_ID_INVALID")
        if (m.from != me.id || m.action != null) throw Rpc(403, "MESSAGE_AUTHOR_REQUIRED")
        val text = req.message?.takeIf { it.isNotBlank() } ?: throw Rpc(400, "MESSAGE_EMPTY")
        if (text == m.text) throw Rpc(400, "MESSAGE_NOT_MODIFIED")
        m.text = text
        m.editDate = now()
        val room = state.rooms[-dialog]?.takeIf { it.channel }?.apply { pts++ }
        fanOut(m, dialog) { u ->
            if (room != null) UpdateEditChannelMessage(state.messageOf(m, u), room.pts, 1)
            else state.log(u, m) { UpdateEditMessage(state.messageOf(m, u), it, 1) }
        }
    }
    on(ReadHistory) { affected(read(dialogOf(it.peer), it.maxId)) }
    on(ReadChannelHistory) { read(-room(it.channel).id, it.maxId); BoolTrue }
    on(DeleteMessages) { affected(delete(it.id, it.revoke)) }
    // The legacy twins of read and delete: the legacy readers of their answer (Updates) take only the empty
    // and short forms, and none of these updates, so the answer is empty and the update comes as a push.
    legacy<com.mimezo.api2.ReadHistory>(com.mimezo.api2.ReadHistory.creator) { req ->
        pushed(read(dialogOf(req.peer.asNet(InputPeer)), req.maxId))
    }
    legacy<com.mimezo.api2.DeleteMessages>(com.mimezo.api2.DeleteMessages.factory) { req ->
        pushed(delete(req.ids.map { (it as Number).toInt() }, req.hide))
    }
    on(DeleteChannelMessages) { req ->
        val room = room(req.channel)
        val gone = state.messages.filter { it.id in req.id && it.to == -room.id && !it.deleted }
        if (gone.any { it.from != me.id && room.creator != me.id }) throw Rpc(403, "MESSAGE_DELETE_FORBIDDEN")
        if (gone.isEmpty()) return@on AffectedMessages(room.pts, 0)
        gone.forEach { it.deleted = true }
        room.pts++
        val update = UpdateDeleteChannelMessages(room.id, ArrayList(gone.map { it.id }), room.pts, 1)
        for (u in state.party(me, -room.id)) push(u, refs(u).dialog(-room.id).updates(update))
        AffectedMessages(room.pts, 1)
    }
    // The dialog filters are the legacy schema's (the only client of them sends legacy requests): kept as sent.
    on(GetDialogFilters) { ObjectList().apply { addAll(me.filters.values) } }
    legacy<com.mimezo.api2.UpdateDialogFilter>(com.mimezo.api2.UpdateDialogFilter.FACTORY) { req ->
        // An account keeps at most MAX_FILTERS folders: a new one past them is refused.
        if (filterId(req.filter) !in me.filters && me.filters.size >= MAX_FILTERS) throw Rpc(400, "FILTER_TOO_MANY_FILTERS")
        me.filters[filterId(req.filter)] = req.filter
        filtersChanged()
    }
    legacy<com.mimezo.api2.DeleteDialogFilter>(com.mimezo.api2.DeleteDialogFilter.FACTORY) { req ->
        me.filters.remove(req.id) ?: throw Rpc(400, "FILTER_ID_INVALID")
        filtersChanged()
        BoolTrue
    }
    legacy<com.mimezo.api2.UpdateDialogFiltersOrder>(com.mimezo.api2.UpdateDialogFiltersOrder.FACTORY) { req ->
        val order = req.order.map { (it as Number).toInt() }
        val filters = LinkedHashMap(me.filters)
        me.filters.clear()
        order.forEach { id -> filters.remove(id)?.let { me.filters[id] = it } }
        me.filters.putAll(filters)
        filtersChanged()
    }
}

/** The most folders an account keeps (the app's MessagesController.maxFilters). */
const val MAX_FILTERS = 10

@Suppress("UNCHECKED_CAST")
private fun <T> ArrayList<TlMessage>.typed() = this as ArrayList<T>

private fun Call.peerDialogs(dialogs: List<Long>): PeerDialogs {
    val me = me
    val refs = refs()
    val tops = dialogs.mapNotNull { state.history(me, it).firstOrNull() }
    dialogs.forEach { refs.dialog(it) }
    tops.forEach { refs.msg(it) }
    return PeerDialogs(
        ArrayList(dialogs.map { state.dialogOf(me, it) }), ArrayList<Message>(tops.map { state.messageOf(it, me) }),
        refs.chats().typed<Chat>(), refs.users().typed<User>(), state.stateOf(me),
    )
}

/** Stores a message from [from] in [dialog] (as [from] sees it) and pushes it; returns it and the sender's update. */
fun Call.post(from: Account, dialog: Long, text: String, replyTo: Int?, action: MessageAction? = null): Pair<Msg, Update> {
    val m = Msg(state.newMessageId(), from.id, dialog, text, now(), replyTo, action)
    val updates = state.store(m)
    updates.forEach { (u, update) -> push(u, refs(u).msg(m).updates(update)) }
    return m to updates.getValue(from)
}

/** Makes each party's update about [m] and pushes it; returns the asking account's as Updates. */
private fun Call.fanOut(m: Msg, dialog: Long, make: (Account) -> Update): UpdatesItem {
    var own: UpdatesItem? = null
    for (u in state.party(me, dialog)) {
        val updates = refs(u).msg(m).updates(make(u))
        push(u, updates)
        if (u === me) own = updates
    }
    return own!!
}

private fun Call.affected(update: Update?) = AffectedMessages(me.pts, if (update == null) 0 else 1)

/** Pushes [update] to the asking connection too; answers with legacy empty Updates. */
private fun Call.pushed(update: Update?): UpdatesEmpty {
    update?.let { server.push(me.id, refs().updates(it)) }
    return UpdatesEmpty().apply { date = now() }
}

/**
 * Marks [dialog] read up to [maxId] (0: all) for this account, and tells everyone whose outbox that
 * reads; returns this account's update, or null when nothing new was read.
 */
private fun Call.read(dialog: Long, maxId: Int): Update? {
    val me = me
    val room = state.rooms[-dialog]
    val channel = room?.channel == true
    val top = state.history(me, dialog).firstOrNull()?.id ?: 0
    val max = if (maxId <= 0) top else minOf(maxId, top)
    if (max <= (me.readInbox[dialog] ?: 0)) return null
    val theirs = if (dialog < 0) dialog else me.id
    val others = state.party(me, dialog).filter { it !== me }
    val before = others.map { state.readOutbox(it, theirs) }
    me.readInbox[dialog] = max
    val unread = state.unread(me, dialog)
    val own = if (channel) UpdateReadChannelInbox(null, room!!.id, max, unread, room.pts)
    else state.log(me) { UpdateReadHistoryInbox(null, state.peerOf(dialog), max, unread, it, 1) }
    push(me, refs().dialog(dialog).updates(own))
    others.forEachIndexed { i, other ->
        val outbox = state.readOutbox(other, theirs)
        if (outbox > before[i]) push(other, refs(other).dialog(theirs).updates(
            if (channel) UpdateReadChannelOutbox(room!!.id, outbox)
            else state.log(other) { UpdateReadHistoryOutbox(state.peerOf(theirs), outbox, it, 1) }
        ))
    }
    return own
}

/**
 * Deletes messages of private chats and groups: for everyone ([revoke], where allowed) or for this
 * account; returns this account's update, or null when none was deleted.
 */
private fun Call.delete(ids: List<Int>, revoke: Boolean): Update? {
    val me = me
    val gone = LinkedHashMap<Account, ArrayList<Int>>()
    for (m in state.messages.filter { it.id in ids && state.visible(it, me) && state.rooms[-it.to]?.channel != true }) {
        val forAll = revoke && (m.to >= 0 || m.from == me.id || state.rooms[-m.to]!!.creator == me.id)
        val seers = if (forAll) state.party(me, m.dialogOf(me.id)).filter { state.visible(m, it) } else listOf(me)
        if (forAll) m.deleted = true else m.hiddenFor += me.id
        seers.forEach { gone.getOrPut(it) { ArrayList() } += m.id }
    }
    val updates = gone.map { (u, ids) -> u to state.log(u) { UpdateDeleteMessages(ids, it, 1) } }
    updates.forEach { (u, update) -> push(u, refs(u).updates(update)) }
    return updates.toMap()[me]
}

/** A legacy filter's id: every kind writes its flags, then its id. */
private fun filterId(filter: TlObject) = NativeByteBuffer(encode { filter.write(this) }).run { readInt32(true); readInt32(true); readInt32(true) }

/** Tells this account's other connections to reload the filters; the legacy answer is empty Updates. */
private fun Call.filtersChanged(): Any {
    push(me, refs().updates(UpdateDialogFilters))
    return UpdatesEmpty().apply { date = now() }
}
