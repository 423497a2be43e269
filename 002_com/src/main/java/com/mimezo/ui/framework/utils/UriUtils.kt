/*
 * URL helpers that give the host plus path without outer slashes, give the URL without its scheme,
 * and check for about:blank.
 */
package com.mimezo.ui.framework.utils

import android.net.Uri
import java.net.URI

val Uri.hostWithPath: String?
    get() {
        val host = if (path == null) {
            host
        } else if (host == null) {
            path
        } else {
            "$host$path"
        }
        // Host "a.b" and path "/c/" give "a.b/c".
        return host?.trim('/')
    }

fun stripUrlScheme(url: String): String {
    return try {
        val uri = URI(url)
        uri.schemeSpecificPart.removePrefix("//")
    } catch (ignore: Exception) {
        url
    }
}

val String?.isBlank: Boolean
    get() = this.equals("about:blank")
