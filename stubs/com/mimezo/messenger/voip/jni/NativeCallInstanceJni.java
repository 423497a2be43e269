// Stands in for the native call engine of one-to-one calls (WebRTC/tgcalls C++, which can't be had); the tree's
// messenger/voip/jni/NativeCallInstanceJni.java declares these methods native and stays out for this file.
// The stand-in carries no media and uses no network of its own. It takes the signalling data the app hands it and
// makes its own: on creation it sends one hello (a SHA-256 of the call's shared key) through onSignalingData; a hello
// from the other side that carries the same hash puts the instance in the connected state (3) and answers with its
// own hello once, a hello with another hash in the failed state (4). Callbacks come on the engine's own thread.
// It reports what it does in the log file its config names (the states it reaches, the noise suppression it is
// set to), as the engine's log that the app uploads when the server asks for a call's logs.
package com.mimezo.messenger.voip.jni;

import com.mimezo.messenger.voip.Instance;

import org.webrtc.VideoSink;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Java side of a one-to-one call. The native code keeps state behind the long nativePtr.
 */
public abstract class NativeCallInstanceJni {
    public long nativePtr;

    public final long getNativePtr() {
        return this.nativePtr;
    }

    /**
     * Always returns null, so no persistent-state file path is ever supplied from here.
     */
    public final String getPersistentStateFilePath() {
        return null;
    }

    public abstract void onAudioLevelsUpdated(int[] ids, float[] levels, boolean[] voice);

    public abstract void onRemoteMediaStateUpdated(int audioState, int videoState);

    public abstract void onSignalBarsUpdated(int signalBarCount);

    public abstract void onSignalingData(byte[] data);

    public abstract void onStateUpdated(int callState);

    /**
     * Receives the FinalState, which is built by FinalStateJni.createInstance with the persistent
     * state, debug log, traffic stats and rating flag.
     */
    public abstract void onStop(Instance.FinalState finalState);

    public void nativeBeforeStop(int reason) {
        Engine engine = Engine.of(nativePtr);
        if (engine != null) {
            engine.stopReason = reason;
        }
    }

    public void nativeClearVideoCapturer() {
        Engine engine = Engine.of(nativePtr);
        if (engine != null) {
            engine.capturer = 0L;
        }
    }

    public String nativeGetDebugInfo() {
        Engine engine = Engine.of(nativePtr);
        return engine == null ? "" : "{\"state\":" + engine.state + "}";
    }

    public String nativeGetLastError() {
        Engine engine = Engine.of(nativePtr);
        return engine != null && engine.state == Engine.STATE_FAILED ? "ERROR_KEY_MISMATCH" : "";
    }

    public byte[] nativeGetPersistentState() {
        return new byte[0];
    }

    public long nativeGetPreferredRelayId() {
        return 0L;
    }

    public Instance.TrafficStats nativeGetTrafficStats() {
        return TrafficStatsJni.createInstance(0L, 0L, 0L, 0L);
    }

    public void nativeOnSignalingDataReceive(byte[] data) {
        Engine engine = Engine.of(nativePtr);
        if (engine != null) {
            engine.onSignalingData(data);
        }
    }

    public void nativeSetAudioOutputGainControlEnabled(boolean enabled) {
    }

    public void nativeSetEchoCancellationStrength(int strength) {
    }

    public void nativeSetMuteMicrophone(boolean muted) {
        Engine engine = Engine.of(nativePtr);
        if (engine != null) {
            engine.muted = muted;
        }
    }

    public void nativeSetNetworkType(int networkType) {
    }

    public void nativeSetNoiseSuppressionEnabled(boolean enabled) {
        Engine engine = Engine.of(nativePtr);
        if (engine != null) {
            engine.log("noise suppression " + (enabled ? "on" : "off"));
        }
    }

    /**
     * Takes a long handle rather than an object; it must be a native pointer, not a Java
     * reference.
     */
    public void nativeSetVideoCapture(long instanceNativePtr) {
        nativeSetupOutgoingVideoCreated(instanceNativePtr);
    }

