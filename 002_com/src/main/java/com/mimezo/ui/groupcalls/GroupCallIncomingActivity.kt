/*
 * Shows an incoming group call screen with a horizontal strip of participant avatars at the top,
 * the chat's avatar and title in the centre, and an accept/decline control at the bottom. When
 * autoAccept is set, there is no control and the screen accepts at once. The strip is filled from
 * the manager's current participants when the views are built. After that it is updated from
 * OnGroupCallParticipantsChanged events through participantsHelper and a DiffUtil pass in Adapter.
 * Accepting notifies RingingCallManager and calls GroupCallManager.createOrJoin; success presents
 * GroupCallActivity and an error finishes the screen. Declining, or an OnGroupCallEnded event for
 * the same call, also finishes it.
 */
package com.mimezo.ui.groupcalls

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceManager
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnGroupCallEnded
import com.mimezo.messenger.eventbus.OnGroupCallParticipantsChanged
import com.mimezo.calls.CallEndReason
import com.mimezo.calls.RingingCallManager
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.messenger.voip.group.JoinGroupCallConfiguration
import com.mimezo.net.extensions.title
import com.mimezo.net.schema.Peer
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.AvatarDrawable
import com.mimezo.ui.framework.core.Response
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.statusBarHeight
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.groupcalls.animators.StartSmoothScroller
import com.mimezo.ui.groupcalls.helpers.GroupCallParticipantsHelper
import com.mimezo.ui.groupcalls.helpers.ParticipantListItem
import com.mimezo.ui.views.AcceptDeclineView
import com.mimezo.ui.views.AvatarImageView

/**
 * groupCallManager supplies the chat id, input peer, call id, account and initial participants.
 * autoAccept decides in createViews whether to join immediately or show the accept/decline
 * control.
 */
