/*
 * Tracks incoming calls that are ringing and decides how each is shown to the user: through a
 * foreground ringing service, a plain notification, or by launching the call activity directly.
 * The current state is a CallTransition, either idle or a CallStateHolder holding one or more
 * calls, and it changes only through setState, which is fed by the results of transition and
 * removeCall. onIncomingCall and onIncomingGroupCall check for duplicates with
 * canHandleIncomingCall, then add the call and start it ringing through startRinging. onAccept,
 * onDiscard and onPushClick remove calls and clean up notifications through clearRingingCall and
 * dismissNotification. How long ago PushDispatcher last received a push decides between the
 * service path and the notification path.
 */
package com.mimezo.calls

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import com.mimezo.call.AbstractCallState
import com.mimezo.call.CallEndReason as CallEndCause
import com.mimezo.call.CallManager2
import com.mimezo.events2.Event
import com.mimezo.events2.EventBus
import com.mimezo.events2.EventReceiver
import com.mimezo.events2.OnRingingServiceStarted
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.core4.ToStringHelper
import com.mimezo.logging.AndroidLogger
import com.mimezo.logging.BaseLogger
import com.mimezo.logging.TaggedLogging
import com.mimezo.messenger.voip.RingingCallService
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import com.mimezo.push.PushDispatcher
import com.mimezo.schema.PhoneCallRequested
import com.mimezo.net.schema.UserItem
import com.mimezo.support.post
import com.mimezo.support.setKeepScreenOn
import com.mimezo.tasks2.AppContext
import com.mimezo.util2.SystemPropertyUtil as BuildProps
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import java.util.ArrayList

/**
 * Process-wide singleton that owns the ringing state, so every method here reads and replaces the
 * same state value.
 */
object RingingCallManager : EventReceiver, TaggedLogging {
    /**
     * Sequence number handed to each new ringing call and advanced after use; setState puts it
     * back to 212 whenever the state returns to idle, so the first call after idle always gets 212
     * and the next one 213.
     */
    var nextCallSequence = 212
    /**
     * Read from outside, but only setState replaces it, which keeps the sequence reset tied to
     * every change to idle.
     */
    var state: CallTransition = IdleCallState.INSTANCE
        private set

    // Push grace period, shorter on EMUI devices
    private val pushMinTime: Long
        get() = if (!TextUtils.isEmpty(BuildProps.getSystemProperty("ro.build.version.emui"))) 1000L else 3000L

    /**
     * Returns null both when nothing is ringing (the state is not a CallStateHolder) and when no
     * ringing call matches the account and call id.
     */
    fun findRingingCall(accountId: Int, callId: Long) = (state as? CallStateHolder)?.findCall(accountId, callId)

