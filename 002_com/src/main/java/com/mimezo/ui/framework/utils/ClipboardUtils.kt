package com.mimezo.ui.framework.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.mimezo.tasks2.AppContext

/** The device's clipboard. */
object ClipboardUtils {
    /** Puts the text on the clipboard as plain text. */
    fun write(text: String) {
        val clipboard = AppContext.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
