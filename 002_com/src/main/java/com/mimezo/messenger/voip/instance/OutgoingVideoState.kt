/*
 * Models outgoing video as Inactive, or as Suspended or Active, both holding a sink, a capturer
 * and a screensharing flag.
 */
package com.mimezo.messenger.voip.instance

sealed interface OutgoingVideoState {

    /**
     * Lets callers read the sink and capturer without telling Suspended from Active.
     */
    sealed interface Created: OutgoingVideoState {
        val sink: ProxyVideoSink
        val capturer: NativeVideoCapturer
    }

    data object Inactive: OutgoingVideoState

    data class Suspended(
        override val sink: ProxyVideoSink,
        override val capturer: NativeVideoCapturer,
        val screensharing: Boolean
    ): Created

    data class Active(
        override val sink: ProxyVideoSink,
        override val capturer: NativeVideoCapturer,
        val screensharing: Boolean
    ): Created
}