    fun addAndStartIncomingCall(accountId: Int, ringingCall: RingingCall) {
        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("addAndStartIncomingCall account=$accountId ringingCall=$ringingCall")
        // A missing application context is treated as notifications being disabled.
        val notificationsEnabled = AppContext.applicationContext?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: run { false }
        val mainInterfacePaused = AppContext.mainInterfacePaused
        val screenOff = (AppContext.applicationContext?.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isInteractive != true
        val hasRingingCalls = state is CallStateHolder
        // With system notifications off, the call is still processed only when the app is in the
        // foreground, the screen is on and nothing else is ringing; otherwise it is dropped.
        if (!notificationsEnabled && (mainInterfacePaused || screenOff || hasRingingCalls)) {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Ignoring incoming call because notifications are disabled in system (mainInterfacePaused=$mainInterfacePaused, screenOff=$screenOff, hasRingingCalls=$hasRingingCalls)")
            // A P2P call is dropped without any further action; any other kind of call is declined
            // with DeclineNoPerm.
            if (ringingCall !is P2PRingingCall) {
                setKeepScreenOn(true)
                ringingCall.decline(CallEndReason.DeclineNoPerm)
            }
            return
        }
        // transition returns the next state together with a flag; the flag is false when the call
        // is already present, and in that case the state is left as it was.
        val (newState, added) = state.transition(ringingCall) as Pair<CallTransition, Boolean>
        if (added) {
            setState(newState)
            startRinging(ringingCall)
        } else {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("ringing call not added, already exists")
        }
    }

    /**
     * Returns false when the same account and call id are already ringing, so callers do not
     * create the call twice. A duplicate that is still waiting for its push gets another
     * startRinging attempt instead.
     */
    fun canHandleIncomingCall(accountId: Int, callId: Long): Boolean {
        val currentCall = findRingingCall(accountId, callId)
        if (currentCall != null) {
            if (currentCall.hasWaitingPushRunnable()) {
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Have incoming call $callId, waiting for push, trying handle it again")
                startRinging(currentCall)
            } else {
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Already have same incoming call $callId for account $accountId, skip")
            }
            return false
        }
        return true
    }

    /**
     * Does nothing unless at least one call is ringing. Calls that are not P2P are bracketed by
     * reportTimeout before and stopRinging after, whichever presentation path is taken.
     */
    fun startRinging(ringingCall: RingingCall) {
        val holder = (state as? CallStateHolder)
        if (holder != null) {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Start incoming call (highPriorityPush = ${System.currentTimeMillis() - PushDispatcher.highPriorityPushTime < pushMinTime}, phoneCallRequestPush = ${System.currentTimeMillis() - PushDispatcher.phoneCallRequestPushTime < pushMinTime}) - $ringingCall")
            val p2p = ringingCall is P2PRingingCall
            if (!p2p) ringingCall.reportTimeout()
            // The service-or-wait decision applies only to a single ringing call when the
            // ro.miui.ui.version.name property is empty; every other case falls to the
            // notification branch below.
            if (state is RingingSingleState && TextUtils.isEmpty(BuildProps.getSystemProperty("ro.miui.ui.version.name"))) {
                val isModernAndroid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                val passedFromHighPriorityPush = System.currentTimeMillis() - PushDispatcher.highPriorityPushTime >= pushMinTime
                val passedFromPushReceivedTime = System.currentTimeMillis() - PushDispatcher.phoneCallRequestPushTime >= pushMinTime
                val isHuawei = !TextUtils.isEmpty(BuildProps.getSystemProperty("ro.build.version.emui"))
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("ring ring canStartService ${System.currentTimeMillis() - PushDispatcher.phoneCallRequestPushTime}")
                val notificationListenerIsActive by lazy(LazyThreadSafetyMode.NONE) { AppContext.applicationContext?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: run { false } }
                // Without a recent push the service can't be started while the app is in background
                if (!notificationListenerIsActive || !isModernAndroid || !passedFromHighPriorityPush || isHuawei && !passedFromPushReceivedTime) {
                    ringingCall.cancelNotification()
                    if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("try start foreground service for ringing calls")
                    val isRunning = RingingCallService.running
                    // If the service fails to start, the lambda falls back to a forced
                    // notification through showPushWithoutService.
                    RingingCallServiceStarter.startService(ringingCall) {
                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("failed to start service, show as notification")
                        showPushWithoutService(ringingCall)
                    }
                    // Subscribing here lets onEvent stop the ringtone once the service reports
                    // that it has started.
                    EventBus.GLOBAL.subscribe(this, OnRingingServiceStarted.KEY)
                } else {
                    // A pending push runnable means a later retry is already arranged, so nothing
                    // is shown now; otherwise a notification stands in until the push arrives.
                    if (ringingCall.hasWaitingPushRunnable()) {
                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("waiting for push is active, still cant start service")
                    } else {
                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("cant start service, app is in background, wait for push for some time")
                        ringingCall.showNotification()
                    }
                }
            } else {
                // This branch covers a second ringing call, and a single call when
                // ro.miui.ui.version.name is set.
                val notification = AppContext.applicationContext?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: run { false }
                if (!notification) {
                    if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Notifications disabled, starting incall activity")
                    AppContext.applicationContext?.let { CallNotifications.launchCallActivity(it, ringingCall) }
                } else {
                    // When that property is set, the call is marked as force-shown, which later
                    // stops clearRingingCall and onPushClick from treating it as the primary call.
                    if (TextUtils.isEmpty(BuildProps.getSystemProperty("ro.miui.ui.version.name")).not()) {
                        ringingCall.setForceShownAsNotification()
                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("show call notification without service")
                    } else {
                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("show notification for second call")
                    }
                    // The second argument is the vibrate flag; this path never asks for vibration.
                    CallNotifications.showNotification(ringingCall, false)
                }
                (state as? CallStateHolder)?.stopRingtone()
            }
            if (!p2p) {
                ringingCall.stopRinging()
            }
        } else {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Nothing to start, state $state")
        }
    }

    /**
     * Reacts only to OnRingingServiceStarted; other events are ignored.
     */
    override fun onEvent(event: Event) {
        if (event is OnRingingServiceStarted) {
            // The unsubscription is deferred with post so it runs later rather than inside this
            // callback, while the ringtone stop happens right away.
            post { EventBus.GLOBAL.unsubscribe(this, OnRingingServiceStarted.KEY) }
            (state as? CallStateHolder)?.stopRingtone()
        }
    }

    /**
     * Removes one ringing call, applies the resulting state and cleans up its notification. The
     * state is replaced even when nothing matched.
     */
    fun clearRingingCall(accountId: Int, callId: Long, dismissAction: DismissIncomingCallAction?) {
        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("clearRingingCall id=$callId")
        val holder = state as? CallStateHolder
        if (holder != null) {
            // removeCall returns the next state, the removed call or null, and whether that call
            // was the primary one.
            val (newState, removed, wasPrimary) = holder.removeCall(accountId, callId) as Triple<CallTransition, RingingCall?, Boolean>
            setState(newState)
            if (removed != null) {
                if (removed !is P2PRingingCall) {
                    removed.hideNotification()
                }
                removed.cancelNotification()
                // When a dismiss action is supplied, as by onDiscard, it is applied to the removed
                // call.
                dismissAction?.extract(removed)
                // A call that was force-shown as a notification never counts as primary, so
                // removing it only cancels its own notification.
                dismissNotification(removed, wasPrimary && !removed.isForceShownAsNotification())
            }
        }
    }

    /**
     * Must be called after the state has been updated, because it branches on the remaining calls.
     * When the primary call goes and others remain, the service is restarted with the new primary
     * call, so the service notification moves over to it.
     */
    fun dismissNotification(ringingCall: RingingCall, wasPrimary: Boolean) {
        val state = state
        if (state is CallStateHolder) {
            if (wasPrimary) {
                val call = state.getPrimaryCall()
                (AppContext.applicationContext?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(call.notificationId)
                val isRunning = RingingCallService.running
                RingingCallServiceStarter.startService(state.getPrimaryCall(), null)
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(this).debug("swap service notification to call id ${state.getPrimaryCall().id}")
                }
            } else {
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("dismiss secondary notification for call ${ringingCall.id}")
                (AppContext.applicationContext?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(ringingCall.notificationId)
            }
        } else if (state is IdleCallState) {
            // The last call was the primary one, so the service is sent the intent that the log
            // line marks as a stop.
            if (wasPrimary) {
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("all clear, stop service")
                val isRunning = RingingCallService.running
                val context = AppContext.applicationContext
                if (context != null) {
                    if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.debug("RingingCallService - stop")
                    val intent: Intent = RingingCallServiceStarter.createIntent(context, 1, null, null)
                    // Exceptions from startService are caught and only logged, so clearing a call
                    // never throws from here.
                    try {
                        context.startService(intent)
                    } catch (e: Throwable) {
                        if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.exception(e)
                    }
                }
            } else {
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("all clear, no service, dismiss notification")
                (AppContext.applicationContext?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(ringingCall.notificationId)
            }
        } else {
            // Any state other than a holder or idle is rejected.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The accepted call is cleared first, so the loops below do not decline it, and the state they
     * read no longer contains it.
     */
    fun onAccept(accountId: Int, callId: Long) {
        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("onAccept account=$accountId id=$callId")
        clearRingingCall(accountId, callId, null)
        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("ending all running calls")
        val state = state
        if (state is RingingSingleState) {
            val call = state.call
            if (call.id != callId || call.account != accountId) {
                onDiscard(call.account, call.id, CallEndReason.Decline)
            }
        } else if (state is RingingMultipleState) {
            // The list is copied because each onDiscard call replaces the state while the loop is
            // still running.
            for (call in ArrayList(state.calls as List<RingingCall>)) {
                if (call.id != callId || call.account != accountId) {
                    onDiscard(call.account, call.id, CallEndReason.Decline)
                }
            }
        } else {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("no ringing calls to discard")
        }
        val managers = CallManager2.managersByCallId.values.toList() as List<CallManager2>
        // Ends every other call whose state is an AbstractCallState, matching on call id only,
        // with AnotherCallActive.
        for (other in managers.filter { it.state is AbstractCallState && it.callId != callId }) {
            other.endCall(CallEndCause.AnotherCallActive)
        }
        if (GroupCallManager.currentCall != null) {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("leave active groupcall")
            GroupCallManager.currentCall?.leave(true)
        } else {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("no active group call to stop")
        }
        // The current manager is compared by both call id and account; the loop above matched on
        // call id alone.
        val manager = CallManager2.currentManager
        if (manager != null) {
            if (manager.callId != callId || manager.accountId != accountId) {
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("hang up active p2p call callId=${manager.callId}, manager.state=${manager.state}")
                manager.endCall(CallEndCause.AnotherCallActive)
            }
        } else {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("no active p2p call to stop")
        }
    }

    /**
     * Declining goes through clearRingingCall with a DismissIncomingCallAction, so the decline
     * type reaches the removed call.
     */
    fun onDiscard(accountId: Int, callId: Long, type: CallEndReason) {
        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("onDiscard account=$accountId id=$callId type=$type")
        clearRingingCall(accountId, callId, DismissIncomingCallAction(accountId, callId, type))
    }

    /**
     * The call stays registered; only its notification is dismissed, or the service is moved to
     * the primary call.
     */
    fun onPushClick(accountId: Int, callId: Long) {
        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("onPushClick id=$callId")
        val call = findRingingCall(accountId, callId)
        if (call != null) {
            // A call counts as primary when it is not force-shown and is the only one ringing, or
            // when several ring and the service was captured for this call id.
            var wasPrimary = !call.isForceShownAsNotification() && state is RingingSingleState
            (state as? RingingMultipleState)?.let {
                if (!call.isForceShownAsNotification() && it.capturedServiceId == callId) {
                    wasPrimary = true
                }
            }
            dismissNotification(call, wasPrimary)
        }
    }

    fun onIncomingCall(accountId: Int, callId: Long, userId: Long, phoneCall: PhoneCallRequested, p2pAllowed: Boolean) {
        // An unknown user drops the call before any duplicate check or change of state.
        val user: UserItem? = MessagesController.getInstance(accountId).getUser(userId)
        if (user == null) {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("onIncomingCall is failed, user is null")
            return
        }
        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("onIncomingCall account=$accountId callId=$callId")
        if (canHandleIncomingCall(accountId, callId)) {
            // The call takes the current sequence number, and the counter then advances.
            addAndStartIncomingCall(accountId, P2PRingingCall(accountId, callId, nextCallSequence++, user, phoneCall, p2pAllowed))
        }
    }

    /** A group call started in chat [chatId] rings, as a group ringing call under the chat's id. */
    fun onIncomingGroupCall(accountId: Int, chatId: Long) {
        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("onIncomingGroupCall account=$accountId chatId=$chatId")
        if (canHandleIncomingCall(accountId, chatId)) {
            addAndStartIncomingCall(accountId, GroupRingingCall(accountId, nextCallSequence++, chatId))
        }
    }

    /**
     * All changes of state go through here so that becoming idle resets the call sequence.
     */
    fun setState(state: CallTransition) {
        if (BuildVars.LOGS_ENABLED) asLogger().debug("Changing state from ${this.state} to $state")
        this.state = state
        if (state is IdleCallState) {
            nextCallSequence = 212
        }
    }

    override fun asLogger(): BaseLogger = ToStringHelper.loggerFor(this)

    /**
     * Shows a ringing call as a forced notification when the service can't be used, and stops the
     * holder's ringtone.
     */
    fun showPushWithoutService(ringingCall: RingingCall) {
        var vibrate = false
        // Vibration is worked out only when ro.build.version.emui is set; otherwise it stays
        // false.
        if (!TextUtils.isEmpty(BuildProps.getSystemProperty("ro.build.version.emui"))) {
            val preferences: SharedPreferences = MessagesController.getNotificationsSettings(ringingCall.account)
            val vibrateType = preferences.getInt("vibrate_calls", 0)
            AppContext.applicationContext
                ?.let {
                    with(it.getSystemService(Context.AUDIO_SERVICE) as AudioManager) {
                        // With vibrate_calls unset (0), vibration follows a normal or vibrate
                        // ringer mode. A value of 4 vibrates only in vibrate mode, and 2 never
                        // vibrates.
                        if ((vibrateType != 2 && vibrateType != 4 && (ringerMode == AudioManager.RINGER_MODE_VIBRATE || ringerMode == AudioManager.RINGER_MODE_NORMAL)) || (vibrateType == 4 && ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
                            vibrate = true
                        }
                    }
                }
        }
        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("showPushWithoutService canVibrateInChannel = $vibrate")
        // Marked force-shown before being shown, so later cleanup treats it as a secondary
        // notification and not as the service's call.
        ringingCall.setForceShownAsNotification()
        CallNotifications.showNotification(ringingCall, vibrate)
        (state as? CallStateHolder)?.stopRingtone()
    }

    override fun getTag(): String = "RingingCallManager"
}
