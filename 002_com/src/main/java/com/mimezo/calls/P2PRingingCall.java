/*
 * Ringing state for an incoming one-to-one call. It holds a fixed account, ids, caller, requested
 * call and whether the call came by push. It also holds two pending timeout tasks and a
 * forced-notification flag. Timeouts are scheduled and cancelled through RingingCall's static
 * helpers. Unlike the group variant, decline sends a DiscardCall request and reportTimeout sends a
 * ReceivedCall request, both through the account's ConnectionsManager. Equality and hashing cover
 * every field, including the mutable ones, so the hash changes when a task is stored.
 */
package com.mimezo.calls;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.groupcall3.ReceivedCall;
import com.mimezo.groupcall3.DiscardCall;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.PhoneCallDiscardReasonHangup;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.schema.PhoneCallDiscardReasonMissed;
import com.mimezo.schema.PhoneCallDiscardReasonNoPermissions;
import com.mimezo.schema.PhoneCallRequested;
import com.mimezo.schema.TlPhoneCallDiscardReason;
import com.mimezo.net.schema.UserItem;
import com.mimezo.homecountry.SessionUtils;

public final class P2PRingingCall implements RingingCall {
    public final int account;
    public final long id;
    public final int notificationId;
    public final UserItem user;
    public final PhoneCallRequested call;
    /**
     * Passed as the first argument of the ReceivedCall request in reportTimeout.
     */
    public final boolean byPush;
    /**
     * Auto-decline task set by stopRinging and cleared by hideNotification.
     */
    public Runnable timeoutRunnable;
    /**
     * Push-wait task set by showNotification; cleared by cancelNotification or when it fires.
     */
    public Runnable waitingPushRunnable;
    /**
     * Forced-notification flag, exposed through isForceShownAsNotification.
     */
    public boolean putPushRetries;

    public P2PRingingCall(int account, long id, int notificationId, UserItem userItem, PhoneCallRequested phoneCallRequested, boolean byPush) {
        this.account = account;
        this.id = id;
        this.notificationId = notificationId;
        this.user = userItem;
        this.call = phoneCallRequested;
        this.byPush = byPush;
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
        // The long id enters the hash as the XOR of its high and low 32 bits.
        result = (((result + ((int) (id ^ (id >>> 32)))) * 31) + this.notificationId) * 31;
        result = (this.user.hashCode() + result) * 31;
        // The byPush flag is encoded as 1231 or 1237, as Boolean.hashCode does.
        result = ((this.call.hashCode() + result) * 31 + (this.byPush ? 1231 : 1237)) * 31;
        Runnable timeoutTask = this.timeoutRunnable;
        result = (result + (timeoutTask == null ? 0 : timeoutTask.hashCode())) * 31;
        Runnable waitingTask = this.waitingPushRunnable;
        return ((result + (waitingTask != null ? waitingTask.hashCode() : 0)) * 31) + (this.putPushRetries ? 1231 : 1237);
    }

    @Override
    public final void showNotification() {
        // Starts the 3000 ms wait for the push; when it expires, the manager shows the call as a
        // notification.
        RingingCall.schedulePushTimeout(this);
    }

    @Override
    public final void hideNotification() {
        // Cancels only the auto-decline timeout, not the push wait.
        RingingCall.cancelTimeout(this);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("P2PRingingCall(account=").append(this.account).append(", id=").append(this.id)
                .append(", notificationId=").append(this.notificationId).append(", user=").append(this.user).append(", call=").append(this.call)
                .append(", byPush=").append(this.byPush).append(", timeoutRunnable=").append(this.timeoutRunnable).append(", waitingPushRunnable=")
                .append(this.waitingPushRunnable).append(", forceShownAsNotification="), this.putPushRetries, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof P2PRingingCall) {
                P2PRingingCall p2PRingingCall = (P2PRingingCall) obj;
                if (this.account == p2PRingingCall.account && this.id == p2PRingingCall.id && this.notificationId == p2PRingingCall.notificationId && this.user.equals(p2PRingingCall.user) && this.call.equals(p2PRingingCall.call) && this.byPush == p2PRingingCall.byPush && Intrinsics.areEqual(this.timeoutRunnable, p2PRingingCall.timeoutRunnable) && Intrinsics.areEqual(this.waitingPushRunnable, p2PRingingCall.waitingPushRunnable) && this.putPushRetries == p2PRingingCall.putPushRetries) {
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

    /**
     * By ordinal: 1 is Decline and uses PhoneCallDiscardReasonHangup.INSTANCE, 2 is Missed and 3 is DeclineNoPerm.
     * Ordinal 0, DiscardedUpdate, sends nothing.
     */
    @Override
    public final void decline(CallEndReason callEndReason) {
        TlPhoneCallDiscardReason tlPhoneCallDiscardReason;
        int ordinal = callEndReason.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return;
                }
                tlPhoneCallDiscardReason = PhoneCallDiscardReasonNoPermissions.INSTANCE;
            } else {
                tlPhoneCallDiscardReason = PhoneCallDiscardReasonMissed.INSTANCE;
            }
        } else {
            tlPhoneCallDiscardReason = PhoneCallDiscardReasonHangup.INSTANCE;
        }
        PhoneCallRequested call = this.call;
        Long accessHash;
        // The first argument comes from SessionUtils.isSessionActive. The call reference pairs the
        // call id with the session id from SessionUtils, where a null becomes 0. The remaining
        // numeric arguments are passed as 0.
        DiscardCall discardCall = new DiscardCall(SessionUtils.isSessionActive(call),
                new InputPhoneCall(call.getId(), (accessHash = SessionUtils.getSessionId(call)) != null ? accessHash.longValue() : 0L), 0, tlPhoneCallDiscardReason, 0L);
        // No response callback is given, so the result of the request is not observed here.
        ConnectionsManager.getInstance(this.account).sendRequest(discardCall, null, 2);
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
        // Does nothing unless a push wait is pending.
        RingingCall.cancelPushTimeout(this);
    }

    @Override
    public final void reportTimeout() {
        PhoneCallRequested call = this.call;
        long callId = call.getId();
        // Same session-id lookup as in decline, with 0 when it is absent.
        Long accessHash = SessionUtils.getSessionId(call);
        long hash = accessHash != null ? accessHash.longValue() : 0L;
        InputPhoneCall inputPhoneCall = new InputPhoneCall(callId, hash);
        // The request carries byPush together with the same call reference that decline builds.
        ReceivedCall callRequest = new ReceivedCall(this.byPush, inputPhoneCall);
        ConnectionsManager.getInstance(this.account).sendRequest(callRequest, null, 2);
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
