/*
 * Gives every logger a set of convenience calls that forward to the AndroidLogger from getLogger,
 * always pairing the record with this logger's getTag. Subclasses supply both of these. Messages
 * are null-checked here, and reportException also forwards the throwable to AppContext.report.
 */
package com.mimezo.logging;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.render.TranscoderException;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.work.Logger2;

import java.util.Hashtable;

public abstract class BaseLogger implements TaggedLogging {

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.wrap(this);
    }

    public abstract AndroidLogger getLogger();

    /**
     * Logs with an empty message, so the record carries only the throwable's text and stack.
     */
    public final void exception(Throwable throwable) {
        getLogger().log(Level.Error, this.getTag(), "", throwable);
    }

    /**
     * warn, debug and error differ only in Level and pass no throwable.
     */
    public final void warn(String message) {
        Intrinsics.checkNotNullParameter(message, "s");
        Logger2 formatter = AndroidLogger.tagFormatter;
        getLogger().log(Level.Warning, getTag(), message, null);
    }

    public final void debug(String message) {
        Intrinsics.checkNotNullParameter(message, "s");
        Logger2 formatter = AndroidLogger.tagFormatter;
        getLogger().log(Level.Debug, getTag(), message, null);
    }

    public final void error(String message) {
        Intrinsics.checkNotNullParameter(message, "s");
        Logger2 formatter = AndroidLogger.tagFormatter;
        getLogger().log(Level.Error, getTag(), message, null);
    }

    /**
     * Writes the same record as reportException but never forwards it to AppContext.report.
     */
    public final void errorWithCause(String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "s");
        Intrinsics.checkNotNullParameter(throwable, "e");
        getLogger().log(Level.Error, this.getTag(), message, throwable);
    }

    public final void reportException(String string, Throwable throwable) {
        Intrinsics.checkNotNullParameter(string, "s");
        Intrinsics.checkNotNullParameter(throwable, "e");
        // Logging comes before reporting, so the record is queued even if the report call throws.
        this.getLogger().log(Level.Error, this.getTag(), string, throwable);
        // Interruptions and transcoder failures are logged but not reported.
        if (!(throwable instanceof InterruptedException) && !(throwable instanceof TranscoderException)) {
            Hashtable table = AndroidUtilities.lookupTable;
            AppContext.report(throwable);
        }
    }
}
