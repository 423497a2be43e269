/*
 * Contract shared by group and one-to-one ringing calls, plus static helpers that post and cancel
 * the two timeouts a call can hold. Each scheduling helper posts a CallTimeoutTask through
 * AppUtils and then writes it into the call's slot, so it can be cancelled later. The cancel
 * helpers cancel the stored task and set the slot back to null. The push-wait task uses mode 0 and
 * the auto-decline task uses mode 1.
 */
package com.mimezo.calls;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.BuildVars;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks2.MessagesController;

public interface RingingCall {
    /**
     * True while a push-wait task is stored.
     */
    boolean hasWaitingPushRunnable();

    void cancelNotification();

    void decline(CallEndReason callEndReason);

    int getAccount();

    int getNotificationId();

    long getId();

    Runnable getTimeoutRunnable();

    Runnable getWaitingPushRunnable();

    void hideNotification();

    boolean isForceShownAsNotification();

    void reportTimeout();

    void setForceShownAsNotification();

    void setTimeoutRunnable(CallTimeoutTask task);

    void setWaitingPushRunnable(CallTimeoutTask task);

    void showNotification();

    void stopRinging();

    /** Stops waiting for the call's push, when it waits. */
    static void cancelPushTimeout(RingingCall call) {
        // The guard means a call with no pending push wait neither cancels nor logs.
        if (call.hasWaitingPushRunnable()) {
            AppUtils.cancelCallbacks(call.getWaitingPushRunnable());
            call.setWaitingPushRunnable(null);
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(RingingCallManager.INSTANCE).debug("canceled wait push timeout for call " + call.getId());
            }
        }
    }

    /** Cancels and clears whatever timeout the call holds. */
    static void cancelTimeout(RingingCall call) {
        // Unlike cancelPushTimeout, there is no guard: it always clears the slot and logs, even
        // when nothing was pending.
        AppUtils.cancelCallbacks(call.getTimeoutRunnable());
        call.setTimeoutRunnable(null);
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(RingingCallManager.INSTANCE).debug("canceled timeout for call " + call.getId());
        }
    }

    /** Declines the call when the account's ring timeout passes unanswered. */
    static void scheduleAutoDecline(RingingCall call) {
        CallTimeoutTask task = new CallTimeoutTask(1, call);
        // The delay is read per account from MessagesController's callRingTimeout.
        long timeout = MessagesController.getInstance(call.getAccount()).callRingTimeout;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(RingingCallManager.INSTANCE).debug("Scheduled auto decline timeout " + timeout + " for call " + call.getId());
        }
        AppUtils.postDelayed(task, timeout);
        // Stored after posting so that hideNotification can cancel it.
        call.setTimeoutRunnable(task);
    }

    /** Waits 3000 ms for the call's push before showing it as a notification. */
    static void schedulePushTimeout(RingingCall call) {
        CallTimeoutTask task = new CallTimeoutTask(0, call);
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(RingingCallManager.INSTANCE).debug("Scheduled waiting for push timeout for call " + call.getId());
        }
        AppUtils.postDelayed(task, 3000L);
        // Stored so that cancelNotification can cancel it; CallTimeoutTask clears it itself when
        // it fires.
        call.setWaitingPushRunnable(task);
    }
}
