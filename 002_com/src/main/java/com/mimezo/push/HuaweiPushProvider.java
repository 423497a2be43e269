/*
 * Provides the singleton PushListenerProvider for the Huawei push type; isEnabled reads a
 * com.mimezo.hn.k built around AvailabilityCheck(1). register always posts StartupTask(8) to
 * EventBus.queue without checking or logging any id. requestToken posts StartupTask(7) only while
 * Companion.token is null or empty.
 */
package com.mimezo.push;

import com.mimezo.logging.BaseLogger;
import com.mimezo.messenger.Companion;
import com.mimezo.messenger.EventBus;
import com.mimezo.network.StartupTask;
import com.mimezo.utils.LogUtils;

public final class HuaweiPushProvider implements PushListenerProvider {
    public static final HuaweiPushProvider INSTANCE = new HuaweiPushProvider();
    public static final PushProvider TYPE = PushProvider.Huawei;
    public static final com.mimezo.hn.k enabledDelegate;

    static {
        AvailabilityCheck availabilityCheck = new AvailabilityCheck(1);
        enabledDelegate = new com.mimezo.hn.k(availabilityCheck);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean)enabledDelegate.getValue();
    }

    @Override
    public final void register() {
        EventBus.queue.post(new StartupTask(8));
    }

    @Override
    public final BaseLogger asLogger() {
        return LogUtils.loggerFor(this);
    }

    @Override
    public final void requestToken() {
        CharSequence token = Companion.token;
        // Returns early for any non-empty token, so StartupTask(7) goes out only when no token is
        // stored.
        if (token != null && token.length() != 0) {
            return;
        }
        EventBus.queue.post(new StartupTask(7));
    }

    @Override
    public final String getTag() {
        return "HuaweiPushListenerProvider";
    }

    @Override
    public final PushProvider getType() {
        return TYPE;
    }
}
