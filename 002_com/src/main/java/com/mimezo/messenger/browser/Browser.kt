package com.mimezo.messenger.browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens links in the app the system picks for them. */
object Browser {
    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (url == null) return
        openUrl(context, Uri.parse(url))
    }

    /** Does nothing without a context or a link, or when no app takes the link. */
    @JvmStatic
    fun openUrl(context: Context?, uri: Uri?) {
        if (context == null || uri == null) return
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }
}
