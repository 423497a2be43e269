/*
 * Static helpers for an io.sentry scope object, a cache directory check, a dp offset, and writing
 * a map entry by name through an AvailabilityChecker.
 */
package com.mimezo.ui2;

import io.sentry.ILogger;

import java.util.concurrent.ConcurrentHashMap;

import com.mimezo.ChatFragment.AvailabilityChecker;
import com.mimezo.tasks2.AndroidUtilities;

import java.io.IOException;
import java.util.HashMap;

public abstract class WidgetUtils {
    /**
     * Puts message into field d of a new io.sentry.e and passes that object to scope.u.
     */
    public static void captureMessage(io.sentry.x0 scope, String message) {
        io.sentry.e breadcrumb = new io.sentry.e();
        breadcrumb.d = message;
        scope.u(breadcrumb);
    }

    public static boolean hasCacheDir(String path, ILogger logger) {
        // A null or empty path gives false after an INFO-level message goes to logger.h. Any other
        // string gives true without logging.
        if (path != null && !path.isEmpty()) {
            return true;
        } else {
            logger.h(io.sentry.u4.INFO, "No cached dir path is defined in options.");
            return false;
        }
    }

    public static int offsetByDp(float dpValue, int base, int offset) {
        // If dp(8) returns 16, then base 100 and offset 4 give 100 - 16 + 4 = 88.
        return base - AndroidUtilities.dp(dpValue) + offset;
    }

    // Writes the value stored under key as an entry called name.
    public static void writeFromMap(HashMap map, String key, AvailabilityChecker writer, String name, ILogger logger) throws IOException {
        Object value = map.get(key);
        writer.name(name);
        writer.value(logger, value);
    }

    public static void writeFromConcurrentMap(ConcurrentHashMap map, String key, AvailabilityChecker writer, String name, ILogger logger) throws IOException {
        // Unlike HashMap, ConcurrentHashMap.get throws NullPointerException on a null key. A
        // missing key still yields null, which goes to writer.value.
        Object value = map.get(key);
        writer.name(name);
        writer.value(logger, value);
    }
}
