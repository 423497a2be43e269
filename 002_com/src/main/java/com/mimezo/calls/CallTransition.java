/*
 * Maps an incoming call to a pair: the next state and a boolean flag.
 */
package com.mimezo.calls;

import kotlin.Pair;

public interface CallTransition {

    Pair transition(RingingCall incomingCall);
}
