/*
 * Runs the screen for one ongoing group call: an action bar with a participants button and an
 * overflow menu, a grid of participant tiles, a call-state header and a row of call controls. The
 * companion keeps at most one live instance in _activity. It reuses that instance when the same
 * callId is presented again and tears it down when a different call arrives. Event-bus events for
 * participants, self params, audio output and connection state go through onEvent into the adapter
 * and the views. Those views are reached through withViews, so updates are skipped once the views
 * are gone. While resumed, a token-guarded loop refreshes the call duration every second and the
 * screen is kept on.
 */
package com.mimezo.ui.groupcalls

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.core.logging.Loggable
import com.mimezo.core.logging.Logger
import com.mimezo.core.manager.permissions.PermissionSource
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceManager
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnAudioOutputSourceChanged
import com.mimezo.messenger.eventbus.OnGroupCallConnectionStateChanged
import com.mimezo.messenger.eventbus.OnGroupCallParticipantsChanged
import com.mimezo.messenger.eventbus.OnGroupCallSelfParamsChanged
import com.mimezo.messenger.eventbus.OnPermissionsResult
import com.mimezo.messenger.voip.VoipHelperBeta
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.net.extensions.title
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.Peer
import com.mimezo.net.schema.PeerUser
import com.mimezo.clicks.ActionBarLayout
import com.mimezo.ui.ActionBar.ActionBarMenuSubItem
import com.mimezo.ui.ActionBar.ActionBarPopupWindow
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.BaseFragment
import com.mimezo.clicks.Theme
import com.mimezo.ui.ChatActivity
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.ui.Components.voip.AudioSourceDialog
import com.mimezo.ui.NotificationPermissionDialog
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityGroupCallEnd
import com.mimezo.ui.framework.navigation.activityGroupCallParticipants
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.ClipboardUtils
import com.mimezo.ui.framework.utils.DebugListUpdateCallback
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.formatDuration
import com.mimezo.ui.framework.utils.getBottomNavigationBarPadding
import com.mimezo.ui.framework.utils.getCurrentActionBarHeight
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.getStatusBarHeight
import com.mimezo.ui.framework.utils.lerp
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.setKeepScreenOn
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.groupcalls.cells.ParticipantCell
import com.mimezo.ui.groupcalls.helpers.GroupCallParticipantsHelper
import com.mimezo.ui.groupcalls.helpers.ParticipantListItem
import com.mimezo.ui.groupcalls.views.GroupCallControlsView
import com.mimezo.ui.groupcalls.views.GroupCallParticipantsPreviewView
import com.mimezo.ui.groupcalls.views.GroupCallStateView
import com.mimezo.ui.groupcalls.views.MoreContextMenu
import com.mimezo.ui.groupcalls.views.ParticipantContextMenu
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The fragment is bound to one GroupCallManager for its whole life; callId comparisons against
 * manager decide whether an instance can be reused or destroyed.
 */
