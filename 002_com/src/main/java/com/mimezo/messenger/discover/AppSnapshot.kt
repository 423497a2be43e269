/*
 * Stored form of a snapshot, with its images as optional files and an integer date.
 */
package com.mimezo.messenger.discover

import android.os.Bundle

import java.io.File

data class AppSnapshot(
    val tag: String,
    val url: String,
    val name: String, val state: Bundle, val favicon: File?, val screenshot: File?, val date: Int)
