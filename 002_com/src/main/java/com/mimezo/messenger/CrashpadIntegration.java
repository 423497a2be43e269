/*
 * Sentry integration that scans Crashpad's cache folder on its own background thread and turns
 * each minidump into a fatal native Sentry event with the dump attached. register stores the
 * scopes and submits processDumps. processDumps clears stale .tmp files and then feeds each .dmp
 * to processDumpFile, which deletes the matching .meta, renames the dump to .tmp and captures the
 * event. A renamed dump no longer matches the .dmp listing, and any .tmp still present is deleted
 * at the start of the next scan. close shuts the executor down and waits up to five seconds.
 */
package com.mimezo.messenger;

import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.BuildVars;
import com.mimezo.ui.LaunchActivity;

import io.sentry.Attachment;
import io.sentry.Hint;
import io.sentry.IScopes;
import io.sentry.Integration;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.hints.NativeCrashExit;
import io.sentry.protocol.SentryId;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Reports native (C/C++) crash dumps written by Crashpad as Sentry events.
 */
public final class CrashpadIntegration implements Integration, Closeable, TaggedLogging {

    /**
     * Set by register before processDumps is submitted, so processDumpFile always sees it when it
     * runs on the worker thread.
     */
    public IScopes scopes;
    public ExecutorService executor;
    /**
     * Root under the app cache; dumps are looked for only in its new and pending subfolders.
     */
    public final File crashpadDir;

    public CrashpadIntegration(LaunchActivity activity) {
        this.crashpadDir = new File(activity.getCacheDir(), "crashpad_db");
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override
    public final void register(IScopes scopes, SentryOptions options) {
        this.scopes = scopes;

        // A single thread runs the work in order, and it is named with the tag so it can be told
        // apart from other threads.
        executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, getTag()));

