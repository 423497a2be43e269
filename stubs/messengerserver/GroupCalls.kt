// The messenger server stand-in's group call functions (see MessengerServer.kt): a call started in a
// group or channel, joined (the engine's join payload names its audio source; the answer hands it back),
// its participants listed and edited (muted, raised hand), an invite link, leaving and ending. Every
// change is pushed to the members' connections as UpdateGroupCall / UpdateGroupCallParticipants.
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.BoolFalse
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.GroupCallDiscarded
import com.mimezo.net.schema.GroupCallItem
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.Update
import com.mimezo.net.schema.UpdateGroupCall
import com.mimezo.net.schema.UpdateGroupCallConnection
import com.mimezo.net.schema.UpdateGroupCallParticipants
import com.mimezo.net.schema.phone.CheckGroupCallInvite
import com.mimezo.net.schema.phone.CreateGroupCall
import com.mimezo.net.schema.phone.DiscardGroupCall
import com.mimezo.net.schema.phone.EditGroupCallParticipant
import com.mimezo.net.schema.phone.ExportGroupCallInvite
import com.mimezo.net.schema.phone.ExportedGroupCallInvite
import com.mimezo.net.schema.phone.GetGroupCall
import com.mimezo.net.schema.phone.GetGroupParticipants
import com.mimezo.net.schema.phone.GroupCall
import com.mimezo.net.schema.phone.GroupCallInviteItem
import com.mimezo.net.schema.phone.GroupParticipantsItem
import com.mimezo.net.schema.phone.InviteToGroupCall
import com.mimezo.net.schema.phone.JoinGroupCall
import com.mimezo.net.schema.phone.LeaveGroupCall
import org.json.JSONObject
import java.util.WeakHashMap

/** A participant: its audio source, whether it is muted, its raised hand's rating (null: no hand). */
class GroupMember(val userId: Long, var source: Int, var muted: Boolean, val date: Int) {
    var raiseHandRating: Long? = null
}

/** A group call in room [roomId], started by [creator]. */
class GroupSession(val id: Long, val roomId: Long, val creator: Long, var title: String?, val ringing: Boolean) {
    val accessHash = random.nextLong()
    val date = now()
    var version = 1
    var discarded = false
    val members = LinkedHashMap<Long, GroupMember>()
    val inviteHash: String = java.lang.Long.toHexString(random.nextLong())
}

class GroupCallsState {
    val calls = LinkedHashMap<Long, GroupSession>()
    var lastRaiseHand = 0L
}

private val groupCallsStates = WeakHashMap<State, GroupCallsState>()
val State.groupCalls: GroupCallsState get() = synchronized(groupCallsStates) { groupCallsStates.getOrPut(this) { GroupCallsState() } }

private fun Call.groupCall(call: InputGroupCall): GroupSession {
    val session = state.groupCalls.calls[call.id]?.takeIf { it.accessHash == call.accessHash } ?: throw Rpc(400, "GROUPCALL_INVALID")
    if (me.id !in (state.rooms[session.roomId]?.members ?: emptyMap<Long, Any>())) throw Rpc(400, "GROUPCALL_FORBIDDEN")
    return session
}

private fun GroupSession.input() = InputGroupCall(id, accessHash)

private fun GroupSession.item(viewer: Account) = GroupCallItem(
    joinMuted = false, canChangeJoinMuted = viewer.id == creator, joinDateAsc = true, scheduleStartSubscribed = false,
    canStartVideo = true, recordVideoActive = false, rtmpStream = false, listenersHidden = false,
    id = id, accessHash = accessHash, participantsCount = members.size, title = title, streamDcId = null, recordStartDate = null,
    scheduleDate = null, unmutedVideoCount = 0, unmutedVideoLimit = 30, version = version, startDate = date, guests = false,
    pendingApprovals = null, canDiscard = viewer.id == creator, left = false, ringing = ringing,
)

private fun GroupMember.participant(viewer: Account, left: Boolean = false) = GroupCallParticipant(
    muted = muted, left = left, canSelfUnmute = true, justJoined = false, versioned = true, min = false, mutedByYou = false,
    volumeByAdmin = false, self = viewer.id == userId, videoJoined = false, peer = PeerUser(userId), date = date, activeDate = null,
    source = source, volume = null, about = null, raiseHandRating = raiseHandRating, video = null, presentation = null, guest = false,
)

/** Tells every member of the call's room but the asking connection of [updates] (made for each member). */
private fun Call.pushMembers(session: GroupSession, updates: (Account) -> Array<Update>) {
    for (user in state.party(me, -session.roomId)) {
        push(user, refs(user).dialog(-session.roomId).updates(*updates(user)))
    }
}

private fun Call.changed(session: GroupSession, member: GroupMember, left: Boolean = false): com.mimezo.net.schema.UpdatesItem {
    session.version++
    pushMembers(session) { arrayOf(UpdateGroupCallParticipants(session.input(), arrayListOf(member.participant(it, left)), session.version), UpdateGroupCall(session.roomId, session.item(it))) }
    return refs().dialog(-session.roomId).updates(
        UpdateGroupCallParticipants(session.input(), arrayListOf(member.participant(me, left)), session.version),
        UpdateGroupCall(session.roomId, session.item(me)),
    )
}

