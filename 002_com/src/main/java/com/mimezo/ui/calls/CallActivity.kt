/*
 * Shows one call on screen as a navigation fragment: it maps the call manager's state into a
 * smaller UiState hierarchy and fades its overlay views in or out to match. The companion keeps at
 * most one instance, reusing it for the same callId and replacing it when a different call is
 * presented. Event-bus events from the manager drive the screen: OnCallStateChanged recomputes
 * state, whose setter calls updateUiState, and OnCallParamsChanged refreshes the controls, bottom
 * notifications, video sinks and the same visibility pass. Views are built once in createViews,
 * all hidden, and a posted updateUiState gives them their first visibility; taps go through
 * onActionClick back to the manager.
 */
package com.mimezo.ui.calls

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnAudioOutputSourceChanged
import com.mimezo.messenger.eventbus.OnCallParamsChanged
import com.mimezo.messenger.eventbus.OnCallSoundAmplitude
import com.mimezo.messenger.eventbus.OnCallStateChanged
import com.mimezo.call.Accepted
import com.mimezo.call.Accepting
import com.mimezo.call.CallEndReason
import com.mimezo.call.CallManager2 as CallManager
import com.mimezo.call.CallState
import com.mimezo.call.ConfirmingState
import com.mimezo.call.ConnectedState
import com.mimezo.call.Connecting
import com.mimezo.call.Ended
import com.mimezo.call.Ending
import com.mimezo.call.GeneratingDhKeys
import com.mimezo.call.GeneratingDhKeysState
import com.mimezo.call.Idle
import com.mimezo.call.ReconnectingState
import com.mimezo.call.RequestedState
import com.mimezo.call.RequestedState2
import com.mimezo.call.RequestingState
import com.mimezo.messenger.voip.instance.NativeVideoStateType
import com.mimezo.net.formattedFirstName
import com.mimezo.clicks.ActionBarLayout
import com.mimezo.ui.ActionBar.ActionBarMenuItem
import com.mimezo.ui.ActionBar.ActionBarMenuSubItem
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.BaseFragment
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.voip.AudioSourceDialog
import com.mimezo.animation2.CubicBezierInterpolator
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.bottomNavigationBarPadding
import com.mimezo.ui.framework.utils.statusBarHeight
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.utils.formatDuration
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.views.AcceptDeclineView
import com.mimezo.ui.views.VoipTextureView
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Fragment for a single call, bound to one CallManager for its whole life; the companion decides
 * whether an existing instance can be reused.
 */
