package com.mimezo.logging;

/**
 * The level of a log record; its label is the one-letter prefix written in the log file.
 */
public enum Level {
    Trace("T"),
    Debug("D"),
    Info("I"),
    Warning("W"),
    Error("E"),
    Critical("C");

    private final String label;

    Level(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
