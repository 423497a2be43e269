/*
 * Runs one of several short bodies chosen by kind, each acting on payload. Kind 0 logs around
 * AppContext.initApp, using payload as a tag. Kind 1 closes a FileLogger's writer and resets its
 * state. Kind 2 reports whether payload is not an m0. Any other kind logs a constraints-changed
 * line for a q2.o value. i creates a fresh instance through k and then runs it with m, giving it
 * the unit value com.mimezo.hn.n.a. k copies payload into the new instance, except for kind 2,
 * which stores the value handed to k.
 */
package com.mimezo.push;

import com.mimezo.io.WriterHandle;
import com.mimezo.logging.FileLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.q0.m0;
import com.mimezo.q0.v0;
import com.mimezo.homecountry.d5;

import java.io.OutputStreamWriter;

public final class BackgroundSuspendTask extends com.mimezo.nn.g implements com.mimezo.vn.p {
    
    // Selects which of the merged coroutine bodies this instance runs.
    public final int kind;
    
    public Object payload;

    /**
     * Always creates a kind 2 instance. arity goes to the superclass, and payload stays null until
     * k assigns it.
     */
    public BackgroundSuspendTask(int arity, com.mimezo.ln.c completion) {
        super(arity, completion);
        this.kind = 2;
    }

    @Override
    public final Object i(Object value, Object completion) {
        // Each branch casts value to the type its kind expects, so a mismatched value throws
        // ClassCastException before any work is done.
        switch (this.kind) {
            case 0: {
                com.mimezo.ho.t scope = (com.mimezo.ho.t) value;
                // For every kind except 2, k ignores the value, so the cast only checks its type.
                // The fresh copy then runs its body with the unit result.
                BackgroundSuspendTask task = (BackgroundSuspendTask) this.k((com.mimezo.ln.c) completion, scope);
                com.mimezo.hn.n unit = com.mimezo.hn.n.a;
                task.m(unit);
                return unit;
            }
            case 1: {
                com.mimezo.ho.t scope = (com.mimezo.ho.t) value;
                BackgroundSuspendTask task = (BackgroundSuspendTask) this.k((com.mimezo.ln.c) completion, scope);
                com.mimezo.hn.n unit = com.mimezo.hn.n.a;
                task.m(unit);
                return unit;
            }
            case 2: {
                v0 state = (v0) value;
                // Kind 2 returns whatever m returns, which is the Boolean from its payload check
                // rather than the unit value.
                return ((BackgroundSuspendTask) this.k((com.mimezo.ln.c) completion, state)).m(com.mimezo.hn.n.a);
            }
        }
        // Every kind other than 0, 1 or 2 lands here and expects a com.mimezo.m2.c value.
        com.mimezo.m2.c constraintsState = (com.mimezo.m2.c) value;
        BackgroundSuspendTask task = (BackgroundSuspendTask) this.k((com.mimezo.ln.c) completion, constraintsState);
        com.mimezo.hn.n unit = com.mimezo.hn.n.a;
        task.m(unit);
        return unit;
    }

    @Override
    public final com.mimezo.ln.c k(final com.mimezo.ln.c completion, final Object value) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                return new BackgroundSuspendTask((String) this.payload, completion, 0);
            }
            case 1: {
                return new BackgroundSuspendTask((FileLogger) this.payload, completion, 1);
            }
            case 2: {
                final BackgroundSuspendTask backgroundSuspendTask = new BackgroundSuspendTask(2, completion);
                // Unlike the other kinds, kind 2 takes the value passed in as its payload instead
                // of copying this.payload.
                backgroundSuspendTask.payload = value;
                return backgroundSuspendTask;
            }
            default: {
                // Any kind outside 0 to 2 is rebuilt as kind 3, so a copy of such an instance
                // always reports kind 3.
                return new BackgroundSuspendTask((com.mimezo.q2.o) this.payload, completion, 3);
            }
        }
    }

    @Override
    public final Object m(final Object result) {
        final int kind = this.kind;
        final com.mimezo.hn.n unit = com.mimezo.hn.n.a;
        switch (kind) {
            case 0: {
                d5.b(result);
                final String tag = (String) this.payload;
                final boolean enabled = BuildVars.LOGS_ENABLED;
                final TaggedLogging logger = PushDispatcher.logger;
                // With LOGS_ENABLED set, the two debug lines bracket AppContext.initApp, so a
                // missing post-init line means the call did not return normally.
                if (enabled) {
                    logger.asLogger().debug(tag + " pre-init app");
                }
                AppContext.initApp();
                if (BuildVars.LOGS_ENABLED) {
                    logger.asLogger().debug(tag + " post-init app");
                }
                return unit;
            }
            case 1: {
                d5.b(result);
                final FileLogger fileLogger = (FileLogger) this.payload;
                final WriterHandle writerHandle = fileLogger.writer;
                if (writerHandle != null) {
                    // Any Throwable from close is swallowed, so the reset steps below always run.
                    try {
                        ((OutputStreamWriter) writerHandle.stream).close();
                    }
                    catch (final Throwable t) {}
                }
                // The writer is cleared and writing set to false before onWriterClosed runs, so
                // that callback sees the reset state.
                fileLogger.writer = null;
                fileLogger.writing.set(false);
                fileLogger.onWriterClosed();
                return unit;
            }
            case 2: {
                d5.b(result);
                // Gives true when payload is not an m0, autoboxed to Boolean. A null payload also
                // gives true, because instanceof is false for null.
                return !((v0) this.payload instanceof m0);
            }
            default: {
                d5.b(result);
                final String tag = com.mimezo.t2.f.a_3;
                final com.mimezo.q2.o spec = (com.mimezo.q2.o) this.payload;
                com.mimezo.i2.w.e().a(tag, "Constraints changed for " + spec);
                return unit;
            }
        }
    }

    public BackgroundSuspendTask(final Object payload, final com.mimezo.ln.c completion, final int kind) {
        super(2, completion);
        this.kind = kind;
        this.payload = payload;
    }
}
