// Stands in for WebRTC's org.webrtc.Logging (the stream-webrtc-android library, whose own class is on the class
// path behind this one): the library's Java class hands logging to the native WebRTC library, which can't be
// had. The same members; what the native side did is done in Java: once the debug output is enabled at a
// severity, messages at or above it go to Android's log (LS_NONE turns it off); an injected Loggable gets the
// messages at or above its own severity instead; with neither, nothing is written.
package org.webrtc;

import java.util.EnumSet;

public class Logging {
    private static volatile Severity debugOutputSeverity;
    private static Loggable loggable;
    private static Severity loggableSeverity;

    public enum TraceLevel {
        TRACE_NONE(0x0000), TRACE_STATEINFO(0x0001), TRACE_WARNING(0x0002), TRACE_ERROR(0x0004), TRACE_CRITICAL(0x0008),
        TRACE_APICALL(0x0010), TRACE_DEFAULT(0x00ff), TRACE_MODULECALL(0x0020), TRACE_MEMORY(0x0100), TRACE_TIMER(0x0200),
        TRACE_STREAM(0x0400), TRACE_DEBUG(0x0800), TRACE_INFO(0x1000), TRACE_TERSEINFO(0x2000), TRACE_ALL(0xffff);

        public final int level;

        TraceLevel(int level) {
            this.level = level;
        }
    }

    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    static void injectLoggable(Loggable injectedLoggable, Severity severity) {
        if (injectedLoggable != null) {
            loggable = injectedLoggable;
            loggableSeverity = severity;
        }
    }

    static void deleteInjectedLoggable() {
        loggable = null;
    }

    public static void enableLogThreads() {
    }

    public static void enableLogTimeStamps() {
    }

    @Deprecated
    public static void enableTracing(String path, EnumSet<TraceLevel> levels) {
    }

    public static synchronized void enableLogToDebugOutput(Severity severity) {
        if (loggable != null) {
            throw new IllegalStateException("Logging to native debug output not supported while Loggable is injected. Delete the Loggable before calling this method.");
        }
        debugOutputSeverity = severity;
    }

    public static void log(Severity severity, String tag, String message) {
        if (tag == null || message == null) {
            throw new IllegalArgumentException("Logging tag or message may not be null.");
        }
        if (loggable != null) {
            if (severity.ordinal() >= loggableSeverity.ordinal()) {
                loggable.onLogMessage(message, severity, tag);
            }
            return;
        }
        Severity enabled = debugOutputSeverity;
        if (enabled != null && enabled != Severity.LS_NONE && severity.ordinal() >= enabled.ordinal()) {
            android.util.Log.println(severity == Severity.LS_ERROR ? android.util.Log.ERROR : severity == Severity.LS_WARNING ? android.util.Log.WARN
                    : severity == Severity.LS_INFO ? android.util.Log.INFO : android.util.Log.VERBOSE, tag, message);
        }
    }

    public static void d(String tag, String message) {
        log(Severity.LS_INFO, tag, message);
    }

    public static void e(String tag, String message) {
        log(Severity.LS_ERROR, tag, message);
    }

    public static void w(String tag, String message) {
        log(Severity.LS_WARNING, tag, message);
    }

    public static void e(String tag, String message, Throwable e) {
        log(Severity.LS_ERROR, tag, message + ": " + e);
    }

    public static void w(String tag, String message, Throwable e) {
        log(Severity.LS_WARNING, tag, message + ": " + e);
    }

    public static void v(String tag, String message) {
        log(Severity.LS_VERBOSE, tag, message);
    }
}
