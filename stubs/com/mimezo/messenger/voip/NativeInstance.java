// Stands in for the native group-call engine (the WebRTC/tgcalls library's group instance and its video capturers,
// which can't be had). No media and no network of its own: when the instance starts it hands its join payload
// (its audio source and ICE credentials as JSON) to the payload callback; the server's answer to the join, handed
// back with setJoinResponsePayload, connects it (state 1 to the state listener) when it names the payload's source,
// else leaves it disconnected (0). Callbacks come on the engine's own thread. Capturers are handles that remember
// their state and camera and capture nothing.
package com.mimezo.messenger.voip;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.VideoSink;

import java.security.SecureRandom;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeInstance {

    public interface PayloadCallback {
        void run(int ssrc, String payload);
    }

    public interface AudioLevelsCallback {
        void run(int[] ssrcs, float[] levels, boolean[] voice);
    }

    public interface VideoSourcesCallback {
        void run(long taskPtr, int[] ssrcs);
    }

    public interface RequestBroadcastPartCallback {
        void run(long timestamp, long duration, int videoChannel, int quality);
    }

    public interface RequestCurrentTimeCallback {
        void run(long taskPtr);
    }

    public interface StateUpdatedListener {
        void onStateUpdated(int state, boolean inTransition);
    }

    /** A participant's video sources of one kind ("SIM", "FID"). */
    public static final class SsrcGroup {
        public String semantics;
        public int[] ssrcs;
    }

    private static final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "group-call-engine");
        t.setDaemon(true);
        return t;
    });
    private static final SecureRandom random = new SecureRandom();
    private static final AtomicLong lastHandle = new AtomicLong();
    /** Each live capturer's [state, front camera (1) or not (0)]. */
    private static final ConcurrentHashMap<Long, int[]> capturers = new ConcurrentHashMap<>();

    private final PayloadCallback payloadCallback;
    private volatile StateUpdatedListener stateListener;
    private volatile int ssrc;
    private volatile boolean stopped;
    private volatile boolean muted;
    private volatile long capturer;

    private NativeInstance(PayloadCallback payloadCallback, long capturer) {
        this.payloadCallback = payloadCallback;
        this.capturer = capturer;
    }

    public static NativeInstance makeGroup(String logPath, long videoCapturer, boolean screencast, boolean enableDropUnsentPackets, boolean enableNoiseSuppression,
                                           PayloadCallback callback, AudioLevelsCallback audioLevelsCallback, VideoSourcesCallback videoSourcesCallback,
                                           RequestBroadcastPartCallback requestBroadcastPartCallback, RequestBroadcastPartCallback cancelRequestBroadcastPartCallback,
                                           RequestCurrentTimeCallback requestCurrentTimeCallback) {
        return new NativeInstance(callback, videoCapturer);
    }

    public void setOnStateUpdatedListener(StateUpdatedListener listener) {
        this.stateListener = listener;
    }

    /** Starts (again): a new audio source and its join payload. */
    public void resetGroupInstance(boolean setCurrentAudioState, boolean disconnect) {
        thread.execute(() -> {
            if (stopped) {
                return;
            }
            ssrc = random.nextInt() & 0x7fffffff;
            JSONObject payload = new JSONObject();
            try {
                payload.put("ssrc", ssrc);
                payload.put("ufrag", Long.toHexString(random.nextLong()));
                payload.put("pwd", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            payloadCallback.run(ssrc, payload.toString());
        });
    }

    /** The server's answer to the join: connected when it names this instance's source. */
    public void setJoinResponsePayload(String payload) {
        thread.execute(() -> {
            if (stopped) {
                return;
            }
            int state;
            try {
                state = new JSONObject(payload).optInt("ssrc", -1) == ssrc ? 1 : 0;
            } catch (JSONException e) {
                state = 0;
            }
            StateUpdatedListener listener = stateListener;
            if (listener != null) {
                listener.onStateUpdated(state, false);
            }
        });
    }

    public void stopGroup() {
        stopped = true;
    }

    public void setMuteMicrophone(boolean muted) {
        this.muted = muted;
    }

    public void setupOutgoingVideoCreated(long capturer) {
        this.capturer = capturer;
    }

    public void activateVideoCapturer(long capturer) {
        setVideoStateCapturer(capturer, 2);
    }

    public void setVideoState(int state) {
        if (capturer != 0L) {
            setVideoStateCapturer(capturer, state);
        }
    }

    public void switchCamera(boolean front) {
        if (capturer != 0L) {
            switchCameraCapturer(capturer, front);
        }
    }

    public void setVolume(int ssrc, double volume) {
    }

    public void setNoiseSuppressionEnabled(boolean enabled) {
    }

    public void setAudioOutputGainControlEnabled(boolean enabled) {
    }

    public void setEchoCancellationStrength(int strength) {
    }

    /** A remote participant's video output: a handle; no frames come. */
    public long addIncomingVideoOutput(int quality, String endpointId, SsrcGroup[] groups, VideoSink sink) {
        return lastHandle.incrementAndGet();
    }

    public void removeIncomingVideoOutput(long nativeSink) {
    }

    public void setVideoEndpointQuality(String endpointId, int quality) {
    }

    public void onMediaDescriptionAvailable(long taskPtr, int[] ssrcs) {
    }

    public void onRequestTimeComplete(long taskPtr, long time) {
    }

    public static long createVideoCapturer(VideoSink sink, int type) {
        long handle = lastHandle.incrementAndGet();
        capturers.put(handle, new int[]{2, type == 0 ? 0 : 1});
        return handle;
    }

    public static void setVideoStateCapturer(long capturer, int state) {
        int[] c = capturers.get(capturer);
        if (c != null) {
            c[0] = state;
        }
    }

    public static void switchCameraCapturer(long capturer, boolean front) {
        int[] c = capturers.get(capturer);
        if (c != null) {
            c[1] = front ? 1 : 0;
        }
    }

    public static void destroyVideoCapturer(long capturer) {
        capturers.remove(capturer);
    }
}
