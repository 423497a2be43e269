/*
 * Carries no state: every instance equals every other, all share one constant hash, and toString
 * reports fixed options, so any instance works as the same key.
 */
package com.mimezo.vision;

public final class LoggingOptions {
    public final int hashCode() {
        return -228219804;
    }

    public final String toString() {
        return "MLKitLoggingOptions{libraryName=common, enableFirelog=true, firelogEventType=1}";
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LoggingOptions) {
            return true;
        }
        return false;
    }
}
