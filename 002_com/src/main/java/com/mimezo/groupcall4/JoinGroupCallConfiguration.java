/*
 * Holds the settings for joining a group call: the microphone flag, a fixed output device, the
 * pinned video source and a capturer created on demand. setVideoSource is the only method that
 * changes the video fields. It creates the capturer the first time a non-null source arrives, and
 * afterwards switches cameras or deactivates the existing capturer. The pinned source is recorded
 * only after the capturer has been updated, so a rejected source leaves it unchanged.
 */
package com.mimezo.groupcall4;

import com.mimezo.audio.AudioDevice;
import com.mimezo.messenger.voip.instance.NativeVideoStateType;
import com.mimezo.calls.VideoCapturer;
import com.mimezo.messenger.voip.instance.NativeVideoCapturerSource;
import com.mimezo.calls.VideoSink;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.BuildVars;

public final class JoinGroupCallConfiguration implements TaggedLogging {
    public VideoCapturer capturer;
    public boolean isMicrophoneEnabled = false;
    public final AudioDevice outputDevice;
    public NativeVideoCapturerSource pinnedVideoSource;

    public JoinGroupCallConfiguration(AudioDevice audioDevice) {
        this.outputDevice = audioDevice;
        // Starts with no pinned source and no capturer; setVideoSource creates both lazily.
        this.pinnedVideoSource = null;
        this.capturer = null;
    }

    @Override // com.mimezo.logging.TaggedLogging
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinGroupCallConfiguration)) {
            return false;
        }
        JoinGroupCallConfiguration joinGroupCallConfiguration = (JoinGroupCallConfiguration) obj;
        // pinnedVideoSource is compared by reference, while the device and capturer use
        // null-tolerant equals.
        return this.isMicrophoneEnabled == joinGroupCallConfiguration.isMicrophoneEnabled && Intrinsics.areEqual(this.outputDevice, joinGroupCallConfiguration.outputDevice) && this.pinnedVideoSource == joinGroupCallConfiguration.pinnedVideoSource && Intrinsics.areEqual(this.capturer, joinGroupCallConfiguration.capturer);
    }

    @Override // com.mimezo.logging.TaggedLogging
    public final String getTag() {
        return "JoinGroupCallConfiguration";
    }

    public final int hashCode() {
        // Standard 31-multiplier mix: microphone flag, then device, then source and capturer, with
        // 0 used for a null source or capturer.
        int hashCode = (this.outputDevice.hashCode() + ((this.isMicrophoneEnabled ? 1231 : 1237) * 31)) * 31;
        NativeVideoCapturerSource videoCapturerSource = this.pinnedVideoSource;
        int hashCode2 = (hashCode + (videoCapturerSource == null ? 0 : videoCapturerSource.hashCode())) * 31;
        VideoCapturer videoCapturer = this.capturer;
        return hashCode2 + (videoCapturer != null ? videoCapturer.hashCode() : 0);
    }

    public final void setVideoSource(VideoSink videoSink, NativeVideoCapturerSource videoCapturerSource) {
        try {
            Intrinsics.checkNotNullParameter(videoSink, "sink");
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("Changing video source to " + videoCapturerSource + " (current pinned source is " + this.pinnedVideoSource + ")");
            }
            // Asking for the source already pinned does nothing, including when both are null.
            if (videoCapturerSource == this.pinnedVideoSource) {
                return;
            }
            VideoCapturer videoCapturer = this.capturer;
            NativeVideoStateType capturerState = NativeVideoStateType.Active;
            // With no capturer yet, a non-null source creates one that is already active, and a
            // null source only records null.
            if (videoCapturer == null) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(this).debug("Capturer is not exist...");
                }
                if (videoCapturerSource != null) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(this).debug("Creating video capturer...");
                    }
                    VideoCapturer videoCapturer2 = new VideoCapturer(videoCapturerSource, videoSink);
                    videoCapturer2.setState(capturerState);
                    this.capturer = videoCapturer2;
                }
                this.pinnedVideoSource = videoCapturerSource;
                return;
            }
            int i;
            // Null means turn the camera off; it is coded -1 to take the deactivation branch.
            if (videoCapturerSource == null) {
                i = -1;
            } else {
                // Only the sources with ordinals 0 and 1 are supported camera sources
                switch (videoCapturerSource.ordinal()) {
                    case 1:
                        i = 1;
                        break;
                    case 0:
                        i = 2;
                        break;
                    default:
                        i = 0;
                        break;
                }
            }
            if (i != -1) {
                boolean z = true;
                // Any source mapped to 0 is rejected here, before the state or pinned source
                // changes.
                if (i != 1 && i != 2) {
                    throw new Exception("Unsupported NativeVideoCapturerSource " + videoCapturerSource);
                }
                // If no source was pinned before, the capturer is reactivated before switching,
                // since a null pin goes with an inactive capturer.
                if (this.pinnedVideoSource == null) {
                    videoCapturer.setState(capturerState);
                }
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(this).debug("Changing camera source to " + videoCapturerSource);
                }
                // The flag passed to switchCamera is true only for FrontCamera.
                if (videoCapturerSource != NativeVideoCapturerSource.FrontCamera) {
                    z = false;
                }
                videoCapturer.switchCamera(z);
            } else {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(this).debug("Deactivating camera...");
                }
                // Deactivation keeps the capturer for later reuse instead of discarding it.
                videoCapturer.setState(NativeVideoStateType.Inactive);
            }
            this.pinnedVideoSource = videoCapturerSource;
        } catch (Throwable thrown) {
            // Every throwable, including the unsupported-source Exception, propagates unchanged
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final String toString() {
        return "JoinGroupCallConfiguration(isMicrophoneEnabled=" + this.isMicrophoneEnabled + ", outputDevice=" + this.outputDevice + ", pinnedVideoSource=" + this.pinnedVideoSource + ", capturer=" + this.capturer + ")";
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