    public void nativeSetupOutgoingVideoCreated(long instanceNativePtr) {
        Engine engine = Engine.of(nativePtr);
        if (engine != null) {
            engine.capturer = instanceNativePtr;
        }
    }

    public void nativeStopNative() {
        Engine engine = Engine.remove(nativePtr);
        if (engine != null) {
            engine.stop();
        }
    }

    /**
     * Returns a long handle. endpointCount is passed separately from the endpoints array.
     * initialNetworkType is a float here, while nativeSetNetworkType takes an int.
     */
    public static long nativeMakeInstance(NativeCallInstanceJni callInstance, String version, Instance.Config config, String persistentStorageFilename, Instance.Endpoint[] endpoints, int endpointCount, Instance.EncryptionKey encryptionKey, VideoSink remoteSink, long capturer, float initialNetworkType) {
        Engine engine = new Engine(callInstance, encryptionKey.getValue(), config.logPath);
        engine.capturer = capturer;
        long ptr = Engine.add(engine);
        engine.start();
        return ptr;
    }

    /** One running instance of the stand-in engine. */
    private static final class Engine {
        static final int STATE_CONNECTING = 1;
        static final int STATE_CONNECTED = 3;
        static final int STATE_FAILED = 4;
        static final byte[] HELLO = "mimezo-call-hello".getBytes(StandardCharsets.US_ASCII);

        private static final ConcurrentHashMap<Long, Engine> engines = new ConcurrentHashMap<>();
        private static final AtomicLong lastPtr = new AtomicLong();
        private static final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "call-engine");
            t.setDaemon(true);
            return t;
        });

        final NativeCallInstanceJni callbacks;
        final byte[] keyHash;
        final String logPath;
        volatile int state;
        volatile boolean muted;
        volatile long capturer;
        volatile int stopReason;

        Engine(NativeCallInstanceJni callbacks, byte[] key, String logPath) {
            this.callbacks = callbacks;
            this.keyHash = sha256(key);
            this.logPath = logPath;
        }

        /** Adds a line to the engine's log file (none without a path). */
        synchronized void log(String line) {
            if (logPath == null) {
                return;
            }
            try (FileWriter writer = new FileWriter(logPath, true)) {
                writer.write(line + "\n");
            } catch (IOException ignored) {
            }
        }

        static long add(Engine engine) {
            long ptr = lastPtr.incrementAndGet();
            engines.put(ptr, engine);
            return ptr;
        }

        static Engine of(long ptr) {
            return engines.get(ptr);
        }

        static Engine remove(long ptr) {
            return engines.remove(ptr);
        }

        void start() {
            thread.execute(() -> {
                state = STATE_CONNECTING;
                log("connecting");
                callbacks.onStateUpdated(STATE_CONNECTING);
                callbacks.onSignalingData(hello());
            });
        }

        void onSignalingData(byte[] data) {
            byte[] copy = data.clone();
            thread.execute(() -> {
                if (state != STATE_CONNECTING || copy.length != HELLO.length + keyHash.length
                        || !Arrays.equals(Arrays.copyOf(copy, HELLO.length), HELLO)) {
                    return;
                }
                if (Arrays.equals(Arrays.copyOfRange(copy, HELLO.length, copy.length), keyHash)) {
                    state = STATE_CONNECTED;
                    callbacks.onSignalingData(hello());
                    callbacks.onSignalBarsUpdated(4);
                } else {
                    state = STATE_FAILED;
                }
                log(state == STATE_CONNECTED ? "connected" : "failed: key mismatch");
                callbacks.onStateUpdated(state);
            });
        }

        void stop() {
            thread.execute(() -> callbacks.onStop(FinalStateJni.createInstance(new byte[0], "", TrafficStatsJni.createInstance(0L, 0L, 0L, 0L), false)));
        }

        private byte[] hello() {
            byte[] out = Arrays.copyOf(HELLO, HELLO.length + keyHash.length);
            System.arraycopy(keyHash, 0, out, HELLO.length, keyHash.length);
            return out;
        }

        private static byte[] sha256(byte[] data) {
            try {
                return MessageDigest.getInstance("SHA-256").digest(data);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
