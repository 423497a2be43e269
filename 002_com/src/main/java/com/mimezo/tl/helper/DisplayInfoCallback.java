/*
 * Converts each telephony display-info change into a numeric network type and hands it, with the
 * host from construction, to the static u.a.
 */
package com.mimezo.tl.helper;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import com.mimezo.tl.helper.u;

/**
 * Observes telephony display info (5G NSA etc.) to refine the reported network type.
 */
public final class DisplayInfoCallback extends TelephonyCallback
        implements TelephonyCallback.DisplayInfoListener {

    public final u host;

    public DisplayInfoCallback(u host) {
        this.host = host;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int overrideType = info.getOverrideNetworkType();
        boolean fiveG = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        // The three NR override types give 10; any other override gives 5, the value
        // NetworkTypeMonitor also reports when registration fails.
        int netType = fiveG ? 10 : 5;
        u.a(host, netType);
    }
}
