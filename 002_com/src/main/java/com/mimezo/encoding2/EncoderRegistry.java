/*
 * Lazily creates one shared ComponentFactory(3) on the first synchronized call, then returns what
 * it obtains for the given config, cast to EventLogger.
 */
package com.mimezo.encoding2;

import com.mimezo.vision.ComponentFactory;

public abstract class EncoderRegistry {
    public static ComponentFactory instances;

    public static synchronized EventLogger getOrCreate(LogConfig config) {
        if (instances == null) {
            instances = new ComponentFactory(3);
        }
        return (EventLogger) instances.obtain(config);
    }
}
