/*
 * Writes log entries to a text file in a "logs" folder under the app's external files directory.
 * consume launches a coroutine on Dispatchers.IO that locks the consumer, lazily opens the file
 * through ensureInit, and hands the entry to FileWriter, which formats and flushes it. reset
 * closes the current writer and opens a freshly named file while the caller waits. fileWriter and
 * the initied flag are shared state, changed under the consumer's monitor everywhere except the
 * constructor's first call. Entries from separate consume calls run as separate coroutines, so the
 * order in which they reach the file is not fixed.
 */
package com.mimezo.core.logging

import android.content.Context
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.tasks2.AppContext as ApplicationLoader
import org.apache.commons.lang3.time.FastDateFormat
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LogFileConsumer(
    private val filePrefix: String
) : CoroutineScope, Consumable {

    companion object {
        /**
         * Returns null when getExternalFilesDir gives null, so the caller then opens no file.
         */
        fun getBaseDir(context: Context): File? {
            context.getExternalFilesDir(null)?.let {
                val dir =
                    File(it.absolutePath + "/logs")
                dir.mkdirs()
                return dir
            }
            return null
        }

        fun getFileForPrefix(
            dateFormat: FastDateFormat,
            baseDir: File,
            filePrefix: String
        ): File {
            // The name is the date pattern "ddMMyyyy_HH_mm_ss" followed directly by the prefix, so
            // prefix "app" yields a name ending "_HH_mm_ssapp.txt" with no separator.
            val datePrefix = dateFormat.format(System.currentTimeMillis())
            val targetFilename = "$datePrefix$filePrefix.txt"
            return File(baseDir, targetFilename)
        }

        fun getFileForPrefix(
            baseDir: File,
            filePrefix: String
        ): File = getFileForPrefix(
            fileNameDateFormatter,
            baseDir,
            filePrefix
        )

        /**
         * Each read calls getInstance, which returns a cached, thread-safe formatter from
         * commons-lang3.
         */
        val fileNameDateFormatter
        get() = FastDateFormat.getInstance("ddMMyyyy_HH_mm_ss", Locale.US)

        val messageDateFormatter
        get() = FastDateFormat.getInstance("MM-dd HH:mm:ss", Locale.US)
    }

    class FileWriter(
        internal val currentFile: File,
        private val streamWriter: OutputStreamWriter
    ) {

        private val dateFormat = messageDateFormatter

        /**
         * Lines look like "MM-dd HH:mm:ss prefix/msgr: [tag] message", with the brackets left out
         * for an empty tag. A throwable adds its text, a "Stacktrace:" header, one timestamped
         * line per frame and a blank line. Flushing after every entry puts it in the file before
         * the call returns.
         */
        fun write(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            streamWriter.run {
                if (tag.isEmpty()) {
                    write("${dateFormat.format(System.currentTimeMillis())} ${level.prefix}/msgr: $message\n")
                } else {
                    write("${dateFormat.format(System.currentTimeMillis())} ${level.prefix}/msgr: [$tag] $message\n")
                }
                throwable?.let {
                    write(it.toString())
                    write("\nStacktrace:\n")
                    it.stackTrace.forEach { stackTraceElement ->
                        write("${dateFormat.format(System.currentTimeMillis())} ${level.prefix}/msgr: $stackTraceElement\n")
                    }
                    write("\n")
                }
                flush()
            }
        }

        fun reset() {
            try {
                // Close errors are swallowed so that the consumer's reset still goes on to open a
                // new file.
                streamWriter.close()
            } catch (ignored: Throwable) {
            }
        }

    }

    /**
     * Set back to false only when no application context exists. A failed open leaves it true with
     * fileWriter null, so entries are dropped until reset.
     */
    private var initied = AtomicBoolean(false)
    private var fileWriter: FileWriter? = null
    val currentFile get() = fileWriter?.currentFile

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    init {
        // If the application context is not ready yet, the first consume retries the open.
        ensureInit()
    }

    private fun ensureInit() {
        // getAndSet lets just one caller run the open per reset.
        if (initied.getAndSet(true)) {
            return
        }

        val applicationContext = ApplicationLoader.applicationContext
        if (applicationContext == null) {
            initied.set(false)
            return
        }

        var fileStream: FileOutputStream? = null
        var streamWriter: OutputStreamWriter? = null

        try {
            val baseDir = getBaseDir(applicationContext) ?: return
            val currentFile = getFileForPrefix(baseDir, filePrefix)
            currentFile.createNewFile()
            // FileOutputStream without append truncates a file that already has the same name.
            fileStream = FileOutputStream(currentFile)
            streamWriter = OutputStreamWriter(fileStream)

            streamWriter.write(
                "-----start log ${FastDateFormat.getInstance("dd.MM.yyyy HH:mm:ss").format(System.currentTimeMillis())}-----\n"
            )
            // After the header comes the metadata from getUsefulMetadata(false), flushed before
            // the first entry.
            streamWriter.write(AndroidUtilities.getUsefulMetadata(false))
            streamWriter.flush()

            fileWriter = FileWriter(currentFile, streamWriter)
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    fun reset() {
        // The caller waits until the new file is open, so a cleanup that follows spares the new
        // file and not the old one. Pending writes may still land in either file.
        runBlocking(coroutineContext) {
            // Holding the same lock as consume keeps an entry from being written to the stream
            // while it is closing.
            synchronized(this@LogFileConsumer) {
                fileWriter?.reset()
                fileWriter = null
                initied.set(false)
                ensureInit()
            }
        }
    }

    override fun consume(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        // Returns at once, and the entry is written later on an IO thread.
        launch {
            synchronized(this@LogFileConsumer) {
                ensureInit()
                fileWriter?.write(level, tag, message, throwable)
            }
        }
    }

}
