/*
 * Records timestamped call-setup steps in a file in the app's files directory and reads back the
 * newest ones. The static sender field works as a state machine: it is idle until the first step
 * opens a fresh file, is writing while steps are appended, and refuses new steps in the sending
 * state. logStepAsync queues a BackgroundTask on a single-thread executor, so queued tasks run one
 * at a time in order. rotateFile trims the file and reopens it for appending, and falls back to
 * idle on any failure.
 */
package com.mimezo.calls;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.collections.ListUtils;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.core2.Pair2;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.regex.Encodings;
import com.mimezo.support.FileUtils;
import com.mimezo.support.StreamUtils;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.BackgroundTask;
import com.mimezo.messenger.BuildVars;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public final class InitCallDebugSender implements TaggedLogging {
   public static final InitCallDebugSender INSTANCE = new InitCallDebugSender();
   public static final ExecutorService executor = Executors.newSingleThreadExecutor();
   public static final ReentrantLock lock = new ReentrantLock();
   /**
    * Current writer state. Transitions replace it, except that the writing state's step count is
    * raised in place.
    */
   public static CallStateMarker sender = IdleSenderState.INSTANCE;

   public static void logStepAsync(long callId, String step) {
      Intrinsics.checkNotNullParameter(step, "step");
      executor.execute(new BackgroundTask(step, callId, 2));
   }

   @Override
   public final BaseLogger asLogger() {
      return ToStringHelper.loggerFor(this);
   }

   /**
    * While idle with no application context, the step is dropped and the sender stays idle.
    * Checked exceptions from creating the file are rethrown unchecked through sneakyThrow.
    */
   public final void writeStep(long timestamp, String step, long callID) {
      try {
         final CallStateMarker currentSender = sender;
         if (currentSender instanceof IdleSenderState) {
            Context context = AppContext.applicationContext;
            if (context != null) {
               File filesDir = context.getFilesDir();
               // Each new session starts from an empty file: a file left by an earlier session is
               // deleted before the stream is opened.
               File file = new File(filesDir, "call_init_events.dat");
               if (file.exists()) {
                  file.delete();
               }

               Charset charset = Encodings.defaultCharset;
               FileOutputStream stream = new FileOutputStream(file);
               BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, charset), 8192);
               // Moves to writing with a count of 0, then recurses once so the same step goes
               // through the writing branch below.
               sender = new WritingCallState(file, writer, callID, 0);
               this.writeStep(timestamp, step, callID);
               return;
            }
         } else {
            if (currentSender instanceof WritingCallState) {
               String content = step;
               // A call id of 0 counts as absent: step start with id 42 at timestamp 1000 is
               // written as start_42|1000, and with id 0 as start|1000.
               if (callID != 0L) {
                  content = step + "_" + callID;
               }

               ((WritingCallState)currentSender).totalCount++;

               // Each line is flushed at once, so the file holds every step written so far. A
               // write failure is only logged; the count has already been raised and the state
               // stays writing.
               try {
                  ((WritingCallState)currentSender).writer.append(content + "|" + timestamp).append('\n');
                  ((WritingCallState)currentSender).writer.flush();
                  return;
               } catch (Exception e) {
                  if (BuildVars.LOGS_ENABLED) {
                     ToStringHelper.loggerFor(this).exception(e);
                  }
                  return;
               }
            }

            // Any sender state other than idle, writing or sending raises
            // ParcelRuntimeException(6), which sneakyThrow passes on unchanged.
            if (!(currentSender instanceof SendingCallState)) {
               throw new ParcelRuntimeException(6);
            }

            if (BuildVars.LOGS_ENABLED) {
               ToStringHelper.loggerFor(this).warn("Unable to add step " + step + ", because sender in Sending state.");
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Keeps only the last 50 steps in the file and reopens it for appending.
   public final void rotateFile(WritingCallState oldState) {
      // Closing the old writer flushes any buffered text. A close failure is logged and the
      // rotation goes on.
      try {
         oldState.writer.close();
      } catch (Exception e) {
         if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).exception(e);
         }
      }

      Exception error;
      rotate: {
         Charset charset;
         List truncatedSteps;
         String rotatedContent;
         FileOutputStream writerStream;
         try {
            File oldFile = oldState.file;
            charset = Encodings.defaultCharset;
            Intrinsics.checkNotNullParameter(charset, "charset");
            ArrayList allSteps = new ArrayList<>();
            FileUtils.forEachLine(oldFile, charset, new CollectingFunction(1, allSteps));
            int size = allSteps.size();
            // With 73 lines read, indexes 23 to 72 are copied; with 50 or fewer, every line is
            // kept as a copy.
            if (50 >= size) {
               truncatedSteps = ListUtils.toList(allSteps);
            } else {
               ArrayList lastSteps = new ArrayList<>(50);
               for (int i = size - 50; i < size; i++) {
                  lastSteps.add(allSteps.get(i));
               }
               truncatedSteps = lastSteps;
            }

            // Lines are joined with newlines and get a trailing newline, so later appends start on
            // a fresh line.
            rotatedContent = ListUtils.joinToString$default((Iterable)truncatedSteps, "\n", null, null, null, 62) + "\n";
            Intrinsics.checkNotNullParameter(rotatedContent, "text");
            // Opening without append truncates the file, so the trimmed text replaces the old
            // contents.
            writerStream = new FileOutputStream(oldState.file);
         } catch (Exception e) {
            error = e;
            break rotate;
         }

         try {
            FileUtils.writeText(writerStream, rotatedContent, charset);
         } catch (Throwable writeError) {
            // On a write failure, closeFinally closes the stream before the error falls through to
            // the common handling below.
            try {
               StreamUtils.closeFinally(writerStream, writeError);
               throw writeError;
            } catch (Exception e) {
               error = e;
               break rotate;
            }
         }

         try {
            writerStream.close();
            // Reopens the same file in append mode. The new writing state keeps the call id, and
            // its count starts at the number of lines kept.
            BufferedWriter newWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(oldState.file, true), charset));
            int size = truncatedSteps.size();
            sender = new WritingCallState(oldState.file, newWriter, oldState.callId, size);
            return;
         } catch (Exception e) {
            error = e;
         }
      }

      if (BuildVars.LOGS_ENABLED) {
         ToStringHelper.loggerFor(this).exception(error);
      }

      // Any failure in reading, writing or reopening leaves the sender idle, so the next writeStep
      // starts a new file.
      sender = IdleSenderState.INSTANCE;
   }

   /**
    * Sorts the parsed lines with TimestampComparator and keeps the first 50, mapping timestamp
    * text to step name in that order. A read failure is only logged, so the map may be partial or
    * empty. Entries with equal timestamps share one key: the later entry replaces the step but
    * keeps the first entry's position.
    */
   public final LinkedHashMap<String, String> readRecentSteps(File file) {
      LinkedHashMap<String, String> result = new LinkedHashMap<>();
      ArrayList allLines = new ArrayList<>();

      try {
         CollectingFunction collector = new CollectingFunction(0, allLines);
         FileUtils.forEachLine(file, Encodings.defaultCharset, collector);
      } catch (Exception e) {
         if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).exception(e);
         }
      }

      for (Pair2 entry : (List<Pair2>)ListUtils.take((Iterable)ListUtils.sortedWith(allLines, new TimestampComparator()), 50)) {
         String step = (String)entry.first;
         result.put(String.valueOf(((Number)entry.second).longValue()), step);
      }

      return result;
   }

   @Override
   public final String getTag() {
      return "InitCallDebugSender";
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
