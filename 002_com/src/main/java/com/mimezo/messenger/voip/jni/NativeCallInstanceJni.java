/*
 * Base for a one-to-one call tied to native code: the static nativeMakeInstance receives the Java
 * object with a version, config, persistent storage name, endpoints, encryption key, remote video
 * sink, capturer handle and initial network type, and returns a long. Subclasses implement hooks
 * for audio levels, remote media state, signal bars, outgoing signaling data, state changes and
 * the final state on stop. Native methods carry commands the other way: incoming signaling data,
 * mute, gain and echo settings, network type, video capture and stop.
 */
package com.mimezo.messenger.voip.jni;

import com.mimezo.messenger.voip.Instance$Config;
import com.mimezo.messenger.voip.Instance$EncryptionKey;
import com.mimezo.messenger.voip.Instance$Endpoint;
import com.mimezo.messenger.voip.Instance$FinalState;
import com.mimezo.messenger.voip.Instance$TrafficStats;

import org.webrtc.VideoSink;

public abstract class NativeCallInstanceJni {
    /**
     * Native handle that getNativePtr returns; it stays 0 until something assigns it.
     */
    public long nativePtr;

    public final long getNativePtr() {
        return this.nativePtr;
    }

    public final String getPersistentStateFilePath() {
        return null;
    }

    public abstract void onAudioLevelsUpdated(int[] ids, float[] levels, boolean[] voice);

    public abstract void onRemoteMediaStateUpdated(int audioState, int videoState);

    public abstract void onSignalBarsUpdated(int signalBarCount);

    public abstract void onSignalingData(byte[] data);

    public abstract void onStateUpdated(int callState);

    public abstract void onStop(Instance$FinalState finalState);

    public native void nativeBeforeStop(int reason);

    public native void nativeClearVideoCapturer();

    public native String nativeGetDebugInfo();

    public native String nativeGetLastError();

    public native byte[] nativeGetPersistentState();

    public native long nativeGetPreferredRelayId();

    public native Instance$TrafficStats nativeGetTrafficStats();

    public native void nativeOnSignalingDataReceive(byte[] data);

    public native void nativeSetAudioOutputGainControlEnabled(boolean enabled);

    public native void nativeSetEchoCancellationStrength(int strength);

    public native void nativeSetMuteMicrophone(boolean muted);

    public native void nativeSetNetworkType(int networkType);

    public native void nativeSetVideoCapture(long instanceNativePtr);

    public native void nativeSetupOutgoingVideoCreated(long instanceNativePtr);

    public native void nativeStopNative();

    /**
     * endpointCount is passed alongside the endpoints array rather than taken from its length.
     */
    public static native long nativeMakeInstance(NativeCallInstanceJni callInstance, String version, Instance$Config config, String persistentStorageFilename, Instance$Endpoint[] endpoints, int endpointCount, Instance$EncryptionKey encryptionKey, VideoSink remoteSink, long capturer, float initialNetworkType);
}