class CallActivity(
    val manager: CallManager,
) : KotlinFragment(
    null,
    Theme.getStaticAppResourcesProvider(1, false),
), NotificationCenter.NotificationCenterDelegate {
    companion object: Loggable {
        override val tag = "CallManager"

        /**
         * The one live instance; present reuses it, destroy clears it for its own callId, and
         * onFragmentDestroy clears it unconditionally.
         */
        var _activity: CallActivity? = null

        /**
         * Reuses the live instance when its manager has the same callId, otherwise creates one and
         * stores it before presenting. Only layout, manager and animate are read here; animate is
         * passed negated as the third argument of presentFragment.
         */
        @JvmStatic
        fun present(layout: ActionBarLayout, manager: CallManager, show: Boolean = false, animate: Boolean = false, addToStack: Boolean = true, force: Boolean = false) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Present CallActivity")
            }

            val activity =  _activity ?: CallActivity(manager).also {
                _activity = it
            }


            // A live instance for another call is torn down first; destroy clears _activity, so
            // the recursive call creates a fresh instance and does not recurse again.
            if (activity.manager.callId != manager.callId) {
                destroy(activity.manager)
                present(layout, manager, show, animate, addToStack, force)
                return
            }

            layout.presentFragment(activity, false, !animate)
        }

        /**
         * Called from onFragmentDestroy so a finished fragment is not handed out again by present.
         */
        private fun onDestroy() {
            _activity = null
        }

        /**
         * Returns without doing anything when the current fragment has no parent layout.
         */
        fun present(currentFragment: BaseFragment, manager: CallManager, animate: Boolean = false) {
            val parent = currentFragment.parentLayout ?: return
            present(parent, manager, animate = animate)
        }

        /**
         * Acts only when the live instance belongs to the same callId, so ending an old call
         * cannot close the screen of a newer one.
         */
        fun destroy(manager: CallManager) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Destroying CallActivity...")
            }

            // Local copy shadows the field, so the field is cleared through this._activity while
            // the instance is still reachable for cleanup.
            val _activity = _activity

            if (_activity != null) {
                if (_activity.manager.callId == manager.callId) {
                    this._activity = null

                    // Makes shouldDestroyAfterRemove return true, so removal from the stack also
                    // destroys the fragment.
                    _activity.destroyed = true

                    // A fragment on top of the stack is finished normally; one further down is
                    // removed from the stack directly.
                    val lastFragment = _activity.parentLayout?.getLastFragment()
                    if (lastFragment == _activity) {
                        _activity.finishFragment()
                    } else {
                        _activity.removeSelfFromStack()
                    }
                }
            }
        }
    }

    /**
     * Set only by the companion's destroy; read by shouldDestroyAfterRemove.
     */
    private var destroyed = false

    /**
     * Starts from the manager's current state so createViews can decide whether to build the
     * accept/decline control.
     */
    private var state: UiState = convertToUiState(manager.state)
        private set(value) {
            // Debug builds check that state changes happen on the UI thread, since the setter
            // drives view updates.
            if (BuildVars.DEBUG_VERSION) {
                checkOnUiThreadInner()
            }

            // Equal values are ignored; data objects and data classes compare by value, so a
            // repeated OnCallStateChanged with the same mapped state does not restart the
            // animations.
            if (field == value) {
                return
            }

            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Changing UI state from $field to $value")
            }

            // The previous value is kept so updateUiState can react to the transition, for example
            // avatarTitle.setPosition on leaving Incoming.
            val oldState = field
            field = value

            updateUiState(oldState, value)
        }



    /** The action bar's item ids, as ordinals (-1 is the back button). */
    private enum class ActionBarItemType { Other, NoiseSuppression, Presentation }

    /**
     * Screen-level call phases. Connecting, Reconnecting and Connected are Active, which enables
     * the controls and emoji layout; Ending and Ended are not. Incoming extends UiState directly,
     * so an is UiState.Init check matches only the Outgoing states.
     */
    sealed interface UiState {
        sealed interface Init : UiState {
            sealed interface Incoming : UiState {
                data object Ringing : Incoming
                data object ExchangingKeys : Incoming
            }

            sealed interface Outgoing : Init {
                data object Requesting : Outgoing
                data object Ringing : Outgoing
                data object ExchangingKeys : Outgoing
            }
        }

        data object Idle : UiState

        sealed interface Active : UiState

        data class Connecting(val isOutgoing: Boolean) : Active
        data class Reconnecting(val isOutgoing: Boolean) : Active
        data class Connected(val isOutgoing: Boolean) : Active
        data class Ending(val isOutgoing: Boolean) : UiState
        data class Ended(val isOutgoing: Boolean) : UiState
    }

    /**
     * Views built in createViews and read back through views as Views?, which is null before
     * creation; the menu items are nullable because their lookups go through a nullable menu, and
     * acceptDeclineView exists only for calls that start as Incoming.
     */
    data class Views(
        override val fragmentView: View,
        val avatarTitle: AvatarTitleView,
        val emojisLayout: CallEmojisLayout,
        val emojiRationalHint: EmojiRationalHint,
        val controlsView: CallControlsView,
        val notificationsLayout: NotificationsLayout,
        val acceptDeclineView: AcceptDeclineView?,

        // Menu
        val otherMenuItem: ActionBarMenuItem?,
        val noiseMenuItem: ActionBarMenuSubItem?,
        val presentationMenuItem: ActionBarMenuSubItem?,

        val audioSourceDialog: AudioSourceDialog,

        val videoViewMini: VoipTextureView,
        val videoView: VoipTextureView,
        val presentationView: PresentationView,

        ) : IFragmentViews

    /**
     * The fragment works in the call's account, so messagesController lookups use that account.
     */
    init {
        currentAccount = manager.accountId
    }

    /**
     * The action bar is transparent, added to the root by createViews rather than its own
     * container, and uses ActionBarItemType ordinals as item ids that the click handler below
     * compares against.
     */
    override fun createActionBar(context: Context): ActionBar {
        val actionBar = super.createActionBar(context).apply bar@{
            addToContainer = false
            setBackgroundColor(Color.TRANSPARENT)
            setupBackButton()

            createMenu().apply {
                addItem(ActionBarItemType.Other.ordinal, R.drawable.ic_more_vertical_24).apply {
                    contentDescription = getString(R.string.AccDescrMoreOptions)

                    // The then/?: pairs pick between two resources by the SharedConfig flag; the
                    // icon and subtext set here reflect the value at creation, and the click
                    // handler refreshes them after each toggle.
                    addSubItem(
                        ActionBarItemType.NoiseSuppression.ordinal,
                        SharedConfig.noiseSupression.then(R.drawable.ic_noise_suspension_unlock_24) ?: R.drawable.ic_noise_suspension_lock_24,
                        getString(R.string.VoipNoiseCancellation)
                    ).apply {
                        setColors(
                            this@bar.getThemedColor("app_onSurface"),
                            this@bar.getThemedColor("app_onSurfaceVariant"),
                            this@bar.getThemedColor("app_surface2"),
                            true,
                            false
                        )
                        setSubtext(
                            SharedConfig.noiseSupression.then(getString(R.string.PopupEnabled)) ?: getString(R.string.PopupDisabled)
                        )

                        setSubtextColor(
                            this@bar.getThemedColor("app_onBackground").colorWithOpacityFloat(
                                0.20f
                            )
                        )
                    }

                    // The label follows manager.isScreenShareActive at creation; onEvent updates
                    // it on OnCallParamsChanged.
                    addSubItem(
                        ActionBarItemType.Presentation.ordinal,
                        R.drawable.ic_screenshare_mob_24,
                        manager.isScreenShareActive.then(getString(R.string.VoipStopScreenSharing)) ?: getString(R.string.VoipStartScreenSharing),
                    ).apply {
                        setColors(
                            this@bar.getThemedColor("app_onSurface"),
                            this@bar.getThemedColor("app_onSurfaceVariant"),
                            this@bar.getThemedColor("app_surface2"),
                            false,
                            true
                        )
                    }

                    // With the popup background removed, the sub-item colours set above provide
                    // the look of the menu.
                    popupLayout.setBackgroundDrawable(null)
                    setFitSubItems(true)
                }
            }

            setActionBarMenuOnItemClick(
                ActionBar.ActionBarMenuOnItemClick { id ->
                    if (id == -1) {
                        finishFragment()
                    } else if (id == ActionBarItemType.NoiseSuppression.ordinal) {
                        // The shared setting is toggled first and its new value is sent to the
                        // manager, so the stored preference and the active call stay in step.
                        SharedConfig.toggleNoiseSupression()
                        manager.setNoiseSuppression(SharedConfig.noiseSupression)

                        val noiseMenuItem = (views as Views?)?.noiseMenuItem
                        if (noiseMenuItem != null) {
                            noiseMenuItem.setSubtext(SharedConfig.noiseSupression.then(getString(R.string.PopupEnabled)) ?: getString(R.string.PopupDisabled))
                            noiseMenuItem.setIcon(SharedConfig.noiseSupression.then(R.drawable.ic_noise_suspension_unlock_24) ?: R.drawable.ic_noise_suspension_lock_24)
                        }
                    } else if (id == ActionBarItemType.Presentation.ordinal) {
                        // When togglePresentation(false) returns false, a confirmation dialog is
                        // shown, and only its positive button calls togglePresentation(true).
                        if (!manager.togglePresentation(false)) {
                            AlertDialog.Builder(context, resourceProvider).apply {
                                setTitle(getString(R.string.VoipChatStartScreenCapture))
                                setMessage(getString(R.string.VoipDialogStartScreenCapture))
                                setNegativeButton(getString(R.string.Cancel), null)
                                setPositiveButton(getString(R.string.VoipChatStartScreenCapture)) { _, _ ->
                                    manager.togglePresentation(true)
                                }
                            }.show()
                        }
                    }
                }
            )
        }

        return actionBar
    }

    /**
     * Registers for emojiLoaded before the base create runs; onFragmentDestroy removes the same
     * observer, so the two must stay paired.
     */
    override fun onFragmentCreate(): Boolean {
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.emojiLoaded)

        val result = super.onFragmentCreate()

        return result
    }

    /**
     * Unregisters first and clears the companion's instance before the base class tears the
     * fragment down.
     */
    override fun onFragmentDestroy() {
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.emojiLoaded)

        onDestroy()

        super.onFragmentDestroy()
    }

    /**
     * Emoji images may arrive after the emoji layout is shown; each emojiLoaded notification lets
     * it re-check them.
     */
    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any?) {
        if (id == NotificationCenter.emojiLoaded) {
            (views as Views?)?.emojisLayout?.checkEmojiLoaded()
        }
    }

    override fun getNavigationBarPaddingMode(): Int {
        return 0
    }

    /**
     * While the emoji hint is showing, a back press only hides it: hide() returning true ends here
     * with false and super is not called.
     */
    override fun onBackPressed(): Boolean {
        val views = views as Views? ?: return super.onBackPressed()

        if (views.emojiRationalHint.hide()) return false

        return super.onBackPressed()
    }

    /**
     * Builds every overlay in z-order, since later addView calls draw on top: full-screen
     * presentation and video first, then avatar, controls, notifications, mini video, action bar,
     * hint, emojis and finally accept/decline. Nearly all start GONE; the posted updateUiState
     * fades in the ones the state needs.
     */
    override fun createViews(context: Context): Views {
        val root = FrameLayout(context).apply {
            clipChildren = false
        }

        // The user is looked up by manager.callCreationTime; it may be null, and the emoji click
        // and bottom notifications then skip their user-specific parts.
        val user = messagesController.getUser(manager.callCreationTime)
        val callResourceProvider = Theme.getStaticAppResourcesProvider(1, true)

        val presentationView = PresentationView(context, resourceProvider).apply {
            visibility = View.GONE
            root.addView(this, createFrame(-1, -1))

            // The stop button inside the presentation view ends screen sharing through the
            // manager.
            stopButton.setOnClickListener {
                manager.togglePresentation(false)
            }
        }

        val videoView = VoipTextureView(context, resourceProvider).apply {
            visibility = View.GONE
            root.addView(this, createFrame(-1, -1))
        }

        val avatarTitle = AvatarTitleView(context, resourceProvider).apply {
            setUser(user)
            visibility = View.GONE
            root.addView(this, createFrame(-1, -2, Gravity.CENTER, bottomMargin = 50.dp))
        }

        // Controls start from the manager's current camera, microphone and audio device;
        // updateControlsView refreshes the same configuration later.
        val controlsView = CallControlsView(context, resourceProvider).apply {
            onItemClickListener = ::onActionClick
            setConfiguration(
                CallControlsView.CallConfiguration(
                    isCameraActive = manager.isVideoActive,
                    isMicrophoneEnabled = manager.microphoneEnabled,
                    audio = manager.selectedAudioDevice
                )
            )
            visibility = View.GONE
            root.addView(this, createFrame(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, bottomMargin = 12.dp + bottomNavigationBarPadding))
        }

        // Bottom margin is the controls' 12.dp + bottomNavigationBarPadding plus 66.dp + 16.dp, so
        // notifications stack above the controls.
        val notificationsLayout = NotificationsLayout(context, callResourceProvider).also {
            root.addView(it, createFrame(-1, -2, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, bottomMargin = 12.dp + bottomNavigationBarPadding + 66.dp + 16.dp))
        }

        val videoViewMini = VoipTextureView(context, resourceProvider).apply {
            setRoundRadius(10.dpf, 0)
            visibility = View.GONE
            // When the notifications layout changes its Y offset, the mini video moves up by the
            // same amount; an offset of 40 gives translationY -40.
            notificationsLayout.onOffsetYChanged = { offset ->
                translationY = -offset.toFloat()
            }
            // Same bottom margin as the notifications layout, anchored to the bottom-end corner.
            root.addView(this, createFrame(115.dp, 180.dp, Gravity.BOTTOM or Gravity.END, rightMargin = 16.dp, bottomMargin = 12.dp + bottomNavigationBarPadding + 66.dp + 16.dp))
        }

        // The action bar is added here, above the videos, because createActionBar disabled adding
        // it to its own container.
        root.addView(actionBar, createFrame(-1, -2))

        val emojiRationalHint = EmojiRationalHint(context, callResourceProvider).also {
            root.addView(it, createFrame(-2, -2, Gravity.CENTER_HORIZONTAL, 40.dp, statusBarHeight + 20.dp + 50.dp, 40.dp))
        }

        val emojisLayout = CallEmojisLayout(context, resourceProvider).apply {
            visibility = View.GONE
            // Tapping the emojis toggles the explanation hint for the caller; without views or a
            // user nothing happens.
            setOnClickListener {
                val views = views as Views? ?: return@setOnClickListener
                if (user == null) return@setOnClickListener
                views.emojiRationalHint.toggle(user)
            }
            root.addView(this, createFrame(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL, topMargin = statusBarHeight + 20.dp))
        }


        // Decided once from the state at creation; a call that becomes incoming later gets no
        // accept/decline control, and the cross-fade skips a null view.
        val acceptDeclineView = if (state is UiState.Init.Incoming) {
            AcceptDeclineView(context, resourceProvider).apply {
                setListener(object : AcceptDeclineView.Listener {
                    override fun onAccept() {
                        accept()
                    }

                    // Declining ends the call with ClickDeclineButton and closes the screen.
                    override fun onDecline() {
                        manager.endCall(CallEndReason.ClickDeclineButton)
                        finishFragment()
                    }

                    override fun declineProgress(progress: Float) {
                        // Ignore
                    }
                })

                startDemoMode()
                // Kept unclipped so the accept/decline control can draw beyond its frame.
                root.clipChildren = false
                root.addView(this, createFrame(-1, AcceptDeclineView.DEFAULT_HEIGHT, Gravity.BOTTOM, bottomMargin = 40.dp))
            }
        } else {
            null
        }

        // Deferred to a later main-loop pass; updateUiState does nothing while views is null, so
        // it applies the first state only once the views are reachable.
        root.post {
            updateUiState(null, state)
        }

        return Views(
            fragmentView = root,
            avatarTitle = avatarTitle,
            emojisLayout = emojisLayout,
            emojiRationalHint = emojiRationalHint,
            controlsView = controlsView,
            notificationsLayout = notificationsLayout,
            acceptDeclineView = acceptDeclineView,

            // Menu
            otherMenuItem = actionBar.menu?.getItem(ActionBarItemType.Other.ordinal),
            noiseMenuItem = actionBar.menu?.getItem(ActionBarItemType.Other.ordinal)?.getSubItem(ActionBarItemType.NoiseSuppression.ordinal),
            presentationMenuItem = actionBar.menu?.getItem(ActionBarItemType.Other.ordinal)?.getSubItem(ActionBarItemType.Presentation.ordinal),

            audioSourceDialog = AudioSourceDialog(context, resourceProvider, manager::setAudioDevice),

            videoViewMini = videoViewMini,
            videoView = videoView,
            presentationView = presentationView
        )
    }

    /**
     * True only after the companion's destroy marked this instance, so a plain removal keeps the
     * fragment alive.
     */
    override fun shouldDestroyAfterRemove(): Boolean {
        return destroyed
    }

    override fun getEventSubscriptions(): ArrayList<EventBus.EventKey> = arrayListOf(
        OnCallStateChanged,
        OnCallParamsChanged,
        OnAudioOutputSourceChanged,
        OnCallSoundAmplitude
    )

    /**
     * Reacts to the four subscribed events; views may be null, so each branch checks them before
     * touching the UI.
     */
    override fun onEvent(event: EventBus.Event) {
        if (event is OnCallStateChanged) {
            // Goes through the state setter, which compares with the old value and runs
            // updateUiState only on a change.
            state = convertToUiState(manager.state)
        } else if (event is OnCallSoundAmplitude) {
            (views as Views?)?.avatarTitle?.setAmplitude(event.amplitude)
        } else if (event is OnCallParamsChanged) {
            updateControlsView()
            handleBottomNotification()

            // Parameters such as video or screen sharing change visibility without changing state,
            // so the same state is passed as old and new to force the visibility pass.
            val state = state
            updateUiState(state, state)

            val views = views as Views? ?: return

            views.presentationMenuItem?.setText(
                manager.isScreenShareActive.then(getString(R.string.VoipStopScreenSharing)) ?: getString(R.string.VoipStartScreenSharing)
            )

            // The local camera feeds the mini view while video is on; null detaches it.
            if (manager.isVideoActive) {
                manager.cameraSink.switch(views.videoViewMini.renderer)
            } else {
                manager.cameraSink.switch(null)
            }

            // While the manager's video state is Active, the screen sink renders into the
            // full-size view and the avatar switches to video mode.
            if ((manager.callActiveState == NativeVideoStateType.Active)) {
                manager.screenSink.switch(views.videoView.renderer)
                views.avatarTitle.setVideoMode(true)
            } else {
                manager.screenSink.switch(null)
                views.avatarTitle.setVideoMode(false)
            }
        } else if (event is OnAudioOutputSourceChanged) {
            // The output-device button was disabled in onActionClick while switching; this event
            // re-enables it.
            updateControlsView()
            (views as Views?)?.controlsView
                ?.getViewOfType(ActionType.OutputDevice)
                ?.apply {
                    isClickable = true
                    isEnabled = true
                }

            (views as Views?)?.audioSourceDialog?.recreateDialogIfNeeded()
        }
    }

    /**
     * The running visibility animation, cancelled before a new one starts so two fades never drive
     * the same views.
     */
    private var currentVisibilityAnimator: AnimatorSet? = null

    /**
     * Pushes the manager's camera, microphone and audio device into the controls; rotating the
     * camera is enabled only with video on and screen sharing off.
     */
    fun updateControlsView() {
        val views = views as Views? ?: return

        views.controlsView.updateConfiguration(
            CallControlsView.CallConfiguration(
                isCameraActive = manager.isVideoActive,
                isMicrophoneEnabled = manager.microphoneEnabled,
                audio = manager.selectedAudioDevice
            )
        )
        views.controlsView.setItemEnabled(
            type = ActionType.RotateCamera,
            enabled = manager.isVideoActive && !manager.isScreenShareActive
        )
    }

    /**
     * Builds one set that fades every overlay to its target visibility at once; views already at
     * their target add no animator. Targets come from the new state and the manager's video and
     * screen-share flags; oldState is not read here.
     */
    fun createUiStateChangeAnimator(oldState: UiState?, newState: UiState): AnimatorSet? {
        val views = views as Views? ?: return null

        val animator = AnimatorSet()

        animator.playTogether(
            listOfNotNull(
                createCrossFadeAnimation(views.avatarTitle, !manager.isScreenShareActive),
                createCrossFadeAnimation(views.presentationView, manager.isScreenShareActive),
                createCrossFadeAnimation(views.videoView, (manager.callActiveState == NativeVideoStateType.Active)),
                createCrossFadeAnimation(views.videoViewMini, manager.isVideoActive),
                createCrossFadeAnimation(views.acceptDeclineView, newState is UiState.Init.Incoming),
                createCrossFadeAnimation(views.controlsView, newState !is UiState.Init.Incoming),
                createCrossFadeAnimation(views.emojisLayout, newState is UiState.Active),
                createCrossFadeAnimation(views.otherMenuItem, newState !is UiState.Init.Incoming)
            )
        )

        return animator
    }

    /**
     * Returns null for a missing view or one already at the target alpha, after setting its
     * visibility directly. Example: a GONE view at the default alpha 1 with fadeIn true just
     * becomes VISIBLE with no fade; a visible view at alpha 1 with fadeIn false animates 1 to 0
     * over 250 ms and ends GONE.
     */
    fun createCrossFadeAnimation(view: View?, fadeIn: Boolean, gone: Boolean = false): ValueAnimator? {
        view ?: return null

        val targetAnimationValue: Float = if (fadeIn) 1f else 0f

        if (view.alpha == targetAnimationValue) {
            view.visibility = if (!fadeIn) View.GONE else View.VISIBLE
            return null
        }

        // A view fading in must be visible before the animation starts, or the fade would not be
        // seen; fading out waits for the end to hide it.
        if (fadeIn) {
            view.visibility = View.VISIBLE
        }

        return ObjectAnimator.ofFloat(
            view,
            View.ALPHA,
            view.alpha,
            targetAnimationValue
        ).apply {
            duration = 250L
            interpolator = CubicBezierInterpolator.EASE_OUT
            addListener(object : AnimatorListenerAdapter() {
                // A hardware layer is used only while alpha is animating and dropped at the end.
                override fun onAnimationStart(animation: Animator) {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                }

                // On Android, cancel also runs onAnimationEnd, so a cancelled fade still leaves
                // the view at its target alpha and visibility before the next set reads
                // view.alpha.
                override fun onAnimationEnd(animation: Animator) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null)
                    view.visibility = if (!fadeIn) View.GONE else View.VISIBLE
                    view.alpha = targetAnimationValue
                }
            })
        }
    }

    /**
     * Recomputes visibility, avatar placement and subtitle from newState and the manager; it is
     * called by the state setter, on OnCallParamsChanged with equal states, and once from
     * createViews with a null old state.
     */
    fun updateUiState(oldState: UiState?, newState: UiState) {
        (views as Views?)?.let { views ->
            currentVisibilityAnimator?.cancel()
            currentVisibilityAnimator = createUiStateChangeAnimator(oldState, newState)
            currentVisibilityAnimator?.start()

            views.videoViewMini.animateReveal(manager.isVideoActive)

            // Each branch prepares one area: the avatar is reset for Incoming, video mode is
            // turned off for Outgoing, and Active states load the emojis for the call.
            if (newState is UiState.Init.Incoming) {
                views.avatarTitle.translationY = 0f
            } else if (newState is UiState.Init.Outgoing) {
                views.avatarTitle.setVideoMode(false)
            } else if (newState is UiState.Active) {
                views.emojisLayout.setEmojis(manager.callId)
            }

            views.avatarTitle.setPosition(oldState is UiState.Init.Incoming)

            // && binds tighter than ||, so this is true for Init values, for Connecting, and for
            // Reconnecting only while callConnectedTime is not positive.
            val shouldShowSubtitle = newState is UiState.Init ||
                newState is UiState.Connecting ||
                newState is UiState.Reconnecting && !(manager.callConnectedTime > 0)

            // Branch order matters: Connecting is also Active, so it is matched first. Connected
            // and Reconnecting show the running duration once callConnectedTime is positive,
            // otherwise Connecting; Idle and Ending use the else text.
            val subtitle = when (newState) {
                is UiState.Init.Incoming.Ringing -> getString(R.string.VoipInCall)
                is UiState.Init.Incoming.ExchangingKeys -> getString(R.string.VoipExchangingKeys)
                is UiState.Init.Outgoing.Requesting -> getString(R.string.VoipRequesting)
                is UiState.Init.Outgoing.Ringing -> getString(R.string.VoipRinging)
                is UiState.Init.Outgoing.ExchangingKeys -> getString(R.string.VoipExchangingKeys)
                is UiState.Connecting -> getString(R.string.VoipConnecting)
                is UiState.Ended -> getString(R.string.CallEndTitle)
                is UiState.Active -> if ((manager.callConnectedTime > 0)) updateDuration(true) else getString(R.string.VoipConnecting)
                else -> getString(R.string.VoipConnecting)
            }

            views.avatarTitle.setSubtitle(subtitle, shouldShowSubtitle)

            // The reconnecting indicator is updated only after the call has connected at least
            // once.
            if ((manager.callConnectedTime > 0)) {
                views.avatarTitle.showReconnecting(newState is UiState.Reconnecting)
            }
        }
    }

    /**
     * Keeps one notification per NotificationType in step with the manager; adding or removing by
     * type lets this run on every params event. Outside Active the layout is cleared before the
     * checks.
     */
    fun handleBottomNotification() {
        val views = views as Views? ?: return

        if (state !is UiState.Active) {
            views.notificationsLayout.removeAll()
        }

        val isMicrophoneEnabled = manager.microphoneEnabled
        val isRemoteMicrophoneEnabled = manager.isAudioAllowed
        val isRemoteVideoEnabled = (manager.callActiveState == NativeVideoStateType.Active)
        val isOutgoingVideoEnabled = manager.isVideoActive
        // True when outgoing video is on but the manager's video state is not Active.
        val isUserCameraOff = !isRemoteVideoEnabled && isOutgoingVideoEnabled

        if (!isMicrophoneEnabled) {
            views.notificationsLayout.addNotification(NotificationType.YourMicroOff, getString(R.string.VoipYourMicrophoneIsOff), true)
        } else {
            views.notificationsLayout.removeNotification(NotificationType.YourMicroOff)
        }

        val user = messagesController.getUser(manager.callCreationTime)

        // User-specific notices need the user for the name; without one they are removed.
        if (!isRemoteMicrophoneEnabled && user != null) {
            views.notificationsLayout.addNotification(NotificationType.UserMicroOff, user.formattedFirstName(R.string.VoipUserMicrophoneIsOff), true)
        } else {
            views.notificationsLayout.removeNotification(NotificationType.UserMicroOff)
        }

        if (isUserCameraOff && user != null) {
            views.notificationsLayout.addNotification(NotificationType.UserCameraOff, user.formattedFirstName(R.string.VoipUserCameraIsOff), true)
        } else {
            views.notificationsLayout.removeNotification(NotificationType.UserCameraOff)
        }
    }

    /**
     * Converts manager.callDuration from milliseconds to seconds, e.g. 83000 gives 83, and formats
     * it. While views exist, the state is Active and the fragment is not paused, it sets the
     * subtitle unless forceSubtitle is true and schedules itself again after 1000 ms.
     */
    fun updateDuration(forceSubtitle: Boolean = false): String {
        val seconds = manager.callDuration / 1000

        val formatted = seconds.toDuration(DurationUnit.SECONDS).formatDuration()

        val views = views as Views?

        if (views != null && state is UiState.Active) {
            if (!isPaused) {
                if (!forceSubtitle) {
                    views.avatarTitle.setSubtitle(formatted, false)
                }

                // Each pass schedules the next, so the clock stops by itself once the state leaves
                // Active or the fragment is paused.
                runOnUiThread(1000) {
                    updateDuration()
                }
            }
        }

        return formatted
    }

    /**
     * Restarts the duration clock that stops while paused and refreshes controls that may have
     * changed in the meantime.
     */
    override fun onResume() {
        super.onResume()

        updateDuration()
        updateControlsView()
    }

    override fun onRequestPermissionsResultFragment(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
        super.onRequestPermissionsResultFragment(requestCode, permissions, grantResults)
        // 105 and 106 are the request codes used by onActionClick for camera and microphone; only
        // the first result is read because each request asks for one permission. A grant performs
        // the toggle that was deferred.
        when (requestCode) {
            105 -> if (grantResults?.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                manager.toggleCamera()
            }
            106 -> if (grantResults?.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                manager.toggleMicrophone()
            }
        }
    }

    fun onActionClick(actionType: ActionType) {
        // Until the call is Active, every button except End is ignored.
        if (actionType != ActionType.End && state !is UiState.Active) return

        when (actionType) {
            ActionType.Microphone -> {
                // On API 23+, a missing permission or missing parent activity stops here; with an
                // activity, the permission is requested and the toggle happens in
                // onRequestPermissionsResultFragment.
                if (Build.VERSION.SDK_INT >= 23 && (parentActivity == null || parentActivity!!.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                    parentActivity?.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 106)
                    return
                }
                manager.toggleMicrophone()
            }

            ActionType.Camera -> {
                if (Build.VERSION.SDK_INT >= 23 && (parentActivity == null || parentActivity!!.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                    parentActivity?.requestPermissions(arrayOf(Manifest.permission.CAMERA), 105)
                    return
                }
                manager.toggleCamera()
            }

            ActionType.OutputDevice -> {
                val views = views as Views?

                if (!manager.hasTwoAudioDevices()) {
                    views?.audioSourceDialog?.show()
                    return
                }

                // Disabled until OnAudioOutputSourceChanged re-enables it, so repeated taps cannot
                // toggle again mid-switch.
                views?.controlsView
                    ?.getViewOfType(ActionType.OutputDevice)
                    ?.apply {
                        isClickable = false
                        isEnabled = false
                    }

                manager.toggleOutputDevice()
            }

            ActionType.RotateCamera -> {
                manager.switchCamera()

                // The rotate icon animates only if its drawable is Animatable.
                val drawable = ((views as Views?)?.controlsView
                    ?.getViewOfType(ActionType.RotateCamera)
                    ?.getDrawableIcon() as? Animatable)

                drawable?.start()
            }

            ActionType.End -> {
                (views as Views?)?.controlsView?.setItemEnabled(ActionType.End, false)

                finishFragment()
                manager.endCall(CallEndReason.ClickDeclineButton)
            }
        }
    }

    private fun accept() {
        manager.acceptCall()
    }

    /**
     * Maps the manager's many call states onto the screen's phases; GeneratingDhKeys, Accepting
     * and Accepted all show incoming key exchange, while GeneratingDhKeysState and RequestingState
     * show outgoing requesting. Any other state maps to outgoing Ringing.
     */
    fun convertToUiState(state: CallState): UiState {
        return when (state) {
            is Idle -> UiState.Idle
            is RequestedState -> UiState.Init.Incoming.Ringing
            is GeneratingDhKeys, is Accepting, is Accepted -> UiState.Init.Incoming.ExchangingKeys
            is GeneratingDhKeysState, is RequestingState -> UiState.Init.Outgoing.Requesting
            is RequestedState2 -> UiState.Init.Outgoing.Ringing
            is ConfirmingState -> UiState.Init.Outgoing.ExchangingKeys
            is Connecting -> UiState.Connecting(state.isOutgoing)
            is ConnectedState -> UiState.Connected(state.isOutgoing)
            is Ending -> UiState.Ending(state.isOutgoing)
            is Ended -> UiState.Ended(state.isOutgoing)
            is ReconnectingState -> UiState.Reconnecting(state.isOutgoing)
            else -> UiState.Init.Outgoing.Ringing
        }
    }
}
