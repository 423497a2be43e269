// The messenger server stand-in's one-to-one call functions (see MessengerServer.kt): the DH config the
// clients make their keys with, a call requested, received, accepted and confirmed (the key's hash
// checked), the engines' signalling passed to the other party, the call discarded and rated. Every step
// is pushed to the other party's connections as UpdatePhoneCall. A call that ends leaves a phone-call service
// message in both parties' chat, which messages.search with the phone-calls filter answers from. While the
// server wants calls' logs (CallsState.wantLogs), a call's end asks the other party for them (needDebug), and
// the log it then uploads (phone.saveCallLog) is kept with the call.
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.messages.DhConfigItem
import com.mimezo.net.schema.messages.DhConfigNotModified
import com.mimezo.net.schema.InputMessagesFilterPhoneCalls
import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.net.schema.MessageActionPhoneCall
import com.mimezo.net.schema.PhoneCallAccepted
import com.mimezo.net.schema.PhoneCallDiscardReason
import com.mimezo.net.schema.PhoneCallDiscardReasonBusy
import com.mimezo.net.schema.PhoneCallDiscardReasonHangup
import com.mimezo.net.schema.PhoneCallDiscardReasonMissed
import com.mimezo.net.schema.PhoneCallDiscarded
import com.mimezo.net.schema.PhoneCallItem
import com.mimezo.net.schema.PhoneCallProtocol
import com.mimezo.net.schema.PhoneCallRequested
import com.mimezo.net.schema.PhoneCallWaiting
import com.mimezo.net.schema.PhoneConnectionWebrtc
import com.mimezo.net.schema.UpdatePhoneCall
import com.mimezo.net.schema.UpdatePhoneCallSignalingData
import com.mimezo.net.schema.messages.GetDhConfig
import com.mimezo.net.schema.messages.MessagesItem
import com.mimezo.net.schema.messages.Search
import com.mimezo.net.schema.phone.AcceptCall
import com.mimezo.net.schema.phone.ConfirmCall
import com.mimezo.net.schema.phone.DiscardCall
import com.mimezo.net.schema.phone.GetCallConfig
import com.mimezo.net.schema.phone.PhoneCall
import com.mimezo.net.schema.phone.ReceivedCall
import com.mimezo.net.schema.phone.RequestCall
import com.mimezo.net.schema.phone.SaveCallDebug
import com.mimezo.net.schema.phone.SaveCallLog
import com.mimezo.net.schema.phone.SendSignalingData
import com.mimezo.net.schema.phone.SetCallRating
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.WeakHashMap
import javax.crypto.interfaces.DHPublicKey

/** One call between [admin] (who placed it) and [participant]. */
class PhoneSession(val id: Long, val admin: Long, val participant: Long, val video: Boolean, val gAHash: ByteArray, val protocol: PhoneCallProtocol) {
    val accessHash = random.nextLong()
    val date = now()
    var gB: ByteArray? = null
    var gA: ByteArray? = null
    var keyFingerprint = 0L
    var startDate = 0
    var discarded: PhoneCallDiscardReason? = null
    var duration = 0
    var debug: String? = null
    /** The log file a party uploaded for it (phone.saveCallLog). */
    var log: ByteArray? = null
    fun other(userId: Long) = if (userId == admin) participant else admin
}

/** A rating a party gave a call (phone.setCallRating). */
class CallRating(val userId: Long, val callId: Long, val rating: Int, val comment: String?, val userInitiative: Boolean)

/** The calls' part of the server's state. */
class CallsState {
    val calls = LinkedHashMap<Long, PhoneSession>()
    val ratings = mutableListOf<CallRating>()
    /** Whether a call's end asks its other party for the call's logs. */
    var wantLogs = false
}

private val callsStates = WeakHashMap<State, CallsState>()
val State.calls: CallsState get() = synchronized(callsStates) { callsStates.getOrPut(this) { CallsState() } }

/** The DH group the clients make their call keys in: the JDK's 2048-bit safe prime with generator 2. */
private object DhGroup {
    const val VERSION = 1
    val params = (KeyPairGenerator.getInstance("DH").apply { initialize(2048) }.generateKeyPair().public as DHPublicKey).params
    val p: ByteArray = params.p.toByteArray().let { if (it.size > 256) it.copyOfRange(it.size - 256, it.size) else it }
    val g = params.g.toInt()
}

private fun Call.session(peer: InputPhoneCall): PhoneSession =
    state.calls.calls[peer.id]?.takeIf { it.accessHash == peer.accessHash && (me.id == it.admin || me.id == it.participant) }
        ?: throw Rpc(400, "CALL_PEER_INVALID")

/** The callee's phone got the call: the caller's side learns when (its call waiting with a receive date). */
private fun Call.received(peer: InputPhoneCall): BoolTrue {
    val call = session(peer)
    if (me.id == call.participant && call.discarded == null) pushCall(call.admin, call.waiting(now()))
    return BoolTrue
}

private fun PhoneSession.waiting(receiveDate: Int?) =
    PhoneCallWaiting(false, video, id, accessHash, date, admin, participant, protocol, receiveDate)

private fun PhoneSession.active(gAOrB: ByteArray) = PhoneCallItem(
    true, false, video, id, accessHash, date, admin, participant, gAOrB, keyFingerprint, protocol,
    arrayListOf<TlMessage>(PhoneConnectionWebrtc(false, true, id, System.getProperty("mimezo.server.host", "127.0.0.1"), "", 0, "", "")),
    startDate,
)

