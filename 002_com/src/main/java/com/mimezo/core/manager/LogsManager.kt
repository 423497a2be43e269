package com.mimezo.core.manager

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.mimezo.core.logging.LogFileConsumer
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.AppContext as ApplicationLoader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Sends the app's log files: zips them in the cache and hands the zip to the system share sheet.
 * App logs and network logs are the files the project's [Logger] writes (LogFileConsumer, network
 * files end in "_net.txt"); VoIP logs are the files in the cache's "voip_logs" folder.
 */
object LogsManager {
    private const val AUTHORITY = "com.mimezo.messenger.provider"

    /**
     * [sendLast] sends only the newest file of the kind; [sendNetwork] picks the network logs
     * instead of the app logs.
     */
    fun sendLogs(activity: Activity, sendLast: Boolean, sendNetwork: Boolean) {
        val dir = LogFileConsumer.getBaseDir(activity) ?: return
        val files = dir.listFiles()
            ?.filter { it.isFile && it.name.endsWith("_net.txt") == sendNetwork }
            ?.sortedByDescending { it.lastModified() }
            .orEmpty()
        val chosen = if (sendLast) files.take(1) else files
        share(activity, chosen, if (sendNetwork) "network_logs" else "logs")
    }

    /** Where a call's engine writes its log ([stats]: its statistics), in the folder sendVoipLogs shares; null without a context. */
    fun getLogFilePath(callId: Long, stats: Boolean): String? {
        val context = ApplicationLoader.applicationContext ?: return null
        val dir = File(context.cacheDir, "voip_logs").apply { mkdirs() }
        return File(dir, if (stats) "${callId}_stats.json" else "$callId.log").absolutePath
    }

    fun sendVoipLogs(activity: Activity) {
        val files = File(activity.cacheDir, "voip_logs").listFiles()?.filter { it.isFile }.orEmpty()
        share(activity, files, "voip_logs")
    }

    /** Zips off the main thread, then opens the share sheet; nothing to send, nothing happens. */
    private fun share(activity: Activity, files: List<File>, name: String) {
        if (files.isEmpty()) return
        Thread {
            val zip = File(File(activity.cacheDir, "sent_logs").apply { mkdirs() }, "$name.zip")
            try {
                ZipOutputStream(FileOutputStream(zip)).use { out ->
                    files.forEach { file ->
                        out.putNextEntry(ZipEntry(file.name))
                        FileInputStream(file).use { it.copyTo(out) }
                        out.closeEntry()
                    }
                }
            } catch (e: Exception) {
                if (BuildVars.LOGS_ENABLED) Logger.default.e(e)
                return@Thread
            }
            activity.runOnUiThread {
                try {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "application/zip"
                        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, AUTHORITY, zip))
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    activity.startActivity(Intent.createChooser(intent, null))
                } catch (e: Exception) {
                    if (BuildVars.LOGS_ENABLED) Logger.default.e(e)
                }
            }
        }.start()
    }
}
