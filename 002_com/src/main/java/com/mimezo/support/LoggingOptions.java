/*
 * Immutable pair of a library name and an event type, with equality, hashing and a text form built
 * from both.
 */
package com.mimezo.support;

import com.mimezo.util.ByteArrayFormatter;

public final class LoggingOptions {
    public final String libraryName;
    public final int firelogEventType;

    public LoggingOptions(String str, int i) {
        libraryName = str;
        firelogEventType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoggingOptions)) {
            return false;
        }
        LoggingOptions loggingOptions = (LoggingOptions) obj;
        // libraryName must be non-null, or equals and hashCode throw NullPointerException.
        return libraryName.equals(loggingOptions.libraryName) && firelogEventType == loggingOptions.firelogEventType;
    }

    @Override
    public final int hashCode() {
        // Folds in libraryName, then 1231 (Boolean.hashCode of true, matching the fixed
        // enableFirelog=true in toString), then firelogEventType, with the 1000003 multiplier
        // between steps.
        return ((libraryName.hashCode() ^ 1000003) * 1000003 ^ 1231) * 1000003 ^ firelogEventType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(libraryName);
        sb.append(", enableFirelog=true, firelogEventType=");
        return ByteArrayFormatter.appendAndBuild(sb, firelogEventType, "}");
    }
}
