/*
 * Holder for an AudioTrack that logs through ToStringHelper under the tag
 * "SilentVoicePlaybackKeepAlive", which differs from the class name.
 */
package com.mimezo.audio2;

import android.media.AudioTrack;

import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;

public final class SilentTrackKeepAlive implements TaggedLogging {
    public AudioTrack track;

    @Override // com.mimezo.logging.TaggedLogging
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override // com.mimezo.logging.TaggedLogging
    public final String getTag() {
        return "SilentVoicePlaybackKeepAlive";
    }
}
