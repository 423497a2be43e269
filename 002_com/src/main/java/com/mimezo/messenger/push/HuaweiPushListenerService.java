/*
 * Huawei HMS push service for the app. A new token is passed on through the UI thread only when
 * Huawei is the configured push provider. Every incoming message is posted to the global queue as
 * an IndexedRunnable, so onMessageReceived returns without processing it inline.
 */
package com.mimezo.messenger.push;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks.IndexedRunnable;
import com.mimezo.push.PushProvider;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.Utilities;
import com.mimezo.tasks2.AndroidUtilities;

public final class HuaweiPushListenerService extends HmsMessageService implements TaggedLogging {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override
    public final String getTag() {
        return "HuaweiPushListenerService";
    }

    @Override
    public final void onNewToken(String token) {
        // Tokens from this service are dropped while another push provider is active.
        if (AppContext.getPushProvider() != PushProvider.Huawei) {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().debug("HuaweiPushListenerService.onNewToken skipped, push provider is not HCM");
            }
            return;
        }

        // The token is handed on via the UI thread rather than handled inline.
        AndroidUtilities.runOnUIThread(new IndexedRunnable(this, 4, token));
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // Unlike the Firebase service, there is no filtering or blocking here; the whole message
        // goes onto the queue.
        Utilities.globalQueue.postRunnable(new IndexedRunnable(this, 3, message));
    }
}
