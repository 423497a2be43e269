/*
 * State for two or more calls ringing at once, sharing one ringtone player. It holds a mutable
 * list of calls in arrival order and capturedServiceId, which removeCall compares against removed
 * ids. transition appends unseen calls. removeCall drops one call and collapses to the single
 * state when exactly one call remains. It rebuilds with the first remaining call's id when the
 * captured id was removed.
 */
package com.mimezo.calls;

import com.mimezo.messenger.voip.VoipRingtonePlayer;

import com.mimezo.tasks2.ByteUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

public final class RingingMultipleState implements CallStateHolder {

    /**
     * Compared only against call ids, never against accounts.
     */
    public final long capturedServiceId;
    /**
     * Shared rather than copied: transition and removeCall change it in place, and states rebuilt
     * in removeCall reuse this same list, so older instances see the change.
     */
    public final ArrayList calls;
    public final VoipRingtonePlayer ringtonePlayer;

    public RingingMultipleState(long capturedServiceId, ArrayList calls, VoipRingtonePlayer ringtonePlayer) {
        super();

        this.capturedServiceId = capturedServiceId;
        this.calls = calls;
        this.ringtonePlayer = ringtonePlayer;
    }

    @Override
    public final Pair transition(RingingCall incomingCall) {
        // Duplicates are detected by both account and id. A duplicate returns this same instance
        // with the flag false.
        RingingCall existCall = findCall(incomingCall.getAccount(), incomingCall.getId());
        boolean isAdded = existCall == null;

        if (isAdded) {
            this.calls.add(incomingCall);
        }

        return new Pair(this, isAdded);
    }

    /**
     * Returns a triple: the next state, the removed call or null, and whether the removed id
     * equals capturedServiceId. Example: [A id 1, B id 2] with captured 1; removing 1 leaves [B]
     * and returns (single B, A, true). Example: [A 1, B 2, C 3] with captured 1; removing 2 leaves
     * [A, C] and returns (this, B, false).
     */
    @Override
    public final Triple removeCall(int account, long id) {
        RingingCall call = findCall(account, id);
        if (call == null) {
            return new Triple(this, null, false);
        }

        ArrayList updatedCalls = this.calls;
        updatedCalls.remove(call);
        int size = updatedCalls.size();

        if (size == 1) {
            RingingCall remainCall = (RingingCall) CollectionsKt.first(updatedCalls);
            RingingSingleState updatedState = new RingingSingleState(remainCall, this.ringtonePlayer);
            return new Triple(updatedState, call, this.capturedServiceId == id);
        } else if (this.capturedServiceId == id) {
            // The first remaining call in the list becomes the new captured id.
            RingingCall remainCall = getPrimaryCall();
            RingingMultipleState updatedState = new RingingMultipleState(remainCall.getId(), updatedCalls, this.ringtonePlayer);
            return new Triple(updatedState, call, true);
        }

        return new Triple(this, call, false);
    }

    @Override
    public final RingingCall findCall(int account, long id) {
        Iterator iterator = this.calls.iterator();

        while (iterator.hasNext()) {
            RingingCall call = (RingingCall) iterator.next();
            if (call.getId() == id && call.getAccount() == account) {
                return call;
            }

        }

        return null;
    }

    @Override
    public final void stopRingtone() {
        VoipRingtonePlayer ringtonePlayer = this.ringtonePlayer;
        // Stopping is posted to the call queue, so the ringtone stops later on that queue, not
        // during this call.
        ByteUtils.callQueue.postRunnable(ringtonePlayer::stop);
    }

    @Override
    public final RingingCall getPrimaryCall() {
        // Kotlin's first throws NoSuchElementException on an empty list.
        return (RingingCall) CollectionsKt.first(this.calls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RingingMultipleState)) {
            return false;
        } else {
            RingingMultipleState o = (RingingMultipleState) obj;
            if (this.capturedServiceId != o.capturedServiceId) {
                return false;
            } else if (!this.calls.equals(o.calls)) {
                return false;
            } else {
                return this.ringtonePlayer.equals(o.ringtonePlayer);
            }
        }
    }

    @Override
    public final int hashCode() {
        long i = this.capturedServiceId;
        // Standard 31-multiplier combination; the long is folded by xoring its upper 32 bits into
        // the lower ones.
        int hashCode = ((int)(i ^ i >>> 32) * 31 + this.calls.hashCode()) * 31;
        return hashCode + this.ringtonePlayer.hashCode();
    }

    @Override
    public final String toString() {
        return "RingingMultiple(capturedService=" + this.capturedServiceId + ", calls=" + this.calls + ", ringtonePlayer=" + this.ringtonePlayer + ")";
    }
}
