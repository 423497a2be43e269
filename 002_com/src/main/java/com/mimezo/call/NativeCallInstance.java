package com.mimezo.call;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.messenger.voip.Instance$FinalState;
import com.mimezo.messenger.voip.jni.NativeCallInstanceJni;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tl.helper.TaskRunner;
import com.mimezo.webrtc.MultiActionTask;

/**
 * Java side of a native call instance. Each callback posts its work through AppUtils.post instead
 * of acting in place.
 */
public final class NativeCallInstance extends NativeCallInstanceJni implements TaggedLogging, AutoCloseable {
    public final CallListener listener;

    public NativeCallInstance(CallListener listener) {
        this.listener = listener;
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.of(this);
    }

    /**
     * A nativePtr of 0 means the instance is closed. The exception thrown is not declared.
     */
    public final void ensureOpen() {
        if (this.nativePtr == 0L) {
            throw NativeCallInstance.<RuntimeException>sneakyThrow(new Exception("Call instance is closed!"));
        }
    }

    @Override
    public final void close() {
        boolean enableLogging = BuildVars.LOGS_ENABLED;
        if (enableLogging) {
            asLogger().debug("Stopping instance...");
        }

        // Closing an instance whose nativePtr is 0 throws instead of stopping.
        ensureOpen();
        nativeStopNative();
    }

    @Override
    public final String getTag() {
        return "NativeCallInstance";
    }

    @Override
    public final void onAudioLevelsUpdated(int[] ssrcs, float[] levels, boolean[] voiceStates) {
        // Audio-level updates are dropped if any of the three arrays is null.
        if (ssrcs != null && levels != null && voiceStates != null) {
            AppUtils.post(new TaskRunner(this, ssrcs, levels, voiceStates));
        }
    }

    @Override
    public final void onRemoteMediaStateUpdated(int audioState, int videoState) {
        AppUtils.post(new MultiActionTask(this, audioState, videoState, 4));
    }

    @Override
    public final void onSignalBarsUpdated(int count) {
        // Kind 1 routes the count to the signal-bar branch of StateUpdater.
        AppUtils.post(new StateUpdater(this, count, 1));
    }

    @Override
    public final void onSignalingData(byte[] data) {
        AppUtils.post(new TaskRunner(this, 20, data));
    }

    @Override
    public final void onStateUpdated(int newState) {
        // Kind 0 routes the value to the connection-state branch of StateUpdater.
        AppUtils.post(new StateUpdater(this, newState, 0));
    }

    @Override
    public final void onStop(Instance$FinalState state) {
        boolean enableLogging = BuildVars.LOGS_ENABLED;
        if (enableLogging) {
            asLogger().debug("Instance stopped!");
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original exception is thrown unchanged.
        throw (T) thrown;
    }
}
