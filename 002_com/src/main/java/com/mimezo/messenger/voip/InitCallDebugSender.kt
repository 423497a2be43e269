/*
 * Records timestamped call-setup steps in a file in the app's files directory and attaches the
 * newest of them to Sentry events for certain service-start failures. Public add hands each step
 * to a single-thread executor. Under fileLock, that executor moves the shared state from Idle to
 * Writing by deleting any old file and opening a fresh writer, then appends one line per step.
 * When a matching exception reaches addCallStateToExceptionIfNeeded, it takes the same lock on the
 * caller's thread, closes the writer, passes through Sending while reading the file, and ends in
 * Idle.
 */
package com.mimezo.messenger.voip

import android.content.Context
import com.mimezo.core.logging.Loggable
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import io.sentry.SentryEvent
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object InitCallDebugSender : Loggable {
    private const val MAX_EVENTS_TO_SEND = 50
    /**
     * Once totalCount passes this, the file is cut down to the last MAX_EVENTS_TO_SEND lines.
     */
    private const val MAX_EVENTS_IN_FILE = 1000

    private const val FILE_NAME = "call_init_events.dat"

    private val executor = Executors.newSingleThreadExecutor()
    private val fileLock = ReentrantLock()
    /**
     * Read and replaced only while fileLock is held, both from the executor thread and from the
     * thread that calls the Sentry hook.
     */
    private var state: State = State.Idle

    override val tag: String
        get() = "InitCallDebugSender"

    /** [add] under the name and argument order its Java twin gave its callers. */
    @JvmStatic
    fun logStepAsync(callId: Long, step: String) = add(step, callId)

    fun add(
        step: String,
        callId: Long
    ) {
        // The time is taken inside the task, so it marks when the executor runs the step, and the
        // single thread keeps lines in submission order.
        executor.execute {
            fileLock.withLock {
                val time = System.currentTimeMillis()
                when (val state = state) {
                    is State.Writing -> {
                        // Checked before writing, so trimming happens on the step after the count
                        // reaches 1001: 1001 > 1000 cuts the file to 50 lines, then this step
                        // makes 51.
                        if (state.totalCount > MAX_EVENTS_IN_FILE) {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.d("File is growing, clear old lines...")
                            }
                            cleanupFile(state)
                        }

                        add(time, step, callId)
                    }
                    is State.Sending,
                    is State.Idle -> add(time, step, callId)
                }
            }
        }
    }

    // Keeps only the newest events in the file and reopens it for appending.
    private fun cleanupFile(writing: State.Writing) {
        try {
            writing.writer.close()
        } catch (e: Exception) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e(e)
            }
        }

        // If reading or rewriting fails, the state goes back to Idle and the next step deletes the
        // file and starts over.
        try {
            val newEvents = writing.file.readLines().takeLast(MAX_EVENTS_TO_SEND)

            writing.file.writeText(newEvents.joinToString("\n") + "\n")

            val writer = BufferedWriter(
                OutputStreamWriter(
                    FileOutputStream(writing.file, true),
                    Charsets.UTF_8
                )
            )

            state = State.Writing(writing.file, writer, writing.callId, newEvents.size)
        } catch (e: Exception) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e(e)
            }
            state = State.Idle
        }

    }

    private fun add(
        time: Long,
        step: String,
        callId: Long
    ) {
        var step = step
        when (val state = state) {
            is State.Idle -> {
                // With no application context the step is dropped and the state stays Idle.
                ApplicationLoader.applicationContext?.let { context ->
                    val file = getEventFile(context)

                    // Each new Writing session starts from an empty file, so events already
                    // attached to a Sentry event are not sent again.
                    if (file.exists()) {
                        file.delete()
                    }

                    this.state = State.Writing(
                        file = file,
                        writer = BufferedWriter(FileOutputStream(file).writer(Charsets.UTF_8), 8192),
                        callId = callId,
                        totalCount = 0
                    )

                    // The recursive call now finds Writing and records this first step.
                    add(time, step, callId)
                }
            }
            is State.Writing -> {
                // Example: step "start" with callId 42 at time 1000 writes the line start_42|1000,
                // while callId 0 writes start|1000.
                if (callId != 0L) {
                    step += "_$callId"
                }

                state.totalCount = state.totalCount + 1

                try {
                    state.writer.appendLine("$step|$time")
                    // Flushing each line keeps the file current for the reader in
                    // addCallStateToExceptionIfNeeded.
                    state.writer.flush()
                } catch (e: Exception) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.e(e)
                    }
                }
            }
            is State.Sending -> {
                // Steps arriving while Sending are discarded, not queued.
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Unable to add step $step, because sender in Sending state.")
                }
            }
        }
    }

    /**
     * Keys are the timestamps; an event of a millisecond already taken (steps logged back to back)
     * gets its place in the list after its time, so none is lost. Only the 50 newest by time are kept.
     */
    private fun readAndFilterEvents(file: File): Map<String, Any> {
        return buildMap {
            val events = mutableListOf<Pair<String, Long>>()

            try {
                file.forEachLine { line ->
                    val parts = line.split('|')

                    // A step containing '|' splits into more than two parts and is skipped, as is
                    // a line whose time is not a number.
                    if (parts.size == 2) {
                        val step = parts[0]
                        val time = parts[1].toLongOrNull()

                        if (time != null) {
                            events.add(step to time)
                        }
                    }
                }
            } catch (e: Exception) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.e(e)
                }
            }

            events
                .sortedByDescending { it.second }
                .take(MAX_EVENTS_TO_SEND)
                .forEachIndexed { i, (step, time) ->
                    put(if (containsKey(time.toString())) "${time}_$i" else time.toString(), step)
                }
        }
    }

    fun addCallStateToExceptionIfNeeded(
        e: Throwable?,
        event: SentryEvent
    ) {
        // Only exceptions whose message mentions one of these two service failures get the call
        // data.
        val startForegroundException = e?.message?.contains("Context.startForegroundService") == true
        val unableToCreateServiceException = e?.message?.contains("Unable to create service") == true

        if (e == null || (!startForegroundException && !unableToCreateServiceException)) {
            return
        }

        ApplicationLoader.applicationContext?.let { context ->
            fileLock.withLock {
                // withLock is inline, so the return in the Sending branch leaves the whole
                // function and still releases the lock.
                when (val state = state) {
                    is State.Writing -> {
                        try {
                            state.writer.close()
                        } catch (e: Exception) {
                            if (BuildVars.LOGS_ENABLED) {
                                loggerWrapper.e(e)
                            }
                        }
                    }
                    is State.Sending -> return
                    else -> Unit
                }

                val file = getEventFile(context)

                if (!file.exists()) {
                    this.state = State.Idle
                    return
                }

                this.state = State.Sending(file)

                val events  = readAndFilterEvents(file)

                if (events.isNotEmpty()) {
                    // Attached under the extra key call_debug as a map from time keys to step
                    // names, and only when at least one line parsed.
                    event.setExtra("call_debug", events)
                }

                // The state is Idle before the lock is released, so the next step to get the lock
                // deletes this file and begins a new one.
                this.state = State.Idle


            }
        }
    }

    private fun getEventFile(context: Context): File {
        return File(context.filesDir, FILE_NAME)
    }

    sealed interface State {
        data object Idle : State

        data class Writing(
            val file: File,
            val writer: BufferedWriter,
            val callId: Long,
            var totalCount: Int
        ) : State

        data class Sending(
            val file: File
        ) : State
    }
}
