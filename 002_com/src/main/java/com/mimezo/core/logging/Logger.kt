/*
 * Sends each log entry to a sink object and then to Android Logcat. Three shared instances exist:
 * two backed by file sinks with different prefixes and one by a stub sink. The wrapper helpers all
 * end in writeUnchecked. The companion prunes the log directory, sparing the files the two file
 * sinks have open, and resolves the network log path.
 */
package com.mimezo.core.logging

import android.util.Log
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
class Logger(
    override val tag: String,
    val consumable: Consumable,
) : LoggerWrapper() {

    /**
     * Points the inherited helpers back at this instance, so d or e on a Logger writes through its
     * own sink.
     */
    override val logger: Logger = this

    /**
     * The sink gets the entry before Logcat at every level. Trace, Info and Critical get a text
     * prefix in Logcat only, Warning goes out as a debug line, and only Error and Critical pass
     * the throwable on to Logcat.
     */
    fun writeUnchecked(level: LogLevel, tag: String, message: String, throwable: Throwable? = null) {
        consumable.consume(level, tag, message, throwable)
        when (level) {
            LogLevel.Trace -> Log.d(tag, "[TRACE] $message")
            LogLevel.Debug -> Log.d(tag, message)
            LogLevel.Info -> Log.d(tag, "[INFO] $message")
            LogLevel.Warning -> Log.d(tag, message)
            LogLevel.Error -> Log.e(tag, message, throwable)
            LogLevel.Critical -> Log.e(tag, "[CRITICAL] $message", throwable)
        }
    }

    companion object {
        val default = Logger(
            tag = "",
            consumable = LogFileConsumer(""),
        )
        val network = Logger(
            tag = "MT",
            consumable = LogFileConsumer("_net"),
        )
        val debug = Logger(
            tag = "#DBG",
            consumable = StubConsumer(),
        )

        // Deletes every log file except the ones currently being written.
        fun cleanup() {
            val context = ApplicationLoader.applicationContext ?: return
            val dir = LogFileConsumer.getBaseDir(context) ?: return
            dir.listFiles()?.apply {
                // A path is null when that sink is not a LogFileConsumer or has no open file; then
                // no file matches it and none is spared on its account.
                val currentLogPath = (default.consumable as? LogFileConsumer)?.currentFile?.absolutePath
                val currentNetworkLogPath = (network.consumable as? LogFileConsumer)?.currentFile?.absolutePath
                forEach { file ->
                    if (currentLogPath != file.absolutePath && currentNetworkLogPath != file.absolutePath) {
                        runCatching { file.delete() }
                            .onFailure { err ->
                                if (BuildVars.LOGS_ENABLED) {
                                    default.e("Unable to delete file ${file.absolutePath}", err)
                                }
                            }
                    }
                }
            }
        }

        /**
         * reset() returns once each new file is open, so cleanup() spares the new files and
         * deletes the old ones.
         */
        fun cleanupFull() {
            (default.consumable as? LogFileConsumer)?.reset()
            (network.consumable as? LogFileConsumer)?.reset()
            cleanup()
        }

        /**
         * Prefers the open network file; otherwise builds the path for the "_net" prefix from the
         * base directory, and returns null when the context or that directory is missing.
         */
        fun getNetworkLogPath(): String? {
            (network.consumable as? LogFileConsumer)?.currentFile?.absolutePath?.let { return it }
            val applicationContext = ApplicationLoader.applicationContext ?: return null
            val dir = LogFileConsumer.getBaseDir(applicationContext) ?: return null
            return LogFileConsumer.getFileForPrefix(dir, "_net").absolutePath
        }
    }
}
