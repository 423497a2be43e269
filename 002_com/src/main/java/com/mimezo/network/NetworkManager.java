/*
 * Provides a singleton logging identity tagged NetworkManager, the global event bus that
 * connectivity events are posted to, and an initialized flag that starts true on class load and is
 * set by StartupTask on each online or offline event.
 */
package com.mimezo.network;

import com.mimezo.events2.EventBus;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;

public final class NetworkManager implements TaggedLogging {
    public static final NetworkManager instance = new NetworkManager();
    public static final EventBus logger;
    public static boolean initialized;

    static {
        logger = EventBus.GLOBAL;
        initialized = true;
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override
    public final String getTag() {
        return "NetworkManager";
    }
}