private fun Call.pushCall(userId: Long, phoneCall: com.mimezo.net.schema.PhoneCall) {
    val user = state.users[userId] ?: return
    push(user, refs(user).user(me.id).updates(UpdatePhoneCall(phoneCall)))
}

fun Registry.calls() {
    on(GetDhConfig) { req ->
        val randomBytes = ByteArray(req.randomLength).also { random.nextBytes(it) }
        if (req.version == DhGroup.VERSION) DhConfigNotModified(randomBytes) else DhConfigItem(DhGroup.g, DhGroup.p, DhGroup.VERSION, randomBytes)
    }
    on(GetCallConfig) { DataJSON("{}") }
    on(RequestCall) { req ->
        val callee = userOf(req.userId)
        if (callee === me) throw Rpc(400, "USER_ID_INVALID")
        // A call's id is random, as its access hash: a client keeps the ids of the calls it has rung for (the app,
        // one process, outlives this server), so ids counted from one again would be taken for calls already handled.
        val call = PhoneSession(random.nextLong() and Long.MAX_VALUE, me.id, callee.id, req.video, req.gAHash, req.protocol)
        state.calls.calls[call.id] = call
        pushCall(callee.id, PhoneCallRequested(false, call.video, call.id, call.accessHash, call.date, me.id, callee.id, call.gAHash, call.protocol))
        PhoneCall(call.waiting(null), refs().user(me.id).user(callee.id).users())
    }
    on(ReceivedCall) { req -> received(req.peer) }
    // The same in the newer layer the app's call logic sends: a by-push flag before the call.
    legacy<com.mimezo.groupcall3.ReceivedCall>(com.mimezo.groupcall3.ReceivedCall.CREATOR) { req -> received(req.peer.asNet(InputPhoneCall)) }
    on(AcceptCall) { req ->
        val call = session(req.peer)
        if (me.id != call.participant || call.discarded != null) throw Rpc(400, "CALL_ALREADY_DECLINED")
        call.gB = req.gB
        pushCall(call.admin, PhoneCallAccepted(false, call.video, call.id, call.accessHash, call.date, call.admin, call.participant, req.gB, call.protocol))
        PhoneCall(call.waiting(now()), refs().user(call.admin).user(me.id).users())
    }
    on(ConfirmCall) { req ->
        val call = session(req.peer)
        if (me.id != call.admin || call.discarded != null || call.gB == null) throw Rpc(400, "CALL_ALREADY_DECLINED")
        // The caller's g_a must be the one it committed to with the request.
        if (!MessageDigest.getInstance("SHA-256").digest(req.gA).contentEquals(call.gAHash)) throw Rpc(400, "CALL_PROTOCOL_FLAGS_INVALID")
        call.gA = req.gA
        call.keyFingerprint = req.keyFingerprint
        call.startDate = now()
        pushCall(call.participant, call.active(req.gA))
        PhoneCall(call.active(call.gB!!), refs().user(me.id).user(call.participant).users())
    }
    on(SendSignalingData) { req ->
        val call = session(req.peer)
        val other = state.users[call.other(me.id)]
        if (other != null && call.discarded == null) push(other, refs(other).updates(UpdatePhoneCallSignalingData(call.id, req.data)))
        BoolTrue
    }
    on(DiscardCall) { req ->
        val call = session(req.peer)
        if (call.discarded == null) {
            call.discarded = req.reason
            call.duration = req.duration
            // The other party is asked to rate the call it was discarded from.
            pushCall(call.other(me.id), PhoneCallDiscarded(true, state.calls.wantLogs, call.video, call.id, req.reason, req.duration))
            // Hung up before it was answered, the call is declined (by its callee) or missed (its caller gave up).
            val reason = if (call.startDate == 0 && req.reason == PhoneCallDiscardReasonHangup) {
                if (me.id == call.participant) PhoneCallDiscardReasonBusy else PhoneCallDiscardReasonMissed
            } else req.reason
            post(state.users[call.admin]!!, call.participant, "", null, MessageActionPhoneCall(call.video, call.id, reason, req.duration))
        }
        refs().updates(UpdatePhoneCall(PhoneCallDiscarded(false, false, call.video, call.id, call.discarded, call.duration)))
    }
    on(SetCallRating) { req ->
        val call = state.calls.calls[req.callId]?.takeIf { me.id == it.admin || me.id == it.participant } ?: throw Rpc(400, "CALL_PEER_INVALID")
        state.calls.ratings += CallRating(me.id, call.id, req.rating, req.comment, req.userInitiative)
        refs().updates()
    }
    // The account's calls, newest first: the phone-call service messages of all its chats.
    on(Search) { req ->
        if (req.filter !is InputMessagesFilterPhoneCalls) throw Rpc(400, "FILTER_NOT_SUPPORTED")
        val me = me
        val refs = refs()
        val calls = state.messages.filter { it.action is MessageActionPhoneCall && state.visible(it, me) && (req.offsetId <= 0 || it.id < req.offsetId) }
            .sortedByDescending { it.id }.take(if (req.limit > 0) req.limit else 100)
        MessagesItem(ArrayList(calls.map { refs.msg(it); state.messageOf(it, me) }), refs.chats(), refs.users())
    }
    on(SaveCallLog) { req ->
        val parts = state.uploads.remove(connection.authKeyId to req.file.id)
        if (parts == null || parts.keys.toList() != (0 until req.file.parts).toList()) throw Rpc(400, "FILE_PARTS_INVALID")
        session(req.peer).log = parts.values.fold(ByteArray(0)) { all, part -> all + part }
        BoolTrue
    }
    on(SaveCallDebug) { req ->
        session(req.peer).debug = req.debug.data
        BoolTrue
    }
}
