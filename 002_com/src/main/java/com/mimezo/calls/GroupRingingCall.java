/*
 * Ringing state for an incoming group call. The account, call id and notification id are fixed.
 * Two pending timeout tasks and a forced-notification flag change as the call goes on.
 * RingingCall's static helpers schedule and cancel the tasks and store them back through the
 * setters here. Decline and reportTimeout do nothing for group calls. Equality and hashing include
 * the mutable task fields and the flag, so the hash changes once a timeout is stored.
 */
package com.mimezo.calls;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GroupRingingCall implements RingingCall {
    public final int account;
    public final long id;
    public final int notificationId;
    /**
     * Auto-decline task posted by stopRinging; null when none is pending.
     */
    public Runnable timeoutRunnable;
    /**
     * Push-wait task posted by showNotification. It is cleared by cancelNotification, or by the
     * task itself when it fires.
     */
    public Runnable waitingPushRunnable;
    /**
     * Backing field for the forced-notification flag; toString prints it as
     * forceShownAsNotification.
     */
    public boolean putPushRetries;

    public GroupRingingCall(int account, int notificationId, long id) {
        this.account = account;
        this.id = id;
        this.notificationId = notificationId;
        this.timeoutRunnable = null;
        this.waitingPushRunnable = null;
        this.putPushRetries = false;
    }

    @Override
    public final boolean hasWaitingPushRunnable() {
        return getWaitingPushRunnable() != null;
    }

    @Override
    public final int hashCode() {
        int result = this.account * 31;
        long id = this.id;
        // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode
        // does.
        result = (((result + ((int) (id ^ (id >>> 32)))) * 31) + this.notificationId) * 31;
        Runnable timeoutTask = this.timeoutRunnable;
        result = (result + (timeoutTask == null ? 0 : timeoutTask.hashCode())) * 31;
        Runnable waitingTask = this.waitingPushRunnable;
        // A boolean hashes to 1231 for true and 1237 for false, matching Boolean.hashCode.
        return ((result + (waitingTask != null ? waitingTask.hashCode() : 0)) * 31) + (this.putPushRetries ? 1231 : 1237);
    }

    @Override
    public final void showNotification() {
        // Starts the 3000 ms wait for the call's push. If the wait runs out, the manager shows the
        // call as a notification.
        RingingCall.schedulePushTimeout(this);
    }

    @Override
    public final void hideNotification() {
        // Cancels the auto-decline timeout; the push wait is left running.
        RingingCall.cancelTimeout(this);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("GroupRingingCall(account=").append(this.account).append(", id=").append(this.id)
                .append(", notificationId=").append(this.notificationId).append(", timeoutRunnable=").append(this.timeoutRunnable)
                .append(", waitingPushRunnable=").append(this.waitingPushRunnable).append(", forceShownAsNotification="), this.putPushRetries, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GroupRingingCall) {
                GroupRingingCall groupRingingCall = (GroupRingingCall) obj;
                if (this.account == groupRingingCall.account && this.id == groupRingingCall.id && this.notificationId == groupRingingCall.notificationId && Intrinsics.areEqual(this.timeoutRunnable, groupRingingCall.timeoutRunnable) && Intrinsics.areEqual(this.waitingPushRunnable, groupRingingCall.waitingPushRunnable) && this.putPushRetries == groupRingingCall.putPushRetries) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void setForceShownAsNotification() {
        this.putPushRetries = true;
    }

    @Override
    public final int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public final Runnable getWaitingPushRunnable() {
        return this.waitingPushRunnable;
    }

    @Override
    public final void decline(CallEndReason callEndReason) {
    }

    @Override
    public final void setWaitingPushRunnable(CallTimeoutTask task) {
        this.waitingPushRunnable = task;
    }

    @Override
    public final int getAccount() {
        return this.account;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final void setTimeoutRunnable(CallTimeoutTask task) {
        this.timeoutRunnable = task;
    }

    @Override
    public final Runnable getTimeoutRunnable() {
        return this.timeoutRunnable;
    }

    @Override
    public final void cancelNotification() {
        RingingCall.cancelPushTimeout(this);
    }

    @Override
    public final void reportTimeout() {
    }

    @Override
    public final void stopRinging() {
        // Schedules an auto-decline after the account's ring timeout.
        RingingCall.scheduleAutoDecline(this);
    }

    @Override
    public final boolean isForceShownAsNotification() {
        return this.putPushRetries;
    }
}
