/*
 * State for exactly one ringing call and its ringtone player. The same call again (same id and
 * account) leaves the state unchanged. A different call moves to the multiple state with this call
 * first and its id as the captured id. Removing this call stops the ringtone on the call queue and
 * returns the idle state.
 */
package com.mimezo.calls;

import com.mimezo.messenger.voip.VoipRingtonePlayer;

import com.mimezo.tasks2.ByteUtils;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RingingSingleState implements CallStateHolder {

    public final RingingCall call;
    public final VoipRingtonePlayer ringtonePlayer;

    public RingingSingleState(RingingCall call, VoipRingtonePlayer ringtonePlayer) {
        super();

        // A null call is rejected with an exception. The ringtone player is not checked, but
        // hashCode dereferences it.
        Intrinsics.checkNotNullParameter(call, "call");

        this.call = call;
        this.ringtonePlayer = ringtonePlayer;
    }

    @Override
    public final Pair transition(RingingCall incomingCall) {
        long callId = this.call.getId();
        long incomingCallId = incomingCall.getId();
        // Both id and account must match. Example: ringing (account 0, id 7) and incoming (account
        // 1, id 7) is treated as a new call, giving a multiple state with both calls, captured 7,
        // and flag true.
        boolean isSameId = callId == incomingCallId;
        int incomingCallAccount = incomingCall.getAccount();
        int callAccount = this.call.getAccount();
        boolean isSameAccount = incomingCallAccount == callAccount;

        if (isSameId && isSameAccount) {
            return new Pair(this, false);
        } else {
            // The current call stays first, so the new state's getPrimaryCall returns it.
            ArrayList calls = CollectionsKt.arrayListOf(new RingingCall[]{this.call, incomingCall});

            long currentCallId = this.call.getId();
            // The same player is handed over, so ringing continues rather than restarting.
            RingingMultipleState toState = new RingingMultipleState(currentCallId, calls, this.ringtonePlayer);
            return new Pair(toState, true);
        }
    }

    /**
     * Returns a triple: the next state, the removed call, and a flag. A call that does not match
     * returns (this, null, false) and keeps ringing.
     */
    @Override
    public final Triple removeCall(int account, long id) {
        RingingCall currentCall = this.call;

        boolean isSameId = id == currentCall.getId();
        boolean isSameAccount = account == currentCall.getAccount();

        RingingCall removedCall;
        CallTransition transition;
        Boolean capturedFlag;
        if (isSameId && isSameAccount) {
            VoipRingtonePlayer ringtonePlayer = this.ringtonePlayer;
            // The ringtone is stopped here because no call remains after this removal.
            ByteUtils.callQueue.postRunnable(ringtonePlayer::stop);
            removedCall = this.call;
            transition = IdleCallState.INSTANCE;
            capturedFlag = true;
        } else {
            removedCall = null;
            transition = this;
            capturedFlag = false;
        }

        return new Triple(transition, removedCall, capturedFlag);
    }

    @Override
    public final RingingCall findCall(int account, long id) {
        RingingCall currentCall = this.call;

        boolean isSameId = currentCall.getId() == id;
        boolean isSameAccount = currentCall.getAccount() == account;

        if (isSameId && isSameAccount) {
            return currentCall;
        } else {
            return null;
        }
    }

    @Override
    public final void stopRingtone() {
        VoipRingtonePlayer ringtonePlayer = this.ringtonePlayer;
        ByteUtils.callQueue.postRunnable(ringtonePlayer::stop);
    }

    @Override
    public final RingingCall getPrimaryCall() {
        return this.call;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RingingSingleState)) {
            return false;
        } else {
            RingingSingleState o = (RingingSingleState) obj;
            if (!Intrinsics.areEqual(this.call, o.call)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.ringtonePlayer, o.ringtonePlayer);
            }
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.call.hashCode();
        int hashCode2 = hashCode * 31;
        // Standard 31-multiplier combination of the call and player hashes.
        return hashCode2 + this.ringtonePlayer.hashCode();
    }

    @Override
    public final String toString() {
        return "RingingSingle(call=" + this.call + ", ringtonePlayer=" + this.ringtonePlayer + ")";
    }
}
