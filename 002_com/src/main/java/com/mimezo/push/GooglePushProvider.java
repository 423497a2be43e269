/*
 * Provides the singleton PushListenerProvider for the Firebase push type; isEnabled reads the
 * value held by a com.mimezo.hn.k built around AvailabilityCheck(0). register logs the stored
 * registration id when logging is on and then posts StartupTask(6) to EventBus.queue. requestToken
 * posts StartupTask(5) only when Companion.token is null or empty.
 */
package com.mimezo.push;

import com.mimezo.logging.BaseLogger;
import com.mimezo.messenger.Companion;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.EventBus;
import com.mimezo.network.StartupTask;
import com.mimezo.utils.LogUtils;

public final class GooglePushProvider implements PushListenerProvider {
    public static final GooglePushProvider INSTANCE = new GooglePushProvider();
    public static final PushProvider TYPE = PushProvider.Firebase;
    public static final com.mimezo.hn.k enabledDelegate;

    static {
        AvailabilityCheck availabilityCheck = new AvailabilityCheck(0);
        enabledDelegate = new com.mimezo.hn.k(availabilityCheck);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean)enabledDelegate.getValue();
    }

    @Override
    public final void register() {
        String token = Companion.regId;
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger logger = this.asLogger();
            // A null id and an empty id both log the not-found line, and the task below is posted
            // in every case.
            if (token != null && token.length() != 0) {
                logger.debug("FCM regId = " + token);
            } else {
                logger.debug("FCM Registration not found.");
            }
        }
        EventBus.queue.post(new StartupTask(6));
    }

    @Override
    public final BaseLogger asLogger() {
        return LogUtils.loggerFor(this);
    }

    @Override
    public final void requestToken() {
        CharSequence token = Companion.token;
        // A non-empty token means nothing is requested, so once a token exists repeated calls post
        // no task.
        if (token != null && token.length() != 0) {
            return;
        }
        EventBus.queue.post(new StartupTask(5));
    }

    @Override
    public final String getTag() {
        return "GooglePushListenerServiceProvider";
    }

    @Override
    public final PushProvider getType() {
        return TYPE;
    }
}
