package com.mimezo.services;

import android.content.Context;
import android.content.Intent;

import com.mimezo.messenger.voip.p2p.service.CallService;
import com.mimezo.tasks2.AppContext;

/**
 * Starts and stops the service that keeps a one-to-one call in the foreground.
 */
public final class CallServiceStarter {

    private CallServiceStarter() {
    }

    /** Starts the call service for the account's call (an id of 0 while the call has none yet). */
    public static void startCall(int account, long callId) {
        Context context = AppContext.applicationContext;
        if (context == null) {
            return;
        }
        context.startService(new Intent(context, CallService.class).putExtra("account", account).putExtra("id", callId));
    }

    /** Stops the service when it runs for this call or for none yet. */
    public static void stopCall(long callId) {
        CallService service = CallService.instance;
        if (service != null && (service.callId == callId || service.callId == 0L)) {
            CallService.instance = null;
            service.stopForeground(true);
            service.stopSelf();
        }
    }
}
