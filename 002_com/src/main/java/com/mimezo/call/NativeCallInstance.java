/*
 * Java side of the native call engine: it overrides the JNI base class callbacks and forwards each
 * event to the owning CallManager2, which it reaches by casting its listener. Audio levels, remote
 * media state, signaling data, connection state and signal bars are all handed to AppUtils.post
 * instead of being handled on the calling thread. Connection state and signal bars go through
 * StateUpdater. ensureOpen rejects use after the native pointer is cleared, and close stops the
 * native side only after that check.
 */
package com.mimezo.call;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.messenger.voip.Instance;
import com.mimezo.messenger.voip.jni.NativeCallInstanceJni;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;
import com.mimezo.groupcall3.SendSignalingDataRequest;
import com.mimezo.messenger.eventbus.OnCallParamsChanged;
import com.mimezo.messenger.eventbus.OnCallSoundAmplitude;
import com.mimezo.messenger.voip.instance.NativeVideoStateType;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.tgnet.ConnectionsManager;

public final class NativeCallInstance extends NativeCallInstanceJni implements TaggedLogging, AutoCloseable {
    /**
     * The forwarding callbacks cast this to CallManager2, so any other listener type would fail
     * with ClassCastException.
     */
    public final CallListener listener;

    public NativeCallInstance(CallListener listener) {
        this.listener = listener;
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    public final void ensureOpen() {
        // A nativePtr of zero is treated as a closed instance.
        if (this.nativePtr == 0L) {
            // sneakyThrow rethrows the checked Exception unwrapped, so this throw statement is
            // never reached.
            throw NativeCallInstance.<RuntimeException>sneakyThrow(new Exception("Call instance is closed!"));
        }
    }

    @Override
    public final void close() {
        boolean enableLogging = BuildVars.LOGS_ENABLED;
        if (enableLogging) {
            asLogger().debug("Stopping instance...");
        }

        // Closing an instance that is already closed therefore throws instead of being ignored.
        ensureOpen();
        nativeStopNative();
    }

    @Override
    public final String getTag() {
        return "NativeCallInstance";
    }

    @Override
    public final void onAudioLevelsUpdated(int[] ssrcs, float[] levels, boolean[] voiceStates) {
        // An update with any null array is dropped. Otherwise only the first entry of levels is
        // used, and ssrcs and voiceStates play no further part.
        if (ssrcs != null && levels != null && voiceStates != null) {
            // Each level is clamped to 0..1 and delivered on the UI thread.
            float level = levels.length > 0 ? Math.max(Math.min(levels[0], 1.0f), 0.0f) : 0.0f;
            // Example: a first level of 1.4 is sent as 1.0 and -0.2 as 0.0, and an empty levels
            // array sends 0.
            AppUtils.post(() -> ((CallManager2) this.listener).getEventBus().post(new OnCallSoundAmplitude(level)));
        }
    }

    @Override
    public final void onRemoteMediaStateUpdated(int audioState, int videoState) {
        AppUtils.post(() -> {
            CallManager2 callManager = (CallManager2) this.listener;
            // An audioState of 0 means muted and any other value active. A videoState of 1 means
            // paused, 2 active and anything else inactive.
            NativeVideoStateType capturerState = videoState != 1 ? videoState != 2 ? NativeVideoStateType.Inactive : NativeVideoStateType.Active : NativeVideoStateType.Paused;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(callManager).debug("Media state updated: audio = " + audioState + ", video = " + capturerState);
            }
            // Example: audioState 0 with videoState 2 gives isAudioAllowed false and Active video.
            // Both fields are set before the single timeout task and params-changed event are
            // posted.
            callManager.isAudioAllowed = audioState != 0;
            callManager.callActiveState = capturerState;
            AppUtils.post(new CallTimeoutTask(callManager, 4));
            callManager.getEventBus().post(OnCallParamsChanged.INSTANCE);
        });
    }

    @Override
    public final void onSignalBarsUpdated(int count) {
        // Any kind other than 0 makes StateUpdater post the value as an OnCallSignalBars count.
        AppUtils.post(new StateUpdater(this, count, 1));
    }

    @Override
    public final void onSignalingData(byte[] data) {
        AppUtils.post(() -> {
            CallManager2 manager = (CallManager2) this.listener;
            // Signaling data is forwarded only while the call is active and has an input call.
            if (!(manager.state instanceof BaseCallState)) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(manager).warn("Signaling data received, but call is not active: " + manager.state);
                }
                return;
            }
            InputPhoneCall call = manager.inputCall;
            if (call == null) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(manager).debug("Input call is null, return");
                }
                return;
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(manager).debug("Received signaling data of " + data.length + " bytes!");
            }
            manager.setBandwidth(ConnectionsManager.getInstance(manager.accountId).sendRequest(new SendSignalingDataRequest(call, data), null, 0));
        });
    }

    @Override
    public final void onStateUpdated(int newState) {
        // Kind 0 sends the value through StateUpdater's connection-state handling.
        AppUtils.post(new StateUpdater(this, newState, 0));
    }

    @Override
    public final void onStop(Instance.FinalState state) {
        boolean enableLogging = BuildVars.LOGS_ENABLED;
        if (enableLogging) {
            asLogger().debug("Instance stopped!");
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged.
        throw (T) thrown;
    }
}
