/*
 * Base for a group call tied to native code: the static nativeMakeInstance takes the Java object
 * plus server config, log path, channel id and video and layer flags, and returns a long.
 * Subclasses implement hooks for audio levels, join payloads, network state, participant
 * descriptions, broadcast part requests and cancellations, and time requests. Native methods send
 * mute, volume, video output, join response and reset commands. Several hooks carry a taskId, and
 * the reply methods nativeOnMediaDescriptionAvailable and nativeOnRequestTimeComplete take a task
 * value back.
 */
package com.mimezo.messenger.voip.jni;

import com.mimezo.messenger.voip.Instance;

import org.webrtc.VideoSink;

public abstract class NativeGroupCallInstanceJni {
    /**
     * Native handle held for getNativePtr; 0 until assigned.
     */
    public long nativePtr;

    // Read from native code.
    private long getNativePtr() {
        return this.nativePtr;
    }

    public abstract void onAudioLevelsUpdated(int[] ids, float[] levels, boolean[] voice);

    public abstract void onCancelRequestBroadcastPart(long taskId, int overlayNetStream, int dispatchFlags);

    public abstract void onEmitJoinPayload(String payload, int ssrc);

    public abstract void onNetworkStateUpdated(boolean isNetworkAvailable, boolean isEstablishingConnection);

    public abstract void onParticipantDescriptionsRequired(long instancePtr, int[] ssrcs);

    public abstract void onRequestBroadcastPart(long taskId, long firstIndex, int channel, int scale);

    public abstract void requestCurrentTime(long taskId);

    public native void nativeActivateVideoCapturer(long capturer);

    public native void nativeAddIncomingVideoOutput(int quality, String endpointId, SsrcGroupJni[] ssrcGroups, VideoSink videoSink);

    public native void nativeOnMediaDescriptionAvailable(long task, int[] ssrcs);

    public native void nativeOnRequestTimeComplete(long task, long time);

    public native void nativeRemoveIncomingVideoOutput(String endpointId);

    public native void nativeResetGroupInstance(boolean resetNetwork, boolean disconnect);

    public native void nativeSetJoinResponsePayload(String payload);

    public native void nativeSetMuteMicrophone(boolean muted);

    public native void nativeSetNoiseSuppressionEnabled(boolean enabled);

    public native void nativeSetVideoEndpointQuality(String endpointId, int quality);

    public native void nativeSetVolume(int ssrc, double volume);

    public native void nativeSetupOutgoingVideoCreated(long instanceNativePtr);

    public native void nativeStopGroupNative();

    public static native long nativeMakeInstance(NativeGroupCallInstanceJni nativeGroupCallInstanceJni, Instance.ServerConfig serverConfig, String logPath, boolean videoCapture, long channelId, boolean isGigaGroup, boolean is4k, boolean enableFilteredVideoLayers);
}
