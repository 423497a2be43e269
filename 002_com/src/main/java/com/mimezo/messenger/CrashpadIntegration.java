package com.mimezo.messenger;

import com.mimezo.regex.m;
import com.mimezo.groupcall.TaskRunnable;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.IndexedFileFilter;
import com.mimezo.threading.IndexedThreadFactory;
import com.mimezo.ui.LaunchActivity;

import io.sentry.SentryOptions;
import io.sentry.a;
import io.sentry.f0;
import io.sentry.hints.g;
import io.sentry.m1;
import io.sentry.n4;
import io.sentry.protocol.w;
import io.sentry.s3;
import io.sentry.u4;

import java.io.Closeable;
import java.io.File;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Reports native (C/C++) crash dumps written by Crashpad as Sentry events.
 */
public final class CrashpadIntegration implements m1, Closeable, TaggedLogging {

    public s3 scopes;
    public ExecutorService executor;
    public final File crashpadDir;

    public CrashpadIntegration(LaunchActivity activity) {
        this.crashpadDir = new File(activity.getCacheDir(), "crashpad_db");
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override
    public final void f(SentryOptions options) {
        // processDumpFile captures through scopes, so it is set before the worker task is
        // submitted.
        this.scopes = s3.a;

        // A single worker thread. close() shuts it down.
        executor = Executors.newSingleThreadExecutor(new IndexedThreadFactory(2, this));

        executor.submit(new TaskRunnable(17, this));

        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("registered");
        }
    }

    /**
     * Any Throwable is caught and only logged, so one bad dump never propagates to the caller.
     */
    public final void processDumpFile(File dmp) {
        try {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().debug("processing: " + dmp.getName() + " (" + dmp.length() + " bytes)");
            }

            // Read before the rename. Afterwards dmp names a path that no longer exists, and
            // lastModified() would return 0.
            long lastModified = dmp.lastModified();

            // The original .dmp name is kept for the attachment, because the file on disk becomes
            // .tmp.
            String fileName = dmp.getName();

            String parent = dmp.getParent();
            String fileNamePack = dmp.getName();
            String stringMeta = m.z(fileNamePack, ".dmp").concat(".meta");

            File metaFile = new File(parent, stringMeta);
            if (metaFile.exists()) {
                if (metaFile.delete() && BuildVars.LOGS_ENABLED) {
                    asLogger().debug("deleted meta: " + metaFile.getName());
                }
            }

            // minidump binary -> attachment; renamed to .tmp first
            String tmpFileParent = dmp.getParent();
            String tmpFileStringName = dmp.getName() + ".tmp";

            File tmpDmp = new File(tmpFileParent, tmpFileStringName);
            // If the rename fails, the dump stays where it is and no event is sent.
            final boolean renamed = dmp.renameTo(tmpDmp);
            if (!renamed) {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().error("failed to rename to .tmp: " + dmp.getName());
                }
                return;
            }

            if (BuildVars.LOGS_ENABLED) {
                asLogger().debug("renamed to: " + tmpDmp.getName());
            }

            // The event is dated with the dump's modification time, not the upload time.
            final Date eventDate = new Date(lastModified);
            w eventWrapper = new w();
            n4 event = new n4(eventWrapper, eventDate);

            // tag the event with its source
            event.u = u4.FATAL;
            event.h = "native"; // platform
            event.b("crash_source", "crashpad");

            String attachmentFilePath = tmpDmp.getAbsolutePath();
            // Reads the bytes from the .tmp path but labels them with the original name.
            a attachment = new a(attachmentFilePath, fileName);

            g hint = () -> lastModified;
            f0 hints = new f0();
            hints.b.add(attachment);
            hints.c(hint, "NativeCrashExit");

            w eventId = this.scopes.x(event, hints);

            // check if SDK accepted and queued the event
            if (!eventId.equals(w.b)) {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().debug("queued: " + tmpDmp.getName() + " -> " + eventId);
                }
            } else {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().error("captureEvent returned empty id for: " + tmpDmp.getName());
                }
            }

        } catch (Throwable t) {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().errorWithCause("error processing: " + dmp.getName(), t);
            }
        }
    }

    @Override
    public final String getTag() {
        return "CrashpadIntegration";
    }

    @Override
    public final void close() {
        // executor is null if f() never ran.
        if (executor != null) {
            executor.shutdown();

            try {
                // Waits up to 5 seconds for running work, then forces shutdown.
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                // Restores the interrupt flag so the caller still sees the interruption.
                Thread.currentThread().interrupt();
            }
        }

        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("closed");
        }
    }

    public final void cleanupStaleTmpFiles(File dir) {
        // listFiles returns null when dir is missing or unreadable. That case, and any failed
        // delete, is skipped silently.
        File[] staleTemporaryPayloadFiles = dir.listFiles(new IndexedFileFilter(1));
        if (staleTemporaryPayloadFiles != null) {
            for (File staleTemporaryPayloadFile : staleTemporaryPayloadFiles) {
                if (staleTemporaryPayloadFile.delete() && BuildVars.LOGS_ENABLED) {
                    asLogger().debug("cleaned up stale tmp: " + staleTemporaryPayloadFile.getName());
                }
            }
        }
    }
}
