/*
 * Runs one of many unrelated jobs, chosen by an integer type and applied to a target object with a
 * payload, as a single Runnable. run() switches on the type. Each branch, or the private method it
 * delegates to, casts target and payload to the types it expects and then works only on those
 * objects, on SharedConfig, or on other shared singletons. The jobs cover several areas: passcode
 * entry and setup, list and bulletin UI updates, SQLite writes through the storage controller,
 * merging dialog filters, camera and screen capture setup, completing token requests, and applying
 * batched playback-info updates. The only chaining shown is that type 2 posts a new type-4 runner
 * onto the storage queue, and some jobs post further work to the UI thread or the global queue.
 */
package com.mimezo.tasks2

import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.BuildVars
import android.animation.ValueAnimator
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.mimezo.groupcall.ConditionalTask
import com.mimezo.groupcall.PayloadTask
import com.mimezo.schema.Authorization
import com.mimezo.schema.ChannelFull
import com.mimezo.api.ChannelPeer
import com.mimezo.schema.ChatFull
import com.mimezo.schema.ChatFullItem
import com.mimezo.api.CustomDialogFilter
import com.mimezo.api.DialogFilter
import com.mimezo.api.DialogItem
import com.mimezo.api.GroupChat
import com.mimezo.api.InputPeer
import com.mimezo.schema.InputPeerUser
import com.mimezo.schema.ObjectDecoder2
import com.mimezo.schema.Peer3
import com.mimezo.schema.UpdateLangPack
import com.mimezo.api.UpdateNotification
import com.mimezo.schema.UpdateServiceNotification
import com.mimezo.schema.UpdateShortSentMessage
import com.mimezo.schema.UserFull
import com.mimezo.schema.UserItem
import com.mimezo.arrays.ArrayHelpers
import com.mimezo.async.PendingResult
import com.mimezo.tgnet.NativeByteBuffer
import com.mimezo.bulletin.Bulletin
import com.mimezo.bulletin.BulletinAnimatorListener
import com.mimezo.bulletin.BulletinBuilder
import com.mimezo.bulletin.BulletinUpdateListener
import com.mimezo.bulletin.BulletinView
import com.mimezo.callbacks.PeerSetMover
import com.mimezo.calls.CameraCapture
import com.mimezo.calls.CameraEventsListener
import com.mimezo.calls.CameraSwitchListener
import com.mimezo.calls.RotatedCapturerObserver
import com.mimezo.calls.ScreenCapture
import com.mimezo.calls.ScreenCaptureStopCallback
import com.mimezo.calls.VideoCapture
import com.mimezo.ui2.SelectionManager
import com.mimezo.chatui.ChatFragment
import com.mimezo.collection.ListState
import com.mimezo.collection.OrderMap
import com.mimezo.collection.OrderMapDefaults
import com.mimezo.tasks.ChipView
import com.mimezo.tasks.DelayedAction
import com.mimezo.components.FabMaterial3
import com.mimezo.tasks2.LocationState
import com.mimezo.components.ParentLayout
import com.mimezo.datastore.DataStoreWriter
import com.mimezo.dialogs.DialogsResult
import com.mimezo.dispatch.Category
import com.mimezo.dispatch.EventDispatcher
import com.mimezo.dispatch.EventListener
import com.mimezo.errors.RuntimeFailure
import com.mimezo.events.EventResult
import com.mimezo.filters.FilterList
import com.mimezo.homecountry.SessionFormatter
import com.mimezo.credential.CanvasListener
import com.mimezo.handlers.DialogFiltersHandler
import com.mimezo.support.DensityUtils
import com.mimezo.support.MessageFlags
import com.mimezo.support.PacketCodec
import com.mimezo.support.Strings2
import com.mimezo.localization.LocaleStrings
import com.mimezo.passcode2.LockState
import com.mimezo.passcode2.PasscodeTimerTask
import com.mimezo.core4.ToStringHelper
import com.mimezo.messaging.IntentHandler
import com.mimezo.messaging.TokenProvider
import com.mimezo.messenger.R
import com.mimezo.messenger.voip.VideoCapturerDevice
import com.mimezo.passcode.InputMode
import com.mimezo.passcode.PasscodeAction
import com.mimezo.passcode.PasscodeAdapter
import com.mimezo.passcode.PasscodeFragment
import com.mimezo.passcode.PasscodeItems
import com.mimezo.passcode.PasscodeTimerHolder
import com.mimezo.playback.PlaybackInfoUpdate
import com.mimezo.player.ConcatTimeline
import com.mimezo.player.MediaTimeline
import com.mimezo.player.PlaybackSnapshot
import com.mimezo.player.PlayerCore
import com.mimezo.player.SourceHolder
import com.mimezo.sessions.SessionActionType
import com.mimezo.sessions.SessionActivity
import com.mimezo.sheets.PeerSheet
import com.mimezo.support.Preconditions
import com.mimezo.tl.helper.Serializer
import com.mimezo.animation.AnimatorManager
import com.mimezo.widgets.PopupController
import com.mimezo.widgets.SelectionItem
import com.mimezo.workers.TaskTracker
import kotlin.jvm.internal.Ref
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SurfaceTextureHelper
import java.nio.charset.Charset
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Timer
import kotlin.math.ceil
import kotlin.math.max

/**
 * A single job description held in three read-only properties. type picks the branch in run().
 * target and payload are cast unchecked inside that branch, so a caller must pair them with the
 * types that branch expects, or run() fails with a ClassCastException.
 */