class GroupCallIncomingActivity(
    val groupCallManager: GroupCallManager,
    val autoAccept: Boolean
) : KotlinFragment(null, Theme.getStaticAppResourcesProvider(1, false)) {

    /**
     * Built on first use, which is the first accept(), so the device list is read then and not
     * when the screen is created. The microphone starts disabled, and output goes to the first
     * listed available device, or to the earpiece when that list is empty.
     */
    private val configuration: JoinGroupCallConfiguration by lazy {
        val device = AudioDeviceManager.instance.availableDevices
            .firstOrNull()
        JoinGroupCallConfiguration(
            isMicrophoneEnabled = false,
            outputDevice = device ?: AudioDevice.Earpiece
        )
    }

    /**
     * The action bar is kept out of the container, so the screen's layout is built by createViews
     * alone.
     */
    override fun createActionBar(context: Context): ActionBar =
        super.createActionBar(context).apply {
            setAddToContainer(false)
        }

    /**
     * These are the two events handled in onEvent; each is ignored unless its callId matches this
     * screen's call.
     */
    override fun getEventSubscriptions() = arrayListOf(
        OnGroupCallParticipantsChanged,
        OnGroupCallEnded,
    )

    override fun createViews(context: Context): Views {
        val rootView = FrameLayout(context)

        // Null when the manager has no chat id or the chat is not found; in that case the central
        // avatar and title are left unset further down.
        val chat = groupCallManager.chatId?.let { messagesController.getChat(it) }

        RecyclerListView(context).apply {
            this.adapter = this@GroupCallIncomingActivity.adapter
            setPadding(24.dp, 0, 24.dp, 0)
            setClipToPadding(false)
            overScrollMode = View.OVER_SCROLL_NEVER
            setHasFixedSize(true)

            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager = manager

            // Horizontal scroll offset, used to decide whether new items should scroll the list back to the start
            var scroll = 0
            // Only horizontal movement matters here; dy is ignored because the layout manager
            // scrolls horizontally.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Accumulates the offset from the start. For example, scrolling 120px right
                    // and then 120px back leaves 0, so the list again counts as being at its start
                    // for onAddStarting.
                    scroll += dx
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                }
            })


            // Newly added avatars grow and fade in from nothing, and content changes apply
            // instantly; other animations are left to DefaultItemAnimator.
            itemAnimator = object : DefaultItemAnimator() {
                private val mPendingAdditions = ArrayList<RecyclerView.ViewHolder>()

                // Puts the view into its start state (invisible, zero scale) and queues it.
                // Returning true tells RecyclerView that an animation is pending, so
                // runPendingAnimations will be called.
                override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
                    holder?.let { endAnimation(it) }
                    holder?.itemView?.apply {
                        alpha = 0.0f
                        scaleX = 0.0f
                        scaleY = 0.0f
                    }
                    holder?.let { mPendingAdditions.add(it) }
                    return true
                }

                override fun runPendingAnimations() {
                    if (!mPendingAdditions.isEmpty()) {
                        // The queue is copied and cleared before looping, so holders queued by a
                        // later animateAdd are not lost or mixed into this batch.
                        val addList = ArrayList<RecyclerView.ViewHolder>(mPendingAdditions)
                        mPendingAdditions.clear()

                        addList.forEach { holder ->
                            ViewCompat.animate(holder.itemView)
                                .alpha(1.0f)
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .setDuration(addDuration)
                                .setInterpolator(DecelerateInterpolator())
                                .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                                    // The dispatch calls bracket each add so RecyclerView and
                                    // onAddStarting see when it starts and ends.
                                    override fun onAnimationStart(view: View) {
                                        dispatchAddStarting(holder)
                                    }

                                    // dispatchAddFinished lets RecyclerView know the holder is
                                    // free again; the reset below leaves the view fully visible at
                                    // full size whatever state the animator ended in.
                                    override fun onAnimationEnd(view: View) {
                                        dispatchAddFinished(holder)

                                        // Reset values
                                        view.apply {
                                            alpha = 1.0f
                                            scaleX = 1.0f
                                            scaleY = 1.0f
                                        }
                                    }
                                })
                                .start()
                        }
                    }

                    // Runs whatever DefaultItemAnimator queued itself, such as removals and moves;
                    // the additions above are not in its queues.
                    super.runPendingAnimations()
                }

                // A zero change duration makes rebinding a changed participant swap in place with
                // no cross-fade.
                override fun getChangeDuration() = 0L

                override fun onAddStarting(item: RecyclerView.ViewHolder?) {
                    super.onAddStarting(item)

                    // Scrolls back to the first position only when the user has not scrolled away
                    // from the start. A new first item then comes into view, while a user browsing
                    // further along keeps their place.
                    if (scroll <= 0) {
                        StartSmoothScroller(this@apply.context, this@apply).apply {
                            targetPosition = 0
                        }.also {
                            layoutManager?.startSmoothScroll(it)
                        }
                    }
                }
            }.also {
                // This value is read back as addDuration in runPendingAnimations for every add
                // animation.
                it.addDuration = 250L
            }
        }.also {
            rootView.addView(
                it,
                createFrame(
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity = Gravity.TOP,
                    topMargin = statusBarHeight + 24.dp
                )
            )
        }

        // Initial fill uses notifyDataSetChanged, so these participants appear without the add
        // animation; later changes go through onParticipantsChanged.
        adapter.setParticipants(
            participantsHelper.mapParticipants(
                groupCallManager.participants.participants
            )
        )

        // avatar, title and subtitle
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }.also {
            // Centred on screen, with the bottom margin lifting the block 25dp above true centre.
            rootView.addView(
                it,
                createFrame(
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity = Gravity.CENTER,
                    bottomMargin = 50.dp
                )
            )
        }

        // This is the framework AvatarDrawable, named in full because the imported AvatarDrawable
        // is a different class, used by MiniParticipantCell.
        val avatarDrawable = com.mimezo.ui.framework.drawable.AvatarDrawable(resourceProvider).apply {
            chat?.let { setInfo(it) }
        }

        val avatarImageView = AvatarImageView(context).apply {
            // A radius of 60dp is half of the 120dp size, so the avatar is drawn as a circle.
            setRoundRadius(60.dp)
        }.also {
            container.addView(
                it,
                createLinear(
                    width = 120.dp,
                    height = 120.dp,
                    gravity = Gravity.CENTER_HORIZONTAL
                )
            )
        }

        val titleView = AppTextView(context, resourceProvider).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 26F)
            setTextColor(getThemedColor("app_onSurface"))
            forceSetLineHeight(28.dp)
            typeface = typefaceMedium()
            gravity = Gravity.CENTER
        }.also {
            container.addView(
                it,
                createLinear(
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity = Gravity.CENTER_HORIZONTAL,
                    leftMargin = 16.dp,
                    topMargin = 20.dp,
                    rightMargin = 16.dp
                )
            )
        }

        AppTextView(context, resourceProvider).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            setTextColor(getThemedColor("app_onSurface"))
            forceSetLineHeight(24.dp)
            gravity = Gravity.CENTER
            text = getString(R.string.VoipInGroupCall)
        }.also {
            container.addView(
                it,
                createLinear(
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity = Gravity.CENTER_HORIZONTAL,
                    topMargin = 2.dp
                )
            )
        }

        // Without a resolved chat the avatar view stays empty and the title has no text; only the
        // fixed subtitle shows.
        if (chat != null) {
            avatarImageView.apply {
                setForUserOrChat(chat, avatarDrawable)
            }

            titleView.apply {
                text = chat.title
            }
        }

        // accept and decline
        if (autoAccept) {
            // Joins while the views are still being built, and no accept/decline control is added.
            accept()
        } else {
            AcceptDeclineView(context, resourceProvider).apply {
                setListener(object: AcceptDeclineView.Listener {
                    override fun onAccept() {
                        accept()
                    }

                    override fun onDecline() {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.w("decline invoked for incoming group call screen")
                        }

                        // The ringing state is discarded only when a chat id exists, but the
                        // screen closes either way.
                        groupCallManager.chatId?.let { chatId ->
                            RingingCallManager.onDiscard(groupCallManager.currentAccount, chatId, CallEndReason.Decline)
                        }

                        finishFragment()
                    }

                    // Drag progress of the decline gesture is not used.
                    override fun declineProgress(progress: Float) {}
                })
                startDemoMode()
            }.also {
                // Turns off clipping in the root so the accept/decline view can draw outside its
                // own frame.
                rootView.setClipChildren(false)

                rootView.addView(
                    it,
                    createFrame(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = AcceptDeclineView.DEFAULT_HEIGHT,
                        gravity = Gravity.BOTTOM,
                        bottomMargin = 40.dp
                    )
                )
            }
        }

        return Views(fragmentView = rootView)
    }

    override fun onEvent(event: EventBus.Event) {
        when (event) {
            is OnGroupCallParticipantsChanged -> {
                // Participant updates for other calls fall through and are ignored.
                if (event.callId == groupCallManager.callId) {
                    // The second value of the result is unused; the first is the full new list and
                    // the third holds the changed peers, which drives the content comparison in
                    // the adapter.
                    val (newItems, _, participantsMap) = participantsHelper.updateParticipants(
                        adapter.items,
                        event.changedParticipants
                    )

                    adapter.onParticipantsChanged(newItems, participantsMap)
                    return
                }
            }

            is OnGroupCallEnded -> {
                if (event.callId == groupCallManager.callId) {
                    // Skips finishing when the screen is already closing, for example after a
                    // decline or a failed join.
                    if (!isFinishing()) {
                        finishFragment()
                    }
                    return
                }
            }
        }
    }

    /**
     * Lazy because createViews reads it while the fragment builds its views.
     */
    val adapter: Adapter by lazy { Adapter() }

    private val participantsHelper = GroupCallParticipantsHelper(groupCallManager)

    /**
     * The ringing state is marked accepted first, and then the join starts. Without a chat input
     * peer no join is attempted and the screen stays as it is.
     */
    private fun accept() {
        groupCallManager.chatId?.let { chatId ->
            RingingCallManager.onAccept(groupCallManager.currentAccount, chatId)
        }

        groupCallManager.chatInputPeer?.let { chatInputPeer ->
            GroupCallManager.createOrJoin(
                account = currentAccount,
                classGuid = classGuid,
                inputPeer = chatInputPeer,
                flag = false,
                configuration = configuration
            ) { response ->
                runOnUiThread {
                    // The callback result is handled on the UI thread because it presents another
                    // screen or finishes this one.
                    when (response) {
                        is Response.Ok -> {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.d("Joined from incoming group call screen successfully. Switching to group call activity... (createOrJoin)")
                            }

                            // The Ok result is cast to the GroupCallManager of the joined call,
                            // which is passed on to GroupCallActivity.
                            GroupCallActivity.present(this@GroupCallIncomingActivity, response.result as GroupCallManager)
                        }

                        is Response.Error -> {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.w("createOrJoin returned error! ${response.error}")
                            }
                            finishFragment()
                        }
                    }
                }
            }
        }
    }

    inner class Adapter: RecyclerListView.SelectionAdapter() {
        var items: List<ParticipantListItem> = emptyList()
            private set

        /**
         * Replaces the list with newItems and sends the minimal inserts, removes, moves and
         * changes to RecyclerView. It must run on the UI thread; debug builds check this.
         */
        fun onParticipantsChanged(
            newItems: List<ParticipantListItem>,
            allChangedParticipants: Map<Peer, *>
        ) {
            if (BuildVars.DEBUG_VERSION) {
                checkOnUiThreadInner()
            }

            // An empty new list is ignored, so the strip keeps showing the previous participants
            // and is never cleared here.
            if (newItems.isEmpty()) {
                return
            }

            val currentItems = items

            val diffResult =
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = currentItems.size
                    override fun getNewListSize(): Int = newItems.size

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val newPeer = newItems[newItemPosition].participant.peer
                        val oldPeer = currentItems[oldItemPosition].participant.peer

                        // Items match on both peer and duplicate flag, so the same peer can be
                        // present twice as separate items when the flags differ.
                        return newPeer == oldPeer && newItems[newItemPosition].duplicate == currentItems[oldItemPosition].duplicate
                    }

                    override fun areContentsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean {
                        val newPeer = newItems[newItemPosition].participant.peer

                        // Any participant present in the changed map counts as changed and is
                        // rebound, even if what the cell shows is the same. Items not in the map
                        // are treated as unchanged.
                        return !allChangedParticipants.containsKey(newPeer)
                    }
                }, true)

            // Assigned before dispatch so that any binding triggered by the updates reads the new
            // list.
            items = newItems

            diffResult.dispatchUpdatesTo(this)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder = RecyclerListView.Holder(MiniParticipantCell(parent.context, resourceProvider))

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            (holder.itemView as? MiniParticipantCell)?.run {
                items.getOrNull(position)?.let {
                    // Peers that are not users map to user id 0, and whatever getUser returns for
                    // that id goes to the cell.
                    val userId = (it.participant.peer as? PeerUser)?.userId ?: 0L

                    set(messagesController.getUser(userId))
                }
            }
        }

        override fun getItemCount() = items.size

        fun setParticipants(
            participants: List<ParticipantListItem>
        ) {
            items = participants
            notifyDataSetChanged()
        }

        /**
         * Every item uses the same cell.
         */
        override fun getItemViewType(position: Int) = 0

        /**
         * Cells do not respond to selection.
         */
        override fun isEnabled(holder: RecyclerView.ViewHolder) = false
    }

    /**
     * A fixed 60dp square holding a centred 40dp circular avatar; a radius of 20dp is half the
     * avatar size.
     */
    class MiniParticipantCell(
        context: Context,
        override val resourcesProvider: Theme.ResourcesProvider?
    ): FrameLayout(context), Themable {

        val avatarImageView = AvatarImageView(context).apply {
            setRoundRadius(20.dp)
        }

        /**
         * One drawable per cell, reused across bindings through setInfo.
         */
        val avatarDrawable = AvatarDrawable(resourcesProvider)

        init {
            setLayoutParams(
                createFrame(
                    width = 60.dp,
                    height = 60.dp
                )
            )

            addView(
                avatarImageView,
                createFrame(
                    width = 40.dp,
                    height = 40.dp,
                    gravity = Gravity.CENTER
                )
            )
        }

        fun set(user: UserItem?) {
            // A null user hides the avatar, so the cell shows nothing from an earlier binding.
            avatarImageView.visibility = if (user != null) View.VISIBLE else View.INVISIBLE
            // The drawable is updated before it is handed to the image view, so the placeholder
            // matches the user.
            user?.let {
                avatarDrawable.setInfo(it)
                avatarImageView.setForUserOrChat(it, avatarDrawable)
            }
        }
    }

    /**
     * Wraps the root frame built in createViews as the fragment's view.
     */
    data class Views(override val fragmentView: View) : IFragmentViews
}
