/*
 * Runs the in-call screen for the call held by callManager: it builds the video views, header,
 * control buttons, hints, tooltip, encryption-key emojis and the optional swipe-to-answer button,
 * then keeps them in step with call events. Each call state is first mapped to a CallItem by
 * toUiState, and onCallEvent calls onUiStateChanged only when that mapped value changes. Media and
 * audio-device events instead feed updateControls, updateHints and updateVideoViews. The call's
 * uiFlags hold shared screen state (swapped, minimized, controlsHidden, remoteVideoActive) that
 * updateVideoViews, setControlsHidden and the camera-facing handler all read. Every view method
 * reads the views property and returns early while it is null.
 */
package com.mimezo.call2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mimezo.ui.ActionBar.ActionBar
import com.mimezo.actionbar.BottomSheet
import com.mimezo.clicks.ThemeColors
import com.mimezo.activities.ActivityTracker
import com.mimezo.animation2.CubicBezierInterpolator
import com.mimezo.audio.AudioRouter
import com.mimezo.audio.AudioRouters
import com.mimezo.audio.Bluetooth
import com.mimezo.audio.Earpiece
import com.mimezo.audio.Speaker
import com.mimezo.audio.WiredJack
import com.mimezo.audio.WiredJackHeadset
import com.mimezo.audio.WiredUsb
import com.mimezo.audio.WiredUsbHeadset
import com.mimezo.audiomanager.LegacyAudioRouter
import com.mimezo.buttons.CallButtonView
import com.mimezo.buttons.IconDrawable
import com.mimezo.buttons.IconRes
import com.mimezo.buttons.RoundButton
import com.mimezo.callbacks.AnswerCallback
import com.mimezo.tasks.AnimatorUpdateDispatcher2
import com.mimezo.components.AvatarDrawable
import com.mimezo.tasks.CallControlsView
import com.mimezo.components.DefaultActionBar
import com.mimezo.tasks.DelegatingFrameLayout
import com.mimezo.tasks.DismissListener2
import com.mimezo.tasks.OrientationListener
import com.mimezo.tasks.TaskRunnable4
import com.mimezo.components.TooltipView
import com.mimezo.components.UserClickListener
import com.mimezo.dialogs.AudioOutputSelector
import com.mimezo.drawables.CallAvatarDrawable
import com.mimezo.drawables.SpeakerLottieDrawable
import com.mimezo.events.AudioDeviceChanged
import com.mimezo.events.AudioLevelChanged
import com.mimezo.call2.CallEvent
import com.mimezo.events.CallEventKey
import com.mimezo.events.CallStateChanged
import com.mimezo.events.CameraFacingChanged
import com.mimezo.events.MediaStateChanged
import com.mimezo.events.SignalChanged
import com.mimezo.homecountry.UserNameFormatter
import com.mimezo.fragments.CallBaseFragment
import com.mimezo.fragments.CallBaseViews
import com.mimezo.logging.Loggers
import com.mimezo.core4.ToStringHelper
import com.mimezo.calls.CallNotificationPermissionsHelper
import com.mimezo.media.CallResources
import com.mimezo.media.CameraCapturer
import com.mimezo.media.CameraFacing
import com.mimezo.media.VideoState
import com.mimezo.menu.MenuClickAdapter
import com.mimezo.tasks2.AppContext
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.Emoji
import com.mimezo.messenger.HintsCallback
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.tasks2.NotificationListener
import com.mimezo.tasks2.ProximitySensorHelper
import com.mimezo.messenger.R
import com.mimezo.messenger.UiUtils
import com.mimezo.messenger.UserObject
import com.mimezo.messenger.Utilities
import com.mimezo.runnables.ViewsRunnable
import com.mimezo.support.SharedCallback
import com.mimezo.calls.ui.SwitchTask
import com.mimezo.telecom.ModernAudioRouter
import com.mimezo.schema.PhoneCallWaiting
import com.mimezo.support.AppUtils
import com.mimezo.support.DensityUtils
import com.mimezo.support.DurationFormatter
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.util.LocaleStrings
import com.mimezo.video.DualRendererHolder
import com.mimezo.video.FadeUpdateListener
import com.mimezo.components.SwipeAnswerButton
import com.mimezo.voip.CallAccepting
import com.mimezo.voip.CallConnecting
import com.mimezo.voip.CallEnded
import com.mimezo.voip.CallEstablished
import com.mimezo.voip.CallFailed
import com.mimezo.voip.CallIdle
import com.mimezo.voip.CallIncoming
import com.mimezo.voip.CallKeyAccepted
import com.mimezo.voip.CallKeyConfirmed
import com.mimezo.voip.CallKeyReceived
import com.mimezo.voip.CallKeyRequested
import com.mimezo.call.CallManager2
import com.mimezo.voip.CallReconnecting
import com.mimezo.voip.CallRequested
import com.mimezo.voip.CallRequesting
import com.mimezo.call.CallState
import com.mimezo.voip.CallWaiting
import com.mimezo.voip.CameraVideo
import com.mimezo.voip.HangupReason
import com.mimezo.voip.NoVideo
import com.mimezo.voip.ScreenVideo
import java.nio.ByteBuffer
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Call screen: video feeds, header with the peer's name and status, call controls,
 * hints and the encryption key emojis.
 */
