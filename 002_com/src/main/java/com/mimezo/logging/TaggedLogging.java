/*
 * Contract for loggers that expose a tag and a BaseLogger view.
 */
package com.mimezo.logging;

public interface TaggedLogging {
    abstract String getTag();

    public abstract BaseLogger asLogger();
    static final LoggerRegistry REGISTRY = LoggerRegistry.INSTANCE;
}
