/*
 * Binds a fixed tag to the shared defaultLogger, so all tagged records go to one file sink and to
 * Android Log under that tag.
 */
package com.mimezo.logging;

import com.mimezo.work.Logger2;

public final class TaggedLogger extends BaseLogger {
    public final String tag;
    public final AndroidLogger logger;
    @Override
    public final AndroidLogger getLogger() {
        return this.logger;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    public TaggedLogger(String string) {
        this.tag = string;
        Logger2 logger2 = AndroidLogger.tagFormatter;
        this.logger = AndroidLogger.defaultLogger;
    }
}
