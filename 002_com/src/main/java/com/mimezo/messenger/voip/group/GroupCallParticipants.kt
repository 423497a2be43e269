/*
 * Keeps the local view of a group call's participants and join requests, applies changes from the
 * server and announces them on the manager's event bus. Pushed updates and fetch results both end
 * in updateInternal. It stores each participant by peer and by source, recounts who is still in
 * the call, bumps localVersion and posts a change event. A version gap in pushed updates starts a
 * full refetch. Amplitude listeners are kept per source and are called on the UI thread.
 */
package com.mimezo.messenger.voip.group

import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.eventbus.OnGroupCallJoinRequestAvailable
import com.mimezo.messenger.eventbus.OnGroupCallJoinRequestRemoved
import com.mimezo.messenger.eventbus.OnGroupCallParticipantsChanged
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.GroupCallJoinRequest
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.UpdateGroupCallJoinRequest
import com.mimezo.net.schema.UpdateGroupCallParticipants
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.phone.GetGroupParticipants
import com.mimezo.net.schema.phone.GroupParticipantsItem
import com.mimezo.net.schema.phone.GroupParticipantsTooLong
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.clamp
import com.mimezo.ui.framework.utils.runOnUiThread
import java.util.LinkedList

class GroupCallParticipants(val manager: GroupCallManager,
                            val onSelfModifiedCallback: (GroupCallParticipant) -> Unit) :
    Loggable {
    override val tag: String
        get() = "GroupCallParticipants"

    /**
     * Last server version applied from pushed updates; starting at -1 means a first update
     * numbered 0 is applied without a refetch.
     */
    var version: Int = -1

    /**
     * Incremented on every updateInternal call and sent with each change event, separate from the
     * server version.
     */
    var localVersion: Int = 0
        private set

    /**
     * Keyed by peer. Entries are replaced but not removed here, so participants who left stay with
     * left set.
     */
    private val _participants = mutableMapOf<Any, GroupCallParticipant>()
    private val _participantsBySource = mutableMapOf<Int, GroupCallParticipant>()
    val participants: Collection<GroupCallParticipant>
        get() = _participants.values

    private val _joinRequests = mutableMapOf<JoinRequestKey, GroupCallJoinRequest>()
    val joinRequests: Collection<GroupCallJoinRequest>
        get() = _joinRequests.values

    var inCallParticipantsCount: Int = 0
        private set

    /**
     * Builds a new list on each read, without those who left, in GroupCallParticipantsComparator
     * order.
     */
    val sortedInCallParticipants: List<GroupCallParticipant>
        get() {
            val res = mutableListOf<GroupCallParticipant>()

            _participants.values.forEach {
                if (!it.left) {
                    res.add(it)
                }
            }

            return res.sortedWith(GroupCallParticipantsComparator())
        }

    /**
     * Succeeds only when a stored peer equals a PeerUser built from this id.
     */
    fun getByUserId(userId: Long): GroupCallParticipant? {
        return _participants[PeerUser(userId)]
    }

    val self: GroupCallParticipant?
        get() = getByUserId(manager.userConfig.clientUserId)

    /**
     * Must run on the UI thread, which only debug builds check. Example: three stored entries with
     * one marked left give inCallParticipantsCount 2. The posted event carries only this batch.
     */
    private fun updateInternal(callParticipants: List<GroupCallParticipant>) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        callParticipants.forEach {
            if (it.self) {
                onSelfModifiedCallback(it)
            }

            _participants[it.peer] = it
            _participantsBySource[it.source] = it
        }

        inCallParticipantsCount =
            _participants.values.fold(0) { acc, participant -> if (participant.left) acc else acc + 1 }

        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("Notifying group call participants changed!")
        }
        localVersion++
        manager.eventBus.post(OnGroupCallParticipantsChanged(manager.inputGroupCall.id,
            callParticipants,
            localVersion))
    }

    /**
     * With version 5, an update numbered 6 is applied directly, while 7 first starts refetchAll.
     * The refetch is asynchronous, so this update is still applied at once and version takes its
     * number.
     */
    fun updateGroupCallParticipants(update: UpdateGroupCallParticipants) {
        if (update.version - version > 1) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Received UpdateGroupCallParticipants has ${update.version}, but current version is $version. Previous updates probably missed. Trying to refetch full state...")
            }

            refetchAll()
        }

        version = update.version

        val prevParticipants = _participants.size
        val prevInCall = inCallParticipantsCount

        this.updateInternal(update.participants)
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("updateGroupCallParticipants: changed count(active:total) is $inCallParticipantsCount:${_participants.size}, old count is $prevInCall:$prevParticipants")
        }
    }

    /**
     * On success, users and chats are stored first and the participants are then applied on the UI
     * thread; onResult gets them too and may run before that apply. A too-long or null result
     * gives onResult an empty list, and errors are only logged.
     */
    fun fetchBySources(
        sources: ArrayList<Int>, limit: Int = sources.size, onResult: (List<GroupCallParticipant>) -> Unit,
    ) {
        // The limit defaults to the number of sources. An empty list asks for every participant,
        // up to the limit.
        val req = GetGroupParticipants(
            call = manager.inputGroupCall,
            ids = ArrayList(),
            sources = sources,
            offset = "",
            limit = limit,
        )

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Fetching group call participants by ssrcs...")
        }
        manager.connectionsManager.sendRequest(req) { res, err ->
            when (res) {
                is GroupParticipantsItem -> {
                    res.users.filterIsInstance<UserItem>()
                        .forEach { manager.messagesController.putUser(it, false) }
                    res.chats.forEach { manager.messagesController.putChat(it as Chat, false) }

                    @Suppress("UNCHECKED_CAST")
                    val participants = res.participants as List<GroupCallParticipant>
                    runOnUiThread { updateInternal(participants) }
                    onResult(participants)
                }

                is GroupParticipantsTooLong, null -> {
                    onResult(ArrayList())
                }
            }

            if (err != null && BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Unable to fetch group call participants by ssrcs: $err")
            }
        }
    }

    /**
     * The limit is the larger of the reported participant count and the local count. For example,
     * 40 reported and 45 stored asks for 45.
     */
    fun refetchAll() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Fetching all participants...")
        }
        // No sources, so participants missed with the lost updates are fetched too, up to the
        // call's participant count. The callback is empty because updateInternal already applies
        // the result.
        fetchBySources(ArrayList(), maxOf(manager.groupCallItem?.participantsCount ?: 0, _participants.size)) {

        }
    }

    fun updateGroupCallParticipants(list: List<GroupCallParticipant>) {
        updateInternal(list)
    }

    /**
     * A later request with the same JoinRequestKey replaces the earlier one.
     */
    fun updateGroupCallJoinRequest(request: UpdateGroupCallJoinRequest) {
        val key = JoinRequestKey.get(request.request)
        _joinRequests[key] = request.request
        manager.eventBus.post(OnGroupCallJoinRequestAvailable(manager.inputGroupCall.id,
            request.request))
    }

    /**
     * The removal event is posted even when nothing was stored under this key.
     */
    fun removeJoinRequest(request: GroupCallJoinRequest) {
        val key = JoinRequestKey.get(request)

        _joinRequests.remove(key)
        manager.eventBus.post(OnGroupCallJoinRequestRemoved(manager.inputGroupCall.id, request))
    }

    /**
     * A list is created on the first add for its source and stays in the map after its callbacks
     * are removed.
     */
    private val amplitudeListeners =
        mutableMapOf<Int, LinkedList<(amplitude: Float) -> Unit>>()

    fun hasBySource(source: Int): Boolean {
        return _participantsBySource.containsKey(source)
    }

    /**
     * A missing level counts as 0 before clamping. Source 0 becomes self's source, or stays 0 if
     * self is unknown; listeners then run on the UI thread.
     */
    fun notifyAmplitudeChanges(sources: IntArray, levels: FloatArray) {
        sources.forEachIndexed { index, ssrc ->
            val amplitude = clamp(levels.getOrNull(index) ?: 0f, 1f, Float.NEGATIVE_INFINITY)
            // Source 0 stands for the local participant
            val actualSsrc = if (ssrc == 0) {
                self?.source ?: 0
            } else ssrc

            runOnUiThread {
                amplitudeListeners[actualSsrc]?.forEach {
                    it(amplitude)
                }
            }
        }
    }

    fun addAmplitudeListener(ssrc: Int, callback: (amplitude: Float) -> Unit) {
        if (amplitudeListeners[ssrc] == null) {
            amplitudeListeners[ssrc] = LinkedList()
        }

        amplitudeListeners[ssrc]?.add(callback)
    }

    /**
     * Matching uses equality, so the lambda instance that was added must be passed. Only its first
     * occurrence is removed.
     */
    fun removeAmplitudeListener(ssrc: Int, callback: (amplitude: Float) -> Unit) {
        amplitudeListeners[ssrc]?.remove(callback)
    }
}
