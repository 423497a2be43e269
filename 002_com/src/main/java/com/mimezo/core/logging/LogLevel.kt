/*
 * Six log severities, each giving ILogLevel a one-letter prefix.
 */
package com.mimezo.core.logging

public enum class LogLevel(
    public override val prefix: String
) : ILogLevel {
    Trace("T"),
    Debug("D"),
    Info("I"),
    Warning("W"),
    Error("E"),
    Critical("C")
}
