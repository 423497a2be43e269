/*
 * Groups a proxy sink with a native sink and a mutable full flag.
 */
package com.mimezo.messenger.voip.instance

data class VideoSinkHolder(
    val sink: ProxyVideoSink,
    val nativeSink: NativeVideoSink,
    var full: Boolean
)
