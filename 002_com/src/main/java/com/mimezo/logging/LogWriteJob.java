/*
 * Writes one log record to a FileLogSink's text file as a coroutine body. invokeSuspend first asks
 * the sink to open, which retries only when an earlier attempt found no app context. It then
 * writes a timestamped line, optional stack trace lines and a flush, all under the writer's lock
 * so records from concurrent jobs don't interleave. create and combine copy the captured fields
 * into a new job, and combine runs that job at once on the calling thread.
 */
package com.mimezo.logging;

import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.async.CoroutineScope;
import com.mimezo.coroutines.Continuation;
import com.mimezo.core2.Unit;
import com.mimezo.datetime.DateFormatter;
import com.mimezo.callbacks2.Combiner;
import kotlin.ResultKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.suspend.SuspendBlock;

import java.io.OutputStreamWriter;
import java.util.Iterator;

public final class LogWriteJob extends SuspendBlock implements Combiner {
    public final FileLogSink sink;
    public final Level level;
    public final String tag;
    public final String message;
    public final Throwable throwable;

    public LogWriteJob(FileLogSink fileLogSink, Level level, String string, String string2, Throwable throwable, Continuation continuation) {
        super(2, continuation);
        this.sink = fileLogSink;
        this.level = level;
        this.tag = string;
        this.message = string2;
        this.throwable = throwable;
    }

    @Override
    public final Continuation create(Continuation continuation, Object object) {
        return new LogWriteJob(this.sink, this.level, this.tag, this.message, this.throwable, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            ActionRunner actionRunner;
            ResultKt.throwOnFailure(object);
            FileLogSink fL = this.sink;
            fL.open();
            actionRunner = fL.textWriter;
            // If the sink never got a writer, the record is dropped without any error.
            if (actionRunner != null) {
                DateFormatter sdf = (DateFormatter) actionRunner.formatter;
                String message = this.message;
                Intrinsics.checkNotNullParameter(message, "message");
                OutputStreamWriter wr = (OutputStreamWriter) actionRunner.output;
                String tag = this.tag;
                synchronized (wr) {
                // With tag "Net" and message "hi" the line is "<time> <label>/msgr: [Net] hi"; an
                // empty tag drops the brackets, giving "<time> <label>/msgr: hi".
                if (tag.length() == 0) {
                    wr.write(sdf.format(System.currentTimeMillis()) + " " + this.level.label() + "/msgr: " + message + "\n");
                } else {
                    wr.write(sdf.format(System.currentTimeMillis()) + " " + this.level.label() + "/msgr: [" + tag + "] " + message + "\n");
                }
                if (this.throwable != null) {
                    wr.write(this.throwable.toString());
                    wr.write("\nStacktrace:\n");
                    // Each stack frame gets its own line with a fresh timestamp and the same level
                    // label, and one blank line follows the trace.
                    Iterator iterator = ArrayIteratorKt.iterator(this.throwable.getStackTrace());
                    while (iterator.hasNext()) {
                        StackTraceElement element = (StackTraceElement) iterator.next();
                        wr.write(sdf.format(System.currentTimeMillis()) + " " + this.level.label() + "/msgr: " + element + "\n");
                    }
                    wr.write("\n");
                }
                // Flushed per record, so each record is pushed to the file before the lock is
                // released.
                wr.flush();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // IOExceptions from the writer escape unchecked through rethrow, since invokeSuspend
            // declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked writer exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object combine(Object object, Object object2) {
        CoroutineScope scope = (CoroutineScope) object;
        LogWriteJob job = (LogWriteJob) create((Continuation) object2, scope);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }
}