fun Registry.groupCalls() {
    on(CreateGroupCall) { req ->
        val dialog = dialogOf(req.peer)
        if (dialog > 0) throw Rpc(400, "PEER_ID_INVALID")
        val room = state.rooms[-dialog]!!
        if (state.groupCalls.calls.values.any { it.roomId == room.id && !it.discarded }) throw Rpc(400, "GROUPCALL_ALREADY_STARTED")
        val session = GroupSession(state.newId(), room.id, me.id, req.title, req.ringing)
        state.groupCalls.calls[session.id] = session
        pushMembers(session) { arrayOf(UpdateGroupCall(room.id, session.item(it))) }
        refs().dialog(-room.id).updates(UpdateGroupCall(room.id, session.item(me)))
    }
    on(JoinGroupCall) { req ->
        val session = groupCall(req.call)
        if (session.discarded) throw Rpc(400, "GROUPCALL_INVALID")
        if (me.id in session.members) throw Rpc(400, "GROUPCALL_ALREADY_JOINED")
        // The engine's join payload names the audio source it sends from.
        val source = runCatching { JSONObject(req.params.data).getInt("ssrc") }.getOrElse { throw Rpc(400, "JOIN_AS_PEER_INVALID") }
        val member = GroupMember(me.id, source, req.muted, now())
        session.members[me.id] = member
        val updates = changed(session, member)
        updates.updates.add(0, UpdateGroupCallConnection(false, DataJSON(JSONObject().put("ssrc", source).toString())))
        updates
    }
    on(LeaveGroupCall) { req ->
        val session = groupCall(req.call)
        val member = session.members.remove(me.id) ?: throw Rpc(400, "GROUPCALL_JOIN_MISSING")
        changed(session, member, left = true)
    }
    on(GetGroupParticipants) { req ->
        val session = groupCall(req.call)
        val members = session.members.values.filter { (req.sources.isEmpty() || it.source in req.sources) }
        val refs = refs()
        members.forEach { refs.user(it.userId) }
        GroupParticipantsItem(session.members.size, ArrayList<TlMessage>(members.map { it.participant(me) }), "", refs.chats(), refs.users(), session.version)
    }
    on(EditGroupCallParticipant) { req ->
        val session = groupCall(req.call)
        val dialog = dialogOf(req.participant as InputPeer)
        val member = session.members[dialog] ?: throw Rpc(400, "PARTICIPANT_ID_INVALID")
        if (dialog != me.id && me.id != session.creator) throw Rpc(403, "GROUPCALL_FORBIDDEN")
        when (req.raiseHand) {
            BoolTrue -> member.raiseHandRating = ++state.groupCalls.lastRaiseHand
            BoolFalse -> member.raiseHandRating = null
            else -> Unit
        }
        when (req.muted) {
            BoolTrue -> member.muted = true
            BoolFalse -> member.muted = false
            else -> Unit
        }
        changed(session, member)
    }
    on(ExportGroupCallInvite) { req ->
        val session = groupCall(req.call)
        ExportedGroupCallInvite("https://${System.getProperty("mimezo.server.host", "127.0.0.1")}/call/${session.inviteHash}")
    }
    on(CheckGroupCallInvite) { req ->
        // The link the app was handed, or its last part: the call's invite hash.
        val session = state.groupCalls.calls.values.firstOrNull { !it.discarded && it.inviteHash == req.invite.substringAfterLast('/') }
            ?: throw Rpc(400, "GROUPCALL_INVITE_INVALID")
        GroupCallInviteItem(session.title ?: state.rooms[session.roomId]?.title, false, session.members.size, ArrayList())
    }
    on(DiscardGroupCall) { req ->
        val session = groupCall(req.call)
        if (me.id != session.creator) throw Rpc(403, "GROUPCALL_FORBIDDEN")
        session.discarded = true
        val discarded = GroupCallDiscarded(session.id, session.accessHash, now() - session.date)
        pushMembers(session) { arrayOf(UpdateGroupCall(session.roomId, discarded)) }
        refs().dialog(-session.roomId).updates(UpdateGroupCall(session.roomId, discarded))
    }
    on(GetGroupCall) { req ->
        val session = groupCall(req.call)
        val refs = refs().dialog(-session.roomId)
        session.members.keys.forEach { refs.user(it) }
        @Suppress("UNCHECKED_CAST")
        GroupCall(session.item(me), ArrayList(session.members.values.map { it.participant(me) }), "", refs.chats() as ArrayList<com.mimezo.net.schema.Chat>, refs.users() as ArrayList<com.mimezo.net.schema.User>)
    }
    on(InviteToGroupCall) { req ->
        val session = groupCall(req.call)
        refs().dialog(-session.roomId).updates()
    }
}
