/*
 * Holds a web app snapshot in memory: tag, URL, name, saved state bundle and optional favicon and
 * screenshot bitmaps.
 */
package com.mimezo.messenger.discover

import android.graphics.Bitmap
import android.os.Bundle

data class AppPendingSnapshot(
    val tag: String,
    val url: String,
    val name: String, val state: Bundle, val favicon: Bitmap?, val screenshot: Bitmap?) {
    /**
     * Prints only the bundle's keys and never their values.
     */
    override fun toString(): String =
            "AppPendingSnapshot(tag=$tag, url=$url, name=$name, state=${state.keySet().toList()}, favicon=$favicon, screenshot=$screenshot)"
}
