package com.mimezo.messenger.voip.instance

/**
 * The engine's handle of a remote participant's video output.
 */
data class NativeVideoSink(
    val address: Long
)