        // The scan runs on the worker, not the caller. Nothing escapes from it, because
        // processDumps catches every Throwable.
        executor.submit(this::processDumps);

        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("registered");
        }
    }

    public final void processDumpFile(File dmp) {
        try {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().debug("processing: " + dmp.getName() + " (" + dmp.length() + " bytes)");
            }

            // Read before the rename; it becomes both the event date and the time the
            // NativeCrashExit hint returns.
            long lastModified = dmp.lastModified();

            // The original .dmp name is kept as the attachment's name, although the file on disk
            // will end in .tmp.
            String fileName = dmp.getName();

            String parent = dmp.getParent();
            String fileNamePack = dmp.getName();
            // Swaps the suffix, e.g. abc.dmp gives abc.meta; a name without .dmp simply gets .meta
            // appended.
            String stringMeta = kotlin.text.StringsKt.removeSuffix(fileNamePack, ".dmp").concat(".meta");

            File metaFile = new File(parent, stringMeta);
            // A failed delete is not logged and does not stop the dump from being processed.
            if (metaFile.exists()) {
                if (metaFile.delete() && BuildVars.LOGS_ENABLED) {
                    asLogger().debug("deleted meta: " + metaFile.getName());
                }
            }

            // minidump binary -> attachment; renamed to .tmp first
            String tmpFileParent = dmp.getParent();
            String tmpFileStringName = dmp.getName() + ".tmp";

            File tmpDmp = new File(tmpFileParent, tmpFileStringName);
            // The rename takes the dump out of the .dmp listing, so a later scan will not send it
            // again.
            final boolean renamed = dmp.renameTo(tmpDmp);
            if (!renamed) {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().error("failed to rename to .tmp: " + dmp.getName());
                }
                // On a failed rename no event is sent and the .dmp stays where it is, so a later
                // scan tries it again.
                return;
            }

            if (BuildVars.LOGS_ENABLED) {
                asLogger().debug("renamed to: " + tmpDmp.getName());
            }

            final Date eventDate = new Date(lastModified);
            SentryEvent event = new SentryEvent(eventDate);

            // tag the event with its source
            event.setLevel(SentryLevel.FATAL);
            event.setPlatform("native");
            event.setTag("crash_source", "crashpad");

            String attachmentFilePath = tmpDmp.getAbsolutePath();
            Attachment attachment = new Attachment(attachmentFilePath, fileName);

            // NativeCrashExit is implemented by a lambda that returns the dump's modification
            // time.
            NativeCrashExit hint = () -> lastModified;
            Hint hints = new Hint();
            hints.addAttachment(attachment);
            hints.set("NativeCrashExit", hint);

            SentryId eventId = this.scopes.captureEvent(event, hints);

            // check if SDK accepted and queued the event
            if (!eventId.equals(SentryId.EMPTY_ID)) {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().debug("queued: " + tmpDmp.getName() + " -> " + eventId);
                }
            } else {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().error("captureEvent returned empty id for: " + tmpDmp.getName());
                }
            }

        } catch (Throwable t) {
            // A failure on one dump is logged and swallowed, so processDumps goes on with the next
            // file.
            if (BuildVars.LOGS_ENABLED) {
                asLogger().errorWithCause("error processing: " + dmp.getName(), t);
            }
        }
    }

    /**
     * The worker's task: the dumps of "new", then of "pending", each folder cleared of stale .tmp
     * files first and its dumps taken oldest first. Any Throwable is caught, so this never throws.
     */
    public final void processDumps() {
        try {
            if (crashpadDir.exists()) {
                // new is scanned before pending, so all of new's dumps go first.
                File[] subdirs = {new File(crashpadDir, "new"), new File(crashpadDir, "pending")};
                int count = 0;
                for (File dir : subdirs) {
                    if (dir.exists()) {
                        // Runs before listing so leftover .tmp files from earlier scans are
                        // removed; its .tmp filter never touches the .dmp files.
                        cleanupStaleTmpFiles(dir);
                        // listFiles returns null on an I/O error or when dir is not a folder, and
                        // the check below treats that like an empty folder.
                        File[] minidumps = dir.listFiles(file -> file.getName().endsWith(".dmp"));
                        if (minidumps != null && minidumps.length != 0) {
                            // Oldest first, e.g. dumps with times 100 and 50 are processed 50 then
                            // 100.
                            Arrays.sort(minidumps, Comparator.comparingLong(File::lastModified));
                            if (BuildVars.LOGS_ENABLED) {
                                asLogger().debug("found " + minidumps.length + " minidump(s) in " + dir.getName());
                            }
                            for (File file : minidumps) {
                                processDumpFile(file);
                                count++;
                            }
                        }
                    }
                }
                // count includes dumps that failed, so this message means no .dmp file was found
                // in either folder.
                if (count == 0 && BuildVars.LOGS_ENABLED) {
                    asLogger().debug("no minidump files found");
                }
            } else if (BuildVars.LOGS_ENABLED) {
                asLogger().debug("no crashpad_db directory");
            }
        } catch (Throwable error) {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().errorWithCause("error processing minidumps", error);
            }
        }
    }

    @Override
    public final String getTag() {
        return "CrashpadIntegration";
    }

    @Override
    public final void close() {
        // executor is null if register() never ran.
        if (executor != null) {
            // shutdown lets a running scan finish, and awaitTermination waits at most 5 seconds
            // before shutdownNow interrupts it.
            executor.shutdown();

            try {
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                // If interrupted while waiting, the shutdown is forced and the interrupt flag is
                // set again so the caller still sees it.
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }

        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("closed");
        }
    }

    public final void cleanupStaleTmpFiles(File dir) {
        // Deletes every .tmp file in dir; a null listing is skipped and failed deletes are not
        // reported.
        File[] staleTemporaryPayloadFiles = dir.listFiles(file -> file.getName().endsWith(".tmp"));
        if (staleTemporaryPayloadFiles != null) {
            for (File staleTemporaryPayloadFile : staleTemporaryPayloadFiles) {
                if (staleTemporaryPayloadFile.delete() && BuildVars.LOGS_ENABLED) {
                    asLogger().debug("cleaned up stale tmp: " + staleTemporaryPayloadFile.getName());
                }
            }
        }
    }
}
