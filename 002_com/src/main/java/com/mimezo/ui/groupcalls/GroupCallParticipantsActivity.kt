/*
 * Shows the participants of one group call as a list with two sections: pending join requests
 * first, then people already in the call. Bus events feed the inner Adapter, which merges each
 * change into a ParticipantsHolder of sections. The Adapter then reports exact row insertions,
 * changes and removals, using the holder's position math. Accept and decline taps on cells go
 * through processJoinRequest, which drops the request locally and sends AcceptJoinRequest. Tapping
 * a participant's options opens one popup menu at a time, placed from the row's screen position.
 * createViews seeds the list once from the manager's state, and later events only apply
 * incremental updates.
 */
package com.mimezo.ui.groupcalls

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnGroupCallJoinRequestAvailable
import com.mimezo.messenger.eventbus.OnGroupCallJoinRequestRemoved
import com.mimezo.messenger.eventbus.OnGroupCallParticipantsChanged
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.net.RpcError
import com.mimezo.net.getFullName
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.GroupCallJoinRequest
import com.mimezo.net.schema.GroupCallJoinRequestGuest
import com.mimezo.net.schema.GroupCallJoinRequestUser
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.InputGroupCallJoinRequestGuest
import com.mimezo.net.schema.InputGroupCallJoinRequestUser
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.UserItem
import com.mimezo.tasks2.ChatItem
import com.mimezo.net.schema.phone.AcceptJoinRequest
import com.mimezo.ui.ActionBar.ActionBarPopupWindow
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.cells.NotImplementedCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDisplaySize
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.groupcalls.cells.AwaitParticipantListCell
import com.mimezo.ui.groupcalls.cells.InCallParticipantListCell
import com.mimezo.ui.groupcalls.cells.InvitedCallParticipantListCell
import com.mimezo.ui.groupcalls.views.ParticipantContextMenu
import kotlin.math.min

/**
 * The fragment is bound to one GroupCallManager for its whole life and serves as the delegate for
 * both the in-call cells and the awaiting cells, so their callbacks arrive here.
 */
