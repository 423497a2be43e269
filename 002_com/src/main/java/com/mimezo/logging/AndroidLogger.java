/*
 * Sends each log record two ways: a LogWriteJob launched on the logger's FileLogSink appends it to
 * a log file, and the same message goes straight to Android's Log. defaultLogger writes to the
 * sink built with an empty file name, and netLogger writes to the "_net" sink under tag "MT".
 * TaggedLogger instances route through defaultLogger.
 */
package com.mimezo.logging;

import android.util.Log;

import com.mimezo.async.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.work.Logger2;

public final class AndroidLogger extends BaseLogger {
    public final FileLogSink sink;
    public final String tag;
    /**
     * Always this instance, so getLogger on an AndroidLogger returns itself.
     */
    public final AndroidLogger root;
    public static final Logger2 tagFormatter = new Logger2(3);

    public static final AndroidLogger defaultLogger = new AndroidLogger("", new FileLogSink(""));
    public static final AndroidLogger netLogger = new AndroidLogger("MT", new FileLogSink("_net"));

    @Override
    public final AndroidLogger getLogger() {
        return this.root;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    public AndroidLogger(String string, FileLogSink fileLogSink) {
        this.tag = string;
        this.sink = fileLogSink;
        this.root = this;
    }

    /**
     * Only tag and message are null-checked; throwable may be null, and the file record then has
     * no stack trace.
     */
    public final void log(Level level, String string, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(string, "tag");
        Intrinsics.checkNotNullParameter(message, "message");

        FileLogSink fileLogSink = this.sink;
        BuildersKt.launch(fileLogSink, null, null, new LogWriteJob(fileLogSink, level, string, message, throwable, null), 3);

        switch (level) {
            case Debug:
                Log.d(string, message);
                break;
            case Info:
                Log.d(string, ("[INFO] " + message));
                break;
            // Warning goes to the debug channel with no prefix, whereas Info, Critical and Trace
            // are marked in the text.
            case Warning:
                Log.d(string, message);
                break;
            case Error:
                Log.e(string, message, throwable);
                break;
            case Critical:
                Log.e(string, ("[CRITICAL] " + message), throwable);
                break;
            case Trace:
                Log.d(string, ("[TRACE] " + message));
                break;
            default:
                // Reached only for a Level value not handled above.
                throw new ParcelRuntimeException(6);
        }
    }
}
