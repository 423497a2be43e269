/*
 * Forwards each frame to a replaceable target sink and drops frames while the target is null.
 */
package com.mimezo.messenger.voip.instance

import org.webrtc.VideoFrame
import org.webrtc.VideoSink

class ProxyVideoSink(
    var sink: VideoSink? = null
) : VideoSink {

    fun switch(sink: VideoSink?) {
        this.sink = sink
    }

    override fun onFrame(frame: VideoFrame) {
        sink?.onFrame(frame)
    }
}
