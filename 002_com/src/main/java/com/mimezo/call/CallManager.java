/*
 * Static registry and lifecycle helpers for voice and video calls, kept in CallManager2's shared
 * fields. managersByCallId maps call ids to managers, currentManager is the one current call,
 * handledCallIds records ids already removed, and pendingAcceptTask holds an optional deferred
 * task. initiate and putCall decide which manager becomes current, and putCall ends a manager at
 * once with AnotherCallActive while a different call is current. removeCall undoes the
 * registration and releases audio, the ringtone, network requests and event subscriptions. The
 * instance also reacts to permission results by starting the call service in the foreground, and
 * to screen-capture consent by switching the video state.
 */
package com.mimezo.call;

import android.content.Context;
import android.os.Build;

import com.mimezo.messenger.audio.AudioDeviceManager;
import com.mimezo.messenger.voip.instance.NativeVideoCapturerSource;
import com.mimezo.calls.IdleSound;
import com.mimezo.calls.PlayingSound;
import com.mimezo.calls.SoundPlayer;
import com.mimezo.calls.SoundState;
import com.mimezo.calls.VideoCapturer;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventKey;
import com.mimezo.messenger.eventbus.OnCallParamsChanged;
import com.mimezo.events2.OnNetworkConnectionChanged;
import com.mimezo.messenger.eventbus.OnPermissionsResult;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.messenger.voip.p2p.service.CallService;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.schema.InputUserItem;
import com.mimezo.messenger.BuildVars;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class CallManager implements TaggedLogging, com.mimezo.messenger.eventbus.EventBus.EventReceiver {

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override
    public final void onEvent(com.mimezo.messenger.eventbus.EventBus.Event event) {
        // The subscription is dropped before the result is checked, so the receiver acts only on
        // the first result that arrives after it subscribes.
        if (event instanceof OnPermissionsResult) {
            com.mimezo.messenger.eventbus.EventBus.getGlobalInstance().unsubscribe(this, OnPermissionsResult.Companion);
            OnPermissionsResult evt = (OnPermissionsResult) event;
            // Foreground mode starts only when permission was granted and a call is still current;
            // if CallService.instance is null, nothing happens.
            if (evt.getResult().getGranted() && hasActiveCall()) {
                CallService instance = CallService.instance;
                if (instance != null) {
                    instance.startCallForeground();
                }
            }
        }
    }

    @Override
    public final String getTag() {
        CallManager companion = CallManager2.Companion;
        return "CallManager";
    }

    /**
     * Stores the manager under its call id and replaces any entry already under that id. It
     * becomes current when no call is current or when it equals the current one. Otherwise it
     * stays registered but is ended with AnotherCallActive.
     */
    public static final void putCall(long callId, CallManager2 manager) {
        CallManager companion = CallManager2.Companion;
        CallManager2.managersByCallId.put(callId, manager);
        if (CallManager2.currentManager == null || CallManager2.currentManager.equals(manager)) {
            CallManager2.currentManager = manager;
        } else {
            manager.endCall(CallEndReason.AnotherCallActive);
        }
    }

    public static void endAllCalls() {
        CallManager companion = CallManager2.Companion;
        boolean enableLogging = BuildVars.LOGS_ENABLED;
        // Works on a snapshot list, so the map can change while the calls are being ended.
        Iterable calls = CollectionsKt.toList(CallManager2.managersByCallId.values());
        ArrayList destination = new ArrayList<>();
        for (Object element : calls) {
            // Managers whose call id is -1 are skipped.
            if (((CallManager2) element).getCallId() != -1L) {
                destination.add(element);
            }
        }
        // Each remaining manager is ended with AnotherCallActive, whether or not it is the current
        // call.
        for (CallManager2 manager : (ArrayList<CallManager2>) destination) {
            manager.endCall(CallEndReason.AnotherCallActive);
        }
    }

    /**
     * Places a call to the user: a new manager becomes the current call and makes its DH keys;
     * KeyExchangeFunction then sends the request. Null while another call is current.
     */
    public static CallManager2 initiate(int account, InputUserItem user, boolean video) {
        // Only one manager can be current, so the caller gets null here and must handle it.
        if (hasActiveCall()) {
            return null;
        }
        CallManager2 manager = new CallManager2(AppContext.applicationContext, account);
        CallManager2.currentManager = manager;
        manager.isVideoCall = video;
        // The other party's id, kept where the incoming path keeps it.
        manager.callCreationTime = user.userId;
        // Device tracking starts with the manager's own listener, and removeCall stops it with
        // that same listener.
        AudioDeviceManager.Companion.getInstance().start(manager.audioDeviceListener);
        manager.setState(GeneratingDhKeysState.INSTANCE, true);
        if (video) {
            // For a video call the camera is toggled once here, before the key exchange function
            // is handed over.
            manager.toggleCamera();
        }
        manager.startKeyExchange(new KeyExchangeFunction(manager, video, user));
        return manager;
    }

    /**
     * Returns null both for an unknown id and for an id mapped to null, the same result findCall
     * gives through get.
     */
    public static CallManager2 getCallById(long callId) {
        return (CallManager2) CallManager2.managersByCallId.getOrDefault(callId, null);
    }

    public static CallManager2 getActiveCall() {
        return CallManager2.currentManager;
    }

    public static CallManager2 findCall(long callId) {
        return (CallManager2) CallManager2.managersByCallId.get(callId);
    }

    public static boolean hasActiveCall() {
        return CallManager2.currentManager != null;
    }

    /**
     * Handles the answer to the screen-capture consent request for the current call. With consent,
     * the video state becomes a StreamingState whose screen capturer feeds the manager's camera
     * sink. Without consent, the video state goes back to IdleState. After either choice, a
     * CallTimeoutTask(manager, 4) is posted and listeners are told that the call parameters
     * changed.
     */
    public final void onScreenCaptureReady2(boolean allowed) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("onScreenCaptureReady: " + allowed);
        }

        CallManager2 manager = CallManager2.currentManager;
        if (manager != null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(manager).debug("onScreenCaptureReady(allowed = " + allowed + ")");
            }

            // When the video state is not WaitingForPermissionState, nothing is changed and no
            // event is posted.
            if (!(manager.videoState instanceof WaitingForPermissionState)) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(manager).debug("Unable to process screen capture ready event because video state is not presentation");
                    return;
                }
            } else {
                if (allowed) {
                    VideoCapturer capturer = new VideoCapturer(NativeVideoCapturerSource.Screen, manager.cameraSink);
                    manager.setVideoState(new StreamingState(capturer));
                } else {
                    manager.setVideoState(IdleState.INSTANCE);
                }

                AppUtils.post(new CallTimeoutTask(manager, 4));
                manager.getEventBus().post(OnCallParamsChanged.INSTANCE);
            }
        }
    }

    /**
     * Detaches a manager. It clears the manager as current, removes it from the registry and marks
     * its id as handled. It then unsubscribes the manager from network changes, releases audio
     * routing, the device listener and the ringtone, cancels its network requests and runs any
     * pending accept task.
     */
    public final void removeCall(CallManager2 manager) {
        boolean enableLogging = BuildVars.LOGS_ENABLED;
        if (kotlin.jvm.internal.Intrinsics.areEqual(CallManager2.currentManager, manager)) {
            CallManager2.currentManager = null;
        }

        long callId;
        // When the manager reports call id 0, the id is recovered by searching the registry for
        // the entry whose value is this manager.
        if (manager.getCallId() == 0L) {
            Iterator iterator = CallManager2.managersByCallId.entrySet().iterator();

            // Look up the key under which this manager was registered
            Long id;
            // Stops at the first entry that holds this manager; if no entry does, id ends as null
            // and callId stays 0.
            do {
                if (!iterator.hasNext()) {
                    id = null;
                    break;
                }

                Map.Entry entry = (Map.Entry) iterator.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual(entry.getValue(), manager)) {
                    id = (Long) entry.getKey();
                } else {
                    id = null;
                }
            } while (id == null);

            if (id != null) {
                callId = id;
            } else {
                callId = 0L;
            }
        } else {
            callId = manager.getCallId();
        }

        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Removing call manager " + callId);
        }

        // When no entry was found, callId is 0, so the remove targets key 0 and handledCallIds is
        // left unchanged.
        CallManager2.managersByCallId.remove(Long.valueOf(callId));
        if (callId != 0L) {
            CallManager2.handledCallIds.put(callId, Unit.INSTANCE);
        }

        // Unsubscribes the manager from the global bus for each listed key; the list holds only
        // the network-change key.
        for (EventKey key : (ArrayList<EventKey>) CollectionsKt.arrayListOf(new EventKey[]{OnNetworkConnectionChanged.KEY})) {
            EventBus.GLOBAL.unsubscribe(manager, key);
        }

        boolean before = BuildVars.LOGS_ENABLED;
        manager.audioRouter.deactivate();

        // Any exception from stopping the device manager is logged and swallowed, so the rest of
        // the cleanup still runs.
        try {
            AudioDeviceManager router = AudioDeviceManager.Companion.getInstance();

            router.stop(manager.audioDeviceListener);
        } catch (Exception e) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(manager).debug("stopping AudioDeviceManager that was not started");
            }
        }

        SoundPlayer player = manager.ringtonePlayer;
        // After releaseSound, a sound pool still in the playing state is released on
        // ByteUtils.executor, off the calling thread, and the player is reset to IdleSound.
        player.releaseSound();
        SoundState sound = player.state;
        if (sound instanceof PlayingSound) {
            ByteUtils.executor.execute(() -> ((PlayingSound) sound).soundPool.release());
            player.state = IdleSound.INSTANCE;
        }

        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(manager).debug("Cleaning up call...");
        }

        // Cancels the account's requests that were tagged with the manager's configVersion as
        // their guid.
        ConnectionsManager.getInstance(manager.accountId).cancelRequestsForGuid(manager.configVersion);
        // Only a warning is logged when the call has not ended; cleanup goes ahead anyway.
        if (!(manager.state instanceof Ended) && BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(manager).warn("Cleaning up call manager while it in active state: " + manager.state);
        }

        // A pending accept task is run, not discarded. The shared field is then cleared, so a
        // later removal cannot run it again.
        CallTimeoutTask pendingTask = CallManager2.pendingAcceptTask;
        if (pendingTask != null) {
            pendingTask.run();
        }

        CallManager2.pendingAcceptTask = null;
    }
}
