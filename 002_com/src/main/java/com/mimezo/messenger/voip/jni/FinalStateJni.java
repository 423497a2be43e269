/*
 * Static factory that packs a call's persistent state bytes, debug log, traffic stats and
 * rating-suggested flag into an Instance.FinalState.
 */
package com.mimezo.messenger.voip.jni;

import com.mimezo.messenger.voip.Instance;

public final class FinalStateJni {
    public static Instance.FinalState createInstance(
        byte[] persistentState,
        String debugLog,
        Instance.TrafficStats trafficStats,
        boolean isRatingSuggested
    ) {
        return new Instance.FinalState(persistentState, debugLog, trafficStats, isRatingSuggested);
    }
}
