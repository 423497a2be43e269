/*
 * Ringing state that can find, remove and silence calls and report a primary call.
 */
package com.mimezo.calls;

import kotlin.Triple;

public interface CallStateHolder extends CallTransition {

    Triple removeCall(int account, long id);

    RingingCall findCall(int account, long id);

    void stopRingtone();

    RingingCall getPrimaryCall();
}
