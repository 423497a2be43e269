/*
 * Wraps the native group call object. Java calls go down through the native methods inherited from
 * NativeGroupCallInstanceJni, and native callbacks come back through the overridden on* methods
 * and requestCurrentTime. The audio-level, join-payload, network-state and participant-description
 * callbacks are wrapped in task objects and posted with AppUtils.post instead of being handled
 * inline. requestCurrentTime, by contrast, answers at once by calling nativeOnRequestTimeComplete.
 * The outgoing video is a small state machine held in videoState: setOutgoingVideoEnabled advances
 * it, and switchCamera reads it. close removes the incoming video outputs and then stops the
 * native group, and it does this at most once.
 */
package com.mimezo.groupcall4;

import com.mimezo.calls.ActiveScreenShare;
import com.mimezo.messenger.voip.instance.NativeVideoCapturerSource;
import com.mimezo.calls.CapturingVideoState;
import com.mimezo.calls.IdleVideoState;
import com.mimezo.calls.OutgoingVideoState;
import com.mimezo.calls.SuspendedVideoState;
import com.mimezo.calls.VideoCapturer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.core3.ObjectHolder;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.messenger.voip.jni.NativeGroupCallInstanceJni;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.Action;
import com.mimezo.tasks.EmitJoinPayloadTask;
import com.mimezo.tasks.ParticipantDescriptionsTask;
import com.mimezo.tasks.TaskRunnable4;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DispatchingCallback;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class GroupCallInstance extends NativeGroupCallInstanceJni implements AutoCloseable, TaggedLogging {
    /**
     * Delegate for call-level services; requestCurrentTime gets the account number from its
     * manager, which is cast to GroupCallManager.
     */
    public final Action callDelegate;
    /**
     * Set by the first close(), so later calls return at once and the native stop runs only once.
     */
    public boolean closed;
    /**
     * Keys are the ids passed to nativeRemoveIncomingVideoOutput when the call closes; the map is
     * emptied afterwards.
     */
    public final LinkedHashMap incomingVideoOutputs;
    /**
     * Mirrors the last value given to setMicrophoneEnabled, while the native layer is told the
     * inverse as a mute flag.
     */
    public boolean microphoneEnabled;
    /**
     * May be null, in which case network state updates from native code are not forwarded.
     */
    public DispatchingCallback networkStateListener;
    /**
     * Starts as IdleVideoState; setOutgoingVideoEnabled replaces it with ActiveScreenShare, and
     * switchCamera branches on it.
     */
    public OutgoingVideoState videoState;

    public GroupCallInstance(Action action) {
        this.callDelegate = action;
        this.videoState = IdleVideoState.INSTANCE;
        this.incomingVideoOutputs = new LinkedHashMap();
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.logger(this);
    }

    /**
     * Maps the flag to a camera: TRUE or null selects FrontCamera, and FALSE selects BackCamera.
     * In the idle state it creates a new capturer. In ActiveScreenShare it switches the running
     * capturer only if it faces the other way. In SuspendedVideoState it reactivates the suspended
     * capturer and keeps its sink and screensharing flag. Any other state throws
     * ParcelRuntimeException.
     */
    public final void setOutgoingVideoEnabled(Boolean bool) {
        boolean z = BuildVars.LOGS_ENABLED;
        // Default for a null argument, since only FALSE changes it.
        NativeVideoCapturerSource cameraType = NativeVideoCapturerSource.FrontCamera;
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            cameraType = NativeVideoCapturerSource.FrontCamera;
        } else if (bool != null) {
            if (bool.equals(Boolean.FALSE)) {
                cameraType = NativeVideoCapturerSource.BackCamera;
            } else {
                throw new ParcelRuntimeException(6);
            }
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Enabling outgoing video with source = " + cameraType);
        }
        OutgoingVideoState outgoingVideoState = this.videoState;
        boolean isLocal = outgoingVideoState instanceof IdleVideoState;
        boolean z2 = false;
        NativeVideoCapturerSource cameraType2 = cameraType;
        if (isLocal) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("The video is inactive. Activating video...");
            }
            // The same holder is given to the new capturer and becomes the sink of the new
            // ActiveScreenShare.
            ObjectHolder objectHolder = new ObjectHolder((Object) null, 17, null);
            VideoCapturer videoCapturer = new VideoCapturer(cameraType2, objectHolder);
            // The new capturer's native handle is registered as outgoing video before the state
            // records it as active, with screensharing false.
            nativeSetupOutgoingVideoCreated(videoCapturer.createdHandle);
            this.videoState = new ActiveScreenShare(objectHolder, videoCapturer, false);
            return;
        }
        if (outgoingVideoState instanceof ActiveScreenShare) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("The video is active!");
            }
            ActiveScreenShare activeScreenShare = (ActiveScreenShare) outgoingVideoState;
            // Only a change of facing is acted on. For example, if the capturer is on BackCamera
            // and TRUE arrives, it switches with front = true; asking again for the current camera
            // changes nothing.
            if (cameraType2 != activeScreenShare.capturer.cameraType) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(this).debug("Switching camera to " + cameraType2);
                }
                if (cameraType2 == NativeVideoCapturerSource.FrontCamera) {
                    z2 = true;
                }
                switchCamera(z2);
                this.videoState = outgoingVideoState;
                return;
            }
            return;
        }
        if (outgoingVideoState instanceof SuspendedVideoState) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("The video is suspended. Activating video...");
            }
            SuspendedVideoState suspendedVideoState = (SuspendedVideoState) outgoingVideoState;
            VideoCapturer videoCapturer2 = suspendedVideoState.capturer;
            // The suspended capturer is reused: its handle is reactivated and registered again as
            // outgoing video before any camera switch.
            long j = videoCapturer2.createdHandle;
            nativeActivateVideoCapturer(j);
            nativeSetupOutgoingVideoCreated(j);
            if (cameraType2 != videoCapturer2.cameraType) {
                if (cameraType2 == NativeVideoCapturerSource.FrontCamera) {
                    z2 = true;
                }
                switchCamera(z2);
            }
            this.videoState = new ActiveScreenShare(suspendedVideoState.sink, videoCapturer2, suspendedVideoState.screensharing);
            return;
        }
        throw new ParcelRuntimeException(6);
    }

    @Override
    public final void close() {
        // The closed flag is set before any native call, so a second close returns immediately.
        boolean z = this.closed;
        if (z) {
            return;
        }
        this.closed = true;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Invoke: stopGroup()");
        }
        // Each incoming output is removed natively before the map is cleared and the native group
        // is stopped.
        LinkedHashMap linkedHashMap = this.incomingVideoOutputs;
        Iterator iterator = linkedHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            nativeRemoveIncomingVideoOutput((String) iterator.next());
        }
        linkedHashMap.clear();
        nativeStopGroupNative();
    }

    public final void setMicrophoneEnabled(boolean z) {
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("Changing microphone enabled: " + z);
        }
        // The native side takes a mute flag, so enabled true becomes mute false.
        nativeSetMuteMicrophone(!z);
        this.microphoneEnabled = z;
    }

    /**
     * In the idle state there is no capturer, so the request is only logged as a warning.
     * Capturing states pass it to their capturer, and any other state throws.
     */
    public final void switchCamera(boolean z) {
        OutgoingVideoState outgoingVideoState = this.videoState;
        if (outgoingVideoState instanceof IdleVideoState) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).warn("Unable to switch camera, because outgoing video in wrong state.");
            }
        } else {
            if (!(outgoingVideoState instanceof CapturingVideoState)) {
                throw new ParcelRuntimeException(6);
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("Switching camera to front = " + z);
            }
            ((CapturingVideoState) outgoingVideoState).getCapturer().switchCamera(z);
        }
    }

    @Override
    public final String getTag() {
        return "GroupCallInstance";
    }

    @Override
    public final void onAudioLevelsUpdated(int[] iArr, float[] fArr, boolean[] zArr) {
        Intrinsics.checkNotNullParameter(iArr, "uids");
        Intrinsics.checkNotNullParameter(fArr, "levels");
        Intrinsics.checkNotNullParameter(zArr, "voice");
        // The three arrays are handed to a posted AudioLevelsTask rather than processed inside
        // this callback.
        AppUtils.post(new AudioLevelsTask(this, iArr, fArr, zArr, 1));
    }

    @Override
    public final void onCancelRequestBroadcastPart(long j, int i, int i2) {
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("cancelRequestBroadcastPartCallback(timestamp = " + j + ")");
        }
        this.callDelegate.getClass();
    }

    @Override
    public final void onEmitJoinPayload(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "json");
        AppUtils.post(new EmitJoinPayloadTask(this, i, str, 24));
    }

    @Override
    public final void onNetworkStateUpdated(boolean z, boolean z2) {
        DispatchingCallback dispatchingCallback = this.networkStateListener;
        if (dispatchingCallback != null) {
            // Only the first flag is passed on, wrapped with the listener in a posted task.
            AppUtils.post(new TaskRunnable4(dispatchingCallback, z, 9));
        }
    }

    @Override
    public final void onParticipantDescriptionsRequired(long j, int[] iArr) {
        Intrinsics.checkNotNullParameter(iArr, "ssrcs");
        // The request id and ssrcs are passed on to a posted ParticipantDescriptionsTask.
        AppUtils.post(new ParticipantDescriptionsTask(this, iArr, j, 19));
    }

    @Override
    public final void onRequestBroadcastPart(long j, long j2, int i, int i2) {
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("requestBroadcastPartCallback(timestamp = " + j + ", duration = " + j2 + ", videoChannel = " + i + ", quality = " + i2 + ')');
        }
        this.callDelegate.getClass();
    }

    @Override
    public final void requestCurrentTime(long j) {
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("requestCurrentTimeCallback()");
        }
        Action action = this.callDelegate;
        action.getClass();
        // The account number from the delegate's manager selects which ConnectionsManager supplies
        // the current time.
        int i = ((GroupCallManager) action.manager).account;
        long nativeGetCurrentTimeMillis = ConnectionsManagerJni.nativeGetCurrentTimeMillis(ConnectionsManager.getAccount(i).nativePtr);
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("Invoke: onRequestTimeComplete(time = " + nativeGetCurrentTimeMillis + ")");
        }
        // Replies directly within this callback, echoing the request id j together with the time
        // read above.
        nativeOnRequestTimeComplete(j, nativeGetCurrentTimeMillis);
    }
}
