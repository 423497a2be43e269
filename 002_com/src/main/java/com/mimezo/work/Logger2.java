package com.mimezo.work;

/**
 * The log-tag formatter the loggers share; its kind tells which formatting it does.
 */
public final class Logger2 {
    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }
}
