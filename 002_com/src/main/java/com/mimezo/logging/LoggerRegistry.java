/*
 * Hands out one shared TaggedLogger per tag, created on first request and cached in a concurrent
 * map.
 */
package com.mimezo.logging;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

public final class LoggerRegistry {
    public static final LoggerRegistry INSTANCE;
    public static final ConcurrentHashMap loggers;

    static {
        INSTANCE = new LoggerRegistry();
        loggers = new ConcurrentHashMap();
        new ConcurrentHashMap();
    }

    public static final BaseLogger forTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        ConcurrentHashMap registerdLogger = loggers;
        Object logger = registerdLogger.get(tag);

        if (logger == null) {
           logger = new TaggedLogger(tag);
            // If another thread registered the tag first, its logger wins and the one just built
            // is discarded, so every caller sees the same instance.
            Object existing = registerdLogger.putIfAbsent(tag, logger);
            if (existing != null) {
                logger = existing;
            }
        }
        return (BaseLogger)logger;
    }
}