class GroupCallActivity(
    val manager: GroupCallManager
) : KotlinFragment(null, Theme.getStaticAppResourcesProvider(1, false)) {

    /**
     * Set only by the companion destroy; shouldDestroyAfterRemove returns it, so a plain removal
     * from the stack does not tear the screen down unless destroy ran first.
     */
    private var destroyed = false

    companion object {
        /**
         * The single cached screen. present reads and sets it, destroy clears it only for a
         * matching call, and onDestroy clears it unconditionally.
         */
        private var _activity: GroupCallActivity? = null

        /**
         * Reuses the cached screen when its callId matches. Example: cached call A, presenting
         * call B. destroy(A's manager) passes its own callId check and nulls _activity. The
         * recursive present then finds no cache, builds a screen for B and stops recursing because
         * the ids now match.
         */
        @JvmStatic
        fun present(
            layout: ActionBarLayout,
            manager: GroupCallManager,
            removeLast: Boolean = false,
            last: Boolean = false,
            checkPIP: Boolean = true,
            allowBulletsAnimation: Boolean = false
        ) {
            val activity = _activity ?: GroupCallActivity(manager)
            if (activity.manager.callId != manager.callId) {
                destroy(activity.manager, isCalledFromConstructor = false)
                present(layout, manager, removeLast, last, checkPIP, allowBulletsAnimation)
                return
            }

            _activity = activity
            layout.presentFragment(activity, removeLast, false)
        }

        /**
         * Shortcut for callers holding a fragment. If that fragment has no parent layout, nothing
         * is presented and no error is raised.
         */
        @JvmStatic
        fun present(
            current: BaseFragment,
            manager: GroupCallManager,
            removeLast: Boolean = false
        ) {
            val layout = current.parentLayout ?: return
            present(layout, manager, removeLast)
        }

        /**
         * Acts only when the cached screen belongs to the given call. A screen that is not the top
         * fragment is removed silently. A guest user, or a call from the constructor path, just
         * finishes it. Otherwise it is replaced by the call-end screen for the same callId.
         */
        fun destroy(
            manager: GroupCallManager,
            isCalledFromConstructor: Boolean
        ) {
            if (BuildVars.LOGS_ENABLED) {
                Logger.default.d("Destroying GroupCallActivity...")
            }

            val activity = _activity ?: return
            if (activity.manager.callId != manager.callId) {
                return
            }
            // Cleared before any removal so that a present issued during teardown builds a fresh
            // instance rather than reusing this dying one.
            _activity = null
            activity.destroyed = true

            val layout = activity.parentLayout
            // A null layout also lands here, because null never equals the activity.
            if (layout?.lastFragment != activity) {
                activity.removeSelfFromStack()
                return
            }

            val isGuest = activity.userConfig.currentUser?.guest == true
            if (isGuest || isCalledFromConstructor) {
                activity.finishFragment()
                return
            }
            activity.presentFragment(activityGroupCallEnd(manager.callId), true)
        }

        /**
         * Unlike destroy, this does not compare call ids; onFragmentDestroy calls it so a
         * destroyed fragment is never handed out again.
         */
        fun onDestroy() {
            _activity = null
        }
    }

    /**
     * views is cast to the nullable Views type. When the views are not created yet or already
     * released, the block is skipped and null is returned.
     */
    private inline fun <T> withViews(block: Views.() -> T): T? = (views as Views?)?.block()

    /**
     * The participants version from the last OnGroupCallParticipantsChanged. onResume compares it
     * with manager.participants.localVersion and reloads the whole list if events were missed.
     */
    private var participantsVersion = 0
    /**
     * Incremented by each loopUpdateDuration call; a scheduled tick keeps looping only if its
     * captured token still equals this value.
     */
    private var durationLoopToken = 0
    /**
     * Every ParticipantCell the adapter ever created. Both destroy callbacks release each one with
     * the manager and then empty the list.
     */
    val knownCells = mutableListOf<ParticipantCell>()

    private val adapter = Adapter()
    private val participantsHelper = GroupCallParticipantsHelper(manager)
    /**
     * Non-null while the overflow popup is showing. Its dismiss listener resets it, which lets the
     * More action open a new one.
     */
    private var moreContextPopup: MoreContextMenu? = null
    /**
     * Guards against stacking participant context menus; the popup's dismiss listener sets it back
     * to null.
     */
    private var currentParticipantContextPopup: ActionBarPopupWindow? = null

    override fun getNavigationBarPaddingMode() = 0

    /**
     * The action bar is not added to a container by itself because createViews places it in its
     * own FrameLayout above the participant grid. The title falls back from the call title to the
     * chat title to a generic string. Menu ids are ActionBarItemType ordinals, shared with
     * MoreContextMenu. The overflow item uses -100, which createViews uses again to find its
     * sub-items.
     */
    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            this.setAddToContainer(false)
            this.setBackgroundColor(getThemedColor("app_background"))

            val call = manager.groupCallItem
            // chatId is converted to Long for the lookup; an unknown chat or a null chatId both
            // leave chatName null.
            val chatName = manager.chatId?.let { messagesController.getChat(it.toLong())?.title }
            if (call?.title != null) {
                this.setTitle(call.title)
            } else if (chatName != null) {
                this.setTitle(chatName)
            } else {
                this.setTitle(getString(R.string.GroupCall))
            }

            this.setupBackButton()

            val menu = this.createMenu()

            val participantsItem = menu.addItem(ActionBarItemType.Participants.ordinal, R.drawable.ic_user_group_default_24, getResourceProvider())
            participantsItem.contentDescription = getString(R.string.Participants)
            participantsItem.id = R.id.callParticipantsItem

            // The id -100 is the key later passed to getItem(-100) to fetch the noise and
            // audio-source sub-items.
            val moreItem = menu.addItem(-100, R.drawable.ic_more_vertical_24)
            moreItem.id = R.id.groupCallMenuMore
            moreItem.contentDescription = getString(R.string.AccDescrMoreOptions)

            // Earpiece is used when no device is selected yet. It only sets the initial icon and
            // label; OnAudioOutputSourceChanged rewrites both later.
            val device = AudioDeviceManager.getInstance().selectedDevice
                ?: AudioDevice.Earpiece

            moreItem.addSubItem(
                ActionBarItemType.Chat.ordinal,
                R.drawable.ic_message_default_rounded_24,
                getString(R.string.ProfileOpenChat)
            ).setColors(
                getThemedColor("app_onSurface"),
                getThemedColor("app_onSurfaceVariant"),
                getThemedColor("app_surface2"),
                true,
                false
            ).setId(R.id.groupMenuChatItem)
            moreItem.addSubItem(
                ActionBarItemType.ShareLink.ordinal,
                R.drawable.ic_share_24,
                getString(R.string.ShareCallLink)
            ).setColors(
                getThemedColor("app_onSurface"),
                getThemedColor("app_onSurfaceVariant"),
                getThemedColor("app_surface2"),
                false,
                false
            ).setId(R.id.groupShareLinkItem)
            moreItem.addSubItem(
                ActionBarItemType.Invite.ordinal,
                R.drawable.menu_invite,
                getString(R.string.Invite)
            ).setColors(
                getThemedColor("app_onSurface"),
                getThemedColor("app_onSurfaceVariant"),
                getThemedColor("app_surface2"),
                false,
                true
            ).setId(R.id.groupInviteMembersItem)
            moreItem.addGap(ActionBarItemType.Gap.ordinal, getDp(2))
            // The icon follows the current SharedConfig flag: the unlock drawable when noise
            // suppression is on, the lock drawable otherwise. The click handler swaps it on each
            // toggle.
            moreItem.addSubItem(
                ActionBarItemType.NoiseSuppression.ordinal,
                then(SharedConfig.noiseSupression, R.drawable.ic_noise_suspension_unlock_24)
                    ?: R.drawable.ic_noise_suspension_lock_24,
                getString(R.string.VoipNoiseCancellation)
            ).setColors(
                getThemedColor("app_onSurface"),
                getThemedColor("app_onSurfaceVariant"),
                getThemedColor("app_surface2"),
                true,
                false
            ).setId(R.id.groupNoiseSupressionItem)
            moreItem.addSubItem(
                ActionBarItemType.AudioSource.ordinal,
                VoipHelperBeta.audioDeviceIcon(device),
                VoipHelperBeta.audioDeviceName(device)
            ).setColors(
                getThemedColor("app_onSurface"),
                getThemedColor("app_onSurfaceVariant"),
                getThemedColor("app_surface2"),
                false,
                true
            ).setId(R.id.groupAudioDeviceItem)
            moreItem.popupLayout.setBackgroundDrawable(null)
            moreItem.setFitSubItems(true)

            // Id -1 closes the screen. Invite and ShareLink both export an invite and hand the URL
            // to copyLink. Participants opens the participants list. Chat opens the linked chat
            // only when chatId is set.
            this.setActionBarMenuOnItemClick(ActionBar.ActionBarMenuOnItemClick { id ->
                if (id == -1) {
                    finishFragment()
                } else if (id == ActionBarItemType.Presentation.ordinal) {
                    manager.togglePresentation()
                } else if (id == ActionBarItemType.Participants.ordinal) {
                    presentFragment(activityGroupCallParticipants(manager))
                } else if (id == ActionBarItemType.Chat.ordinal) {
                    manager.chatId?.let {
                        val args = Bundle()
                        args.putLong("chat_id", it)
                        presentFragment(ChatActivity(args))
                    }
                } else if (id == ActionBarItemType.Invite.ordinal) {
                    manager.exportInvite(::copyLink)
                } else if (id == ActionBarItemType.NoiseSuppression.ordinal) {
                    // The shared flag is flipped first so that manager receives and the icon
                    // reflects the new value, not the old one.
                    SharedConfig.toggleNoiseSupression()
                    manager.setNoiseSuppression(SharedConfig.noiseSupression)

                    withViews {
                        noiseMenuItem?.setIcon(
                            then(SharedConfig.noiseSupression, R.drawable.ic_noise_suspension_unlock_24)
                                ?: R.drawable.ic_noise_suspension_lock_24
                        )
                    }
                } else if (id == ActionBarItemType.AudioSource.ordinal) {
                    showAudioSourceDialog()
                } else if (id == ActionBarItemType.ShareLink.ordinal) {
                    manager.exportInvite(::copyLink)
                }
            })
        }
    }

    /**
     * A null or empty URL is ignored; otherwise the link goes to the clipboard and a short toast
     * confirms it.
     */
    fun copyLink(url: String?) {
        if (url.isNullOrEmpty()) return
        ClipboardUtils.write(url)
        Toast.makeText(context, "The invite link were copied into clipboard.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the number of pending join requests on the participants button and hides the badge
     * when there are none.
     */
    fun updateJoinParticipantsCounter() {
        withViews {
            counterTextView.apply {
                if (manager.participants.joinRequests.size == 0) {
                    setVisibility(View.GONE)
                } else {
                    setVisibility(View.VISIBLE)
                    setText(manager.participants.joinRequests.size.toString())
                }
            }
        }
    }

    /**
     * Builds the layered layout: the state header, then the full-size participant grid, then the
     * action bar, then the controls on top. It fills the adapter from the manager's current
     * participants and returns the Views holder used everywhere through withViews.
     */
    override fun createViews(context: Context): Views {
        val participantsView = GroupCallParticipantsPreviewView(context, manager, resourceProvider)
        participantsView.listView.adapter = adapter
        // Space kept below the expanded grid for the controls and margins. Example:
        // expandedSize.height 200 px, with getDp returning its input and no nav padding, gives 12
        // + 66 + 200 + 24 + 5 = 307.
        participantsView.bottomOffsetWhenExpanded =
            getDp(12) +
                    getDp(66) +
                    participantsView.expandedSize.height +
                    getDp(24) +
                    getDp(5) +
                    getBottomNavigationBarPadding()
        participantsView.topOffsetWhenRegular =
            getCurrentActionBarHeight() +
                    getStatusBarHeight() +
                    getDp(16)

        // getOrNull ignores taps on positions that no longer exist after a list update.
        participantsView.listView.setOnItemClickListener { _, position ->
            adapter.items.getOrNull(position)?.let {
                withViews {
                    this.participantsView.onParticipantClick(it.participant)
                }
            }
        }

        // Non-user peers map to user id 0L here. The menu is skipped only when the id equals the
        // client's own user id. Returning true consumes the long press in every case.
        participantsView.listView.setOnItemLongClickListener() { view, position ->
            adapter.items.getOrNull(position)?.let {
                val userId = (it.participant.peer as? PeerUser)?.userId ?: 0L
                if (userId != userConfig.clientUserId) {
                    createParticipantContextMenu(view, it.participant)
                }
            }
            true
        }

        // With animation, a 0-to-1 animator on the action bar drives its background and alpha.
        // Expanding runs the background opacity from 1 down to 0.5. A partial expand fades the bar
        // out. Example: expanded, fraction 0.25 gives expandFraction 0.75 and opacity lerp(0.5, 1,
        // 0.75) = 0.875.
        participantsView.setExpandListener { expanded, partlyExpanded, animated ->
            if (animated) {
                // The previous listener is detached and its run cancelled, so only one animation
                // writes the action bar colour and alpha at a time.
                actionBar?.animate()?.setUpdateListener(null)?.cancel()
                actionBar?.animate()
                    ?.setUpdateListener {
                        val fraction = it.animatedValue as Float
                        val inverse = (1f - fraction)
                        val expandFraction =
                            then(expanded, inverse) ?: fraction
                        val partlyExpandFraction =
                            then(partlyExpanded, inverse) ?: fraction
                        actionBar.setBackgroundColor(
                            colorWithOpacityFloat(
                                participantsView.getThemedColor("app_background"),
                                lerp(0.5f, 1f, expandFraction))
                        )
                        actionBar.alpha = lerp(0f, 1f, partlyExpandFraction)
                    }
                    ?.setDuration(250)
                    ?.start()

                // A partial expand hides the header and fades the controls while sliding them 110
                // dp down; collapsing reverses both.
                withViews {
                    callStateView.animate()?.cancel()
                    callStateView
                        .animate()
                        ?.alpha(then(partlyExpanded, 0f) ?: 1f)
                        ?.setDuration(250)
                        ?.start()

                    controlsView.animate()?.cancel()
                    controlsView
                        .animate()
                        ?.alpha(then(partlyExpanded, 0f) ?: 1f)
                        ?.translationY(then(partlyExpanded, getDpf(110)) ?: 0f)
                        ?.setDuration(250)
                        ?.start()
                }
            } else {
                // The non-animated path jumps straight to the same end values that the animated
                // path reaches.
                actionBar.alpha = then(partlyExpanded, 0f) ?: 1f
                actionBar.setBackgroundColor(
                    colorWithOpacityFloat(
                        participantsView.getThemedColor("app_background"),
                        then(expanded, 0.5f) ?: 1f)
                )

                withViews {
                    callStateView.alpha = then(partlyExpanded, 0f) ?: 1f
                    controlsView.alpha = then(partlyExpanded, 0f) ?: 1f
                    controlsView.translationY = then(partlyExpanded, getDpf(110)) ?: 0f
                }
            }
        }

        val container = FrameLayout(context)
        val callStateView = GroupCallStateView(context, resourceProvider)
        val controlsView = GroupCallControlsView(context, resourceProvider).apply {
            onItemClickListener = { onActionClick(it) }
            setConfiguration(GroupCallControlsView.GroupCallConfiguration(
                isCameraActive = manager.isCameraActive,
                isMicrophoneEnabled = manager.isMicrophoneEnabled,
                audio = manager.currentAudioDevice(),
            ))
        }

        // The top margin places the header just below the status bar and the action bar.
        container.addView(
            callStateView,
            createFrame(
                WRAP_CONTENT, WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL,
                0, getDp(2) + getCurrentActionBarHeight() + getStatusBarHeight(), 0, 0
            )
        )
        container.addView(
            participantsView,
            createFrame(
                MATCH_PARENT, MATCH_PARENT,
                Gravity.TOP or Gravity.START
            )
        )
        container.addView(
            actionBar,
            createFrame(
                MATCH_PARENT, WRAP_CONTENT
            )
        )
        // The bottom margin clears the system navigation bar; getBulletinBottomOffset uses the
        // same padding to keep bulletins above these controls.
        container.addView(
            controlsView,
            createFrame(
                WRAP_CONTENT, WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                0, 0, 0, getDp(12) + getBottomNavigationBarPadding()
            )
        )

        val participants = manager.participants.participants

        // Initial fill uses a full reset; later changes go through the diff path in onEvent.
        adapter.setParticipants(participantsHelper.mapParticipants(participants))

        // Join-request badge, hidden until updateJoinParticipantsCounter finds requests.
        val counterText = AppTextView(context, resourceProvider).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setBackground(createRoundRectDrawable(getDp(8), "app_errorContainer"))
            setTextColor(getThemedColor("app_onBackground"))
            setPadding(getDp(4), 0, getDp(4), 0)
            typeface = typefaceMedium()
            gravity = Gravity.CENTER
            visibility = View.GONE
        }

        actionBar.menu?.getItem(ActionBarItemType.Participants.ordinal)
            ?.addView(
                counterText,
                createFrame(
                    WRAP_CONTENT, getDp(16),
                    Gravity.CENTER, getDp(12), 0, 0, getDp(12)
                )
            )

        // Choosing a device in this dialog calls manager.switchAudioOutputDevice directly.
        val audioSourceDialog = AudioSourceDialog(context, resourceProvider, manager::switchAudioOutputDevice)

        // The two sub-items are looked up through the overflow id -100 and their ordinals. They
        // are nullable, and the event handlers skip them when a lookup fails.
        return Views(
            fragmentView = container,
            callStateView = callStateView,
            controlsView = controlsView,
            participantsView = participantsView,
            audioSourceDialog = audioSourceDialog,
            noiseMenuItem = actionBar.menu?.getItem(-100)
                ?.getSubItem(ActionBarItemType.NoiseSuppression.ordinal),
            audioSourceItem = actionBar.menu?.getItem(-100)
                ?.getSubItem(ActionBarItemType.AudioSource.ordinal),
            counterTextView = counterText,
        ).apply {
            // The fresh holder is passed explicitly so the first duration text appears at creation
            // time.
            updateDuration(this)
        }
    }

    /**
     * Cells hold manager-related state, so they are released when the view hierarchy goes away.
     * Clearing the list keeps onFragmentDestroy from releasing them twice.
     */
    override fun onFragmentViewDestroy() {
        knownCells.forEach { cell ->
            cell.release(manager)
        }
        knownCells.clear()
    }

    /**
     * The popup is closed and the cells are released. A guest user leaves the call when the screen
     * is destroyed, and then the companion cache is cleared before the base teardown.
     */
    override fun onFragmentDestroy() {
        moreContextPopup?.dismiss()
        knownCells.forEach { cell ->
            cell.release(manager)
        }
        knownCells.clear()

        val isGuest = userConfig.currentUser?.guest == true
        if (isGuest) {
            manager.leave()
        }

        onDestroy()

        super.onFragmentDestroy()
    }

    /**
     * Holds the views created by createViews. The two menu items are nullable because their
     * lookups in the action bar menu can fail.
     */
    data class Views(
        override val fragmentView: View,
        val callStateView: GroupCallStateView,
        val controlsView: GroupCallControlsView,
        val participantsView: GroupCallParticipantsPreviewView,
        val audioSourceDialog: AudioSourceDialog,
        val noiseMenuItem: ActionBarMenuSubItem?,
        val audioSourceItem: ActionBarMenuSubItem?,
        val counterTextView: AppTextView,
    ) : IFragmentViews

    /**
     * The participants event is applied only for this manager's call. The helper merges the
     * changes into the current items. The diff path is used while the grid is attached and a plain
     * reset otherwise. Join bulletins are posted only while the screen is not paused.
     */
    override fun onEvent(event: EventBus.Event) {
        when (event) {
            is OnGroupCallParticipantsChanged -> {
                participantsVersion = event.version
                if (event.callId != manager.inputGroupCall.id) return

                updateJoinParticipantsCounter()
                val (participants, added, allChangedParticipants) =
                    participantsHelper.updateParticipants(adapter.items, event.changedParticipants)

                // A detached list cannot show animations, so a full reset is used instead of
                // dispatching a diff.
                if (withViews { participantsView }?.isAttachedToWindow == true) {
                    adapter.onParticipantsChanged(participants, allChangedParticipants)
                } else {
                    adapter.setParticipants(participants)
                }

                if (!isPaused) {
                    added.forEach(::onNewParticipant)
                }

                withViews {
                    participantsView.onParticipantsUpdate(allChangedParticipants, participants)
                }
            }
            is OnGroupCallSelfParamsChanged -> {
                updateControlsView()

                // A null result means the local user's tile needs no change, so nothing is
                // dispatched.
                val result = participantsHelper.updateSelf(adapter.items)
                if (result != null) {
                    val (participants, allChangedParticipants) = result
                    adapter.onParticipantsChanged(participants, allChangedParticipants)
                }
            }
            is OnAudioOutputSourceChanged -> {
                // The output button is disabled in onActionClick before toggleOutputDevice. It is
                // re-enabled here once the switch is reported. If there is no OutputDevice view,
                // the RotateCamera view is re-enabled instead.
                updateControlsView()

                withViews {
                    controlsView
                        ?.let {
                            it.getViewOfType(GroupCallControlsView.ActionType.OutputDevice)
                                ?: it.getViewOfType(GroupCallControlsView.ActionType.RotateCamera)
                        }
                        ?.apply {
                            isClickable = true
                            isEnabled = true
                        }
                }

                withViews {
                    audioSourceDialog?.recreateDialogIfNeeded()
                }

                // The overflow sub-item shows the device reported in the event rather than a fresh
                // manager query.
                withViews {
                    audioSourceItem?.apply {
                        setIcon(VoipHelperBeta.audioDeviceIcon(event.audioSource))
                        setText(VoipHelperBeta.audioDeviceName(event.audioSource))
                    }
                }

                moreContextPopup?.refreshAudioSource()
            }
            is OnGroupCallConnectionStateChanged -> {
                withViews {
                    // The header shows connection state changes as they arrive and is skipped when
                    // the views are gone.
                    callStateView?.updateState(event.state)
                }
            }
            else -> {}
        }
    }

    /**
     * onEvent handles exactly these four event types and ignores everything else.
     */
    override fun getEventSubscriptions() = arrayListOf(
        OnGroupCallParticipantsChanged,
        OnAudioOutputSourceChanged,
        OnGroupCallSelfParamsChanged,
        OnGroupCallConnectionStateChanged,
    )

    /**
     * Rebuilds the controls configuration from the manager's current camera, microphone and audio
     * device state rather than from event payloads.
     */
    private fun updateControlsView() {
        withViews {
            controlsView?.updateConfiguration(
                GroupCallControlsView.GroupCallConfiguration(
                    isCameraActive = manager.isCameraActive,
                    isMicrophoneEnabled = manager.isMicrophoneEnabled,
                    audio = manager.currentAudioDevice(),
                )
            )
        }
    }

    /**
     * Only one participant menu may be open at a time. The position uses the popup content's
     * measured size. Example: a view at x 100 with width 200 and a popup 120 wide gives x = 100 +
     * (200 - 120) / 2 = 140.
     */
    fun createParticipantContextMenu(view: View, participant: GroupCallParticipant) {
        if (currentParticipantContextPopup != null) return
        val participantContextMenu = ParticipantContextMenu(context, resourceProvider, manager)
        val popup = participantContextMenu.createContextMenu(participant, this)
        popup.setOnDismissListener { currentParticipantContextPopup = null }
        currentParticipantContextPopup = popup

        val layoutLocationX: Int
        val layoutLocationY: Int
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        layoutLocationX = location[0]
        layoutLocationY = location[1]
        val width = view.width
        val height = view.height
        val cView: View = popup.contentView

        val cWidth: Int = cView.measuredWidth
        val cHeight: Int = cView.measuredHeight

        // Center the popup over the pressed participant, shifted slightly down
        popup.showAtLocation(
            parentLayout,
            0,
            layoutLocationX + (width - cWidth) / 2,
            layoutLocationY + (height - cHeight) / 2 + getDp(10)
        )
    }

    /**
     * Keeps the screen on and updates the duration at once. It starts a new tick chain, which
     * makes older chains stop. It reloads the list if participant events were missed while away.
     * It offers the notification permission dialog when that permission is missing.
     */
    override fun onResume() {
        super.onResume()

        setKeepScreenOn(true)

        withViews {
            updateDuration(this)
        }

        loopUpdateDuration()

        if (participantsVersion != manager.participants.localVersion) {
            adapter.setParticipants(participantsHelper.mapParticipants(manager.participants.participants))
        }

        // PermissionsManager's check and request, which are kept out of the build with its alerts.
        val notifications = PermissionSource.PostNotifications
        // checkSelfPermission exists only from API 23. The dialog appears only when at least one
        // of the PostNotifications permissions is not granted.
        if (Build.VERSION.SDK_INT >= 23 && !notifications.manifestPermissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            parentActivity?.let { activity ->
                val notificationPermissionDialog =
                    NotificationPermissionDialog(
                        parentActivity,
                        {
                            if (it) {
                                // GroupCallManager is subscribed before the request so that it is
                                // listening when OnPermissionsResult is published.
                                EventBus.globalInstance.subscribe(GroupCallManager, OnPermissionsResult)
                                activity.requestPermissions(notifications.manifestPermissions, notifications.requestCode)
                            }
                        },
                        resourceProvider
                    )
                // If the fragment's showDialog returns null, the dialog is shown directly instead.
                if (showDialog(notificationPermissionDialog) == null) {
                    notificationPermissionDialog.show()
                }
            }
        }
    }

    /**
     * Only the screen-on flag is reset here; the duration loop ends by itself because each tick
     * checks isPaused.
     */
    override fun onPause() {
        super.onPause()
        setKeepScreenOn(false)
    }

    /**
     * Keeps bulletins above the bottom controls and the navigation bar.
     */
    override fun getBulletinBottomOffset(): Int {
        return getBottomNavigationBarPadding() + getDp(78)
    }

    private fun onNewParticipant(participant: GroupCallParticipant) {
        GroupCallsBulletins.participantJoined(this, participant)
    }

    /**
     * Microphone and Camera first check the runtime permission. Without it they request the
     * permission with codes 106 or 105, which onRequestPermissionsResultFragment matches to retry
     * the toggle. With a null parentActivity the check is not GRANTED, so nothing toggles.
     */
    fun onActionClick(type: GroupCallControlsView.ActionType) {
        when (type) {
            GroupCallControlsView.ActionType.Microphone -> {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (parentActivity?.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        parentActivity?.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 106)
                        return
                    }
                }
                manager.toggleMicrophone()
            }
            GroupCallControlsView.ActionType.Camera -> {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (parentActivity?.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        parentActivity?.requestPermissions(arrayOf(Manifest.permission.CAMERA), 105)
                        return
                    }
                }
                manager.toggleCamera()
            }
            GroupCallControlsView.ActionType.OutputDevice -> {
                // When the manager cannot cycle devices itself, the user picks one from the dialog
                // instead.
                if (!manager.canToggleOutputDevice()) {
                    showAudioSourceDialog()
                    return
                }

                // The button stays disabled until OnAudioOutputSourceChanged re-enables it, which
                // blocks repeated taps during a switch.
                withViews {
                    controlsView
                        ?.getViewOfType(GroupCallControlsView.ActionType.OutputDevice)
                        ?.apply {
                            isClickable = false
                            isEnabled = false
                        }
                }

                manager.toggleOutputDevice()
            }
            GroupCallControlsView.ActionType.RotateCamera -> {
                manager.switchCamera()

                // The rotate icon animates only when its drawable is Animatable.
                withViews {
                    (controlsView?.getViewOfType(GroupCallControlsView.ActionType.RotateCamera)?.getDrawableIcon() as? Animatable)?.start()
                }
            }
            GroupCallControlsView.ActionType.More -> {
                // A second tap while the overflow popup is open does nothing; the dismiss listener
                // releases the guard.
                if (moreContextPopup != null) return

                val menu = MoreContextMenu(context, resourceProvider) {
                    // Only Participants, RaiseHand, AudioSource and Presentation are handled; any
                    // other type is ignored.
                    when (it) {
                        ActionBarItemType.Participants ->
                            presentFragment(activityGroupCallParticipants(manager))
                        ActionBarItemType.RaiseHand ->
                            manager.toggleRaiseHand()
                        ActionBarItemType.AudioSource ->
                            showAudioSourceDialog()
                        ActionBarItemType.Presentation ->
                            manager.togglePresentation()
                        else ->
                            return@MoreContextMenu
                    }
                }
                menu.setOnDismissListener {
                    moreContextPopup = null
                }
                moreContextPopup = menu

                withViews {
                    controlsView?.let {
                        menu.showAbove(
                            parentLayout,
                            it
                        )
                    }
                }
            }
            GroupCallControlsView.ActionType.End -> {
                withViews {
                    // The End button is disabled first against double taps. Only the confirmation
                    // dialog's dismiss listener turns it back on, so on the direct-leave paths it
                    // stays disabled.
                    controlsView?.setItemEnabled(GroupCallControlsView.ActionType.End, false)
                }

                // When the call can be discarded, the user chooses between ending it for everyone
                // and only leaving. If the dialog cannot be shown, the user just leaves.
                if (manager.canDiscard()) {
                    val builder = AlertDialog.Builder(context, resourceProvider)
                        .setTitle(getString(R.string.EndGroupCallTitle))
                        .setOnDismissListener {
                            withViews {
                                controlsView?.setItemEnabled(GroupCallControlsView.ActionType.End, true)
                            }
                        }
                        .setPositiveButton(
                            getString(R.string.LeaveAndEndCall)
                        ) { _, _ ->
                            manager.discard()
                        }
                        .setNeutralButton(
                            getString(R.string.LeaveCall)
                        ) { _, _ ->
                            manager.leave()
                        }
                    try {
                        builder.show()
                    } catch (e: Exception) {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.e("Unable to show dialog", e)
                        }
                        manager.leave()
                    }
                } else {
                    manager.leave()
                }
            }
        }
    }

    /**
     * Does nothing when the views are not created.
     */
    fun showAudioSourceDialog() {
        withViews {
            audioSourceDialog?.show()
        }
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED. A null or empty result array counts as not granted,
     * so neither toggle runs.
     */
    override fun onRequestPermissionsResultFragment(
        requestCode: Int,
        permissions: Array<out String?>?,
        grantResults: IntArray?
    ) {
        super.onRequestPermissionsResultFragment(requestCode, permissions, grantResults)
        when (requestCode) {
            106 -> {
                if (grantResults?.getOrNull(0) == 0) {
                    manager.toggleMicrophone()
                }
            }
            105 -> {
                if (grantResults?.getOrNull(0) == 0) {
                    manager.toggleCamera()
                }
            }
        }
    }

    /**
     * True only after the companion destroy has marked this screen.
     */
    override fun shouldDestroyAfterRemove(): Boolean {
        return destroyed
    }

    /**
     * Shows ParticipantListItem tiles. It supports both a full reset and a DiffUtil update keyed
     * on peer and the duplicate flag, and binds each tile with the user record looked up from the
     * peer.
     */
    inner class Adapter : RecyclerListView.SelectionAdapter() {
        var items = listOf<ParticipantListItem>()

        /**
         * Replaces the list and redraws every row, with no animations.
         */
        fun setParticipants(participants: List<ParticipantListItem>) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("setParticipants(${participants.size})")
            this.items = participants
            notifyDataSetChanged()
        }

        /**
         * An empty new list is ignored, so the old tiles stay on screen. Items match when both
         * peer and duplicate flag match. Contents count as changed when the peer is in
         * allChangedParticipants, which rebinds those tiles. Example: old [A, B], new [B, A, C]
         * with C changed gives a move plus an insert.
         */
        fun onParticipantsChanged(
            newItems: List<ParticipantListItem>,
            allChangedParticipants: Map<Peer, GroupCallParticipant>
        ) {
            if (BuildVars.DEBUG_VERSION) {
                checkOnUiThreadInner()
            }

            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("onParticipantsChanged(old = ${items.size}, new = ${newItems.size})")
            if (newItems.isEmpty()) {
                if (BuildVars.DEBUG_VERSION) {
                    Loggable.getDebugLoggerWrapper(this@GroupCallActivity.tag)
                        .d("GroupCallActivity.Adapter.onParticipantsChanged skipped! No participants.")
                }
                return
            }

            val currentItems = items

            // The true argument enables move detection, so reordered tiles move instead of being
            // removed and reinserted.
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = currentItems.size

                override fun getNewListSize() = newItems.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val new = newItems[newItemPosition]
                    val old = currentItems[oldItemPosition]

                    val equals =
                        new.participant.peer == old.participant.peer &&
                                new.duplicate == old.duplicate

                    return equals
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val new = newItems[newItemPosition]
                    return !allChangedParticipants.containsKey(new.participant.peer)
                }
            }, true)

            // The new list is stored before dispatch, because the binds triggered by
            // dispatchUpdatesTo read items by their new positions.
            this.items = newItems

            if (BuildVars.DEBUG_VERSION) {
                diff.dispatchUpdatesTo(DebugListUpdateCallback("GroupCallActivity"))
            }

            diff.dispatchUpdatesTo(this)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("onCreateViewHolder(viewType = $viewType)")
            // Every created cell is recorded so that both destroy callbacks can release it later.
            return com.mimezo.ui.framework.views.RecyclerListView.Holder(
                ParticipantCell(
                    context = parent.context,
                    resourcesProvider = resourceProvider,
                ).also {
                    knownCells.add(it)
                }
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("onBindViewHolder(position = $position)")
            val participant = items.getOrNull(position)
            (holder.itemView as? ParticipantCell)?.let {
                if (participant != null) {
                    // Non-user peers fall back to user id 0L for the lookup.
                    val user =
                        messagesController.getUser((participant.participant.peer as? PeerUser)?.userId ?: 0L)
                    it.set(participant, user, manager)
                }
            }
        }

        /**
         * All tiles are ParticipantCell, so one view type is enough.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun isEnabled(holder: RecyclerView.ViewHolder): Boolean {
            return true
        }

        /**
         * Each tile attached to the window takes the grid's current item size, so a resized layout
         * applies to tiles as they return. The size is not applied when the views are gone.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            val view = holder.itemView
            val size = withViews { participantsView.currentItemSize }

            if (size != null) {
                view.layoutParams.width = size.width
                view.layoutParams.height = size.height
            }
        }

        /**
         * The cell detaches from the manager before the holder is reused.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("onViewRecycled")
            (holder.itemView as? ParticipantCell)?.onRecycled(manager)
            super.onViewRecycled(holder)
        }
    }

    /**
     * Increments the token, draws once, and schedules the next tick 1000 ms later. Example: two
     * chains with tokens 2 and 3; the tick carrying 2 sees durationLoopToken is 3 and stops.
     */
    fun loopUpdateDuration() {
        val token = ++durationLoopToken
        withViews {
            updateDuration(this)
        }

        // Reschedules itself every 1000 ms while the screen is resumed. A newer chain started by
        // onResume replaces this one.
        runOnUiThread(1_000L) {
            if (!isPaused && token == durationLoopToken) {
                loopUpdateDuration()
            }
        }
    }

    /**
     * Elapsed time is the current epoch seconds minus manager.startDate. Example: 1,000,125,000 ms
     * gives 1,000,125 s; with startDate 1,000,000 that is 125 seconds, formatted by
     * formatDuration. Skipped while paused or without views.
     */
    fun updateDuration(views: Views?) {
        if (isPaused) return
        if (views == null) return
        views.callStateView.updateDuration(
            (System.currentTimeMillis() / 1000 - manager.startDate).toDuration(DurationUnit.SECONDS).formatDuration()
        )
    }
}
