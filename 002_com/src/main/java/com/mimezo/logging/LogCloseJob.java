package com.mimezo.logging;

import com.mimezo.callbacks2.Combiner;
import com.mimezo.coroutines.Continuation;
import com.mimezo.core2.Unit;
import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.suspend.SuspendBlock;
import kotlin.ResultKt;

import java.io.OutputStreamWriter;

/**
 * Closes a sink's log file as a suspend block (the closing arm of push.BackgroundSuspendTask, kind
 * 1): the writer is closed and released, so the sink's next record opens a fresh file.
 */
public final class LogCloseJob extends SuspendBlock implements Combiner {
    public final FileLogSink sink;

    public LogCloseJob(FileLogSink fileLogSink, Continuation continuation) {
        super(2, continuation);
        this.sink = fileLogSink;
    }

    @Override
    public final Continuation create(Continuation continuation, Object object) {
        return new LogCloseJob(this.sink, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        FileLogSink fileLogger = this.sink;
        ActionRunner writerHandle = fileLogger.textWriter;
        // Cleared before the close, so a record written meanwhile finds no writer rather than a
        // closed one.
        fileLogger.textWriter = null;
        if (writerHandle != null) {
            // Close failures are swallowed so the reset below always runs.
            try {
                ((OutputStreamWriter) writerHandle.output).close();
            } catch (final Throwable t) {
            }
        }
        fileLogger.opened.set(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object combine(Object object, Object object2) {
        LogCloseJob job = (LogCloseJob) create((Continuation) object2, object);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
