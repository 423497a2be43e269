/*
 * The state when no call is ringing. Any incoming call moves to a single-ringing state with a new
 * ringtone player for that call's account, and the flag true reports the call as added. Every
 * IdleCallState equals every other one, and the hash is constant.
 */
package com.mimezo.calls;

import com.mimezo.messenger.voip.VoipRingtonePlayer;

import kotlin.Pair;

public final class IdleCallState implements CallTransition {

    public static final IdleCallState INSTANCE = new IdleCallState();

    @Override
    public final Pair transition(RingingCall incomingCall) {
        VoipRingtonePlayer ringtonePlayer = new VoipRingtonePlayer(incomingCall.getAccount());
        return new Pair(new RingingSingleState(incomingCall, ringtonePlayer), true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IdleCallState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 875530679;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
