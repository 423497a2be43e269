/*
 * Value object holding a library name. Equality and hashing depend only on that name, and toString
 * adds fixed flag text after it.
 */
package com.mimezo.homecountry;

import com.mimezo.wb.ByteArrayFormatter;

public final class LoggingOptions {
    /**
     * Must not be null, because equals and hashCode call methods on it directly.
     */
    public final String libraryName;

    public LoggingOptions(String libraryName) {
        this.libraryName = libraryName;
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
        if (!this.libraryName.equals(loggingOptions.libraryName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the name's hash into a multiply-by-1000003 chain with the constants 1231 and 1, so
        // equal names give equal hashes, as equals requires.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ 1231) * 1000003 ^ 1;
    }

    @Override
    public final String toString() {
        return ByteArrayFormatter.format("MLKitLoggingOptions{libraryName=", this.libraryName, ", enableFirelog=true, firelogEventType=1}");
    }
}
