/*
 * Firebase Cloud Messaging service for the app's pushes. A new token is passed on through the UI
 * thread only when Firebase is the configured push provider. Each message's payload under key p is
 * run through a PushSendCoroutine on the delivering thread with runBlocking, together with the
 * sent time and priority. With logs enabled, it also logs latency and whether the delivered
 * priority differs from the one the sender asked for.
 */
package com.mimezo.messenger.push;

import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks.IndexedRunnable;
import com.mimezo.push.PushProvider;
import com.mimezo.push.PushSendCoroutine;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.google.firebase.messaging.RemoteMessage;
import com.mimezo.tasks2.AndroidUtilities;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class FcmPushListenerService extends FirebaseMessagingService implements TaggedLogging {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override
    public final void onNewToken(String token) {
        // Returns early, so only the active provider's tokens go any further.
        if (AppContext.getPushProvider() != PushProvider.Firebase) {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().debug("FcmPushListenerService.onNewToken skipped, push provider is not FCM");
            }
            return;
        }

        AndroidUtilities.runOnUIThread(new IndexedRunnable(this, 2, token));
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage fcmMessage = remoteMessage;
        // The raw extras hold keys that RemoteMessage does not expose, such as from and the
        // sender's original priority.
        BaseBundle originalMessageData = fcmMessage.toIntent().getExtras();
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger lg = asLogger();
            // Latency in ms is now minus the sent time; e.g. sent at 1000 and received at 1250
            // logs 250.
            String str = "FCM received data: " + remoteMessage.getData() + " from: " + originalMessageData.getString("from") + " priority: " + fcmMessage.getPriority() + " latency = " + (System.currentTimeMillis() - fcmMessage.getSentTime());
            lg.debug(str);
            int actualPriority = fcmMessage.getPriority();
            // google.original_priority is preferred, and google.priority is the fallback.
            String rawPriority = originalMessageData.getString("google.original_priority");
            if (rawPriority == null) rawPriority = originalMessageData.getString("google.priority");

            // Maps the raw string to RemoteMessage's priority numbers: high is 1, normal is 2, and
            // anything else or missing is 0. E.g. a raw high delivered as 2 logs "changed from 1
            // to 2".
            int originalPriority = 0;
            if ("high".equals(rawPriority)) originalPriority = 1;
            else if ("normal".equals(rawPriority)) originalPriority = 2;
            if (actualPriority != originalPriority) {
                StringBuilder sb = new StringBuilder();
                sb.append("FCM RemoteMessage priority was changed from ");
                rawPriority = originalMessageData.getString("google.original_priority");

                // The original priority is derived again from the same extras, so it matches the
                // value compared above.
                originalPriority = 0;
                if (rawPriority == null) rawPriority = originalMessageData.getString("google.priority");
                if ("high".equals(rawPriority)) originalPriority = 1;
                else if ("normal".equals(rawPriority)) originalPriority = 2;
                lg.warn(sb.append(originalPriority).append(" to ").append(fcmMessage.getPriority()).toString());
            }
        }
        // Messages without a p entry are ignored.
        String data = (String) fcmMessage.getData().get("p");
        if (data == null) {
            return;
        }
        long sentTime = fcmMessage.getSentTime();
        int priority = fcmMessage.getPriority();
        try {
            // runBlocking keeps onMessageReceived from returning until the coroutine has finished.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PushSendCoroutine(PushProvider.Firebase, data, sentTime, priority, null, 1));
        } catch (InterruptedException e) {
            // The interrupt is not rethrown; the flag is set again and the method returns.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final String getTag() {
        return "FcmPushListenerService";
    }
}