class GroupCallParticipantsActivity(private val manager: GroupCallManager) :
    KotlinFragment(null, Theme.getStaticAppResourcesProvider(1, false)),
    ParticipantInCallItemDelegate, ParticipantAwaitingItemDelegate {

    /**
     * Lazy, so that createViews and onEvent always work on the same single Adapter instance and
     * its section state.
     */
    private val adapter: Adapter by lazy { Adapter() }
    /**
     * Non-null while a participant menu is open; onOptionsRequest refuses to open a second one,
     * and the popup's dismiss listener clears it again.
     */
    private var currentParticipantContextPopup: ActionBarPopupWindow? = null

    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setupBackButton()
            // Only item id -1 is handled, and it closes the fragment; any other id is ignored.
            setActionBarMenuOnItemClick(ActionBar.ActionBarMenuOnItemClick { id ->
                if (id == -1) {
                    finishFragment()
                }
            })
            setTitle(getString(R.string.Participants))
        }
    }

    /**
     * These three keys are the only events delivered to onEvent below.
     */
    override fun getEventSubscriptions(): ArrayList<EventBus.EventKey> = arrayListOf(
            OnGroupCallParticipantsChanged,
            OnGroupCallJoinRequestAvailable,
            OnGroupCallJoinRequestRemoved
        )

    override fun onEvent(event: EventBus.Event) {
        when (event) {
            is OnGroupCallParticipantsChanged -> {
                // Passes the manager's whole current list; the adapter matches entries by peer, so
                // known ones become change notifications, new ones are appended and ones flagged
                // left are removed.
                adapter.updateInCallParticipants(manager.participants.participants)
            }
            is OnGroupCallJoinRequestAvailable -> {
                // A single request is wrapped in a list; the adapter either updates the matching
                // entry or appends it to the pending section.
                adapter.updateAwaitConfirmationParticipants(listOf(event.request))
            }
            is OnGroupCallJoinRequestRemoved -> {
                // With remove = true a matching pending entry is deleted, and an unknown one is
                // skipped instead of being added.
                adapter.updateAwaitConfirmationParticipants(listOf(event.request), remove = true)
            }
        }
    }

    /**
     * Turns the request into its input form: guests by requestId, users by an input peer from
     * messagesController. The !! throws when that peer can't be resolved. decline is sent as the
     * revoke flag, so false accepts and true declines.
     */
    private fun processJoinRequest(request: GroupCallJoinRequest, decline: Boolean) {
        val inputRequest = when(request) {
            is GroupCallJoinRequestGuest -> InputGroupCallJoinRequestGuest(requestId = request.requestId)
            is GroupCallJoinRequestUser -> InputGroupCallJoinRequestUser(
                peer = messagesController.getInputPeer(ChatItem.getPeerId(request.peer))!!
            )
        }

        // The request leaves the manager's pending list before the network call, whatever the
        // server later answers.
        manager.participants.removeJoinRequest(request)

        // Fire-and-forget: the callback ignores both the result and any RpcError.
        connectionsManager.sendRequest(
            AcceptJoinRequest(
                revoke = decline,
                call = manager.inputGroupCall,
                request = inputRequest
            )
        ) { _: Bool?, _: RpcError? ->
        }
    }

    /**
     * The joined bulletin is shown only while the fragment is not paused; otherwise the join
     * passes silently.
     */
    private fun onNewParticipant(participant: GroupCallParticipant) {
        if (!isPaused) {
            GroupCallsBulletins.participantJoined(this, participant)
        }
    }

    /**
     * Rows of the current user get no menu, and nothing opens unless the user is found among the
     * manager's participants. While a popup is already open the call returns early.
     */
    override fun onOptionsRequest(view: View, user: UserItem) {
        if (user.id != userConfig.currentUser?.id) {
            val instance = manager.participants.getByUserId(user.id) ?: return
            if (BuildVars.DEBUG_VERSION) {
                debugLoggerWrapper.d("onOptionsRequest")
            }
            if (currentParticipantContextPopup != null)
                return

            // The menu is built for the found participant, with this fragment passed as its owner.
            val popup = ParticipantContextMenu(context, resourceProvider, manager)
                .createContextMenu(instance, this)
            popup.setOnDismissListener {
                currentParticipantContextPopup = null
            }
            currentParticipantContextPopup = popup

            val coords = IntArray(2)
            view.getLocationOnScreen(coords)

            val x = coords[0]
            val y = coords[1]
            val w = view.width

            // Placement uses the content view's measured size as it is after createContextMenu
            // returns.
            val contentView = popup.contentView
            val measuredWidth = contentView.measuredWidth
            val measuredHeight = contentView.measuredHeight

            val screenHeight = getDisplaySize().y

            // Aligns the popup's right edge with the row's right edge, shifted 8dp right. The
            // vertical math first puts the popup's bottom at y + height and caps it at
            // screenHeight − 44dp. It then converts that back to a top edge and lifts it 8dp.
            // Example, with 8dp = 16 and 44dp = 88 px on a 2000 px screen, a 300×400 popup and a
            // row at x=100, y=500, w=600: popupX = 416, bottom 900 (uncapped), popupY = 484. For
            // y=1800 the bottom caps at 1912, giving popupY = 1496.
            val popupX = x + w - measuredWidth + getDp(8)
            var popupY = y + measuredHeight
            val keyboardGap = screenHeight - getDp(44)
            // The min is taken as Long and narrowed back to Int; both inputs already fit in Int.
            popupY = min(popupY.toLong(), keyboardGap.toLong()).toInt()
            popupY -= measuredHeight
            popupY -= getDp(8)

            popup.showAtLocation(parentLayout, Gravity.NO_GRAVITY, popupX, popupY)
        }
    }

    /**
     * Callback from an AwaitParticipantListCell; it accepts by sending revoke = false.
     */
    override fun onParticipantAcceptRequest(request: GroupCallJoinRequest) {
        if (BuildVars.DEBUG_VERSION) {
            debugLoggerWrapper.d("onParticipantAcceptRequest")
        }
        processJoinRequest(request, false)
    }

    /**
     * Callback from an AwaitParticipantListCell; it declines by sending revoke = true.
     */
    override fun onParticipantDeclineRequest(request: GroupCallJoinRequest) {
        if (BuildVars.DEBUG_VERSION) {
            debugLoggerWrapper.d("onParticipantDeclineRequest")
        }
        processJoinRequest(request, true)
    }

    override fun createViews(context: Context): Views {
        val list = RecyclerListView(context).apply {
            this.adapter = this@GroupCallParticipantsActivity.adapter
            layoutManager = LinearLayoutManager(context)
            // Reusing the same holder for updates and a change duration of 0 make
            // notifyItemChanged rebind a row in place, without a crossfade. The frequent
            // participant updates then show no flicker.
            itemAnimator = object : DefaultItemAnimator() {
                override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                    return true
                }

                override fun canReuseUpdatedViewHolder(
                    viewHolder: RecyclerView.ViewHolder,
                    payloads: MutableList<Any>
                ): Boolean {
                    return true
                }

                override fun getChangeDuration(): Long {
                    return 0L
                }
            }
        }

        val contentView = FrameLayout(context)
        contentView.addView(list, createFrame(-1, -1))

        // Seeds both sections from the manager's current state without any notify calls; the rows
        // come from the counts the list reads when it is first laid out. The pending section ends
        // up before the in-call section because addSection sorts by order.
        adapter.setInCallParticipants(manager.participants.participants)
        adapter.setAwaitConfirmationParticipants(manager.participants.joinRequests)

        return Views(contentView, list)
    }

    /**
     * Flattens the holder's sections into rows. Each section has a header row (type 1) followed by
     * its entries, which are type 4 for pending requests and type 3 for in-call participants.
     * Every mutation is followed by exact notifications computed from the holder.
     */
    private inner class Adapter : RecyclerListView.SelectionAdapter(), Loggable {
        /**
         * Starts with no sections; a section is created only when it first gets entries.
         */
        private val participants: ParticipantsHolder = ParticipantsHolder(ArrayList())

        /**
         * Header rows can't be selected; all entry rows can.
         */
        override fun isEnabled(holder: RecyclerView.ViewHolder): Boolean {
            return holder.itemViewType != 1
        }

        /**
         * getItemViewType only ever returns 1, 3 or 4; any other type falls back to
         * NotImplementedCell.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = when (viewType) {
                1 -> AppTextView(parent.context).apply {
                    setStyle(AppTextView.Style.Subtitle3)
                    setPadding(
                        getDp(16),
                        0,
                        getDp(16),
                        0
                    )
                }
                2 -> InvitedCallParticipantListCell(parent.context, resourceProvider)
                3 -> {
                    InCallParticipantListCell(parent.context, resourceProvider).apply {
                        setDelegate(this@GroupCallParticipantsActivity)
                    }
                }
                4 -> {
                    AwaitParticipantListCell(parent.context, resourceProvider).apply {
                        setDelegate(this@GroupCallParticipantsActivity)
                    }
                }
                else -> {
                     NotImplementedCell(parent.context)
                }
            }
            return RecyclerListView.Holder(view)
        }

        /**
         * Headers show their section's count. Entry rows look up the entry by sub-index, and a
         * user entry is bound only when messagesController knows that user. If the lookup fails,
         * set is not called for the cell.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (type, subIndex) = participants.getItem(position)
            if (subIndex == null) {
                (holder.itemView as? AppTextView)?.apply {
                    when (type) {
                        is Participants.InCall -> {
                            text = formatString(R.string.AllParticipants, type.count)
                        }
                        is Participants.AwaitConfirmation -> {
                            text = formatString(R.string.PendingParticipants, type.count)
                        }
                    }
                }
            } else {
                when (type) {
                    is Participants.InCall -> {
                        (holder.itemView as? InCallParticipantListCell)?.also { cell ->
                            type.participants.getOrNull(subIndex)?.let { participant ->
                                (participant.peer as? PeerUser)?.let { userPeer ->
                                    messagesController.getUser(userPeer.userId)?.let { user ->
                                        cell.set(user.getFullName(), null, user)
                                    }
                                }
                            }
                        }
                    }

                    is Participants.AwaitConfirmation -> {
                        (holder.itemView as? AwaitParticipantListCell)?.also { cell ->
                            type.participants.getOrNull(subIndex)?.let { participant ->
                                when (participant) {
                                    is GroupCallJoinRequestGuest -> {
                                        // A guest has no user record, so its name is built from
                                        // first and last name joined by a space, and no user is
                                        // passed.
                                        cell.set("${participant.firstName} ${participant.lastName}", null, null, participant)
                                    }
                                    is GroupCallJoinRequestUser -> {
                                        (participant.peer as? PeerUser)?.let { userPeer ->
                                            messagesController.getUser(userPeer.userId)?.let { user ->
                                                cell.set(user.getFullName(), null, user, participant)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Example, with sections [AwaitConfirmation(2), InCall(3)]: position 0 gives 1, positions
         * 1 and 2 give 4, position 3 gives 1, and positions 4 to 6 give 3.
         */
        override fun getItemViewType(position: Int): Int {
            val (type, subIndex) = participants.getItem(position)
            return when {
                subIndex == null -> 1
                else -> when (type) {
                    is Participants.AwaitConfirmation -> 4
                    is Participants.InCall -> 3
                }
            }
        }

        /**
         * Each section adds one header row to its count, so the example above gives 2+1 + 3+1 = 7.
         */
        override fun getItemCount(): Int {
            val itemCount = participants.size

            if (BuildVars.DEBUG_VERSION) {
                debugLoggerWrapper.d("Getting items size: $itemCount")
            }

            return itemCount
        }

        /**
         * A participant stays in the list only while its left flag is false;
         * updateInCallParticipants removes it once the flag is set.
         */
        fun isParticipantValid(participant: GroupCallParticipant): Boolean {
            return !participant.left
        }

        /**
         * Finds a request's row in the pending section. Guests match by requestId and users by
         * peer equality, and a guest never matches a user entry or the reverse. Returns -1 when
         * there is no match.
         */
        fun indexOfAwaitConfirmation(
            section: Participants.AwaitConfirmation,
            joinRequest: GroupCallJoinRequest
        ): Int {
            when (joinRequest) {
                is GroupCallJoinRequestGuest -> {
                    section.participants.forEachIndexed { index, k ->
                        when (k) {
                            is GroupCallJoinRequestGuest -> {
                                if (k.requestId == joinRequest.requestId) {
                                    return index
                                }
                            }
                            else -> {}
                        }
                    }
                }
                is GroupCallJoinRequestUser -> {
                    section.participants.forEachIndexed { index, k ->
                        when (k) {
                            is GroupCallJoinRequestUser -> {
                                if (k.peer == joinRequest.peer) {
                                    return index
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }

            return -1
        }

        /**
         * Tag that Loggable uses for this adapter's log lines.
         */
        override val tag: String = "GroupCallParticipantsActivity.Adapter"

        /**
         * Empty input returns early, so an existing section is never cleared here. Otherwise the
         * first pending section's list is replaced whole, or a new section is added; no notify
         * call is made.
         */
        fun setAwaitConfirmationParticipants(participants: Collection<GroupCallJoinRequest>) {
            if (BuildVars.DEBUG_VERSION) {
                debugLoggerWrapper.d("Setting ${participants.size} awaiting participants...")
            }

            if (participants.isEmpty()) {
                return
            }

            val section = this.participants.items
                .filterIsInstance<Participants.AwaitConfirmation>()
                .firstOrNull()

            if (section != null) {
                section.participants = participants.toMutableList()
            } else {
                this.participants.addSection(
                    Participants.AwaitConfirmation(participants.toMutableList())
                )
            }
        }

        /**
         * Like the pending setter, but entries whose left flag is set are dropped before the
         * section is replaced or created.
         */
        fun setInCallParticipants(participants: Collection<GroupCallParticipant>) {
            if (participants.isEmpty()) {
                return
            }

            val validParticipants = mutableListOf<GroupCallParticipant>()

            participants.forEach { participant ->
                if (isParticipantValid(participant)) {
                    validParticipants.add(participant)
                }
            }

            if (BuildVars.DEBUG_VERSION) {
                debugLoggerWrapper.d("Setting ${validParticipants.size} in call participants...")
            }

            // With every participant left, no section is added, so no bare header shows.
            if (validParticipants.isEmpty()) {
                return
            }

            val section = this.participants.items
                .filterIsInstance<Participants.InCall>()
                .firstOrNull()

            if (section != null) {
                section.participants = validParticipants.toMutableList()
            } else {
                this.participants.addSection(
                    Participants.InCall(validParticipants.toMutableList())
                )
            }
        }

        /**
         * Creates the pending section on demand and reports its header insertion. Each request is
         * then merged as follows: a match is removed (when remove is set) or replaced in place, an
         * unknown request with remove set is skipped, and any other request is appended. Finally
         * the header is refreshed, or the section is removed once it is empty.
         */
        fun updateAwaitConfirmationParticipants(
            participants: Collection<GroupCallJoinRequest>,
            remove: Boolean = false
        ) {
            if (participants.isEmpty())
                return

            if (BuildVars.DEBUG_VERSION) {
                debugLoggerWrapper.d("Update items of ${Participants.AwaitConfirmation::class} (${participants.size} items)")
            }

            val section = this.participants.items
                .filterIsInstance<Participants.AwaitConfirmation>()
                .firstOrNull()
                ?: Participants.AwaitConfirmation(ArrayList<GroupCallJoinRequest>()).apply {
                    this@Adapter.participants.addSection(this)
                    notifyItemInserted(this@Adapter.participants.getAbsoluteSectionPosition(this))
                }

            participants.forEach { participant ->
                val index = indexOfAwaitConfirmation(section, participant)
                if (index >= 0) {
                    if (remove && participants.contains(participant)) {
                        section.participants.removeAt(index)

                        // The absolute position is computed after removal from the section, but
                        // rows before the removed index don't move, so it still points at the
                        // removed row.
                        val absolutePosition = this.participants.relativePositionToAbsolute(section, index)

                        if (BuildVars.DEBUG_VERSION) {
                            debugLoggerWrapper.d("Item is no longer valid at $absolutePosition. Removing...")
                        }

                        notifyItemRemoved(absolutePosition)
                    } else {
                        section.participants[index] = participant
                        val absolutePosition = this.participants.relativePositionToAbsolute(section, index)
                        if (BuildVars.DEBUG_VERSION) {
                            debugLoggerWrapper.d("Item is changed at pos $absolutePosition")
                        }
                        notifyItemChanged(absolutePosition)
                    }
                } else if (remove && participants.contains(participant)) {
                    if (BuildVars.DEBUG_VERSION) {
                        debugLoggerWrapper.d("Item is not valid. Skipping...")
                    }
                } else {
                    section.participants.add(participant)
                    // Passing size − 1 gives the row of the entry just appended. Example, with
                    // [AwaitConfirmation now holding 2, InCall(3)]: 1 header + 1 = row 2.
                    val absolutePosition = this@Adapter.participants.relativePositionToAbsolute(
                        item = section,
                        subItemCount = section.participants.size - 1
                    )

                    if (BuildVars.DEBUG_VERSION) {
                        debugLoggerWrapper.d("Item is inserted at pos $absolutePosition")
                    }

                    notifyItemInserted(absolutePosition)
                }
            }

            // The header shows the count, so it is rebound after any change. An empty section
            // loses both its header and its section entry, including one created at the top of
            // this call when nothing was added.
            this.participants.items
                .filterIsInstance<Participants.AwaitConfirmation>()
                .firstOrNull()
                ?.also {
                    if (it.count > 0) {
                        notifyItemChanged(this.participants.getAbsoluteSectionPosition(it))
                    } else {
                        // removeSection returns the header row as it was before removal, which is
                        // the position RecyclerView needs for the removal notice.
                        val index = this.participants.removeSection(it)
                        notifyItemRemoved(index)
                    }
                }
        }

        /**
         * Merges participants into the in-call section by peer equality. A known peer is removed
         * once it has left, or else replaced in place. An unknown peer is appended and announced
         * when still present, and skipped when it has already left.
         */
        fun updateInCallParticipants(participants: Collection<GroupCallParticipant>) {
            if (participants.isEmpty())
                return

            if (BuildVars.DEBUG_VERSION) {
                debugLoggerWrapper.d("Update items of ${Participants.InCall::class} (${participants.size} items)")
            }

            val section = this.participants.items
                .filterIsInstance<Participants.InCall>()
                .firstOrNull()
                ?: Participants.InCall(ArrayList<GroupCallParticipant>()).apply {
                    this@Adapter.participants.addSection(this)
                    notifyItemInserted(this@Adapter.participants.getAbsoluteSectionPosition(this))
                }

            participants.forEach { participant ->
                val index = section.participants.indexOfFirst {
                    it.peer == participant.peer
                }

                if (index >= 0) {
                    if (!isParticipantValid(participant)) {
                        section.participants.removeAt(index)

                        val absolutePosition = this.participants.relativePositionToAbsolute(section, index)

                        if (BuildVars.DEBUG_VERSION) {
                            debugLoggerWrapper.d("Item is no longer valid at $absolutePosition. Removing...")
                        }

                        notifyItemRemoved(absolutePosition)
                    } else {
                        section.participants[index] = participant
                        val absolutePosition = this.participants.relativePositionToAbsolute(section, index)
                        if (BuildVars.DEBUG_VERSION) {
                            debugLoggerWrapper.d("Item is changed at pos $absolutePosition")
                        }
                        notifyItemChanged(absolutePosition)
                    }
                } else {
                    if (isParticipantValid(participant)) {
                        section.participants.add(participant)
                        val absolutePosition = this@Adapter.participants.relativePositionToAbsolute(
                            item = section,
                            subItemCount = section.participants.size - 1
                        )

                        if (BuildVars.DEBUG_VERSION) {
                            debugLoggerWrapper.d("Item is inserted at pos $absolutePosition")
                        }

                        // The bulletin fires only for peers not already in the section; the
                        // initial seed in createViews adds no bulletins.
                        onNewParticipant(participant)
                        notifyItemInserted(absolutePosition)
                    } else {
                        if (BuildVars.DEBUG_VERSION) {
                            debugLoggerWrapper.d("Item is not valid. Skipping...")
                        }
                    }
                }
            }

            // As in the pending update: a non-empty section has its count header rebound, and an
            // empty one is removed together with its header row.
            this.participants.items
                .filterIsInstance<Participants.InCall>()
                .firstOrNull()
                ?.also {
                    if (it.count > 0) {
                        notifyItemChanged(this.participants.getAbsoluteSectionPosition(it))
                    } else {
                        val index = this.participants.removeSection(it)
                        notifyItemRemoved(index)
                    }
                }
        }

    }

    /**
     * A list section; count is its number of entries, excluding the header. addSection sorts by
     * order, so AwaitConfirmation (1) always comes before InCall (3).
     */
    private sealed interface Participants {
        val count: Int
        val order: Int

        /**
         * participants is var because setInCallParticipants swaps in a new list; count always
         * follows the current list.
         */
        data class InCall(var participants: MutableList<GroupCallParticipant>) : Participants {
            override val count: Int
                get() = participants.size

            override val order: Int
                get() = 3
        }

        /**
         * Holds both guest and user join requests in one list; setAwaitConfirmationParticipants
         * replaces it whole.
         */
        data class AwaitConfirmation(var participants: MutableList<GroupCallJoinRequest>) : Participants {
            override val count: Int
                get() = participants.size

            override val order: Int
                get() = 1
        }
    }

    /**
     * Keeps the sections in display order and maps between flat row positions and (section,
     * sub-index) pairs. Every method here counts one header row before each section's entries.
     */
    private data class ParticipantsHolder(
        val items: MutableList<Participants>
    ) {
        val size: Int
            get() = items.sumOf { it.count + 1 }

        // Each section takes a header row followed by its items; the sub-index is null for the header.
        fun getItem(position: Int): Pair<Participants, Int?> {
            // Example, with [AwaitConfirmation(2), InCall(3)] and position 4: the first section's
            // header is at 0 and its entries at 1 and 2. In the second section, 3 is its header
            // and 4 − 4 = 0 < 3, so the result is (InCall, 0). Positions at or beyond the total
            // row count throw.
            var currentPosition = 0

            items.forEach { item ->
                val count = item.count

                if (currentPosition == position) {
                    return Pair(item, null)
                }

                currentPosition++

                if (position - currentPosition < count) {
                    return Pair(item, position - currentPosition)
                }

                currentPosition += count
            }

            throw IndexOutOfBoundsException("Invalid position: $position")
        }

        /**
         * Sorting by order keeps the fixed display order no matter which section is added first.
         */
        fun addSection(p: Participants) {
            items.add(p)

            if (items.size > 1) {
                items.sortBy { it.order }
            }
        }

        fun removeSection(t: Participants): Int {
            // If the section is absent, indexOf gives -1 and removeAt throws. The value returned
            // is the section's header row, taken before the removal.
            val position = getAbsoluteSectionPosition(t)
            items.removeAt(items.indexOf(t))
            return position
        }

        /**
         * Returns the header's row + 1 + subItemCount, matching sections by identity. Example,
         * with [AwaitConfirmation(2), InCall(3)], InCall and index 1: 1 + 2 + 1 + 1 = 5. A section
         * that isn't present yields the total row count.
         */
        fun relativePositionToAbsolute(item: Participants, subItemCount: Int): Int {
            var offset = 0

            items.forEach { i ->
                val count = i.count

                offset++

                if (i === item) {
                    return offset + subItemCount
                }

                offset += count
            }

            return offset
        }

        /**
         * The row of the section's header; with [AwaitConfirmation(2), InCall(3)] it gives 0 for
         * the first section and 3 for InCall.
         */
        fun getAbsoluteSectionPosition(item: Participants): Int {
            var result = 0

            for (sectionCells in items) {
                if (sectionCells === item) {
                    return result
                }
                result += sectionCells.count + 1
            }

            // A section that isn't present yields the total row count, computed the same way as
            // getItemCount.
            return result
        }
    }

    /**
     * Holds the fragment's root FrameLayout together with the participant list inside it.
     */
    data class Views(
        override val fragmentView: View,
        val listView: RecyclerListView
    ) : IFragmentViews

    companion object
}