class CallFragment(@JvmField val callManager: CallManager2) :
    CallBaseFragment(null, ThemeColors.createProvider(false)), NotificationListener {

    /**
     * Returned unchanged by shouldKeepAlive.
     */
    @JvmField
    var keepAlive = false

    /**
     * Holds the set that fades the main video view, started by updateVideoViews. Each later run of
     * that method cancels it before starting a new one, so two fades never compete for the same
     * alpha.
     */
    @JvmField
    var buttonAnimator: AnimatorSet? = null

    @JvmField
    var rotationAngle = 0f

    /**
     * The "More" options popup. While it is non-null, a second More click opens nothing, and the
     * AudioDeviceChanged handler refreshes its current-device row. onFragmentDestroy dismisses it.
     */
    @JvmField
    var outputPopup: CallOptionsPopup? = null

    /**
     * Created in onFragmentCreate only when an application context exists. updateVideoViews reads
     * its rotation to turn the preview, and a null sensor counts as rotation 0.
     */
    @JvmField
    var orientationSensor: ProximitySensorHelper? = null

    /**
     * The set of fades built by the last onUiStateChanged call. It is cancelled before a new set
     * is built, so rapid state changes never leave two sets fading the same views.
     */
    @JvmField
    var stateAnimator: AnimatorSet? = null

    /**
     * Starts from the manager's state at construction. onCallEvent compares each newly mapped
     * state against it to decide whether onUiStateChanged must run.
     */
    @JvmField
    var uiState: CallItem = toUiState(callManager.state)

    /**
     * One shared instance, so scheduleHideControls and setControlsHidden can cancel the same
     * pending post. scheduleHideControls posts it 3000 ms after the last reschedule.
     */
    @JvmField
    val hideTask = FragmentRunnable(this, 2)

    init {
        // Binds the fragment's account to the call's account before any view or controller lookup
        // uses currentAccount.
        currentAccount = callManager.account
    }

    companion object {
        /**
         * Cleared in onFragmentDestroy.
         */
        @JvmField
        var currentInstance: CallFragment? = null

        @JvmField
        val sharedCallback = SharedCallback(13)

        /**
         * Collapses the manager's many call states into fewer screen states. For example, all four
         * key-exchange states become ExchangingKeys, and both CallRequesting and CallRequested
         * become Requesting. States that carry a connection, error or reason pass it through, so
         * two Connecting values can differ when their connections differ.
         */
        @JvmStatic
        fun toUiState(state: CallState): CallItem = when (state) {
            is CallIdle -> Idle
            is CallIncoming -> Incoming
            is CallKeyRequested -> ExchangingKeys
            is CallKeyReceived -> ExchangingKeys
            is CallKeyAccepted -> ExchangingKeys
            is CallKeyConfirmed -> ExchangingKeys
            is CallRequesting -> Requesting
            is CallWaiting -> {
                // A waiting call whose payload is a PhoneCallWaiting with a non-null receiveDate
                // shows as Ringing. A null date, or a payload of another type, shows as Waiting.
                if ((state.call as? PhoneCallWaiting)?.receiveDate == null) Waiting
                else Ringing
            }
            is CallRequested -> Requesting
            is CallAccepting -> Accepting
            is CallConnecting -> Connecting(state.connection)
            is CallFailed -> Failed(state.error)
            is CallEnded -> Ended(state.reason)
            is CallReconnecting -> Reconnecting(state.connection)
            is CallEstablished -> Established(state.connection)
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Fades [view] to fully visible or fully hidden. When the view already has the target
         * alpha only its visibility is updated and null is returned.
         */
        @JvmStatic
        fun createFadeAnimator(fragment: CallFragment, view: View?, show: Boolean): ObjectAnimator? {
            // Callers pass optional views such as a missing swipe button, and a null result simply
            // drops out of their animator lists.
            if (view == null) return null
            val target = if (show) 1f else 0f
            // When no animation is needed, visibility is still settled here: show true gives
            // VISIBLE and show false gives GONE. Example: alpha already 0 with show false sets
            // GONE and returns null.
            if (view.alpha == target) {
                view.visibility = if (show) View.VISIBLE else View.GONE
                return null
            }
            // The view must be visible before fading in, or the alpha change would not be seen.
            // Fading out leaves visibility to the end listener, which receives the target.
            if (show && view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
            // Starts from the current alpha, so an interrupted fade resumes smoothly. Example:
            // alpha 0.4 with show true animates 0.4 to 1 over 250 ms.
            return ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, target).apply {
                duration = 250L
                interpolator = CubicBezierInterpolator.DEFAULT
                addListener(FadeEndListener(view, show, target, 0))
            }
        }
    }

    /**
     * The bar is transparent and does not reserve status-bar space, so the video beneath shows
     * through it. Menu clicks are routed back to this fragment through a callback.
     */
    override fun createDefaultActionBar(context: Context): DefaultActionBar {
        val actionBar = super.createDefaultActionBar(context)
        actionBar.occupyStatusBar = false
        actionBar.setBackgroundColor(0)
        actionBar.clipChildren = false
        actionBar.applyCallStyle()
        actionBar.menuOnItemClick = MenuClickAdapter(FragmentCallback(this, 1))
        return actionBar
    }

    /**
     * Builds the whole view tree, from bottom to top in z-order: full-screen video, header,
     * controls, hints, topLayout, tooltip and the optional swipe button. Header, controls and key
     * view start GONE, and onUiStateChanged later fades them in to match the state. The returned
     * CallViews bundle is what every other method reaches through views.
     */
    override fun createViews(context: Context): CallBaseViews {
        val root = DelegatingFrameLayout(context, this, 10)
        root.clipChildren = false
        // May be null when the peer user is not loaded. The header then keeps its default name,
        // and the avatar drawable still receives the null info.
        val user = getMessagesController().getUser(callManager.peerUserId)
        // Hints and tooltip use the dark theme provider, while the other views use the fragment's
        // own provider.
        val darkProvider = ThemeColors.createProvider(true)
        val fragTheme = resourcesProvider

        val videoContainer = CallVideoContainer(context, fragTheme)
        videoContainer.mainView.setOnClickListener(FragmentClickListener(this, 2))
        videoContainer.swapListener = FragmentCallback(this, 2)
        // Dragging the preview is kept below the action bar and status bar plus a 16 dp gap.
        val topInset = ActionBar.getCurrentActionBarHeight() + AppUtils.statusBarHeight
        videoContainer.dragController.topInset = DensityUtils.dp(16) + topInset
        root.addView(videoContainer, FrameLayout.LayoutParams(-1, -1))
        val controlsOverlay = videoContainer.controlsOverlay
        // The overlay and its round button get separate click listeners, each carrying its own
        // index.
        controlsOverlay.setOnClickListener(FragmentClickListener(this, 3))
        (controlsOverlay.button as RoundButton).setOnClickListener(FragmentClickListener(this, 0))

        val header = CallHeaderView(context, fragTheme)
        val avatarDrawable: AvatarDrawable = CallAvatarDrawable(header.avatarImage)
        avatarDrawable.setInfo(user)
        if (user != null) {
            header.avatarReceiver.setForUser(user, avatarDrawable)
            header.nameText.setText(UserNameFormatter.getName(user))
        }
        // Hidden until onUiStateChanged fades it in. The HeaderStateUpdate(false, false) below
        // sets its starting state without animation.
        header.visibility = View.GONE
        root.addView(header, createFrame(-1, -2, 48))
        header.updateState(false, HeaderStateUpdate(false, false))

        // Buttons are added in a fixed order: first slot, Microphone, End, Camera, More. The first
        // slot is RotateCamera while the camera is on and OutputDevice otherwise. updateControls
        // later swaps that slot by retagging the same button.
        val controls = CallControlsView(5, context, fragTheme)
        controls.actionListener = ::onActionClick
        val cameraEnabled = callManager.isCameraEnabled()
        val micEnabled = callManager.microphoneEnabled
        val device = callManager.getAudioDevice()
        // Stored on the controls so updateControls can compare it against later states and change
        // only what differs.
        val controlsState = ControlsState(cameraEnabled, micEnabled, device)
        controls.removeAllViews()
        if (cameraEnabled) {
            controls.addButton(ActionType.RotateCamera, true, controls.getIcon(ActionType.RotateCamera))
        } else if (device != Earpiece && device != Speaker) {
            val icon = when {
                device is Bluetooth -> R.drawable.ic_call_audiobt_rounded_24
                device is WiredJack -> R.drawable.ic_wired_device_jack_24
                device is WiredJackHeadset -> R.drawable.ic_wired_device_sound_rounded_jack_24
                device is WiredUsb -> R.drawable.ic_wired_device_usb_24
                device is WiredUsbHeadset -> R.drawable.ic_wired_device_sound_rounded_usb_24
                device == Earpiece -> R.drawable.ic_call_takeacall_24
                device == Speaker -> R.drawable.ic_sound_soundmax_rounded_24
                else -> throw NoWhenBranchMatchedException()
            }
            controls.addButton(ActionType.OutputDevice, true, icon)
        } else {
            // For earpiece or speaker, the animated output icon is used, and the button is checked
            // only while the speaker is active.
            controls.addButton(ActionType.OutputDevice, device == Speaker, controls.getIcon(ActionType.OutputDevice))
        }
        controls.addButton(ActionType.Microphone, micEnabled, controls.getIcon(ActionType.Microphone))
        controls.addButton(ActionType.End, true, controls.getIcon(ActionType.End))
        controls.addButton(ActionType.Camera, cameraEnabled, controls.getIcon(ActionType.Camera))
        controls.addButton(ActionType.More, true, controls.getIcon(ActionType.More))
        controls.state = controlsState
        // Starts hidden, and onUiStateChanged fades it in unless the call is incoming or
        // minimized.
        controls.visibility = View.GONE
        root.addView(
            controls,
            createFrame(-2, -2, 81, bottomMargin = DensityUtils.dp(12) + UiUtils.navigationBarHeight)
        )

        val hints = CallHintsLayout(context, darkProvider)
        // The hints sit above the controls area. Their bottom margin is 16 dp + 66 dp + 12 dp +
        // the navigation bar height; with a zero navigation bar that gives 94 dp.
        // setControlsHidden uses the same 12 dp + 66 dp offset.
        val controlsBottom = DensityUtils.dp(12) + UiUtils.navigationBarHeight
        val hintsBottom = DensityUtils.dp(66) + controlsBottom
        root.addView(hints, createFrame(-1, -2, 81, bottomMargin = DensityUtils.dp(16) + hintsBottom))
        videoContainer.previewView.setOnClickListener(FragmentClickListener(this, 1))
        // The hints layout receives both the video container and itself, so its relayouts can take
        // the video layout into account.
        hints.layoutCallback = HintsCallback(this, videoContainer, hints, 4)
        // topLayout holds the action bar and the key view. setControlsHidden slides it up out of
        // view in immersive mode.
        root.addView(topLayout, FrameLayout.LayoutParams(-1, -2))

        val tooltip = TooltipView(context, darkProvider)
        val leftMargin = DensityUtils.dp(40)
        val rightMargin = DensityUtils.dp(40)
        val tooltipTop = DensityUtils.dp(20) + AppUtils.statusBarHeight
        // Centred horizontally, with 40 dp side margins and a top margin of 50 dp + 20 dp + the
        // status bar height.
        root.addView(tooltip, createFrame(-2, -2, 1, leftMargin, DensityUtils.dp(50) + tooltipTop, rightMargin))

        val keyView = EncryptionKeyView(context, fragTheme)
        keyView.visibility = View.GONE
        // Clicking the emoji key view passes the peer user to a listener, and the user may be
        // null.
        keyView.setOnClickListener(UserClickListener(this, 19, user))
        // The negative 8 dp bottom margin lets the key view overlap the bottom edge of topLayout.
        topLayout.addView(keyView, createFrame(-2, -2, 81, bottomMargin = -DensityUtils.dp(8)))

        // Created only if the state is Answerable when the views are built. Otherwise it stays
        // null, and the fades in onUiStateChanged skip it.
        val swipeButton = if (uiState is Answerable) {
            SwipeAnswerButton(context, fragTheme).apply {
                onAnswer = AnswerCallback(27, this@CallFragment)
                if (callManager.videoCall) {
                    // A video call shows a video answer icon. The drawable is mutated so tinting
                    // it does not change the shared resource.
                    answerIcon = getContext().getDrawable(R.drawable.ic_videocall_default_rounded_24)?.mutate()
                }
                resume()
            }.also {
                root.clipChildren = false
                root.addView(
                    it,
                    createFrame(-1, SwipeAnswerButton.DEFAULT_HEIGHT, 80, bottomMargin = DensityUtils.dp(40))
                )
            }
        } else null
        // Posted so it runs after the root is attached and laid out.
        root.post(FragmentRunnable(this, 1))

        return CallViews(
            root, header, keyView, tooltip, controls, hints, swipeButton,
            AudioOutputSelector(context, fragTheme, callManager::switchAudioOutputDevice),
            videoContainer
        )
    }

    override fun createActionBar(context: Context): ActionBar = createDefaultActionBar(context)

    /**
     * In a call, this shows or hides three independent hints: our microphone off, the peer's
     * microphone off, and the peer's camera off while ours is on. Outside a call, it clears every
     * hint at once. MediaStateChanged and the Ended branch of onUiStateChanged call it.
     */
    fun updateHints() {
        val callViews = views as CallViews? ?: return
        val hints = callViews.hints
        if (uiState is InCall) {
            val micEnabled = callManager.microphoneEnabled
            val peerMicEnabled = callManager.peerMicrophoneEnabled
            // the peer's camera is off while ours is on
            val peerCameraOff = callManager.remoteVideoState != VideoState.Active && callManager.isCameraEnabled()
            if (!micEnabled) {
                hints.showHint(HintType.YourMicroOff, getString(R.string.VoipYourMicrophoneIsOff))
            } else {
                hints.hideHint(HintType.YourMicroOff)
            }
            val user = getMessagesController().getUser(callManager.peerUserId)
            // Hints naming the peer need the loaded user. With no user, the peer hints are hidden
            // rather than shown without a name.
            if (!peerMicEnabled && user != null) {
                hints.showHint(
                    HintType.UserMicroOff,
                    LocaleStrings.formatString(R.string.VoipUserMicrophoneIsOff, UserObject.getFirstName(user, true))
                )
            } else {
                hints.hideHint(HintType.UserMicroOff)
            }
            if (peerCameraOff && user != null) {
                hints.showHint(
                    HintType.UserCameraOff,
                    LocaleStrings.formatString(R.string.VoipUserCameraIsOff, UserObject.getFirstName(user, true))
                )
                return
            }
            hints.hideHint(HintType.UserCameraOff)
            return
        }
        // Outside a call, any shown, queued or pending hints are removed at once, rotation is
        // stopped, and the layout is collapsed without waiting for hints to expire.
        val hintViews = hints.hintViews
        val rotateTask = hints.rotateTask
        val queue = hints.queue
        val pendingHints = hints.pendingHints
        if (!pendingHints.isEmpty() || !queue.isEmpty() || hints.childCount != 0) {
            hints.removeCallbacks(rotateTask)
            hints.rotating = false
            pendingHints.clear()
            queue.clear()
            if (hints.childCount != 0) {
                // The values are copied to a list first, because removing views while walking the
                // live map would change it mid-iteration.
                for (view in hintViews.values.toList()) {
                    hints.removeView(view as HintView)
                }
                hintViews.clear()
            }
            // Collapses the hints container to zero after the views are removed.
            hints.relayout(0, true)
            return
        }
        // Reached only when nothing is shown or queued. A rotation that is still flagged is
        // stopped so its runnable does not fire on an empty layout.
        if (hints.rotating) {
            hints.removeCallbacks(rotateTask)
            hints.rotating = false
        }
    }

    /**
     * Handles taps from the call controls. Camera and microphone toggle only with the runtime
     * permission granted; otherwise they ask for it using request codes 102 and 101, which
     * onRequestPermissionsResultFragment matches to retry the toggle. End closes the screen before
     * hanging up.
     */
    fun onActionClick(type: ActionType) {
        when (type) {
            ActionType.Camera -> {
                val context = getContext()
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                if (context != null && context.checkSelfPermission("android.permission.CAMERA") == 0) {
                    callManager.toggleCamera()
                    return
                }
                val activity: Activity? = getContext()
                activity?.requestPermissions(arrayOf("android.permission.CAMERA"), 102)
            }
            ActionType.Microphone -> {
                val context = getContext()
                if (context != null && context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                    callManager.toggleMicrophone()
                    return
                }
                val activity: Activity? = getContext()
                activity?.requestPermissions(arrayOf("android.permission.RECORD_AUDIO"), 101)
            }
            ActionType.End -> {
                (views as CallViews?)?.controls?.setChecked(ActionType.End, false)
                finishFragment()
                callManager.hangUp(HangupReason.ClickDeclineButton)
            }
            ActionType.OutputDevice -> {
                // Without simple routing, the full output selector sheet is shown instead of
                // toggling.
                if (!callManager.hasSimpleAudioRouting()) {
                    (views as CallViews?)?.outputSelector?.show()
                    return
                }
                (views as CallViews?)?.controls?.findButton(ActionType.OutputDevice)?.let {
                    // The button stays disabled until the AudioDeviceChanged handler re-enables
                    // it, which blocks repeated taps while a switch is pending.
                    it.isClickable = false
                    it.isEnabled = false
                }
                // The audio router is created lazily as a shared instance, with a second check
                // inside the lock so two threads cannot both create one. The Telecom-based router
                // is used from API 31; the legacy one is used below that.
                val router = AudioRouters.instance ?: synchronized(AudioRouter::class.java) {
                    var created: AudioRouter? = AudioRouters.instance
                    if (created == null) {
                        val appContext = AppContext.applicationContext!!
                        created = if (Build.VERSION.SDK_INT >= 31) ModernAudioRouter(appContext)
                        else LegacyAudioRouter(appContext)
                    }
                    AudioRouters.instance = created
                    created
                }
                if (callManager.hasSimpleAudioRouting()) {
                    val devices = router.getAvailableDevices()
                    val current = router.getCurrentDevice()
                    // toggle between the first two available devices
                    val index = devices.indexOf(current)
                    callManager.switchAudioOutputDevice(
                        when (index) {
                            0 -> router.getAvailableDevices()[1]
                            1 -> router.getAvailableDevices()[0]
                            else -> Earpiece
                        }
                    )
                    // Records that the user switched output during this call.
                    callManager.uiFlags.outputSwitched = true
                }
            }
            ActionType.RotateCamera -> {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(callManager).debug("Switching camera")
                }
                // With no video, this starts the camera: an existing capturer is reactivated, or a
                // front-facing one is created and attached to the controller's sink. With camera
                // video, it flips between front and back. While screen sharing, it only logs.
                when (val source = callManager.videoSource) {
                    is NoVideo -> {
                        val cameraController = callManager.cameraController
                        var capturer = cameraController.capturer
                        if (capturer != null) {
                            capturer.setState(VideoState.Active)
                        } else {
                            capturer = CameraCapturer(CameraFacing.FrontCamera, cameraController.sink)
                            cameraController.capturer = capturer
                        }
                        callManager.setVideoSource(CameraVideo(capturer))
                    }
                    is CameraVideo -> {
                        val capturer = source.capturer
                        // Asks for front facing exactly when the current camera is the back one,
                        // which flips the camera either way.
                        capturer.setFrontFacing(capturer.facing == CameraFacing.BackCamera)
                    }
                    is ScreenVideo -> {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(callManager).warn("Unable to switch camera in presentation mode")
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The rotate icon plays its animation when the drawable is Animatable.
                val drawable: Drawable? =
                    (views as CallViews?)?.controls?.findButton(ActionType.RotateCamera)?.getIconDrawable()
                (drawable as? Animatable)?.start()
            }
            ActionType.More -> {
                // Only one popup may exist. The dismiss listener is given this fragment, and a new
                // popup can open only while outputPopup is null.
                if (outputPopup == null) {
                    val parentContext = getContext()!!
                    val popup = CallOptionsPopup(parentContext, resourcesProvider, FragmentCallback(this, 0))
                    popup.setOnDismissListener(DismissListener2(1, this))
                    outputPopup = popup
                    val callViews = views as CallViews?
                    if (callViews != null) {
                        // The popup is anchored to the controls row: its right edge sits 16 dp
                        // inside the controls' right edge and its bottom sits 8 dp above their
                        // top. Both use on-screen coordinates.
                        val anchor: View = callViews.controls
                        val parent = fragmentView
                        val location = IntArray(2)
                        anchor.getLocationOnScreen(location)
                        val width = anchor.width
                        val popupWidth = popup.getPopupLayout().measuredWidth
                        val popupHeight = popup.getPopupLayout().measuredHeight
                        popup.showAtLocation(
                            parent, 0,
                            location[0] + width - popupWidth - DensityUtils.dp(16),
                            location[1] - popupHeight - DensityUtils.dp(8)
                        )
                    }
                }
            }
        }
    }

    /**
     * Decides which renderer shows local and which shows remote video, whether the main and
     * preview views are visible, how the preview is rotated and sized, and whether the header
     * collapses. It then points the manager's local and remote sinks at the chosen renderers.
     * Last, it reschedules or cancels the controls hide timer, depending on whether video is
     * active.
     */
    fun updateVideoViews() {
        val noneSlot = VideoSlot.NONE
        val remoteSlot = VideoSlot.REMOTE
        var previewSlot = VideoSlot.OUTGOING
        val callViews = views as CallViews? ?: return
        val remoteActive = callManager.remoteVideoState == VideoState.Active
        val cameraEnabled = callManager.isCameraEnabled()
        val screenSharing = callManager.isScreenSharing()
        val flags = callManager.uiFlags
        // remote video has just become active
        val remoteStarted = !flags.remoteVideoActive && remoteActive
        flags.remoteVideoActive = remoteActive
        // When remote video has just started and our camera is on, swapping is reset so the remote
        // video takes the main view. When both videos are on, the previous choice is kept. In the
        // other cases the view is swapped only with no remote video, our camera on and no screen
        // sharing, which puts our own camera in the main view.
        val swapped = if (!remoteStarted || !cameraEnabled) {
            if (remoteActive && cameraEnabled) {
                flags.swapped
            } else {
                (!remoteActive || cameraEnabled) && !remoteActive && cameraEnabled && !screenSharing
            }
        } else {
            false
        }
        flags.swapped = swapped
        val state = uiState
        val finished = state is Ended || state is Failed
        // The main view shows for remote video, or for our camera when we are not screen sharing.
        // The preview shows only when not minimized and either both videos are on or we share the
        // screen with no remote video.
        val showMain = remoteActive || cameraEnabled && !screenSharing
        val showPreview = !flags.minimized && (remoteActive && cameraEnabled || !remoteActive && screenSharing)
        val container = callViews.videoContainer
        val mainView = container.mainView
        val previewView = container.previewView

        if (showPreview) {
            // keep the preview upright relative to the device orientation
            val sensor = orientationSensor
            // The target rotation is the negated sensor angle, normalised into the range (-180,
            // 180]. Example: a sensor reading of 270 gives -270, which becomes 90.
            var targetRotation = -(sensor?.rotation ?: 0f) % 360f
            if (targetRotation > 180f) targetRotation -= 360f
            if (targetRotation <= -180f) targetRotation += 360f
            val rotation = previewView.rotation
            // The delta is wrapped the same way so the preview turns the short way round. Example:
            // from 170 to a target of -170 the raw delta is -340, which wraps to 20, so the
            // preview animates to 190 instead of spinning back through 0.
            var delta = (targetRotation - rotation) % 360f
            if (delta > 180f) delta -= 360f
            if (delta < -180f) delta += 360f
            // Landscape means the target is within 0.5 degrees of plus or minus 90.
            val landscape = Math.abs(Math.abs(targetRotation) - 90f) < 0.5f
            if (Math.abs(delta) > 0.5f) {
                previewView.animate().cancel()
                previewView.animate().rotation(rotation + delta).setDuration(180L).start()
            }
            val dragController = container.dragController
            dragController.landscape = landscape
            // The preview size is animated to the landscape or portrait target only when it
            // differs by at least half a pixel. Any running size animation is cancelled first so
            // two animators never write the size.
            val targetSize = PreviewDragController.targetSize(landscape, dragController.baseSize)
            if (!(Math.abs(dragController.currentSize - targetSize) < 0.5f)) {
                dragController.sizeAnimator?.cancel()
                val animator = ValueAnimator.ofFloat(dragController.currentSize, targetSize)
                animator.duration = 180L
                animator.addUpdateListener(DragUpdateListener(dragController, 0))
                animator.start()
                dragController.sizeAnimator = animator
            }
        }

        val isSwapped = callManager.uiFlags.swapped
        if (showMain && !finished) {
            // When swapped, the main view shows our own camera, so it is mirrored for the front
            // camera and never while screen sharing.
            val mirror = isSwapped && callManager.isFrontCamera() && !callManager.isScreenSharing()
            val renderer = mainView.rendererHolder.getRenderer()
            if (renderer.swappedMode != isSwapped) {
                renderer.swappedMode = isSwapped
            }
            if (isSwapped) {
                mainView.rendererHolder.getRenderer().setFrontFacing(mirror)
            }
            val secondary = mainView.getSecondaryRenderer()
            if (secondary != null && secondary.swappedMode != isSwapped) {
                secondary.swappedMode = isSwapped
            }
            mainView.mirrored = mirror
            mainView.rendererHolder.getRenderer().setMirrored(mirror)
            val holder = mainView.rendererHolder
            val dualHolder = if (holder is DualRendererHolder) holder else null
            if (dualHolder != null) {
                dualHolder.extraRenderer.setMirrored(mirror)
            }
        }
        if (showPreview) {
            // The preview mirrors under the opposite rule, because it shows our camera only when
            // not swapped.
            val mirror = !isSwapped && callManager.isFrontCamera() && !callManager.isScreenSharing()
            previewView.rendererHolder.getRenderer().setMirrored(mirror)
        }
        if (showMain && isSwapped) {
            mainView.rendererHolder.getRenderer().animate().cancel()
        }
        // Local video goes to the main renderer when swapped, and to the preview renderer when not
        // swapped and the preview is in use (remote video on or screen sharing). Otherwise no
        // renderer gets local video.
        val localRenderer = if (isSwapped && cameraEnabled) {
            mainView.rendererHolder.getRenderer()
        } else if (!isSwapped && cameraEnabled && (remoteActive || screenSharing)) {
            previewView.rendererHolder.getRenderer()
        } else {
            null
        }
        // Remote video goes to whichever view the local video does not use.
        val remoteRenderer = if (isSwapped && remoteActive) {
            previewView.rendererHolder.getRenderer()
        } else if (!isSwapped && remoteActive) {
            mainView.rendererHolder.getRenderer()
        } else {
            null
        }
        // A secondary renderer exists only on the main view, so it serves as a fallback only for
        // the stream drawn in the main view.
        val localSecondary =
            if (localRenderer === mainView.rendererHolder.getRenderer()) mainView.getSecondaryRenderer() else null
        val remoteSecondary =
            if (remoteRenderer === mainView.rendererHolder.getRenderer()) mainView.getSecondaryRenderer() else null
        // After the call ends, the slots and sinks stay as they were, so the last frames stay in
        // place during the closing fade.
        if (!finished) {
            val mainRenderer = mainView.rendererHolder.getRenderer()
            // Each view gets a slot naming what it shows: outgoing, remote or none. applySlot
            // receives the old and new slot plus visibility, and the new slot is stored for the
            // next comparison.
            val mainSlot = if (localRenderer === mainRenderer) {
                VideoSlot.OUTGOING
            } else if (remoteRenderer === mainRenderer) {
                remoteSlot
            } else {
                noneSlot
            }
            val previewRenderer = previewView.rendererHolder.getRenderer()
            if (localRenderer !== previewRenderer) {
                previewSlot = if (remoteRenderer === previewRenderer) remoteSlot else noneSlot
            }
            CallVideoContainer.applySlot(mainView, container.mainSlot, mainSlot, showMain)
            CallVideoContainer.applySlot(previewView, container.previewSlot, previewSlot, showPreview)
            container.mainSlot = mainSlot
            container.previewSlot = previewSlot
            // The sinks are pointed at the chosen renderers. A null target leaves that stream with
            // no renderer in this view.
            val localSink = callManager.localSink
            localSink.target = localRenderer
            localSink.fallbackTarget = localSecondary
            val remoteSink = callManager.remoteSink
            remoteSink.target = remoteRenderer
            remoteSink.fallbackTarget = remoteSecondary
        }
        if (showPreview) {
            // The preview is made visible at alpha 0 each time before showVideo is called.
            previewView.visibility = View.VISIBLE
            previewView.alpha = 0f
        }
        previewView.showVideo(showPreview, true)
        // Only the main view's fade is kept in buttonAnimator. When the view is already at its
        // target alpha, no set is started.
        buttonAnimator?.cancel()
        val animator = createFadeAnimator(this, mainView, showMain)
        val animators: Collection<Animator> = if (animator != null) listOf(animator) else emptyList()
        if (!animators.isEmpty()) {
            val set = AnimatorSet()
            set.playTogether(animators)
            set.start()
            buttonAnimator = set
        }

        val currentViews = views as CallViews?
        if (currentViews != null) {
            val header = currentViews.header
            // The header collapses whenever either video is on, and the animation runs only when
            // that flag actually changes.
            val compact = cameraEnabled || remoteActive
            val signalView = header.signalView
            val statusView = header.statusText
            val nameView = header.nameText
            val avatarWave = header.avatarWave
            if (header.compact != compact) {
                header.compact = compact
                val scale = if (compact) 0f else 1f
                val alpha = if (compact) 0f else 1f
                // When collapsing, the texts move up by the avatar height plus the name's top
                // margin; 120 dp stands in before layout has measured the avatar. Example: a 120
                // dp avatar with an 8 dp margin gives -128 dp.
                val offset = if (compact) {
                    val size = avatarWave.height.takeIf { it > 0 } ?: DensityUtils.dp(120)
                    -(size + (nameView.layoutParams as LinearLayout.LayoutParams).topMargin).toFloat()
                } else {
                    0f
                }
                avatarWave.animate().cancel()
                nameView.animate().cancel()
                statusView.animate().cancel()
                signalView.animate().cancel()
                // The avatar is made visible before expanding, so its scale-up can be seen. When
                // collapsing, the end action receives the compact flag.
                if (!compact) {
                    avatarWave.visibility = View.VISIBLE
                }
                val interpolator = CubicBezierInterpolator.DEFAULT
                avatarWave.animate().scaleX(scale).scaleY(scale).alpha(alpha).setDuration(150L)
                    .setInterpolator(interpolator).withLayer().withEndAction(TaskRunnable4(compact, header, 11)).start()
                nameView.animate().translationY(offset).setDuration(150L).setInterpolator(interpolator).withLayer().start()
                statusView.animate().translationY(offset).setDuration(150L).setInterpolator(interpolator).withLayer().start()
                signalView.animate().translationY(offset).setDuration(150L).setInterpolator(interpolator).withLayer().start()
                header.updateState(false, ControlsVisibilityUpdate(compact))
            }
        }
        // With video active, the controls auto-hide after a delay. Without video, any pending hide
        // is cancelled and the controls are forced back into view.
        if (callManager.isVideoActive()) {
            scheduleHideControls()
            return
        }
        AppUtils.cancelRunOnUIThread(hideTask)
        setControlsHidden(false)
    }

    /**
     * Any pending post is cancelled first, so only one hide is ever queued. A new one is posted
     * only while video is active and the controls are showing.
     */
    fun scheduleHideControls() {
        val task = hideTask
        AppUtils.cancelRunOnUIThread(task)
        if (callManager.isVideoActive() && !callManager.uiFlags.controlsHidden) {
            AppUtils.runOnUIThread(task, 3000L)
        }
    }

    /**
     * Switches between immersive mode and normal mode. Controls and hints slide down, topLayout
     * slides up, the tooltip is hidden, and both video fade layers animate over 220 ms. A call
     * with the current value does nothing.
     */
    fun setControlsHidden(hidden: Boolean) {
        val flags = callManager.uiFlags
        if (flags.controlsHidden == hidden) return

        // The flag is set before scheduleHideControls runs, because that method checks
        // controlsHidden to decide whether to post.
        flags.controlsHidden = hidden
        if (hidden) {
            AppUtils.cancelRunOnUIThread(hideTask)
        } else if (callManager.isVideoActive()) {
            scheduleHideControls()
        }

        val callViews = views as CallViews? ?: return
        if (hidden) {
            callViews.tooltip.hide()
        }
        val fadeController = callViews.videoContainer.mainView.fadeController
        val target = if (!hidden) 1f else 0f
        // Each fade layer animates from its current alpha only if it is enabled. A disabled layer
        // jumps straight to 0 or 1, so it matches once it is enabled again.
        val firstEnabled = fadeController.firstEnabled
        fadeController.firstAnimator?.cancel()
        fadeController.secondAnimator?.cancel()
        if (firstEnabled) {
            val animator = ValueAnimator.ofFloat(fadeController.firstAlpha, target)
            animator.duration = 220L
            animator.interpolator = CubicBezierInterpolator.DEFAULT
            animator.addUpdateListener(FadeUpdateListener(fadeController, 0))
            animator.start()
            fadeController.firstAnimator = animator
        } else {
            fadeController.firstAlpha = if (target > 0f) 1f else 0f
        }
        if (fadeController.secondEnabled) {
            val animator = ValueAnimator.ofFloat(fadeController.secondAlpha, target)
            animator.duration = 220L
            animator.interpolator = CubicBezierInterpolator.DEFAULT
            animator.addUpdateListener(FadeUpdateListener(fadeController, 1))
            animator.start()
            fadeController.secondAnimator = animator
        } else {
            fadeController.secondAlpha = if (!(target > 0f)) 0f else 1f
        }
        val interpolator = CubicBezierInterpolator.DEFAULT
        // The slide distance is 12 dp + 66 dp. The controls also add the navigation bar height so
        // they clear the screen edge, while the hints move by the plain distance.
        val offset = DensityUtils.dp(12).toFloat() + DensityUtils.dp(66)
        callViews.controls.animate().setDuration(220L).setInterpolator(interpolator)
            .translationY(if (hidden) UiUtils.navigationBarHeight + offset else 0f).start()
        callViews.hints.animate().setDuration(220L).setInterpolator(interpolator)
            .setUpdateListener(AnimatorUpdateDispatcher2(callViews, 13, this))
            .translationY(if (!hidden) 0f else offset).withEndAction(ViewsRunnable(9, callViews)).start()
        // topLayout moves up by the action bar height plus the status bar height, which takes it
        // fully off screen.
        val topOffset = ActionBar.getCurrentActionBarHeight() + AppUtils.statusBarHeight
        topLayout.animate().setInterpolator(interpolator).setDuration(220L)
            .translationY(if (hidden) -topOffset.toFloat() else 0f).start()
        callViews.header.updateState(true, ImmersiveUpdate(topOffset, hidden))
    }

    /**
     * Brings the controls up to date with the manager's camera, microphone and audio device. It
     * compares a new ControlsState against the one stored on the controls and returns at once if
     * they are equal or if no state was stored. Turning the camera on or off reuses the first
     * button, retagged between RotateCamera and OutputDevice.
     */
    fun updateControls() {
        val callViews = views as CallViews? ?: return
        val controls = callViews.controls
        val cameraEnabled = callManager.isCameraEnabled()
        val micEnabled = callManager.microphoneEnabled
        val device = callManager.getAudioDevice()
        val newState = ControlsState(cameraEnabled, micEnabled, device)
        var oldState = controls.state as ControlsState?
        if (!Loggers.isPresent(oldState)) {
            oldState = null
        }
        if (oldState == null) return
        val oldDevice = oldState.device
        // ControlsState equality covers all three fields, so a repeated event with no change
        // returns here.
        if (oldState == newState) return
        controls.state = newState
        if (micEnabled != oldState.micEnabled) {
            controls.setChecked(ActionType.Microphone, micEnabled)
        }
        val outputType = ActionType.OutputDevice
        if (cameraEnabled != oldState.cameraEnabled) {
            controls.setChecked(ActionType.Camera, cameraEnabled)
            val rotateType = ActionType.RotateCamera
            // Turning the camera off gives the first slot back to output selection. It is
            // unchecked for the earpiece, gets a static icon for external devices, or gets the
            // speaker animation otherwise.
            if (!cameraEnabled) {
                // the rotate camera button turns back into the output device button
                val button = controls.findButton(rotateType) ?: return
                button.tag = outputType
                if (device == Earpiece) {
                    (button as? OutputDeviceButton)?.setToggled(false, false)
                }
                if (device != Earpiece && device != Speaker) {
                    val icon = when {
                        device is Bluetooth -> R.drawable.ic_call_audiobt_rounded_24
                        device is WiredJack -> R.drawable.ic_wired_device_jack_24
                        device is WiredJackHeadset -> R.drawable.ic_wired_device_sound_rounded_jack_24
                        device is WiredUsb -> R.drawable.ic_wired_device_usb_24
                        device is WiredUsbHeadset -> R.drawable.ic_wired_device_sound_rounded_usb_24
                        device == Earpiece -> R.drawable.ic_call_takeacall_24
                        device == Speaker -> R.drawable.ic_sound_soundmax_rounded_24
                        else -> throw NoWhenBranchMatchedException()
                    }
                    CallButtonView.updateIcon(button, IconRes(icon), 10)
                    return
                }
                val speaker = device == Speaker
                val drawable = controls.getIcon(outputType) as SpeakerLottieDrawable
                if (!speaker) {
                    // Off the speaker, the animation frame is set to one before frames[0].
                    drawable.setCurrentFrame(drawable.frames[0] - 1, false, false)
                }
                CallButtonView.updateIcon(button, IconDrawable(drawable), 2)
                return
            }
            // the output device button turns into the rotate camera button
            val button = controls.findButton(outputType) ?: return
            button.tag = rotateType
            val drawable = controls.getIcon(rotateType) as Drawable
            CallButtonView.updateIcon(button, IconDrawable(drawable), 14)
            (button as? OutputDeviceButton)?.setToggled(true, false)
        }
        // A device change alone only toggles checked between speaker and earpiece. Moving to an
        // external device sets that device's static icon, and moving back from one restores the
        // speaker animation.
        if (device != oldDevice) {
            val button = controls.findButton(outputType)
            if (button != null) {
                if (device == Speaker && oldDevice == Earpiece) {
                    controls.setChecked(outputType, true)
                    return
                }
                if (device == Earpiece && oldDevice == Speaker) {
                    controls.setChecked(outputType, false)
                    return
                }
                if (device != Speaker && device != Earpiece) {
                    val icon = when {
                        device is Bluetooth -> R.drawable.ic_call_audiobt_rounded_24
                        device is WiredJack -> R.drawable.ic_wired_device_jack_24
                        device is WiredJackHeadset -> R.drawable.ic_wired_device_sound_rounded_jack_24
                        device is WiredUsb -> R.drawable.ic_wired_device_usb_24
                        device is WiredUsbHeadset -> R.drawable.ic_wired_device_sound_rounded_usb_24
                        device == Earpiece -> R.drawable.ic_call_takeacall_24
                        device == Speaker -> R.drawable.ic_sound_soundmax_rounded_24
                        else -> throw NoWhenBranchMatchedException()
                    }
                    CallButtonView.updateIcon(button, IconRes(icon), 10)
                    return
                }
                val speaker = device == Speaker
                val drawable = controls.getIcon(outputType) as SpeakerLottieDrawable
                if (!speaker) {
                    drawable.setCurrentFrame(drawable.frames[0] - 1, false, false)
                }
                CallButtonView.updateIcon(button, IconDrawable(drawable), 2)
            }
        }
    }

    /**
     * Formats the call duration in whole seconds, truncated: 65,400 ms gives 65 s. While in a call
     * it also writes the text to the header unless silent, and posts a runnable 1000 ms later. The
     * text is returned either way, so onUiStateChanged can show it.
     */
    fun updateDuration(silent: Boolean): String {
        val text = DurationFormatter.format((callManager.getDurationMs() / 1000).toDuration(DurationUnit.SECONDS))
        val callViews = views as CallViews?
        if (callViews != null && uiState is InCall) {
            if (!silent) {
                CallHeaderView.setStatus(callViews.header, text, false, 2)
            }
            AppUtils.runOnUIThread(FragmentRunnable(this, 0), 1000L)
        }
        return text
    }

    /**
     * Hides any open tooltip on back and returns false.
     */
    override fun onBackPressed(): Boolean {
        (views as CallViews?)?.tooltip?.hide()
        return false
    }

    /**
     * Applies a screen-state change. It builds one set of fades for header, screen-share overlay,
     * swipe button, controls, hints, topLayout and key view, sets the header mode and status text
     * for the new state, and on entering a call fills the emoji key view. MediaStateChanged also
     * calls it with the same old and new state, to refresh the visibility that depends on screen
     * sharing and minimizing.
     */
    fun onUiStateChanged(oldState: CallItem, newState: CallItem) {
        val callViews = views as CallViews? ?: return
        val header = callViews.header
        stateAnimator?.cancel()
        val currentViews = views as CallViews?
        val set: AnimatorSet?
        if (currentViews == null) {
            set = null
        } else {
            set = AnimatorSet()
            val minimized = callManager.uiFlags.minimized
            // The header and the screen-share overlay are opposites: sharing the screen shows the
            // overlay and fades out the header.
            val headerAnimator = createFadeAnimator(this, currentViews.header, !callManager.isScreenSharing())
            val overlayAnimator =
                createFadeAnimator(this, currentViews.videoContainer.controlsOverlay, callManager.isScreenSharing())
            val incoming = newState is Incoming
            // The swipe button shows only for an incoming call and the controls only otherwise.
            // The key view needs the InCall state and a screen that is not minimized.
            val swipeAnimator = createFadeAnimator(this, currentViews.swipeButton, incoming)
            val controlsAnimator = createFadeAnimator(this, currentViews.controls, !incoming && !minimized)
            val visible = !minimized
            set.playTogether(
                arrayOf<ValueAnimator?>(
                    headerAnimator, overlayAnimator, swipeAnimator, controlsAnimator,
                    createFadeAnimator(this, currentViews.hints, visible),
                    createFadeAnimator(this, topLayout, visible),
                    createFadeAnimator(this, currentViews.keyView, newState is InCall && !minimized)
                ).filterNotNull()
            )
        }
        stateAnimator = set
        set?.start()

        val minimized = callManager.uiFlags.minimized
        if (newState is Answerable) {
            // Only a move out of Incoming updates the header for an answerable state.
            if (oldState is Incoming) {
                header.updateState(false, HeaderStateUpdate(true, true))
            }
        } else if (newState is Outgoing) {
            header.updateState(false, HeaderStateUpdate(true, false))
        } else if (newState is InCall) {
            val dialog = CallNotificationPermissionsHelper.createDialog(getContext(), resourcesProvider, false)
            // The notification permissions dialog is shown through the fragment when possible.
            // When showDialog returns null, it is shown directly.
            if (dialog != null && showDialog(dialog) == null) {
                dialog.show()
            }
            val keyView = callViews.keyView
            val keyHash = callManager.getKeyHash()
            // Key emojis are filled only while the key view has not shown its keys.
            if (!keyView.keysShown) {
                // four emojis derived from the SHA-256 of the key hash
                val buffer = ByteBuffer.allocate(8)
                buffer.putLong(keyHash)
                val bytes = buffer.array()
                val hash = Utilities.computeSHA256(bytes.size, bytes)
                val emojis = arrayOfNulls<String>(4)
                for (i in 0 until 4) {
                    val offset = i * 8
                    // Each chunk is read as a big-endian long with the top bit of its first byte
                    // cleared, so the value is never negative. The remainder of dividing by 333 (0
                    // to 332) indexes CallResources.emojis.
                    val value = (((hash[offset + 1].toLong() and 0xffL) shl 48)
                            or ((hash[offset].toLong() and 0x7fL) shl 56)
                            or ((hash[offset + 2].toLong() and 0xffL) shl 40)
                            or ((hash[offset + 3].toLong() and 0xffL) shl 32)
                            or ((hash[offset + 4].toLong() and 0xffL) shl 24)
                            or ((hash[offset + 5].toLong() and 0xffL) shl 16)
                            or ((hash[offset + 6].toLong() and 0xffL) shl 8)
                            or (hash[offset + 7].toLong() and 0xffL)) % 333
                    emojis[i] = CallResources.emojis[value.toInt()]
                }
                for (i in 0 until 4) {
                    // An emoji's page is loaded when its info is known, and again when its
                    // drawable is not yet loaded. The emojiLoaded notification then calls
                    // keyView.update, which handles emojis that arrive later.
                    val info = Emoji.getDrawableInfo(emojis[i])
                    if (info != null) {
                        Emoji.loadEmoji(info.page, info.index)
                    }
                    val drawable = Emoji.getEmojiDrawable(emojis[i])
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DensityUtils.dp(22), DensityUtils.dp(22))
                        if (!drawable.isLoaded()) {
                            val drawableInfo = drawable.drawableInfo
                            Emoji.loadEmoji(drawableInfo.page, drawableInfo.index)
                        }
                        val imageView = keyView.emojiViews[i]
                        if (imageView != null) {
                            imageView.setImageDrawable(drawable)
                            imageView.contentDescription = emojis[i]
                            // Each image view is filled but left GONE here.
                            imageView.visibility = View.GONE
                        }
                    }
                    // Written even when null, so the key view's drawables always line up with the
                    // four computed emojis.
                    keyView.emojiDrawables[i] = drawable
                }
                keyView.update()
            }
            header.updateState(false, HeaderStateUpdate(true, false))
        } else if (newState is Ended) {
            // An ended call shows its controls again and updates video and hints once, so the
            // final screen is consistent.
            setControlsHidden(false)
            updateVideoViews()
            updateHints()
            // The close is scheduled only once per Ended value and stored on it, so
            // onFragmentDestroy can cancel it. The delay is 250 ms when minimized and 1500 ms
            // otherwise.
            if (newState.closeTask == null) {
                val delay = if (minimized) 250L else 1500L
                val task = FragmentRunnable(this, 3)
                AppUtils.runOnUIThread(task, delay)
                newState.closeTask = task
            }
        }
        (callViews.videoContainer.controlsOverlay.button as RoundButton).animate()
            .alpha(if (!minimized) 1f else 0f).setDuration(200L).start()
        // The status pulses while the call is outgoing or connecting, and while reconnecting
        // before the call has a start time.
        val pulsing = newState is Outgoing || newState is Connecting ||
                (newState is Reconnecting && callManager.startTime <= 0L)
        val incoming = newState is Incoming
        CallHeaderView.setStatus(
            header,
            when (newState) {
                is Incoming -> getString(if (callManager.videoCall) R.string.VoipInVideoCall else R.string.VoipInCall)
                is ExchangingKeys -> getString(R.string.VoipExchangingKeys)
                is Requesting -> getString(R.string.VoipRequesting)
                is Ringing -> getString(R.string.VoipRinging)
                is Accepting -> getString(R.string.VoipExchangingKeys)
                is Waiting -> getString(R.string.VoipWaiting)
                is Connecting -> getString(R.string.VoipConnecting)
                is Ended -> getString(R.string.CallEndTitle)
                is InCall -> if (callManager.startTime > 0L) updateDuration(true) else getString(R.string.VoipConnecting)
                else -> getString(R.string.VoipConnecting)
            },
            pulsing,
            4
        )
        // The video badge shows only for an incoming video call.
        val showVideoBadge = incoming && callManager.videoCall
        UiUtils.updateViewVisibilityAnimated(1f, header.videoBadge, showVideoBadge, true)
        // The reconnecting mark is updated only after the call has started.
        if (callManager.startTime > 0L) {
            header.setReconnecting(newState is Reconnecting)
        }
    }

    /**
     * Registers for emojiLoaded and enables the orientation listener. Both are undone in
     * onFragmentDestroy.
     */
    override fun onFragmentCreate(): Boolean {
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.emojiLoaded)
        val appContext = AppContext.applicationContext
        if (appContext != null) {
            orientationSensor = ProximitySensorHelper(appContext, SwitchTask(22, this))
        }
        val sensor = orientationSensor
        if (sensor != null) {
            (sensor.listener as OrientationListener).enable()
        }
        super.onFragmentCreate()
        return true
    }

    /**
     * Cancels the preview drag springs and size animation, recycles the velocity tracker, stops
     * the hint animator, releases both video views, disables orientation, dismisses the popup,
     * removes the observer and cancels any pending close. It then clears currentInstance.
     */
    override fun onFragmentDestroy() {
        val callViews = views as CallViews?
        if (callViews != null) {
            val container = callViews.videoContainer
            val dragController = container.dragController
            dragController.springX?.cancel()
            dragController.springY?.cancel()
            dragController.sizeAnimator?.cancel()
            // The tracker is recycled and then set to null, so it is never used after recycling.
            dragController.velocityTracker?.recycle()
            dragController.velocityTracker = null
            val hintController = container.hintController
            hintController.animator?.cancel()
            hintController.animator = null
            container.mainView.release()
            container.previewView.release()
        }
        val sensor = orientationSensor
        if (sensor != null) {
            (sensor.listener as OrientationListener).disable()
        }
        outputPopup?.dismiss(true)
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.emojiLoaded)
        val state = uiState
        val ended = if (state is Ended) state else null
        if (ended != null) {
            // Cancels the close scheduled in onUiStateChanged, so it cannot run after the fragment
            // is destroyed.
            AppUtils.cancelRunOnUIThread(ended.closeTask)
        }
        currentInstance = null
        super.onFragmentDestroy()
    }

    /**
     * Stops the pending hide and lets the screen turn off. The flag is cleared on the current
     * activity's window when there is one, or else through the app-wide keep-screen-on switch,
     * mirroring onResume.
     */
    override fun onPause() {
        super.onPause()
        AppUtils.cancelRunOnUIThread(hideTask)
        val activity = ActivityTracker.currentActivity()
        if (activity != null) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            return
        }
        AppUtils.setKeepScreenOn(false)
    }

    /**
     * Handles the events listed in getEventKeys. A state change goes through toUiState and
     * triggers onUiStateChanged only when the mapped value differs. Media and device events
     * refresh the controls, hints and video from the manager's current values.
     */
    override fun onCallEvent(event: CallEvent) {
        when (event) {
            is CallStateChanged -> {
                val newUiState = toUiState(callManager.state)
                val oldState = uiState
                if (oldState != newUiState) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(this).debug("Changing UI state from $uiState to $newUiState")
                    }
                    // uiState is updated before onUiStateChanged runs, so the methods it calls
                    // already see the new state.
                    uiState = newUiState
                    onUiStateChanged(oldState, newUiState)
                }
            }
            is AudioLevelChanged -> {
                (views as CallViews?)?.let { callViews ->
                    callViews.header.avatarWave.setLevel(Math.max(event.localLevel, event.remoteLevel))
                }
            }
            is SignalChanged -> {
                (views as CallViews?)?.let { callViews ->
                    callViews.header.signalView.icon.setImageResource(
                        when (event.signal) {
                            // Signal 0 shows the reconnecting icon, 1 shows the bad-connection
                            // icon, and any other value shows full signal.
                            0 -> R.drawable.ic_cellular_reconnecting_24
                            1 -> R.drawable.ic_cellular_badconnection_24
                            else -> R.drawable.ic_cellular_fullstate_24
                        }
                    )
                }
            }
            is MediaStateChanged -> {
                // Controls are updated before the state is re-applied, so the fades in
                // onUiStateChanged run after the buttons match. updateVideoViews then runs last.
                updateControls()
                updateHints()
                val currentState = uiState
                onUiStateChanged(currentState, currentState)
                updateVideoViews()
            }
            is AudioDeviceChanged -> {
                // Re-enables the output button that onActionClick disabled during a simple toggle.
                updateControls()
                (views as CallViews?)?.controls?.findButton(ActionType.OutputDevice)?.let {
                    it.isClickable = true
                    it.isEnabled = true
                }
                val callViews = views as CallViews?
                if (callViews != null) {
                    val selector = callViews.outputSelector
                    // An open selector sheet is dismissed and shown again, so it lists the new
                    // devices.
                    val dialog = selector.dialog as BottomSheet?
                    if (dialog != null && dialog.isShowing) {
                        (selector.dialog as BottomSheet?)?.dismiss()
                        selector.dialog = null
                        selector.show()
                    }
                }
                val popup = outputPopup
                if (popup != null) {
                    val router = AudioRouters.instance ?: synchronized(AudioRouter::class.java) {
                        var created: AudioRouter? = AudioRouters.instance
                        if (created == null) {
                            val appContext = AppContext.applicationContext!!
                            created = if (Build.VERSION.SDK_INT >= 31) ModernAudioRouter(appContext)
                            else LegacyAudioRouter(appContext)
                        }
                        AudioRouters.instance = created
                        created
                    }
                    // With no current device reported, the popup row falls back to showing the
                    // earpiece.
                    val currentDevice = router.getCurrentDevice() ?: Earpiece
                    val item = popup.currentDeviceItem
                    val name = CallResources.getDeviceName(currentDevice)
                    item.setIconAndText(CallResources.getDeviceIcon(currentDevice), name)
                }
            }
            is CameraFacingChanged -> {
                val mirror = callManager.isFrontCamera() && !callManager.isScreenSharing()
                // Our camera renders in the main view when swapped and in the preview otherwise,
                // matching updateVideoViews. Mirroring follows the front camera and is never
                // applied while screen sharing.
                val callViews = views as CallViews?
                val holder = if (callManager.uiFlags.swapped) {
                    callViews?.videoContainer?.mainView
                } else {
                    callViews?.videoContainer?.previewView
                }
                if (holder != null) {
                    val renderer = holder.rendererHolder.getRenderer()
                    if (renderer != null) {
                        if (callManager.uiFlags.swapped) {
                            renderer.setFrontFacing(callManager.isFrontCamera())
                        }
                        renderer.setMirrored(mirror)
                    }
                }
            }
        }
    }

    /**
     * Matches the request codes from onActionClick: 101 retries the microphone toggle and 102
     * retries the camera toggle, and each needs the first result to be granted (0). Empty results
     * do nothing.
     */
    override fun onRequestPermissionsResultFragment(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != 101) {
            if (requestCode == 102 && grantResults.firstOrNull() == 0) {
                callManager.toggleCamera()
            }
        } else if (grantResults.firstOrNull() == 0) {
            callManager.toggleMicrophone()
        }
    }

    /**
     * Only these event keys are delivered to onCallEvent.
     */
    override fun getEventKeys(): ArrayList<CallEventKey> = arrayListOf(
        CallStateChanged.KEY,
        MediaStateChanged.KEY,
        AudioDeviceChanged.KEY,
        AudioLevelChanged.KEY,
        SignalChanged.KEY,
        CameraFacingChanged.KEY,
    )

    /**
     * Refreshes the duration text and the controls, then keeps the screen on, using the same
     * activity or app-wide fallback as onPause.
     */
    override fun onResume() {
        isPaused = false
        updateDuration(false)
        updateControls()
        val activity = ActivityTracker.currentActivity()
        if (activity != null) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            return
        }
        AppUtils.setKeepScreenOn(true)
    }

    /**
     * 0 is a fully transparent color.
     */
    override fun getNavigationBarColor(): Int = 0

    /**
     * Each loaded emoji page redraws the key view, which fills in emojis that were not loaded when
     * the key was computed.
     */
    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any?) {
        if (id == NotificationCenter.emojiLoaded) {
            (views as CallViews?)?.keyView?.update()
        }
    }

    override fun shouldKeepAlive(): Boolean = keepAlive
}
