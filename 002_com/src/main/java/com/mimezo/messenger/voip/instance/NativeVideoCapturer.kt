/*
 * Pairs a fixed native capturer address with a source that can be reassigned.
 */
package com.mimezo.messenger.voip.instance

data class NativeVideoCapturer(
    val address: Long,
    var source: NativeVideoCapturerSource
)
