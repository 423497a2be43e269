/*
 * Gives any tagged holder short per-level helpers that forward its tag, message and optional
 * throwable to the Logger's writeUnchecked; critical also hands the throwable to
 * AndroidUtilities.appCenterLog.
 */
package com.mimezo.core.logging

import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.video.MediaCodecVideoConvertor

abstract class LoggerWrapper : Loggable {

    abstract val logger: Logger

    fun d(message: String) {
        logger.writeUnchecked(LogLevel.Debug, tag, message)
    }

    fun w(message: String) {
        logger.writeUnchecked(LogLevel.Warning, tag, message)
    }

    fun e(message: String) {
        logger.writeUnchecked(LogLevel.Error, tag, message)
    }

    fun e(throwable: Throwable) {
        logger.writeUnchecked(LogLevel.Error, tag, "", throwable)
    }

    fun e(message: String, throwable: Throwable) {
        logger.writeUnchecked(LogLevel.Error, tag, message, throwable)
    }

    /**
     * Written at Error level; the report is skipped for interrupts and canceled video conversions,
     * which needSend filters out.
     */
    fun critical(message: String, throwable: Throwable) {
        logger.writeUnchecked(LogLevel.Error, tag, message, throwable)
        if (needSend(throwable)) {
            AndroidUtilities.appCenterLog(throwable)
        }
    }

    companion object {

        fun needSend(throwable: Throwable): Boolean {
            if (throwable is InterruptedException) {
                return false
            } else if (throwable is MediaCodecVideoConvertor.ConversionCanceledException) {
                return false
            }
            return true
        }
    }
}
