/*
 * Starts the ringing call service for a call. It uses a foreground start on API 26 and above when
 * notifications are enabled, and a plain start otherwise. createIntent packs the command and the
 * optional account and id extras. The method returns silently when no application context is set;
 * a failure to start runs the optional fallback task.
 */
package com.mimezo.calls;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.mimezo.logging.AndroidLogger;
import com.mimezo.messenger.voip.RingingCallService;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;

import kotlin.jvm.internal.Intrinsics;

public abstract class RingingCallServiceStarter {

    /**
     * The extras are "command", "currentAccount" and "id". A null account or id is simply omitted,
     * so the receiving service sees that extra as absent rather than zero.
     */
    public static Intent createIntent(Context context, int command, Integer account, Long id) {
        Intent intent = new Intent(context, RingingCallService.class);
        intent.putExtra("command", command);

        if (account != null) {
            int currentAccount = account.intValue();
            intent.putExtra("currentAccount", currentAccount);
        }

        if (id != null) {
            long callId = id.longValue();
            intent.putExtra("id", callId);
        }

        return intent;
    }

    public static void startService(RingingCall ringingCall, Runnable failureTask) {
        Intrinsics.checkNotNullParameter(ringingCall, "ringingCall");

        Context context = AppContext.applicationContext;
        if (context == null) {
            return;
        }

        if (BuildVars.LOGS_ENABLED) {
            AndroidLogger.defaultLogger.debug("RingingCallService - start, account " + ringingCall.getAccount() + ", id " + ringingCall.getId());
        }

        int account = ringingCall.getAccount();
        long callId = ringingCall.getId();
        Intent intent = createIntent(context, 0, account, callId);

        // isDenied starts true, so a null context here falls back to startService. Example:
        // notifications disabled on API 34 gives isDenied true, so startService is used.
        boolean isDenied = true;
        Context context3 = AppContext.applicationContext;
        if (context3 != null) {
            isDenied = !NotificationManagerCompat.from(context3).areNotificationsEnabled();
        }

        // A foreground service must show a notification, and startForegroundService exists only
        // from API 26 (O); both conditions are required.
        boolean useForeground = !isDenied && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

        try {
            if (useForeground) {
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.debug("RingingCallService.startForegroundService");
                }

                context.startForegroundService(intent);
            } else {
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.debug("RingingCallService.startService");
                }

                context.startService(intent);
            }
        } catch (Throwable e) {
            if (failureTask != null) {
                failureTask.run();
            }

            if (BuildVars.LOGS_ENABLED) {
                AndroidLogger.defaultLogger.exception(e);
            }

        }

    }
}
