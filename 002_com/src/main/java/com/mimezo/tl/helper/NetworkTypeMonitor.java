package com.mimezo.tl.helper;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.mimezo.tl.helper.u;

/**
 * Registers and then unregisters the display-info callback used for
 * 5G network-type detection; reports type 5 if that fails.
 */
public abstract class NetworkTypeMonitor {

    /**
     * The callback is unregistered right after registration. Any RuntimeException from the
     * telephony service makes the host receive type 5 directly.
     */
    public static void startDisplayInfoListener(Context context, u callback) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            DisplayInfoCallback listener = new DisplayInfoCallback(callback);
            manager.registerTelephonyCallback(context.getMainExecutor(), listener);
            manager.unregisterTelephonyCallback(listener);
        } catch (RuntimeException ignored) {
            u.a(callback, 5);
        }
    }
}