class TaskRunner(val target: Any?, val type: Int, val payload: Any?) : Runnable {
    /**
     * Handles a passcode submission according to the ordinal of the view model's mode. Ordinals 0
     * and 1 accept a first entry, 2 checks against the stored passcode, and 3 confirms a new code
     * and stores its hash. Every ordinal rejects empty text and, in PinCode input mode, any length
     * other than four. Any other ordinal throws RuntimeFailure.
     */
    private fun submitPasscode() {
        val fragment = this.target as PasscodeFragment
        val passcodeText = this.payload as String
        val mode = fragment.viewModel.mode.ordinal

        when (mode) {
            // For ordinals 0 and 1 the text gets only the empty and length checks. If it passes,
            // input is disabled and the text is handed to a PayloadTask that the input view runs
            // through runOnSuccess.
            0, 1 -> {
                when {
                    // Empty passcode case
                    passcodeText.isEmpty() -> {
                        fragment.showError(
                            LocaleStrings.formatString(
                                R.string.PasscodeErrorEmpty, fragment.getInputModeName(fragment.viewModel.inputMode)
                            )
                        )
                    }
                    // Wrong pin code size
                    fragment.viewModel.inputMode == InputMode.PinCode && passcodeText.length != 4 -> {
                        fragment.showError(fragment.getLocalizedString(R.string.PasscodeErrorPinCodeSize))
                    }
                    else -> {
                        fragment.getInputView().setInputEnabled(false)
                        fragment.getInputView().runOnSuccess(
                            PayloadTask(fragment, 2, passcodeText)
                        )
                    }
                }
            }
            // The order of the checks matters here. The timed-lock check comes before
            // verifyPasscode, so while the lock is active no attempt is verified, and none reaches
            // onWrongPasscode.
            2 -> {
                when {
                    // Empty passcode case
                    passcodeText.isEmpty() -> {
                        fragment.showError(
                            LocaleStrings.formatString(
                                R.string.PasscodeErrorEmpty, fragment.getInputModeName(fragment.viewModel.inputMode)
                            )
                        )
                    }
                    // Wrong pin code size
                    fragment.viewModel.inputMode == InputMode.PinCode && passcodeText.length != 4 -> {
                        fragment.showError(fragment.getLocalizedString(R.string.PasscodeErrorPinCodeSize))
                    }
                    // Cannot unlock yet timer is active
                    SharedConfig.lastTimedLockDuration > 0 && SharedConfig.lastTimedLockTime + SharedConfig.lastTimedLockDuration > SystemClock.elapsedRealtime() -> {
                        // The countdown length comes from the whole lock duration, rounded up to
                        // whole seconds with a floor of one. For example, 2500 ms gives ceil(2.5)
                        // = 3, so 3000 ms. A duration of 300 ms gives 1, so 1000 ms.
                        val secondsLeft =
                            max(1, ceil(SharedConfig.lastTimedLockDuration / 1000.0).toInt())
                        fragment.getInputView().setInputEnabled(false)
                        fragment.getInputView().runOnLocked(
                            PasscodeAction(
                                fragment, 3
                            )
                        )
                        (fragment.timerHolder as PasscodeTimerHolder?)?.let { bindViewHolder ->
                            val errorLayout = bindViewHolder.errorLayout
                            errorLayout.remainingMillis = secondsLeft * 1000
                            // Any earlier timer on the error layout is cancelled before a new one
                            // is installed. Without this, two countdowns would tick against the
                            // same layout.
                            errorLayout.timer?.cancel()
                            errorLayout.timer = null
                            errorLayout.timer = Timer()
                            // The Ref holders give the timer task mutable cells for the remaining
                            // milliseconds and the start time. The task is scheduled to run at
                            // once and then every 1000 ms.
                            val remaining = Ref.IntRef()
                            remaining.element = errorLayout.remainingMillis
                            val startTime = Ref.LongRef()
                            startTime.element = System.currentTimeMillis()
                            errorLayout.timer?.schedule(
                                PasscodeTimerTask(errorLayout, startTime, remaining, 0), 0L, 1000L
                            )
                            errorLayout.setState(LockState.Timer)
                        }
                    }
                    // Incorrect passcode
                    !SharedConfig.verifyPasscode(passcodeText) -> {
                        SharedConfig.onWrongPasscode()
                        fragment.showError(
                            LocaleStrings.formatString(
                                R.string.PasscodeErrorInvalid, fragment.getInputModeName(fragment.viewModel.inputMode)
                            )
                        )
                    }
                    else  -> {
                        // Input is disabled before anything else so the code cannot be submitted a
                        // second time. failedAttempts is reset and saved before the success action
                        // runs.
                        fragment.getInputView().setInputEnabled(false)
                        SharedConfig.failedAttempts = 0
                        SharedConfig.saveConfig()
                        fragment.getInputView().runOnSuccess(
                            PasscodeAction(fragment, 4)
                        )
                    }
                }
            }
            // Ordinal 3 confirms a new code. After the empty and length checks, the text must
            // equal viewModel.firstEntry exactly, as a case-sensitive string comparison.
            3 -> {
                when {
                    // Empty passcode case
                    passcodeText.isEmpty() -> {
                        fragment.showError(
                            LocaleStrings.formatString(
                                R.string.PasscodeErrorEmpty, fragment.getInputModeName(fragment.viewModel.inputMode)
                            )
                        )
                    }
                    // Wrong pin code size
                    fragment.viewModel.inputMode == InputMode.PinCode && passcodeText.length != 4 -> {
                        fragment.showError(fragment.getLocalizedString(R.string.PasscodeErrorPinCodeSize))
                    }
                    // Equality is false
                    passcodeText != fragment.viewModel.firstEntry -> {
                        fragment.showError(
                            LocaleStrings.formatString(
                                R.string.PasscodeErrorEquality, fragment.getInputModeName(fragment.viewModel.inputMode)
                            )
                        )
                    }
                    else -> {
                        fragment.getInputView().setInputEnabled(false)
                        val passcodeHash: String = SharedConfig.passcodeHash
                        // isFirstSetup must be captured before passcodeHash is overwritten below.
                        // Read afterwards, it would always see a non-empty hash.
                        val isFirstSetup = passcodeHash.length == 0
                        try {
                            // Hash of salt + passcode + salt
                            val salt = ByteArray(16)
                            SystemUtils.random.nextBytes(salt)
                            val bytes = passcodeText.toByteArray(Charset.forName("UTF-8"))
                            val size = bytes.size + 32
                            val data = ByteArray(size)
                            System.arraycopy(salt, 0, data, 0, 16)
                            System.arraycopy(bytes, 0, data, 16, bytes.size)
                            System.arraycopy(salt, 0, data, bytes.size + 16, 16)
                            // The hash of the whole buffer is stored as hex. The salt is stored
                            // beside it because a fresh random salt is drawn every time, and the
                            // hash cannot be reproduced without it.
                            SharedConfig.passcodeHash = SystemUtils.bytesToHex(SystemUtils.computeHash(size, data))
                            SharedConfig.passcodeSalt = salt
                        } catch (e: Exception) {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.loggerFor(fragment).error(e)
                            }
                        }
                        SharedConfig.passcodeEnabled = true
                        // passcodeType is 0 for PinCode input and 1 for any other input mode.
                        SharedConfig.passcodeType = if (fragment.viewModel.inputMode != InputMode.PinCode) 1 else 0
                        SharedConfig.saveConfig()
                        fragment.getInputView().runOnSuccess(
                            ConditionalTask(fragment, isFirstSetup, 1)
                        )
                    }
                }
            }
            else -> {
                // Only mode ordinals 0 to 3 are handled. Reaching this branch means the view model
                // holds a mode this method does not support.
                throw RuntimeFailure(6)
            }
        }
    }

    /**
     * Switches between PinCode and Passcode input. It replaces the single entry row in the
     * adapter, refreshes the rows whose content depends on the mode, and updates the floating
     * button.
     */
    private fun togglePasscodeMode() {
        val fragment = this.target as PasscodeFragment
        val adapter = this.payload as PasscodeAdapter

        // Both the new mode and the replacement row are derived from the mode before the view
        // model is replaced a few lines below. Evaluated after that copy, they would come out
        // inverted.
        val to =
            if (fragment.viewModel.inputMode == InputMode.PinCode) InputMode.Passcode else InputMode.PinCode

        val pinOrPasscodeView =
            if (fragment.viewModel.inputMode == InputMode.PinCode) PasscodeItems.EnterPasscodeView else PasscodeItems.EnterPinCodeView

        // Finds the one entry row, whichever kind it currently is. The new row overwrites it in
        // place, so the list length and every other position stay the same.
        val index = adapter.items.indexOfFirst {
            it == PasscodeItems.EnterPinCodeView || it == PasscodeItems.EnterPasscodeView
        }
        fragment.viewModel = fragment.viewModel.copy(to)
        adapter.items[index] = pinOrPasscodeView
        (ArrayHelpers.asList(
            arrayOf(
                PasscodeItems.Title,
                PasscodeItems.Subtitle,
                PasscodeItems.EnterPinCodeView,
                PasscodeItems.EnterPasscodeView,
                PasscodeItems.SwitchModeAction
            )
        ) as List<PasscodeItems>).forEach {
            // positionOf may give null for items that are not in the current list. Those are
            // skipped, so only rows that are present get notifyChanged.
            val position: Number? = adapter.positionOf(it)
            if (position != null) {
                adapter.notifyChanged(position.toInt())
            }
        }

        (fragment.fab as FabMaterial3).apply {
            // The button is always made visible, and extended only when switching to Passcode
            // mode.
            visibility = View.VISIBLE
            setExtended(to == InputMode.Passcode)
        }
    }

    /**
     * The tracker is told the task has finished in a finally block. It therefore hears about
     * completion even when the runnable throws, and the exception still propagates afterwards.
     */
    private fun runAndRelease() {
        val lock = this.target as TaskTracker
        val run = this.payload as Runnable
        try {
            run.run()
        } finally {
            lock.onTaskFinished()
        }
    }

    /**
     * Slides the bulletin view up into place from below its resting position, over a 200 ms value
     * animation.
     */
    private fun animateIn() {
        val bulletinView = this.target as BulletinView
        val bulletin = this.payload as Bulletin

        // The start offset is the view's measured height plus two 16dp margins, so the whole
        // bulletin begins out of view. For example, a height of 120 px with dp(16) = 40 gives
        // 200f.
        val totalHeight = (DensityUtils.dp(16) * 2 + bulletinView.measuredHeight).toFloat()

        bulletinView.translationY = totalHeight
        bulletinView.setVisibility(View.VISIBLE)
        // The animator runs a fraction from 0 to 1. BulletinUpdateListener receives the view,
        // totalHeight and the bulletin for each frame.
        val transition = ValueAnimator.ofFloat(0f, 1f)
        transition.setDuration(200)
        transition.addUpdateListener(
            BulletinUpdateListener(
                bulletinView, totalHeight, bulletin
            )
        )
        transition.addListener(
            BulletinAnimatorListener(
                0, bulletin
            )
        )
        transition.start()
        // The running animator is stored on the view after start.
        bulletinView.animator = transition
    }

    /**
     * Adds a newly authorized session to the sessions screen and shows a confirmation bulletin.
     * Any failure is logged only when logs are enabled, and is otherwise swallowed.
     */
    private fun addSession() {
        val activity = this.target as SessionActivity
        val session = this.payload as Authorization
        try {
            val adapter = activity.getSessionsAdapter()
            val sessions = adapter.sessions
            // An empty session list gets the session appended and a full refresh. A non-empty list
            // gets the session at index 0 and a single Session row inserted at adapter position 8.
            // That fixed position does not depend on how many sessions already exist.
            if (sessions.isEmpty()) {
                sessions.add(session)
                adapter.refreshAll()
            } else {
                sessions.add(0, session)
                adapter.items.add(8, SessionActionType.Session)
                adapter.notifyInserted(8)
            }
            BulletinBuilder(
                activity, activity.resourcesProvider
            ).apply {
                // The bulletin text is the localized confirmation label and the formatted session
                // joined by ": ".
                text = Strings2.format("%s: %s", activity.getLocalizedString(R.string.AuthAnotherClientOk), SessionFormatter.format(session))
                show()
            }
        } catch (e: Exception) {
            if (BuildVars.LOGS_ENABLED) {
                activity.getLogger().error(e)
            }
        }
    }

    private fun notifyListeners() {
        val activeProvider = this.target as EventDispatcher
        val buyResult = this.payload as EventResult
        // The whole loop runs under the dispatcher's lock, so every listener is called while the
        // lock is held. A listener that blocks delays anything else waiting on that lock. Each
        // listener gets the same result, with false as the second argument.
        synchronized(activeProvider.lock) {
            for (listener in activeProvider.listeners as ArrayList<EventListener>) {
                listener.onEvent(buyResult, false)
            }
        }
    }

    /**
     * Reacts to a tapped peer. It opens a chat directly when the user has no profile info or the
     * screen is landscape, and otherwise shows a peer sheet, building it only when none exists
     * yet.
     */
    private fun openDialog() {
        val holder = this.target as LocationState
        val item = this.payload as SelectionManager

        val fragment = holder.fragment
        val info = item.peer
        // selectedPeer is set before the user lookup. It therefore changes even when the method
        // returns early because the user is not in holder.users.
        holder.selectedPeer = info
        val users = holder.users
        val user = users.get(info.userId) as UserItem? ?: return

        val parentFragment = fragment.getMessagesController()
        // The cached user is handed to the messages controller with false before either UI path is
        // chosen.
        parentFragment.putUser(user, false)
        val displaySize = AndroidUtilities.displaySize
        val isLandscape = displaySize.x > displaySize.y
        // The chat opens instead of the sheet when profileInfo is null or the display is wider
        // than tall. For example, a 2400×1080 display counts as landscape and goes straight to the
        // chat.
        if (user.profileInfo == null || isLandscape) {
            holder.chatOpened = true
            fragment.dismissDialogs()
            val params = Bundle()
            val chatFragment = ChatFragment(params, null, null)
            params.putLong("user_id", user.id)
            params.putBoolean("removeFragmentOnChatOpen", false)
            fragment.presentFragment(chatFragment)
            return
        }
        // A sheet is built only when the holder has none. While holder.peerSheet is set, a further
        // call does nothing past this point.
        if (holder.peerSheet == null) {
            val pane = item.parent as ParentLayout
            val sheet = PeerSheet(holder, fragment.getParentActivity(), pane, fragment.getResourceProvider(), holder.delegate)
            holder.peerSheet = sheet
            val peer = holder.selectedPeer
            val cell = item.cell
            sheet.peer = peer
            sheet.cell = cell
            val listView = sheet.listView
            val listAdapter = listView.listAdapter
            if (listAdapter != null) {
                listAdapter.cell = cell
            }
            val userId = peer.userId
            val description = peer.description
            // This resets the sheet's list for the new peer. It sets the loading flag, clears all
            // seven item collections, refreshes the adapter before and after clearing, drops the
            // selection, and sets chatId to the peer's user id.
            listView.loading = true
            listAdapter!!.refresh()
            listView.items.clear()
            listView.headers.clear()
            listView.sections.clear()
            listView.sortedItems.clear()
            listView.filteredItems.clear()
            listView.pendingItems.clear()
            listView.cachedItems.clear()
            listAdapter.refresh()
            listView.selectedItem = null
            listView.chatId = userId
            // Chat info is requested only for a non-zero user id, tagged with the list view's
            // requestTag.
            if (userId != 0L) {
                MessagesController.getInstance(listView.account).requestChatInfo(listView.requestTag, userId.toInt(), true)
            }
            val sheetUser = users.get(peer.userId) as UserItem?
            sheet.titleView.text = Logger2.getUserName(sheetUser)
            val subtitle = sheet.subtitleView
            subtitle.text = description
            // TextUtils.isEmpty treats null and "" alike, so the subtitle is hidden in both cases.
            subtitle.visibility = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE
            sheet.contentView.requestLayout()
            // The dismiss listener is attached before show() so it is in place for the sheet's
            // whole lifetime.
            sheet.setOnDismissListener(DelayedAction(5, holder))
            sheet.show()
        }
    }

    /**
     * Forwards the category to the receiver's listener together with the constant 3. The listener
     * must be a CanvasListener, or the cast fails.
     */
    private fun notifyCategoryChanged() {
        val receiver = this.target as CategoryHolder
        val category = this.payload as Category
        (receiver.listener as CanvasListener).onChanged(category, 3)
    }

    private fun handleIntent() {
        val root = this.target as IntentHandler
        val intent = this.payload as Intent
        root.handle(intent)
    }

    /**
     * Completes the pending result with whatever the messaging call returns. Any Exception it
     * throws goes to setError instead, so exactly one of setResult or setError is called.
     */
    private fun completeFirebaseTokenTask() {
        val messaging = this.target as FirebaseMessaging
        val source = this.payload as PendingResult
        try {
            val token = messaging.a()
            source.setResult(token)
        } catch (e: Exception) {
            source.setError(e)
        }
    }

    /**
     * Completes the pending result the same way, with getToken's value or its exception.
     */
    private fun completeTokenTask() {
        val scheduler = this.target as TokenProvider
        val source = this.payload as PendingResult
        try {
            val token = scheduler.getToken()
            source.setResult(token)
        } catch (e: Exception) {
            source.setError(e)
        }
    }

    /**
     * Sets up video capture for the camera type in target. "screen" builds a screen capturer from
     * a stored media projection permission. Any other value selects a front or non-front camera,
     * which is then created, switched to, or ignored depending on the device's current state.
     */
    private fun initCamera() {
        val cameraType = this.target as String
        val device = this.payload as VideoCapturerDevice

        // Without an application context nothing is set up and the method returns silently.
        val context = AppContext.context ?: return
        if (cameraType == "screen") {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(device).debug("Init screen device...")
            }

            // Checking if permission is obtained
            val permission = VideoCapturerDevice.mediaProjectionPermission
            if (permission == null) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(device)
                        .debug("Unable to initialize screen device, because media projection permission is not set.")
                }

                return
            }

            // The permission is cleared right after it is read, so it is used once. A later call
            // without a newly stored permission returns at the null check above.
            VideoCapturerDevice.mediaProjectionPermission = null

            // Creating screen capturer
            val data = device.createScreenCapture(permission)

            // The device state is updated to the new capture before the observer check. So even
            // when the method returns because the observer is null, the state already holds the
            // uninitialized screen capture.
            device.updateState(data)

            // Trying to initialize capturer
            val observer = device.nativeObserver
            if (observer == null) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(device)
                        .warn("Cannot init screen capturer: native capturer observer is null.")
                }

                return
            }

            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(device).debug("Initializing screen capturer...")
            }

            data.capturer.initialize(data.textureHelper, context, observer)
            return
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(device).debug("Initializing camera device...")
        }

        // Checking Camera2 support
        val isCamera2Supported = Camera2Enumerator.isSupported(context)

        // Creating camera enumerator
        val enumerator: CameraEnumerator =
            Camera2Enumerator(context).takeIf { isCamera2Supported } ?: Camera1Enumerator()

        // Trying to find requested camera device
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(device).debug("Trying to find $cameraType camera device...")
        }

        var deviceName: String? = null
        // Only "front" asks for a front-facing camera. Any other value, such as "back", selects
        // the first camera that is not front-facing.
        val shouldBeFrontFacing = "front" == cameraType

        // Device names are scanned in enumeration order, and the first one whose facing matches
        // wins.
        for (name in enumerator.deviceNames) {
            val isFrontFacing = enumerator.isFrontFacing(name)

            if (isFrontFacing == shouldBeFrontFacing) {
                deviceName = name
                break
            }
        }

        if (deviceName == null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(device).warn("Unable to find camera for device name \"$cameraType\"")
            }

            return
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(device).debug("Found $deviceName device.")
        }

        // Creating camera capturer
        when (val state = device.state) {
            is VideoCapture -> {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(device).debug("Creating camera capturer...")
                }

                val cameraV = enumerator.createCapturer(
                    deviceName, CameraEventsListener(
                        device
                    )
                )
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(device).debug("Creating surface texture helper...")
                }

                val eglContext = VideoCapturerDevice.getEglBase().eglBaseContext

                val surfaceTextureHelper =
                    SurfaceTextureHelper.create("VideoCapturerThread", eglContext)
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(device).debug("Surface texture helper created successfully!")
                }

                // As in the screen path, the state becomes CameraCapture before the observer
                // check. A missing observer therefore leaves a created but uninitialized capturer
                // in the state.
                device.updateState(CameraCapture(cameraV, surfaceTextureHelper))

                // Trying to initialize capturer
                val observer = device.nativeObserver
                if (observer == null) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(device)
                            .warn("Cannot init camera capturer: native capturer observer is null.")
                    }

                    return
                }

                // The native observer is wrapped together with the camera's front-facing flag. The
                // wrapper is stored on the device before the capturer is initialized with it.
                val rotatedObserver = RotatedCapturerObserver(
                    context,
                    enumerator.isFrontFacing(deviceName), observer
                )
                device.rotatedObserver = rotatedObserver

                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(device).debug("Initializing camera capturer...")
                }

                cameraV.initialize(surfaceTextureHelper, context, rotatedObserver)
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(device).debug("Starting camera capture with size (1280, 720)")
                }

                // Capture always starts at 1280×720 and 30 frames per second, whatever the device
                // supports.
                cameraV.startCapture(1280, 720, 30)
            }
            is CameraCapture -> {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(device).debug("Switching camera to $deviceName")
                }

                // Switching reuses the existing capturer and texture helper. No new state is set
                // here, and the result is reported to CameraSwitchListener.
                val videoCapture = state.capturer
                videoCapture.switchCamera(CameraSwitchListener(device), deviceName)
            }
            else -> {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(device)
                        .debug("Unable to initialize camera device, because device in $state state.")
                }
            }
        }
    }

    /**
     * Rebuilds a running screen capture after a new media projection permission arrives. It acts
     * only when a permission is stored, the state is ScreenCapture and needsRecreation is true.
     * Otherwise it leaves the permission in place for initCamera's screen path to consume.
     */
    private fun recreateScreenCapturer() {
        val device = this.target as VideoCapturerDevice
        val context = this.payload as Context

        // Trying to get permission for screen capture
        val permission = VideoCapturerDevice.mediaProjectionPermission ?: return


        // Checking if current state needs capturer to be recreated
        val capture = device.state
        if (capture !is ScreenCapture) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(device)
                    .debug("Screen permission received, but current state is $capture. Waiting for normal init flow.")
            }

            return
        }
        if (capture.needsRecreation.not()) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(device)
                    .debug("Screen permission received, but capturer recreation is not needed.")
            }

            return
        }

        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(device).debug("Screen permission received. Recreating screen capturer...")
        }

        // The permission is cleared only after both checks pass. The early returns above therefore
        // keep it available for the normal init flow.
        VideoCapturerDevice.mediaProjectionPermission = null

        // Recreating screen capturer
        val recreating: ScreenCapture?
        val observer = device.nativeObserver
        if (observer == null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(device)
                    .warn("Cannot recreate screen capturer: native capturer observer is null.")
            }

            recreating = null
        } else {
            // The recreated capture takes the current screen size as its width and height.
            val screenSize = VideoCapturerDevice.getScreenSize()

            val cameraV = ScreenCapturerAndroid(
                permission,
                ScreenCaptureStopCallback(
                    device, 1
                )
            )

            val eglContext = VideoCapturerDevice.getEglBase().eglBaseContext

            val surfaceTextureHelper = SurfaceTextureHelper.create(
                "ScreenCapturerThread",
                eglContext
            )
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(device).debug("Initializing recreated screen capturer...")
            }

            cameraV.initialize(surfaceTextureHelper, context, observer)
            // The copy carries the new size, capturer and texture helper with both trailing flags
            // false. It is stored before capture starts.
            recreating = capture.copy(
                screenSize.x,
                screenSize.y,
                cameraV,
                surfaceTextureHelper,
                false,
                false
            )
            device.updateState(recreating)
        }

        // recreating is null only when the native observer was missing. In that case no capture
        // starts and the device state is left as it was.
        if (recreating != null) {
            val videoCapture = recreating.capturer
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(device).debug("Starting recreated screen capturer...")
            }

            // Capture starts at the recreated size at 30 frames per second. The state is then
            // replaced by a copy with the same size, capturer and helper and the flags true,
            // false, true.
            videoCapture.startCapture((recreating.width), recreating.height, 30)
            device.updateState(
                recreating.copy(
                    recreating.width,
                    recreating.height,
                    recreating.capturer,
                    recreating.textureHelper,
                    true,
                    false,
                    true
                )
            )
        }
    }

    /**
     * Replaces cached message objects with newer versions from a sparse list keyed by dialog id,
     * and refreshes the dialogs at most once.
     */
    private fun updateMessageLists() {
        val cache = this.target as DialogCache
        val updates = this.payload as ListState

        var update = false
        val dialogsCache = cache.allMessages
        val dialogsCache2 = cache.visibleMessages
        for (i in 0 until updates.size()) {
            val dialogId = updates.keyAt(i)
            // Dialogs absent from dialogIndex are skipped entirely.
            if (cache.dialogIndex.indexOfKey(dialogId) >= 0) {
                val messages = updates.valueAt(i) as ArrayList<ChatItem>
                for (message in messages) {
                    val messageOwner = message.messageOwner

                    // Channel messages are looked up under the negated channel id, and all others
                    // under 0. For example, channelId 123 gives the key -123L.
                    val channelId =
                        (MessageFlags.getPeer(messageOwner) as? ChannelPeer)?.channelId?.let { (-it).toLong() }
                            ?: 0L

                    // When no SparseArray exists for that key, break leaves the loop over this
                    // dialog's messages, so the rest of them are not examined.
                    val arrayCache = cache.messagesByChannel.get(channelId) as SparseArray<ChatItem>? ?: break
                    val oldMessage = arrayCache[message.messageOwner.getId()]

                    // Only messages already cached under the same id are replaced; new ids are
                    // ignored. The replacement goes into the id map and into both lists, at the
                    // positions indexOf finds for the old object.
                    if (oldMessage != null) {
                        arrayCache.put(messageOwner.getId(), message)

                        val index = dialogsCache2.indexOf(oldMessage)
                        if (index >= 0) dialogsCache2[index] = message

                        val allIndex = dialogsCache.indexOf(oldMessage)
                        if (allIndex >= 0) dialogsCache[allIndex] = message

                        update = true
                    }
                }
            }
        }

        // updateDialogs runs once, only if at least one message was replaced.
        if (update) cache.updateDialogs(false)
    }

    private fun applyDialogUpdate() {
        val messages: BaseController = target as ChatController2
        val update = this.payload as UpdateShortSentMessage
        // Forwards the sent message's id, date and flags to the messages controller.
        messages.getMessagesController().processSentMessage(update.id, update.date, update.flags)
    }

    private fun setAppBadgeCount() {
        val tracker = this.target as BadgeUpdater
        val call = this.payload as Bundle
        try {
            // The bundle is sent as extras of a ContentResolver.call with method
            // "setAppBadgeCount" to the tracker's provider URI. Any exception is logged and not
            // rethrown.
            AppContext.context.contentResolver.call(tracker.providerUri, "setAppBadgeCount", null, call)
        } catch (e: Exception) {
            Logger2.logException((e))
        }
    }

    private fun finishJob() {
        val service: JobService = this.target as JobInfoSchedulerService
        val params = this.payload as JobParameters

        // Passing false for wantsReschedule tells the system not to reschedule this job.
        service.jobFinished(params, false)
    }

    private fun resetView() {
        val holder = this.target as AnimatorManager
        val view = this.payload as ChipView
        // The manager is marked finished and its view redrawn before the chip loses its highlight.
        // onStateChanged(true) comes last, after both views are invalidated.
        holder.finished = true
        holder.targetView.invalidate()
        view.highlighted = false
        view.invalidate()
        holder.onStateChanged(true)
    }

    private fun applyCallState() {
        val fragment = this.target as PopupController
        val state = this.payload as SelectionItem
        val adapter = fragment.chatView

        // The selection is applied through the chat view's callback with the stored position and
        // true, and only then is pendingSelection cleared.
        adapter.callback.onSelect(adapter, state.position, true)

        fragment.pendingSelection = null
    }

    /**
     * Rewrites a chat's stored settings row with the given chat attached. It reads the existing
     * row, rebuilds the full-chat object from it, posts a UI-thread notification, and writes all
     * six columns back. Any exception is logged and swallowed.
     */
    private fun saveChatSettings() {
        val storage = target as ChatController
        val chat = payload as Peer3
        try {
            // Reads the serialized info blob, pinned message id, online count and inviter id for
            // the chat's uid. Only the first row is used.
            val chatInfo = storage.database.query("SELECT info, pinned, online, inviter FROM chat_settings_v2 WHERE uid = ${chat.getUid()}")
            var fullChat: ChatFull? = null
            val userIds = ArrayList<Int>()
            try {
            if (chatInfo.next()) {
                val data = chatInfo.getBuffer(0)
                if (data != null) {
                    // The native buffer is released right after deserialization, because the
                    // object no longer needs it.
                    fullChat = Serializer.deserialize(ObjectDecoder2.chatFullParser, data, false) as ChatFull?
                    data.release()
                    // A stored pinned id of 0 means none and becomes null.
                    fullChat!!.setPinnedMsgId(chatInfo.getInt(1).takeIf { it != 0 })
                    if (fullChat is ChannelFull) {
                        // The online count is applied only when the object is a ChannelFull.
                        fullChat.onlineCount = chatInfo.getInt(2)
                    }
                    fullChat.getInvite().inviterId = chatInfo.getLong(3)
                }
            }
            } finally {
                // The cursor is closed in finally even when deserialization throws. That exception
                // then reaches the outer catch.
                chatInfo.close()
            }
            // With no row or no blob, fullChat stays null, the type check fails, and nothing is
            // notified or written.
            if (fullChat is ChatFullItem) {
                fullChat.chat = chat
                val key = DialogRef.of(fullChat)
                // The notifier is posted to the UI thread before the write. It runs asynchronously
                // and is not ordered against the write below.
                AndroidUtilities.runOnUiThread(ChatInfoNotifier(storage, key, 1))
                // All six columns are written back. These are id, blob, pinned id (null stored as
                // 0), online count (channels only, else 0), inviter id and invite date.
                val state = storage.database.prepare("REPLACE INTO chat_settings_v2 VALUES(?, ?, ?, ?, ?, ?)")
                val data = NativeByteBuffer(fullChat.getObjectSize())
                Serializer.serialize(fullChat, data)
                state.bindLong(1, fullChat.id)
                state.bindBuffer(2, data)
                state.bindInt(3, if (fullChat.pinnedMsgId == null) 0 else fullChat.pinnedMsgId!!.toInt())
                state.bindInt(
                    4, if (fullChat is ChannelFull) (fullChat.onlineCount ?: 0) else 0
                )
                state.bindLong(5, fullChat.invite.inviterId)
                state.bindInt(6, fullChat.invite.date)
                state.step()
                state.close()
                data.release()
            }
        } catch (e: Exception) {
            Logger2.logException((e))
        }
    }

    private fun runAndNotify() {
        val task = this.target as Runnable
        val writer = this.payload as DataStoreWriter
        try {
            task.run()
        } finally {
            // The writer's onComplete runs in finally, so it is called whether or not the task
            // throws.
            writer.onComplete()
        }
    }

    override fun run() {
        // Types 0 to 5 and 7 to 8 are handled inline, types 6 and 9 to 28 delegate to the private
        // methods above, and every other value is treated as a playback-info update.
        when (type) {
            0 -> {
                val controller: BaseController = target as MessagesController
                val update = payload as UpdateNotification
                // Posts a notification through the controller's notification center with fixed
                // leading arguments, followed by the update's key and value.
                controller.getNotificationCenter().postNotification(59, 2, update.key, update.value)
            }
            1 -> {
                val controller = target as MessagesController
                val update = payload as UpdateLangPack
                val localeManager = LocaleManager.getInstance()
                val difference = update.difference
                if (localeManager.currentLocale != null) {
                    // The pack's language code is normalized by turning '-' into '_' and
                    // lowercasing with the default locale. For example, "pt-BR" becomes "pt_br".
                    // The result is then compared with the current locale's code and base code.
                    val langCode = difference.langCode.replace('-', '_').lowercase(Locale.getDefault())
                    if (!langCode.equals(localeManager.currentLocale.code)) {
                        langCode.equals(localeManager.currentLocale.baseCode)
                    }
                }
            }
            2 -> {
                val handler = target as DialogFiltersHandler
                val filters = payload as FilterList
                val storage = (handler.controller as MessagesController).getStorage()
                // This hops to the storage queue by posting a type-4 runner with the same filters.
                // The filter merge therefore runs on that queue, not on the calling thread.
                storage.storageQueue.postRunnable(TaskRunner(storage, 4, filters))
            }
            3 -> {
                val storage = target as ChatController
                val userFull = payload as UserFull
                try {
                    // Writes the user_settings row as user id, serialized full-user blob and
                    // pinned message id, with null stored as 0.
                    val state = storage.database.prepare("REPLACE INTO user_settings VALUES(?, ?, ?)")
                    val size = userFull.getObjectSize()
                    val folderId = userFull.folderId
                    val holder = userFull.userHolder
                    val buffer = NativeByteBuffer(size)
                    Serializer.serialize(userFull, buffer)
                    state.bindLong(1, holder.user.id)
                    state.bindBuffer(2, buffer)
                    val pinnedMsgId = userFull.pinnedMsgId
                    state.bindInt(3, pinnedMsgId ?: 0)
                    state.step()
                    state.close()
                    buffer.release()
                    // Only a non-null folderId moves the dialog's folder and notifies the folder
                    // tracker for that user.
                    if (folderId != null) {
                        val folderState = storage.database.prepare("UPDATE dialogs SET folder_id = ? WHERE did = ?")
                        folderState.bindInt(1, folderId)
                        folderState.bindLong(2, holder.user.id)
                        folderState.step()
                        folderState.close()
                        storage.folderTracker.onFolderChanged(holder.user.id)
                    }
                } catch (e: Exception) {
                    Logger2.logException(e)
                }
            }
            4 -> {
                val storage = target as ChatController
                val filters = payload as FilterList
                // Merges an incoming filter list into the stored filters. For each filter it
                // tracks title, flag and icon changes, the peers newly pinned, included or
                // excluded, and the peers that were dropped or unpinned. It then loads the
                // referenced dialogs, users and chats from storage. If everything is found locally
                // the result is applied at once; otherwise a loader is posted for the missing
                // peers.
                try {
                    // Existing filter states are indexed by filter id so each incoming filter can
                    // find its current object.
                    val filtersById = SparseArray<FilterState>()
                    val count = storage.dialogFilters.size
                    for (i in 0 until count) {
                        val state = storage.dialogFilters.get(i) as FilterState
                        filtersById.put(state.filter.getId(), state)
                    }
                    val filterIds = ArrayList<Int>()
                    val usersToLoad = ArrayList<Long>()
                    val usersToLoadMap = HashMap<Long, InputPeer>()
                    val chatsToLoad = ArrayList<Long>()
                    val chatsToLoadMap = HashMap<Long, InputPeer>()
                    val dialogsToLoad = ArrayList<Long>()
                    val dialogsToLoadMap = HashMap<Long, InputPeer>()
                    val filterStates = ArrayList<FilterState>()
                    val removedPeers = HashMap<Int, HashSet<Long>>()
                    val unpinnedPeers = HashMap<Int, HashSet<Long>>()
                    val changedFilterIds = HashSet<Int>()
                    val filtersCount = filters.size
                    for (i in 0 until filtersCount) {
                        val filter = filters[i] as DialogFilter
                        val model = FilterFactory.create(filter)
                        val state = FilterState(model)
                        filterIds.add(model.getId())
                        var needsUpdate: Boolean
                        var changed: Boolean
                        // A title change sets only changed, while a flags change sets both changed
                        // and needsUpdate.
                        if (model is CustomFilter) {
                            // With no stored filter for this id, current falls back to the new
                            // model itself. The comparisons then see equal values and flag
                            // nothing.
                            val current = filtersById.get(model.getId())?.filter as? CustomFilter ?: model
                            val updated = model
                            if (!TextUtils.equals(current.title, updated.title)) {
                                current.title = updated.title
                                changed = true
                            } else {
                                changed = false
                            }
                            val oldFlags = current.flags
                            val newFlags = updated.flags
                            if (oldFlags != newFlags) {
                                current.flags = newFlags
                                needsUpdate = true
                                changed = true
                            } else {
                                needsUpdate = false
                            }
                        } else {
                            needsUpdate = false
                            changed = false
                        }
                        // An icon change is handled like a flags change and sets both needsUpdate
                        // and changed.
                        if (model is IconFilter) {
                            val current = filtersById.get(model.getId())?.filter as? IconFilter ?: model as IconFilter
                            if (model is IconFilter) {
                                val updated = model as IconFilter
                                if (current.getIcon() != updated.getIcon()) {
                                    current.setIcon(updated.getIcon())
                                    needsUpdate = true
                                    changed = true
                                }
                            }
                        }
                        // previousPeers starts with the model's included and excluded ids. Every
                        // id still left in it after the filter's peers are processed is recorded
                        // as removed.
                        val previousPeers = HashSet<Long>()
                        val previousPinned = HashSet<Long>()
                        if (model is CustomFilter) {
                            previousPeers.addAll(model.includedIds)
                            previousPeers.addAll(model.excludedIds)
                        }
                        val pinnedSize = model.getPinnedOrder().size
                        // oldPinned is a copy taken before the pinned map is cleared, so the old
                        // order stays available for comparison.
                        val oldPinned = OrderMap(pinnedSize)
                        oldPinned.addAll(model.getPinnedOrder())
                        model.getPinnedOrder().forEachKey(PeerSetMover(previousPinned, 3, previousPeers))
                        // Clears the pinned order map in place
                        val pinned = model.getPinnedOrder()
                        pinned.size = 0
                        // The shared EMPTY_GROUP default is never written. For a real table, the
                        // metadata is reset and the control byte at index capacity is set to 0xFF.
                        // For capacity 7 that is group 0 with mask 0xFF shl 56.
                        val metadata = pinned.metadata
                        if (metadata !== OrderMapDefaults.EMPTY_GROUP) {
                            ArrayHelpers.fillEmpty(metadata)
                            val groups = pinned.metadata
                            val capacity = pinned.capacity
                            val groupIndex = capacity shr 3
                            val group = groups[groupIndex]
                            val sentinelMask = 255L shl ((capacity and 7) shl 3)
                            groups[groupIndex] = sentinelMask or (group and sentinelMask.inv())
                        }
                        val loadedCapacity = pinned.capacity
                        // The growth limit is 6 for capacity 7 and otherwise capacity minus
                        // capacity/8, less the current size of 0. For example, capacity 15 gives
                        // 14 and capacity 31 gives 28.
                        pinned.growthLimit =
                            (if (loadedCapacity == 7) 6 else loadedCapacity - loadedCapacity / 8) - pinned.size
                        // Pinned peers are appended in the filter's order, each at the current map
                        // size, so they get positions 0, 1, 2 and so on. Each also counts as
                        // included.
                        if (filter.getPinnedPeers() != null) {
                            for (peer in filter.getPinnedPeers() as ArrayList<InputPeer>) {
                                val peerId = Logger2.getPeerId(peer)
                                if (!state.includedPeerIds.contains(peerId)) {
                                    state.includedPeerIds.add(peerId)
                                }
                                val position = state.filter.getPinnedOrder().size
                                state.filter.getPinnedOrder().setPosition(position, peerId)
                                previousPeers.remove(peerId)
                                // A peer that was not pinned before is queued once for dialog
                                // loading and marks the filter changed. A peer that was already
                                // pinned just leaves previousPinned.
                                if (!previousPinned.remove(peerId)) {
                                    if (!dialogsToLoadMap.containsKey(peerId)) {
                                        dialogsToLoad.add(peerId)
                                        dialogsToLoadMap[peerId] = peer
                                    }
                                    changed = true
                                }
                            }
                        }
                        if (!changed && oldPinned.size == state.filter.getPinnedOrder().size) {
                            val newPinned = state.filter.getPinnedOrder()
                            val orderMatches = booleanArrayOf(false)
                            // This walks the new pinned keys against the old order with
                            // PinnedOrderCheck. It happens only when nothing has changed so far
                            // and both maps have the same size.
                            newPinned.forEachKey(PinnedOrderCheck(oldPinned, newPinned, orderMatches, 0))
                        }
                        if (filter is CustomDialogFilter) {
                            val includePeers = filter.includePeers
                            if (includePeers != null) {
                                for (peer in includePeers as ArrayList<InputPeer>) {
                                    val peerId = Logger2.getPeerId(peer)
                                    // Pinned peers were handled above, so they are skipped among
                                    // the includes.
                                    if (state.filter.getPinnedOrder().findKey(peerId) >= 0) {
                                        continue
                                    }
                                    // A peer already listed before is taken out of previousPeers
                                    // and skipped without setting needsUpdate. A new peer is added
                                    // to the included ids, queued for loading unless already
                                    // queued, and sets needsUpdate only when it is queued here.
                                    if (peer is InputPeerUser) {
                                        if (previousPeers.remove(peerId)) {
                                            continue
                                        }
                                        if (!state.includedPeerIds.contains(peerId)) {
                                            state.includedPeerIds.add(peerId)
                                        }
                                        if (usersToLoadMap.containsKey(peerId)) {
                                            continue
                                        }
                                        usersToLoad.add(peerId)
                                        usersToLoadMap[peerId] = peer
                                    } else {
                                        if (previousPeers.remove(peerId)) {
                                            continue
                                        }
                                        if (!state.includedPeerIds.contains(peerId)) {
                                            state.includedPeerIds.add(peerId)
                                        }
                                        if (chatsToLoadMap.containsKey(peerId)) {
                                            continue
                                        }
                                        chatsToLoad.add(peerId)
                                        chatsToLoadMap[peerId] = peer
                                    }
                                    needsUpdate = true
                                }
                            }
                            val excludePeers = filter.excludePeers
                            if (excludePeers != null) {
                                // Excludes follow the same rules as includes, into
                                // excludedPeerIds, but without skipping pinned peers.
                                for (peer in excludePeers as ArrayList<InputPeer>) {
                                    val peerId = Logger2.getPeerId(peer)
                                    if (peer is InputPeerUser) {
                                        if (previousPeers.remove(peerId)) {
                                            continue
                                        }
                                        if (!state.excludedPeerIds.contains(peerId)) {
                                            state.excludedPeerIds.add(peerId)
                                        }
                                        if (usersToLoadMap.containsKey(peerId)) {
                                            continue
                                        }
                                        usersToLoad.add(peerId)
                                        usersToLoadMap[peerId] = peer
                                    } else {
                                        if (previousPeers.remove(peerId)) {
                                            continue
                                        }
                                        if (!state.excludedPeerIds.contains(peerId)) {
                                            state.excludedPeerIds.add(peerId)
                                        }
                                        if (chatsToLoadMap.containsKey(peerId)) {
                                            continue
                                        }
                                        chatsToLoad.add(peerId)
                                        chatsToLoadMap[peerId] = peer
                                    }
                                    needsUpdate = true
                                }
                            }
                        }
                        // Leftover previous peers were dropped from the filter. They are recorded
                        // as removed, and the filter is marked for update.
                        if (!previousPeers.isEmpty()) {
                            removedPeers[state.filter.getId()] = previousPeers
                            needsUpdate = true
                        }
                        // Leftover previously pinned peers are recorded as unpinned. This alone
                        // does not set needsUpdate.
                        if (!previousPinned.isEmpty()) {
                            unpinnedPeers[state.filter.getId()] = previousPinned
                        }
                        filterStates.add(state)
                        if (needsUpdate) {
                            changedFilterIds.add(state.filter.getId())
                        }
                    }
                    val dialogsResult: DialogsResult
                    if (!dialogsToLoad.isEmpty()) {
                        // loadDialogs runs only when dialog ids were queued, and it also receives
                        // the user and chat id lists. The dialog ids are comma-joined; for
                        // example, [5, -100] becomes "5,-100".
                        dialogsResult = storage.loadDialogs(usersToLoad, chatsToLoad, TextUtils.join(",", dialogsToLoad))
                        val loaded = dialogsResult.dialogs.size
                        for (i in 0 until loaded) {
                            // Every id found in storage is removed from its map, so whatever stays
                            // in the maps was not found locally.
                            dialogsToLoadMap.remove((dialogsResult.dialogs.get(i) as DialogItem).getPeerInfo().id)
                        }
                    } else {
                        dialogsResult = DialogsResult()
                    }
                    val users = ArrayList<UserItem>()
                    if (!usersToLoad.isEmpty()) {
                        storage.loadUsers(TextUtils.join(",", usersToLoad), users)
                        val loaded = users.size
                        for (i in 0 until loaded) {
                            usersToLoadMap.remove(users[i].id)
                        }
                    }
                    val chats = ArrayList<GroupChat>()
                    if (!chatsToLoad.isEmpty()) {
                        storage.loadChats(TextUtils.join(",", chatsToLoad), chats)
                        val loaded = chats.size
                        for (i in 0 until loaded) {
                            chatsToLoadMap.remove(chats[i].getId())
                        }
                    }
                    // When every queued peer was found, the filters are applied on this thread.
                    // Otherwise MissingPeersLoader is posted to the global queue with the partial
                    // results and the maps of missing ids.
                    if (usersToLoadMap.isEmpty() && chatsToLoadMap.isEmpty() && dialogsToLoadMap.isEmpty()) {
                        storage.applyFilters(
                            dialogsResult, null, users, chats, filterStates, filtersById, filterIds,
                            unpinnedPeers, removedPeers, changedFilterIds
                        )
                    } else {
                        val controller = storage.getMessagesController()
                        val missingDialogs = DialogsResult()
                        SystemUtils.globalQueue.postRunnable(
                            MissingPeersLoader(
                                controller, usersToLoadMap, dialogsResult, missingDialogs, users, chats,
                                filterStates, filtersById, filterIds, unpinnedPeers, removedPeers,
                                changedFilterIds, chatsToLoadMap, dialogsToLoadMap
                            )
                        )
                    }
                } catch (e: Exception) {
                    // A failure anywhere in the merge is only logged, and no filters are applied
                    // for this list.
                    Logger2.logException(e)
                }
            }
            5 -> {
                val storage = target as ChatController
                val message = payload as ChatItem
                try {
                    // Stores an incoming push message in unread_push_messages. The row holds the
                    // serialized message, its display strings and a small flags value.
                    val size = PacketCodec.getObjectSize(message.messageOwner)
                    val buffer = NativeByteBuffer(size)
                    PacketCodec.serialize(message.messageOwner, buffer)
                    // The key starts from the message id. For channel peers, the channel id
                    // shifted left by 32 is ORed in.
                    var messageKey = message.messageOwner.getId().toLong()
                    val peer = MessageFlags.getPeer(message.messageOwner)
                    if (peer is ChannelPeer) {
                        messageKey = messageKey or (peer.channelId shl 32).toLong()
                    }
                    // Bit 0 marks kind 2 and bit 1 marks a flagged message. A flagged message of
                    // kind 2 gives 3, and a message with neither gives 0.
                    var flags = 0
                    if (message.kind == 2) {
                        flags = 1
                    }
                    if (message.flagged) {
                        flags = flags or 2
                    }
                    val state = storage.database.prepare("REPLACE INTO unread_push_messages VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)")
                    // The statement is requeried before binding, so it starts from a clean state.
                    state.requery()
                    state.bindLong(1, ChatItem.getDialogId(message.messageOwner))
                    state.bindLong(2, messageKey)
                    state.bindLong(3, MessageFlags.getRandomId(message.messageOwner))
                    state.bindInt(4, MessageFlags.getDate(message.messageOwner))
                    state.bindBuffer(5, buffer)
                    val text = message.text
                    // A missing text, title or subtitle is stored as SQL NULL rather than an empty
                    // string.
                    if (text == null) {
                        state.bindNull(6)
                    } else {
                        state.bindString(6, text.toString())
                    }
                    val title = message.title
                    if (title == null) {
                        state.bindNull(7)
                    } else {
                        state.bindString(7, title)
                    }
                    val subtitle = message.subtitle
                    if (subtitle == null) {
                        state.bindNull(8)
                    } else {
                        state.bindString(8, subtitle)
                    }
                    state.bindInt(9, flags)
                    state.step()
                    // The buffer is released after step() has used it, then the statement is
                    // closed.
                    buffer.release()
                    state.close()
                } catch (e: Exception) {
                    Logger2.logException(e)
                }
            }
            6 -> saveChatSettings()
            7 -> {
                val storage: BaseController = target as ChatController
                val update = payload as UpdateServiceNotification
                // Applies the service notification update through the messages controller with
                // false.
                storage.getMessagesController().applyUpdate(update, false)
            }
            // Only the first element of the int array is passed on. An empty array throws an index
            // exception.
            8 -> (target as IndexReceiver).onIndex((payload as IntArray)[0])
            9 -> setAppBadgeCount()
            10 -> updateMessageLists()
            11 -> applyDialogUpdate()
            12 -> finishJob()
            13 -> resetView()
            14 -> applyCallState()
            15 -> submitPasscode()
            16 -> togglePasscodeMode()
            17 -> runAndRelease()
            18 -> animateIn()
            19 -> addSession()
            20 -> notifyListeners()
            21 -> openDialog()
            22 -> notifyCategoryChanged()
            23 -> handleIntent()
            24 -> completeFirebaseTokenTask()
            25 -> completeTokenTask()
            26 -> initCamera()
            27 -> recreateScreenCapturer()
            28 -> runAndNotify()
            else -> {
                val player = target as PlayerCore
                val update = payload as PlaybackInfoUpdate
                // Acknowledgements are counted down, and the snapshot is applied only once the
                // count reaches zero. The discontinuity and play-when-ready reasons are stored
                // from every update, so the last one wins. For example, with pendingAcks 3, an
                // ackCount of 1 leaves 2 and waits. A following ackCount of 2 reaches 0 and
                // applies.
                player.pendingAcks -= update.ackCount
                val pending = player.pendingAcks
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyReason) {
                    player.pendingPlayWhenReadyReason = update.playWhenReadyReason
                }
                if (pending == 0) {
                    val timeline = (update.snapshot as PlaybackSnapshot).timeline
                    // Masking is reset when the timeline goes from non-empty to empty.
                    if (!player.state.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a ConcatTimeline with one child per source
                        // holder, or checkState fails. Each child timeline is assigned to the
                        // holder at the same index.
                        val timelines = Arrays.asList(*(timeline as ConcatTimeline).timelines)
                        Preconditions.checkState(timelines.size == player.sourceHolders.size)
                        for (i in 0 until timelines.size) {
                            (player.sourceHolders.get(i) as SourceHolder).timeline = timelines[i] as MediaTimeline
                        }
                    }
                    // A pending discontinuity counts as a position discontinuity unless the
                    // snapshot has the same period id and its requested position equals the
                    // current position.
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        if ((update.snapshot as PlaybackSnapshot).periodId == player.state.periodId
                            && (update.snapshot as PlaybackSnapshot).requestedPositionUs == player.state.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.isEmpty() && !(update.snapshot as PlaybackSnapshot).periodId.isAd()) {
                                val snapshot = update.snapshot as PlaybackSnapshot
                                val periodId = snapshot.periodId
                                val requestedPositionUs = snapshot.requestedPositionUs
                                val periodUid = periodId.uid
                                val period = player.period
                                timeline.getPeriodByUid(periodUid, period)
                                // Outside ads, the position is the requested position plus the
                                // period's offset in the window. For example, 5,000,000 µs plus
                                // 2,000,000 µs gives 7,000,000 µs.
                                discontinuityPositionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                // For an empty timeline or an ad period, the requested position is
                                // used as it is.
                                discontinuityPositionUs = (update.snapshot as PlaybackSnapshot).requestedPositionUs
                            }
                        }
                    } else {
                        // With no pending discontinuity, the same constant as the default is used
                        // and no position discontinuity is reported.
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The pending flag is cleared before the state update, so the next batch
                    // starts without it. The play-when-ready reason is not cleared here.
                    player.pendingDiscontinuity = false
                    player.updateState(
                        update.snapshot as PlaybackSnapshot, 1, player.pendingPlayWhenReadyReason, false,
                        positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1
                    )
                }
            }
        }
    }
}
