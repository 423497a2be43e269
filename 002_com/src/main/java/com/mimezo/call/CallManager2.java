/*
 * Runs one phone call of one account from the incoming or outgoing request, through the
 * Diffie-Hellman key exchange and the native call engine, to the end of the call. Server updates
 * enter through handleUpdate. It finds or creates the manager for a call id in managersByCallId
 * and moves it between CallState objects with setState. States that are BaseCallState hold the
 * NativeCallInstance, which receives mute, network, audio, video and signaling calls. The
 * answering side goes startKeyExchange, onDhConfig, then an extractor that sends AcceptCall; the
 * calling side goes PhoneCallAccepted, ConfirmCall, then onConfirmCallResult, and both paths meet
 * in initiateActiveCall and startInstance. Outgoing video is a second small state machine in
 * videoState, changed only through setVideoState, and endCall reports the call, discards it on the
 * server and removes the manager.
 */
package com.mimezo.call;

import com.mimezo.messenger.SharedConfig;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mimezo.events.EndCallEvent;
import com.mimezo.api2.GetDhConfig;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.tl.helper.CallLogsUploadTask;
import com.mimezo.messenger.MessagesStorage;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.audio.AudioDevice;
import com.mimezo.messenger.audio.AudioDeviceManager;
import com.mimezo.messenger.voip.instance.NativeVideoCapturerSource;
import com.mimezo.messenger.voip.instance.NativeVideoStateType;
import com.mimezo.messenger.voip.InitCallDebugSender;
import com.mimezo.calls.RingingCallManager;
import com.mimezo.messenger.voip.ScreenProximityManager;
import com.mimezo.calls.ServerConfigHolder;
import com.mimezo.messenger.voip.ServerConfigManager;
import com.mimezo.calls.SoundPlayer;
import com.mimezo.calls.VideoCapturer;
import androidx.collection.LongSparseArray;
import kotlin.collections.CollectionsKt;
import com.mimezo.messenger.audio.AudioDeviceChangeListener;
import com.mimezo.messenger.eventbus.OnAudioOutputSourceChanged;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.EventReceiver;
import com.mimezo.messenger.eventbus.OnCallParamsChanged;
import com.mimezo.messenger.eventbus.OnCallStateChanged;
import com.mimezo.events2.OnNetworkConnectionChanged;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.homecountry.SessionUtils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.messenger.R;
import com.mimezo.messenger.voip.ScreenCaptureHelper;
import com.mimezo.messenger.voip.VoipProjectionService;
import com.mimezo.messenger.voip.p2p.service.CallService;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.groupcall3.ConfirmCall;
import com.mimezo.groupcall3.DiscardCall;
import com.mimezo.groupcall3.ReceivedCall;
import com.mimezo.schema.EmptyValue;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.schema.PhoneCallAccepted;
import com.mimezo.schema.LongIdentified;
import com.mimezo.schema.PhoneCallDiscarded;
import com.mimezo.schema.PhoneCallEmpty;
import com.mimezo.schema.PhoneCallItem;
import com.mimezo.schema.PhoneCallProtocol;
import com.mimezo.schema.PhoneCallRequested;
import com.mimezo.schema.PhoneCallWaiting;
import com.mimezo.schema.TlPhoneCallDiscardReason;
import com.mimezo.schema.Update2;
import com.mimezo.schema.UpdatePhoneCall;
import com.mimezo.schema.UpdatePhoneCallSignalingData;
import com.mimezo.services.CallServiceStarter;
import com.mimezo.support.AppUtils;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.RateCallActivity;
import com.mimezo.messenger.voip.instance.ProxyVideoSink;

import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.graphics.Point;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import com.mimezo.api2.BytesResult;
import com.mimezo.core.manager.LogsManager;
import com.mimezo.api2.DhConfigItem;
import com.mimezo.groupcall3.AcceptCall;
import com.mimezo.groupcall3.PhoneCall;
import com.mimezo.messenger.voip.Instance;
import com.mimezo.messenger.voip.jni.NativeCallInstanceJni;
import com.mimezo.schema.PhoneConnectionWebrtc;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tl2.RpcError;
import kotlin.Unit;

import org.webrtc.ContextUtils;
import org.webrtc.Logging;

/**
 * Global network changes arrive through onEvent as an EventReceiver, while state and parameter
 * changes for the UI go out on the per-account bus from getEventBus.
 */
public final class CallManager2 implements TaggedLogging, CallListener, EventReceiver {
    /**
     * Shared static helper used to look up a manager by call id, ask whether a call is active and
     * remove a finished manager.
     */
    public static final CallManager Companion = new CallManager();
    /**
     * Maps a Long call id to its CallManager2 in insertion order; handleUpdate registers incoming
     * calls here, and acceptCall refuses a call whose id is absent.
     */
    public static final LinkedHashMap managersByCallId = new LinkedHashMap();
    /**
     * acceptCall goes ahead only while this is null or is the manager being accepted.
     */
    public static CallManager2 currentManager;
    /**
     * Holds the accept to replay when acceptCall was invoked while another call was active; failed
     * accepts reset it to null.
     */
    public static CallTimeoutTask pendingAcceptTask;
    /**
     * A PhoneCallRequested whose call id is present here is dropped by handleUpdate, whether it
     * came by push or not.
     */
    public static final LongSparseArray handledCallIds = new LongSparseArray(16);
    /**
     * Milliseconds spent in finished ConnectedState stretches; setState adds each stretch when the
     * state leaves ConnectedState, and endCall adds any stretch still running.
     */
    public long accumulatedDuration;
    public final int accountId;
    public final AudioDeviceChangeListener audioDeviceListener;
    public final ScreenProximityManager audioRouter;
    /**
     * Guid from ConnectionsManager.generateClassGuid; setBandwidth ties each request id to it.
     */
    public final int configVersion;
    public final ProxyVideoSink screenSink;
    /**
     * Base for getCallDuration; while it is 0 the duration reported is 0.
     */
    public long callConnectedTime;
    public final CapturerController videoSessionHolder;
    /**
     * Empty until startInstance picks the engine version; endCall puts it in the end-of-call
     * event.
     */
    public String libraryVersion;
    public final Context appContext;
    /**
     * Stays at -1 until startInstance stores getNetworkType, so an end event for a call that never
     * got an engine reports -1.
     */
    public int lastNetworkType;
    public boolean isVideoCall;
    /**
     * Id and access hash that address this call in AcceptCall, ConfirmCall and DiscardCall; when
     * it is null those requests are skipped.
     */
    public InputPhoneCall inputCall;
    public final UiDataState mediaFlags;
    public final ProxyVideoSink cameraSink;
    public boolean isAudioAllowed;
    /**
     * For an incoming call handleUpdate stores the other user's id here and passes it to
     * RingingCallManager again when the same request is shown a second time.
     */
    public long callCreationTime;
    public boolean microphoneEnabled;
    /**
     * isCallActive treats the call as active when this is Active, or when outgoing video is
     * active.
     */
    public NativeVideoStateType callActiveState;
    public final CallTimeoutTask timeoutTask;
    public CallState state;
    public CallStateMarker videoState;
    public final SoundPlayer ringtonePlayer;
    public boolean started;
    public long pauseStartTime;

    /**
     * Starts in Idle with no video, with the camera sink handed to the CapturerController, so any
     * camera capturer it creates later feeds cameraSink.
     */
    public CallManager2(Context context, int n) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        this.accountId = n;
        this.configVersion = ConnectionsManager.generateClassGuid();
        this.state = Idle.INSTANCE;
        this.videoState = IdleState.INSTANCE;
        this.cameraSink = new ProxyVideoSink();
        this.screenSink = new ProxyVideoSink();
        this.videoSessionHolder = new CapturerController(this.cameraSink);
        this.libraryVersion = "";
        this.lastNetworkType = -1;
        this.isAudioAllowed = true;
        this.microphoneEnabled = true;
        this.callActiveState = NativeVideoStateType.Inactive;
        this.ringtonePlayer = new SoundPlayer(context);
        this.audioRouter = new ScreenProximityManager();
        // Runs on each change of audio devices; outside the two active state families it only
        // logs, so proximity and audio processing are left alone.
        this.audioDeviceListener = (devices, audioDevice) -> {
            CallState state = this.state;
            if (!(state instanceof BaseCallState) && !(state instanceof CallStateBase)) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(this).debug("onAudioDevicesChanged but state is not active");
                }
                return;
            }
            // The proximity sensor turns the screen off only while the earpiece plays.
            if (getSelectedAudioDevice().equals(AudioDevice.Earpiece.INSTANCE)) {
                this.audioRouter.activate();
            } else {
                this.audioRouter.deactivate();
            }
            // A null selected device posts no OnAudioOutputSourceChanged, but echo cancellation
            // and gain are still recomputed below.
            if (audioDevice != null) {
                AppUtils.post(() -> getEventBus().post(new OnAudioOutputSourceChanged(audioDevice)));
            }
            updateAudioProcessing();
        };
        UiDataState uiDataState = new UiDataState();
        uiDataState.toggledAudioDeviceManually = false;
        uiDataState.compactState = false;
        uiDataState.fullVideoShowsSelf = false;
        uiDataState.pip = false;
        uiDataState.wasRemoteVideoActive = false;
        this.mediaFlags = uiDataState;
        this.timeoutTask = new CallTimeoutTask(this, 2);
        this.started = true;
        // Listen for network changes so the native instance learns the new network type
        for (EventKey eventKey : (ArrayList<EventKey>) CollectionsKt.arrayListOf(new EventKey[]{OnNetworkConnectionChanged.KEY})) {
            EventBus.GLOBAL.subscribe(this, eventKey);
        }
    }

    /**
     * Replaces the capturer the engine sends: the old one is always cleared first, and a null
     * capturer leaves the engine with none. Outside BaseCallState there is no engine, so nothing
     * happens.
     */
    public static void updateOutgoingVideo(CallManager2 callManager2, VideoCapturer videoCapturer) {
        CallState callState = callManager2.state;
        if (callState instanceof BaseCallState) {
            NativeCallInstance nativeCallInstance = ((BaseCallState) callState).nativeInstance;
            nativeCallInstance.ensureOpen();
            nativeCallInstance.nativeClearVideoCapturer();
            if (videoCapturer != null) {
                nativeCallInstance.ensureOpen();
                nativeCallInstance.nativeSetupOutgoingVideoCreated(videoCapturer.createdHandle);
            }
        }
    }

    /**
     * The version list comes from SharedConfig.callsAvailableVersions split on ';', or from
     * ServerConfigHolder.SUPPORTED_VERSIONS when that setting is empty.
     */
    public static PhoneCallProtocol buildCallConfig() {
        ArrayList listOf;
        ServerConfigHolder serverConfigHolder = ServerConfigHolder.INSTANCE;
        if (TextUtils.isEmpty(SharedConfig.callsAvailableVersions)) {
            listOf = ServerConfigHolder.SUPPORTED_VERSIONS;
        } else {
            String callsAvailableVersions = SharedConfig.callsAvailableVersions;
            Intrinsics.checkNotNullExpressionValue(callsAvailableVersions, "callsAvailableVersions");
            Pattern compile = Pattern.compile(";");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            Matcher matcher = compile.matcher(callsAvailableVersions);
            List parts;
            // With no ';' the whole setting becomes a single entry. Otherwise each separator cuts
            // a piece, so "a;;b" gives "a", "" and "b", and empty pieces in the middle are kept.
            if (!matcher.find()) {
                parts = CollectionsKt.listOf(callsAvailableVersions.toString());
            } else {
                ArrayList splitParts = new ArrayList<>(10);
                int start = 0;
                do {
                    splitParts.add(callsAvailableVersions.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                splitParts.add(callsAvailableVersions.subSequence(start, callsAvailableVersions.length()).toString());
                parts = splitParts;
            }
            // Trailing empty entries are dropped
            List trimmed;
            // Walks back from the end to the last non-empty entry and keeps everything up to it.
            // For example "a;b;;" gives "a" and "b", and ";" gives an empty list.
            findLast: {
                if (!parts.isEmpty()) {
                    ListIterator listIterator = parts.listIterator(parts.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            trimmed = CollectionsKt.take((Iterable) parts, listIterator.nextIndex() + 1);
                            break findLast;
                        }
                    }
                }
                trimmed = CollectionsKt.emptyList();
            }
            String[] versions = (String[]) ((Collection) trimmed).toArray(new String[0]);
            listOf = CollectionsKt.arrayListOf(Arrays.copyOf(versions, versions.length));
        }
        // A new protocol object is built on every call, so a changed version setting applies to
        // the next AcceptCall or ConfirmCall.
        return new PhoneCallProtocol(65, 92, listOf, true, true);
    }

    /**
     * Routes a server update to the manager of its call. The flag z marks an update delivered by
     * push and is passed on to RingingCallManager and ReceivedCall.
     */
    public static void handleUpdate(int account, Update2 tlUpdate, boolean z) {
        CallManager companion = Companion;
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor = ToStringHelper.loggerFor(companion);
            loggerFor.debug("Received update(acc=" + account + "): " + tlUpdate);
        }
        // Signaling bytes reach the engine only when a manager exists for the call id and its
        // state owns an engine; otherwise they are dropped.
        if (tlUpdate instanceof UpdatePhoneCallSignalingData) {
            UpdatePhoneCallSignalingData updatePhoneCallSignalingData = (UpdatePhoneCallSignalingData) tlUpdate;
            CallManager2 callById = CallManager.getCallById(updatePhoneCallSignalingData.phoneCallId);
            if (callById != null) {
                byte[] bArr = updatePhoneCallSignalingData.data;
                CallState callState = callById.state;
                if (callState instanceof BaseCallState) {
                    NativeCallInstance nativeCallInstance = ((BaseCallState) callState).nativeInstance;
                    nativeCallInstance.ensureOpen();
                    nativeCallInstance.nativeOnSignalingDataReceive(bArr);
                    return;
                } else if (BuildVars.LOGS_ENABLED) {
                    BaseLogger loggerFor2 = ToStringHelper.loggerFor(callById);
                    loggerFor2.warn("Unable to process signaling data update, because phone call is in wrong state: " + callState);
                    return;
                } else {
                    return;
                }
            }
            return;
        }
        if (tlUpdate instanceof UpdatePhoneCall) {
            UpdatePhoneCall updatePhoneCall = (UpdatePhoneCall) tlUpdate;
            LongIdentified phoneCall = updatePhoneCall.phoneCall;
            String str = "";
            // The update's simple class name is appended to the debug step name; if that lookup
            // throws, the step is logged without a suffix.
            try {
                str = "_" + phoneCall.getClass().getSimpleName();
            } catch (Throwable unused) {
            }
            InitCallDebugSender.logStepAsync(phoneCall.getId(), "on_call_update".concat(str));
            CallManager2 callById2 = CallManager.getCallById(phoneCall.getId());
            if (phoneCall instanceof PhoneCallRequested) {
                PhoneCallRequested phoneCallRequested = (PhoneCallRequested) phoneCall;
                if (handledCallIds.get(phoneCallRequested.callId) != null) {
                    if (BuildVars.LOGS_ENABLED) {
                        BaseLogger loggerFor3 = ToStringHelper.loggerFor(companion);
                        loggerFor3.debug("Ignoring already handled incoming call " + phoneCallRequested.callId + " (byPush=" + z + ")");
                    }
                } else {
                    CallManager2 callById3 = CallManager.getCallById(phoneCallRequested.callId);
                    // The manager is registered before its state is checked, so later updates for
                    // this id find it through getCallById.
                    if (callById3 == null) {
                        Context context = AppContext.applicationContext;
                        Intrinsics.checkNotNull(context);
                        callById3 = new CallManager2(context, account);
                        managersByCallId.put(Long.valueOf(phoneCallRequested.callId), callById3);
                    }
                    int callAccount = callById3.accountId;
                    CallState callState2 = callById3.state;
                    // Only a fresh manager starts ringing. The other party is the participant
                    // unless the participant is this account's own user; for example, with own id
                    // 100, admin 200 and participant 100 the other user is 200.
                    if (callState2 instanceof Idle) {
                        long callId = phoneCallRequested.callId;
                        long accessHash = phoneCallRequested.accessHash;
                        InputPhoneCall inputPhoneCall = callById3.inputCall = new InputPhoneCall(callId, accessHash);
                        long participantId = phoneCallRequested.participantId;
                        long otherUserId = phoneCallRequested.adminId;
                        if (participantId != UserConfig.getInstance(callAccount).getClientUserId()) {
                            otherUserId = participantId;
                        }
                        callById3.callCreationTime = otherUserId;
                        callById3.isVideoCall = phoneCallRequested.video;
                        RingingCallManager.INSTANCE.onIncomingCall(callById3.accountId, phoneCallRequested.callId, otherUserId, phoneCallRequested, z);
                        // The hash of g_a sent with the request is kept so that the later
                        // PhoneCallItem can be checked against it.
                        GaHash gaHash = new GaHash(phoneCallRequested.gAHash);
                        // The ring timeout in milliseconds comes from MessagesController. The task
                        // is kept in RequestedState, so setState cancels it once the call moves to
                        // another state class.
                        CallTimeoutTask scheduleTimeout = callById3.scheduleTimeout(MessagesController.getInstance(callAccount).callRingTimeout);
                        callById3.setState(new RequestedState(phoneCallRequested, gaHash, scheduleTimeout), true);
                        // ReceivedCall acknowledges the incoming request, and its request id is
                        // bound to this manager.
                        callById3.setBandwidth(ConnectionsManager.getInstance(callAccount).sendRequest(new ReceivedCall(z, inputPhoneCall), new ResponseCallback(callById3, 1), 2));
                    } else if (callState2 instanceof RequestedState) {
                        if (BuildVars.LOGS_ENABLED) {
                            callById3.asLogger().debug("We may be waiting for high priority push, so try show push again");
                        }
                        RingingCallManager.INSTANCE.onIncomingCall(callById3.accountId, phoneCallRequested.callId, callById3.callCreationTime, phoneCallRequested, z);
                    } else if (BuildVars.LOGS_ENABLED) {
                        BaseLogger loggerFor4 = ToStringHelper.loggerFor(callById3);
                        loggerFor4.debug("Unable to process requested incoming call, because manager in unexpected state: " + callById3.state);
                    }
                }
            } else if (callById2 == null || callById2.accountId != account) {
            } else {
                LongIdentified phoneCallAcceptedType = updatePhoneCall.phoneCall;
                if (phoneCallAcceptedType instanceof PhoneCallRequested) {
                    if (BuildVars.LOGS_ENABLED) {
                        callById2.asLogger().debug("PhoneCallRequested received, but it's already processed. Nothing to do.");
                    }
                } else if (phoneCallAcceptedType instanceof PhoneCallAccepted) {
                    PhoneCallAccepted phoneCallAccepted = (PhoneCallAccepted) phoneCallAcceptedType;
                    CallState callState3 = callById2.state;
                    if (callState3 instanceof BaseCallState) {
                        if (BuildVars.LOGS_ENABLED) {
                            BaseLogger loggerFor5 = ToStringHelper.loggerFor(callById2);
                            loggerFor5.warn("PhoneCallAccepted received when manager in Active state. Nothing to do. (" + callState3 + ")");
                        }
                    } else if (callState3 instanceof RequestedState2) {
                        InputPhoneCall input = callById2.inputCall;
                        if (input == null) {
                            if (BuildVars.LOGS_ENABLED) {
                                BaseLogger loggerFor6 = ToStringHelper.loggerFor(callById2);
                                loggerFor6.debug("Input call is null, return");
                            }
                        } else {
                            // The sound played while waiting stops before the key is checked.
                            callById2.ringtonePlayer.releaseSound();
                            MessagesStorage chatController = MessagesStorage.getInstance(account);
                            chatController.ensureLoaded();
                            BigInteger bigInteger = new BigInteger(1, chatController.getSecretPBytes());
                            BigInteger bigInteger2 = new BigInteger(1, phoneCallAccepted.gB);
                            // g_b must lie strictly between 1 and p-1 for the stored prime p; for
                            // example, g_b equal to 1 or to p-1 ends the call with BadGaOrGb.
                            if (bigInteger2.compareTo(BigInteger.valueOf(1L)) <= 0 || bigInteger2.compareTo(bigInteger.subtract(BigInteger.valueOf(1L))) >= 0) {
                                if (BuildVars.LOGS_ENABLED) {
                                    callById2.asLogger().error("Ga or Gb is not good, aborting call");
                                }
                                callById2.endCall(CallEndReason.BadGaOrGb);
                            } else {
                                RequestedState2 awaitingAcceptState = (RequestedState2) callState3;
                                // The auth key is derived from g_b and the prime before the state
                                // changes, and the ConfirmCall reply below reuses it.
                                AuthKey authKey = awaitingAcceptState.encryption.computeAuthKey(bigInteger2, bigInteger);
                                LongIdentified phoneCallAcceptedType2 = awaitingAcceptState.phoneCall;
                                CallTimeoutTask timeout = awaitingAcceptState.timeout;
                                // Passing false skips setState's timeout cancellation. The same
                                // timeout task is carried into ConfirmingState and stays armed
                                // until a later state change made with true.
                                callById2.setState(new ConfirmingState(phoneCallAcceptedType2, timeout), false);
                                // The reply is posted through AppUtils.post into
                                // onConfirmCallResult, together with the auth key computed above.
                                ConnectionsManager.getInstance(account).sendRequest(new ConfirmCall(input, awaitingAcceptState.encryption.publicKey, authKey.keyFingerprint, buildCallConfig()), (response, error) -> AppUtils.post(() -> callById2.onConfirmCallResult(error, (PhoneCall) response, authKey)), 0);
                            }
                        }
                    } else {
                        if (BuildVars.LOGS_ENABLED) {
                            BaseLogger loggerFor7 = ToStringHelper.loggerFor(callById2);
                            loggerFor7.warn("Unable to process accepted call, because call state is not valid: " + callState3);
                        }
                        callById2.endCall(CallEndReason.PhoneCallAcceptedInvalidState);
                    }
                } else if (phoneCallAcceptedType instanceof PhoneCallDiscarded) {
                    // The discarded call object is stored before endCall, so endCall reads its
                    // needRating and needDebug flags. Re-setting the same state object only
                    // reposts OnCallStateChanged, since the class does not change.
                    callById2.state.setPhoneCall(phoneCallAcceptedType);
                    callById2.setState(callById2.state, true);
                    callById2.endCall(CallEndReason.RemoteDiscarded);
                } else if ((phoneCallAcceptedType instanceof PhoneCallItem) || (phoneCallAcceptedType instanceof PhoneCallWaiting)) {
                    CallState callState4 = callById2.state;
                    if ((phoneCallAcceptedType instanceof PhoneCallItem) && (callState4 instanceof Accepted)) {
                        PhoneCallItem phoneCallItem = (PhoneCallItem) phoneCallAcceptedType;
                        Accepted accepted = (Accepted) callState4;
                        byte[] bArr2 = phoneCallItem.gAOrB;
                        if (BuildVars.LOGS_ENABLED) {
                            callById2.asLogger().debug("Initiating active incoming call...");
                        }
                        // On the answering side g_a must hash to the value sent with the original
                        // request; a mismatch ends the call before any key is made.
                        if (!Arrays.equals(accepted.hash.bytes, ByteUtils.sha256(bArr2.length, bArr2))) {
                            if (BuildVars.LOGS_ENABLED) {
                                callById2.asLogger().error("Unable to continue call, because hash mismatch!");
                            }
                            callById2.endCall(CallEndReason.HashMismatch);
                        } else {
                            callById2.state.setPhoneCall(phoneCallItem);
                            MessagesStorage chatController2 = MessagesStorage.getInstance(account);
                            chatController2.ensureLoaded();
                            BigInteger bigInteger3 = new BigInteger(1, chatController2.getSecretPBytes());
                            BigInteger bigInteger4 = new BigInteger(1, bArr2);
                            // Same range rule as for g_b: 1 < g_a < p-1, with p taken from
                            // storage.
                            if (bigInteger4.compareTo(BigInteger.valueOf(1L)) > 0 && bigInteger4.compareTo(bigInteger3.subtract(BigInteger.valueOf(1L))) < 0) {
                                callById2.initiateActiveCall(phoneCallItem, accepted.encryption.computeAuthKey(bigInteger4, bigInteger3));
                            } else {
                                if (BuildVars.LOGS_ENABLED) {
                                    BaseLogger loggerFor8 = ToStringHelper.loggerFor(callById2);
                                    loggerFor8.error("Ga or Gb is not good, aborting call");
                                }
                                callById2.endCall(CallEndReason.BadGaOrGb);
                            }
                        }
                    }
                    // Runs for both types and every outcome above, so the latest call object is
                    // stored and a state change is posted. After an endCall above, the call object
                    // lands on the Ended state.
                    callById2.state.setPhoneCall(phoneCallAcceptedType);
                    callById2.setState(callById2.state, true);
                } else if (phoneCallAcceptedType instanceof PhoneCallEmpty) {
                    if (BuildVars.LOGS_ENABLED) {
                        BaseLogger loggerFor9 = ToStringHelper.loggerFor(callById2);
                        loggerFor9.debug("PhoneCallEmpty received. Nothing to do");
                    }
                } else if (!phoneCallAcceptedType.equals(EmptyValue.INSTANCE)) {
                    // Any LongIdentified subtype not handled above, other than EmptyValue, throws.
                    throw new ParcelRuntimeException(6);
                } else if (BuildVars.LOGS_ENABLED) {
                    callById2.asLogger().warn("PhoneCallNull received, but it's not expected.");
                }
            }
        }
    }

    /**
     * The old value goes to the engine as the mute flag: enabled true means mute true. The flag
     * flips even without an engine, and startInstance applies it when the engine is made.
     */
    public final void toggleMicrophone() {
        boolean microphoneEnabled = this.microphoneEnabled;
        this.microphoneEnabled = !microphoneEnabled;
        CallState callState = this.state;
        if (callState instanceof BaseCallState) {
            NativeCallInstance nativeCallInstance = ((BaseCallState) callState).nativeInstance;
            nativeCallInstance.ensureOpen();
            nativeCallInstance.nativeSetMuteMicrophone(microphoneEnabled);
        }
        AppUtils.post(new CallTimeoutTask(this, 3));
    }

    /** Turns the engine's noise suppression on or off while the state owns an engine. */
    public final void setNoiseSuppression(boolean enabled) {
        CallState callState = this.state;
        if (callState instanceof BaseCallState) {
            NativeCallInstance nativeCallInstance = ((BaseCallState) callState).nativeInstance;
            nativeCallInstance.ensureOpen();
            nativeCallInstance.nativeSetNoiseSuppressionEnabled(enabled);
        }
    }

    /**
     * Returns false only when the camera is on and z is false, which leaves the camera running;
     * every other path returns true.
     */
    public final boolean togglePresentation(boolean z) {
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor2 = ToStringHelper.loggerFor(this);
            loggerFor2.debug("Toggle presentation invoked");
        }
        CallStateMarker videoState = this.videoState;
        if (videoState instanceof IdleState) {
            // The state moves to waiting before the permission screen opens, so a second toggle
            // goes to stopPresentation through the WaitingState branch.
            setVideoState(WaitingForPermissionState.INSTANCE);
            VoipProjectionService voipProjectionService = VoipProjectionService.Companion.getInstance();
            Context context = AppContext.applicationContext;
            if (context != null) {
                if (VoipProjectionService.Companion.getInstance() == null) {
                    if (BuildVars.LOGS_ENABLED) {
                        BaseLogger loggerFor3 = AndroidLogger.defaultLogger;
                        loggerFor3.debug("Starting screen sharing...");
                    }
                    Object systemService = context.getSystemService("media_projection");
                    Activity activity = LaunchActivity.getCurrentActivity();
                    if (systemService instanceof MediaProjectionManager && activity != null) {
                        Intent createScreenCaptureIntent = ((MediaProjectionManager) systemService).createScreenCaptureIntent();
                        Intrinsics.checkNotNullExpressionValue(createScreenCaptureIntent, "createScreenCaptureIntent(...)");
                        // The user's answer comes back through the current activity's
                        // onActivityResult under request code 520.
                        activity.startActivityForResult(createScreenCaptureIntent, 520);
                        return true;
                    }
                    // Without a MediaProjectionManager or a current activity, the state stays
                    // WaitingForPermissionState and true is still returned.
                    if (BuildVars.LOGS_ENABLED) {
                        BaseLogger loggerFor4 = AndroidLogger.defaultLogger;
                        loggerFor4.warn("Unable to start screen sharing (mediaProjectionManager = " + systemService + ", activity = " + activity + ")");
                        return true;
                    }
                } else if (BuildVars.LOGS_ENABLED) {
                    BaseLogger loggerFor5 = AndroidLogger.defaultLogger;
                    loggerFor5.warn("Screen sharing service already started!");
                }
            }
            return true;
        }
        // With z true the camera is turned off and the method runs once more with false; the video
        // state is now IdleState, so that run starts screen sharing.
        if (videoState instanceof CameraState) {
            if (!z) {
                return false;
            }
            setVideoState(IdleState.INSTANCE);
            return togglePresentation(false);
        }
        // A video state that is neither idle, camera nor waiting throws.
        if (!(videoState instanceof WaitingState)) {
            throw new ParcelRuntimeException(6);
        }
        stopPresentation();
        return true;
    }

    /**
     * Every state change goes through here. The z flag allows cancelling the old state's timeout
     * when the state class changes.
     */
    public final void setState(CallState callState, boolean z) {
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor = ToStringHelper.loggerFor(this);
            loggerFor.debug("Changing state from " + this.state + " to " + callState);
        }
        CallState callState2 = this.state;
        // The order matters: setVideoState runs while this.state is still the old engine-owning
        // state, so the engine drops its capturer before it is closed on ByteUtils.callQueue.
        if ((callState2 instanceof BaseCallState) && !(callState instanceof BaseCallState)) {
            if (BuildVars.LOGS_ENABLED) {
                BaseLogger loggerFor2 = ToStringHelper.loggerFor(this);
                loggerFor2.debug("Call is going to inactive state, destroying instance...");
            }
            setVideoState(IdleState.INSTANCE);
            this.videoSessionHolder.close();
            ByteUtils.callQueue.postRunnable(() -> ((BaseCallState) callState2).nativeInstance.close());
        }
        // Accumulates the time spent in the connected state
        boolean wasConnected = callState2 instanceof ConnectedState;
        boolean isConnected = callState instanceof ConnectedState;
        if (wasConnected && !isConnected) {
            // For example, entering ConnectedState at 10,000 ms and leaving at 25,000 ms adds
            // 15,000 ms.
            this.accumulatedDuration = (SystemClock.elapsedRealtime() - this.pauseStartTime) + this.accumulatedDuration;
            this.pauseStartTime = 0L;
        } else if (!wasConnected && isConnected) {
            this.pauseStartTime = SystemClock.elapsedRealtime();
        }
        // Timeouts are cancelled only when z is true and the state class really changes;
        // re-setting a state of the same class keeps its timeout running.
        if (z && !this.state.getClass().equals(callState.getClass())) {
            CallState callState3 = this.state;
            if (callState3 instanceof ConfirmingState) {
                if (BuildVars.LOGS_ENABLED) {
                    BaseLogger loggerFor3 = ToStringHelper.loggerFor(this);
                    loggerFor3.debug("Cancelling timeout runnable...");
                }
                AppUtils.cancelCallbacks(((ConfirmingState) callState3).timeout);
            } else if (callState3 instanceof RequestedState) {
                if (BuildVars.LOGS_ENABLED) {
                    BaseLogger loggerFor4 = ToStringHelper.loggerFor(this);
                    loggerFor4.debug("Cancelling incoming timeout runnable...");
                }
                AppUtils.cancelCallbacks(((RequestedState) callState3).timeout);
            }
        }
        // The new state is stored before OnCallStateChanged is posted, so listeners read the new
        // state.
        this.state = callState;
        getEventBus().post(OnCallStateChanged.INSTANCE);
    }

    /**
     * Ties the given request id to this manager's configVersion guid in ConnectionsManager.
     */
    public final void setBandwidth(int i) {
        ConnectionsManager.getInstance(this.accountId).bindRequestToGuid(i, this.configVersion);
    }

    /**
     * True only when the router reports exactly two output devices, the case toggleOutputDevice
     * works with.
     */
    public final boolean hasTwoAudioDevices() {
        AudioDeviceManager router = AudioDeviceManager.Companion.getInstance();
        return router.getAvailableDevices().size() == 2;
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    /**
     * Answers the ringing call: it starts audio routing and the call service, checks the state,
     * then starts the key exchange whose extractor sends AcceptCall.
     */
    public final void acceptCall() {
        // While another call is active only RingingCallManager is told, and the accept is kept as
        // pendingAcceptTask instead of running now.
        if (CallManager.hasActiveCall()) {
            pendingAcceptTask = new CallTimeoutTask(this, 0);
            RingingCallManager.INSTANCE.onAccept(this.accountId, getCallId());
            return;
        }
        RingingCallManager.INSTANCE.onAccept(this.accountId, getCallId());
        AudioDeviceManager router = AudioDeviceManager.Companion.getInstance();
        // Audio device tracking and the call service start before the state check, so an invalid
        // accept still passes through endCall, which stops them.
        router.start(this.audioDeviceListener);
        CallService callService = CallService.instance;
        CallServiceStarter.startCall(this.accountId, getCallId());
        CallState callState = this.state;
        // Only a ringing RequestedState can be accepted; any other state clears the pending accept
        // and ends the call.
        if (!(callState instanceof RequestedState)) {
            if (BuildVars.LOGS_ENABLED) {
                BaseLogger loggerFor4 = ToStringHelper.loggerFor(this);
                loggerFor4.error("Unable to accept call " + getCallId() + ", because state is not valid: " + this.state);
            }
            pendingAcceptTask = null;
            endCall(CallEndReason.AcceptCallInvalidState);
            return;
        }
        boolean containsKey = managersByCallId.containsKey(Long.valueOf(getCallId()));
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor5 = ToStringHelper.loggerFor(this);
            StringBuilder m = new StringBuilder("Checking if can accept call ").append(getCallId()).append(" (haveCall = ");
            m.append(containsKey);
            m.append(", currentManager == null ? ");
            m.append(currentManager == null);
            m.append(')');
            loggerFor5.debug(m.toString());
        }
        // The call must be registered in managersByCallId, and no other manager may be current.
        if (containsKey) {
            CallManager2 activeManager = currentManager;
            if (activeManager == null || activeManager.equals(this)) {
                InputPhoneCall input = this.inputCall;
                if (input == null) {
                    if (BuildVars.LOGS_ENABLED) {
                        BaseLogger loggerFor7 = ToStringHelper.loggerFor(this);
                        loggerFor7.debug("Input call is null, return");
                    }
                    return;
                }
                // For a video call the camera is switched on before the keys are made, so a
                // capturer exists when the engine is built.
                if (this.isVideoCall) {
                    toggleCamera();
                }
                // onDhConfig accepts only GeneratingDhKeys or GeneratingDhKeysState, so this state
                // must be set before the DH config reply arrives.
                setState(new GeneratingDhKeys(this.state.getPhoneCall(), ((RequestedState) callState).hash), true);
                startKeyExchange(keys -> {
                    // The accept goes out with g_b once this side's keys are made.
                    EncryptionKeys encryption = (EncryptionKeys) keys;
                    setState(new Accepting(this.state.getPhoneCall(), ((RequestedState) callState).hash, encryption), true);
                    setBandwidth(ConnectionsManager.getInstance(this.accountId).sendRequest(new AcceptCall(input, encryption.publicKey, buildCallConfig()), new ResponseCallback(this, 0), 2));
                    return Unit.INSTANCE;
                });
                return;
            }
        }
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor6 = ToStringHelper.loggerFor(this);
            loggerFor6.debug("Unable to accept call, because another call is active.");
        }
        pendingAcceptTask = null;
        endCall(CallEndReason.AcceptCallAnotherActive);
    }

    /**
     * Ends the call for the given reason. An active call is reported, discarded on the server and
     * moved to Ended; any other state only removes the manager.
     */
    public final void endCall(CallEndReason endCallReason) {
        CallManager companion = Companion;
        Intrinsics.checkNotNullParameter(endCallReason, "reason");
        // Error reasons play the failure sound and the others play the end sound. The returned ids
        // are kept on the player for reuse.
        if (endCallReason.isError) {
            SoundPlayer soundPlayer = this.ringtonePlayer;
            soundPlayer.getClass();
            soundPlayer.failedSoundId = soundPlayer.play(1.0f, R.raw.voip_failed, soundPlayer.failedSoundId, false);
        } else {
            SoundPlayer soundPlayer2 = this.ringtonePlayer;
            soundPlayer2.getClass();
            soundPlayer2.endSoundId = soundPlayer2.play(1.0f, R.raw.voip_end, soundPlayer2.endSoundId, false);
        }
        // RingingCallManager is told Decline whatever the end reason was.
        RingingCallManager.INSTANCE.onDiscard(this.accountId, getCallId(), com.mimezo.calls.CallEndReason.Decline);
        CallService callService = CallService.instance;
        CallServiceStarter.stopCall(getCallId());
        stopPresentation();
        CallState callState = this.state;
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor2 = ToStringHelper.loggerFor(this);
            loggerFor2.debug("Ending call because of " + endCallReason);
        }
        // Reporting and discarding happen only in the two active state families.
        if ((callState instanceof CallStateBase) || (callState instanceof BaseCallState)) {
            long callId = getCallId();
            String endReason = endCallReason.endReason;
            String libraryVersion = this.libraryVersion;
            int networkType = this.lastNetworkType;
            ConnectivityManager connectivityManager = this.appContext.getSystemService(ConnectivityManager.class);
            boolean vpnEnabled = false;
            if (connectivityManager != null) {
                Network[] allNetworks = connectivityManager.getAllNetworks();
                Intrinsics.checkNotNullExpressionValue(allNetworks, "getAllNetworks(...)");
                int length = allNetworks.length;
                int networkIndex = 0;
                while (true) {
                    if (networkIndex >= length) {
                        break;
                    }
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(allNetworks[networkIndex]);
                    // The event records whether any network runs over a VPN, not only the active one.
                    if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        vpnEnabled = true;
                        break;
                    }
                    networkIndex++;
                }
            }
            // The stop reason's enum name is lowercased with Locale.ROOT so the event text does
            // not depend on the device language.
            String lowerCase = endCallReason.stopReason.name().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // The connected time is the stored total plus any stretch still running; for example,
            // 15,000 ms stored plus a stretch that began 5,000 ms ago gives 20,000.
            Logger2.sendEvent(new EndCallEvent(callId, endReason, lowerCase, libraryVersion, networkType, vpnEnabled, callState.isOutgoing(), this.isVideoCall, getCallDuration(), (int) (this.accumulatedDuration + (this.pauseStartTime > 0 ? SystemClock.elapsedRealtime() - this.pauseStartTime : 0L)), endCallReason.isError), this.accountId);
            LongIdentified phoneCall = this.state.getPhoneCall();
            PhoneCallDiscarded phoneCallDiscarded = null;
            if (phoneCall instanceof PhoneCallDiscarded) {
                phoneCallDiscarded = (PhoneCallDiscarded) phoneCall;
            }
            // The rating screen opens only when the server marked the discarded call for rating
            // and CallService ran when the call ended (taken before stopping it) to serve as its
            // context.
            if (phoneCallDiscarded != null && phoneCallDiscarded.needRating) {
                if (BuildVars.LOGS_ENABLED) {
                    BaseLogger loggerFor3 = ToStringHelper.loggerFor(this);
                    loggerFor3.debug("Show rating alert");
                }
                CallService callService2 = CallService.instance;
                int account = this.accountId;
                LongIdentified phoneCall2 = this.state.getPhoneCall();
                Intrinsics.checkNotNullParameter(phoneCall2, "phoneCall");
                CallService serviceContext = callService;
                if (serviceContext != null) {
                    int i4 = RateCallActivity.noTransition;
                    try {
                        PendingIntent.getActivity(serviceContext, 0, new Intent(serviceContext, RateCallActivity.class).putExtra("call_id", phoneCall2.getId()).putExtra("call_video", SessionUtils.isSessionActive(phoneCall2)).putExtra("account", account).addFlags(805306368), 33554432).send();
                    } catch (Exception e2) {
                        if (BuildVars.LOGS_ENABLED) {
                            BaseLogger loggerFor4 = AndroidLogger.defaultLogger;
                            loggerFor4.errorWithCause("Error starting rate call activity", e2);
                        }
                    }
                }
            }
            // needDebug is read from the five call types that carry it and is false for the rest.
            // When it is set, WebRTC debug output is silenced and the logs are uploaded, provided
            // inputCall exists.
            LongIdentified sk2 = this.state.getPhoneCall();
            Intrinsics.checkNotNullParameter(sk2, "<this>");
            if (sk2 instanceof PhoneCallWaiting ? ((PhoneCallWaiting) sk2).needDebug : sk2 instanceof PhoneCallRequested ? ((PhoneCallRequested) sk2).needDebug : sk2 instanceof PhoneCallAccepted ? ((PhoneCallAccepted) sk2).needDebug : sk2 instanceof PhoneCallItem ? ((PhoneCallItem) sk2).needDebug : sk2 instanceof PhoneCallDiscarded ? ((PhoneCallDiscarded) sk2).needDebug : false) {
                Logging.enableLogToDebugOutput(Logging.Severity.LS_NONE);
                InputPhoneCall input = this.inputCall;
                if (input == null) {
                    if (BuildVars.LOGS_ENABLED) {
                        BaseLogger loggerFor5 = ToStringHelper.loggerFor(this);
                        loggerFor5.debug("Input call is null, return");
                    }
                } else {
                    ByteUtils.taskRunner.postRunnable(new CallLogsUploadTask(this, input));
                }
            }
            // The stop reason's ordinal goes to the engine before it stops. The engine's preferred
            // relay id is then sent in DiscardCall, and it is 0 when there is no engine.
            CallState callState2 = this.state;
            long j = 0;
            if (callState2 instanceof BaseCallState) {
                int ordinal = endCallReason.stopReason.ordinal();
                NativeCallInstance nativeCallInstance = ((BaseCallState) callState2).nativeInstance;
                nativeCallInstance.ensureOpen();
                nativeCallInstance.nativeBeforeStop(ordinal);
                NativeCallInstance nativeCallInstance2 = ((BaseCallState) callState2).nativeInstance;
                nativeCallInstance2.ensureOpen();
                j = nativeCallInstance2.nativeGetPreferredRelayId();
            }
            // The server already discarded the call, so no DiscardCall is sent and the state goes
            // straight to Ended.
            if (endCallReason == CallEndReason.RemoteDiscarded) {
                setState(new Ended(this.state.isOutgoing(), this.state.getPhoneCall()), true);
                companion.removeCall(this);
                return;
            }
            // Ending marks the call while the discard request is being built; the request is sent
            // but not awaited.
            setState(new Ending(this.state.isOutgoing(), this.state.getPhoneCall()), true);
            InputPhoneCall input = this.inputCall;
            // Without an InputPhoneCall there is nothing to address DiscardCall to, so the state
            // goes to Ended without a request, and the call is no longer the current one.
            if (input == null) {
                setState(new Ended(this.state.isOutgoing(), this.state.getPhoneCall()), true);
                companion.removeCall(this);
                if (BuildVars.LOGS_ENABLED) {
                    BaseLogger loggerFor8 = ToStringHelper.loggerFor(this);
                    loggerFor8.debug("Input call is null, return");
                    return;
                }
                return;
            }
            if (BuildVars.LOGS_ENABLED) {
                BaseLogger loggerFor9 = ToStringHelper.loggerFor(this);
                loggerFor9.debug("Sending DiscardCall...");
            }
            // DiscardCall carries the video flag, the call address, the duration, the reason's
            // discard code and the relay id; its reply goes to ResponseCallback with code 3.
            ConnectionsManager.getInstance(this.accountId).sendRequest(new DiscardCall(SessionUtils.isSessionActive(this.state.getPhoneCall()), input, getCallDuration(), (TlPhoneCallDiscardReason) endCallReason.discardReason, j), new ResponseCallback(this, 3), 2);
            if (BuildVars.LOGS_ENABLED) {
                BaseLogger loggerFor10 = ToStringHelper.loggerFor(this);
                loggerFor10.debug("Call is ended!");
            }
            setState(new Ended(this.state.isOutgoing(), this.state.getPhoneCall()), true);
            companion.removeCall(this);
            // A second OnCallStateChanged follows the one setState already posted.
            getEventBus().post(OnCallStateChanged.INSTANCE);
            return;
        }
        // In non-active states nothing is reported or sent, and the manager is only removed.
        companion.removeCall(this);
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor13 = ToStringHelper.loggerFor(this);
            loggerFor13.warn("Unable to end call. Probably call is already ended (state = " + callState.getClass() + ")");
        }
    }

    /**
     * The log tag includes the call id, which comes from the phone call held in the current state.
     */
    @Override
    public final String getTag() {
        StringBuilder sb = new StringBuilder("CallManager(");
        sb.append(getCallId());
        sb.append(')');
        return sb.toString();
    }

    /**
     * Bus of this manager's account, for UI-facing state and parameter events.
     */
    public final com.mimezo.messenger.eventbus.EventBus getEventBus() {
        return com.mimezo.messenger.eventbus.EventBus.getInstance(this.accountId);
    }

    /**
     * Shared end of both key paths: it checks the call object and state, then fetches the calls
     * config before building the engine.
     */
    public final void initiateActiveCall(LongIdentified phoneCallAcceptedType, AuthKey authKey) {
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor = ToStringHelper.loggerFor(this);
            loggerFor.debug("Initiating active call...");
        }
        if (!(phoneCallAcceptedType instanceof PhoneCallItem)) {
            if (BuildVars.LOGS_ENABLED) {
                BaseLogger loggerFor2 = ToStringHelper.loggerFor(this);
                loggerFor2.error("Unable to initiate active call, because phone call is: " + phoneCallAcceptedType);
            }
            endCall(CallEndReason.InitiateActivePhoneCallInvalid);
            return;
        }
        CallState callState = this.state;
        if ((callState instanceof ConfirmingState) || (callState instanceof Accepted)) {
            if (BuildVars.LOGS_ENABLED) {
                BaseLogger loggerFor3 = ToStringHelper.loggerFor(this);
                loggerFor3.debug("Fetching server config...");
            }
            // The config arrives asynchronously; it is applied globally, and the engine is then
            // built with ServerConfigHolder.serverConfig.
            ServerConfigManager.INSTANCE.fetch(this.accountId, serverConfigJson -> {
                ServerConfigHolder.applyServerConfig(serverConfigJson);
                startInstance(phoneCallAcceptedType, authKey, ServerConfigHolder.serverConfig);
                return Unit.INSTANCE;
            });
            return;
        }
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor4 = ToStringHelper.loggerFor(this);
            loggerFor4.error("Unable to initiate active call, because state is not valid: " + this.state);
        }
        endCall(CallEndReason.InitiateActiveStateInvalid);
    }

    /**
     * True only while a camera capturer is active and set to the front camera.
     */
    public final boolean isFrontCameraActive() {
        CallStateMarker callStateMarker = this.videoState;
        if (callStateMarker instanceof CameraState) {
            VideoCapturer videoCapturer = ((CameraState) callStateMarker).capturer;
            return videoCapturer.state == NativeVideoStateType.Active && videoCapturer.cameraType == NativeVideoCapturerSource.FrontCamera;
        }
        return false;
    }

    /**
     * Covers both camera and screen capturers through CapturerHolder; an inactive capturer counts
     * as no video.
     */
    public final boolean isVideoActive() {
        CallStateMarker callStateMarker = this.videoState;
        return (callStateMarker instanceof CapturerHolder) && ((CapturerHolder) callStateMarker).getCapturer().state == NativeVideoStateType.Active;
    }

    public final boolean isCallActive() {
        return this.callActiveState == NativeVideoStateType.Active || isVideoActive();
    }

    /**
     * Milliseconds since callConnectedTime, cast to int, and 0 while it is unset.
     */
    public final int getCallDuration() {
        return this.callConnectedTime == 0 ? 0 : (int) (SystemClock.elapsedRealtime() - this.callConnectedTime);
    }

    /**
     * Read from the phone call held by the current state, so every state must carry one.
     */
    public final long getCallId() {
        return this.state.getPhoneCall().getId();
    }

    // Maps the active transport and radio type to the native network type code
    public final int getNetworkType() {
        Context appContext = this.appContext;
        ConnectivityManager connectivityManager = appContext.getSystemService(ConnectivityManager.class);
        Object networkType = connectivityManager;
        if (networkType == null) {
            return 0;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (networkCapabilities == null) {
            return 0;
        }
        if (networkCapabilities.hasTransport(1)) {
            return 6;
        }
        if (networkCapabilities.hasTransport(3)) {
            return 7;
        }
        if (!networkCapabilities.hasTransport(0)) {
            return 0;
        }
        TelephonyManager telephonyManager = appContext.getSystemService(TelephonyManager.class);
        if (telephonyManager == null) {
            return 0;
        }
        // From API 24 the data network type is read. If that throws SecurityException, the subtype
        // of the active NetworkInfo is used instead, or 0 when there is no such network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                networkType = telephonyManager.getDataNetworkType();
            } catch (SecurityException e) {
                if (BuildVars.LOGS_ENABLED) {
                    BaseLogger loggerFor = ToStringHelper.loggerFor(this);
                    loggerFor.errorWithCause("Error getting dataNetworkType from telephonyManager, fallback to connectivity manager", e);
                }
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                networkType = activeNetworkInfo != null ? activeNetworkInfo.getSubtype() : 0;
            }
        } else {
            networkType = telephonyManager.getNetworkType();
        }
        // Radio types are mapped in groups; for example, 13 or 20 give 5, 3 and 5 both give 3, and
        // a type not listed, such as 0, gives 11.
        if (Intrinsics.areEqual(networkType, 1)) {
            return 1;
        }
        if (Intrinsics.areEqual(networkType, 2) || Intrinsics.areEqual(networkType, 16) || Intrinsics.areEqual(networkType, 7)) {
            return 2;
        }
        if (Intrinsics.areEqual(networkType, 4)) {
            return 9;
        }
        if (Intrinsics.areEqual(networkType, 8) || Intrinsics.areEqual(networkType, 10) || Intrinsics.areEqual(networkType, 15) || Intrinsics.areEqual(networkType, 9)) {
            return 4;
        }
        if (Intrinsics.areEqual(networkType, 3)) {
            return 3;
        }
        if (Intrinsics.areEqual(networkType, 5) || Intrinsics.areEqual(networkType, 6) || Intrinsics.areEqual(networkType, 12) || Intrinsics.areEqual(networkType, 14) || Intrinsics.areEqual(networkType, 17)) {
            return 3;
        }
        if (Intrinsics.areEqual(networkType, 13) || Intrinsics.areEqual(networkType, 20)) {
            return 5;
        }
        return Intrinsics.areEqual(networkType, Integer.valueOf(18)) ? 6 : 11;
    }

    @Override
    public final void onEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof OnNetworkConnectionChanged) {
            CallState callState = this.state;
            if (callState instanceof BaseCallState) {
                NativeCallInstance nativeCallInstance = ((BaseCallState) callState).nativeInstance;
                int networkType = getNetworkType();
                nativeCallInstance.ensureOpen();
                nativeCallInstance.nativeSetNetworkType(networkType);
            }
        }
    }

    /**
     * The order of preference is the selected device, then the first available device, then the
     * earpiece when the list is empty.
     */
    public final AudioDevice getSelectedAudioDevice() {
        AudioDevice activeDevice = AudioDeviceManager.Companion.getInstance().getSelectedDevice();
        AudioDevice audioDevice = (AudioDevice) CollectionsKt.firstOrNull(AudioDeviceManager.Companion.getInstance().getAvailableDevices());
        return activeDevice == null ? audioDevice == null ? AudioDevice.Earpiece.INSTANCE : audioDevice : activeDevice;
    }

    /**
     * True only while a screen capturer is active; the camera does not count.
     */
    public final boolean isScreenShareActive() {
        CallStateMarker callStateMarker = this.videoState;
        return (callStateMarker instanceof StreamingState) && ((StreamingState) callStateMarker).capturer.state == NativeVideoStateType.Active;
    }

    /**
     * Output gain control is on only for the earpiece. Without an engine, nothing is applied.
     */
    public final void updateAudioProcessing() {
        AudioDevice selectedDevice = getSelectedAudioDevice();
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("manage audio output gain and echo cancellation, selectedDevice = " + selectedDevice);
        }
        CallState callState = this.state;
        if (callState instanceof BaseCallState) {
            NativeCallInstance nativeCallInstance = ((BaseCallState) callState).nativeInstance;
            AudioDevice earpieceDevice = AudioDevice.Earpiece.INSTANCE;
            boolean isEarpiece = selectedDevice.equals(earpieceDevice);
            nativeCallInstance.ensureOpen();
            nativeCallInstance.nativeSetAudioOutputGainControlEnabled(isEarpiece);
            // Echo cancellation is only needed when the output is neither wired nor the earpiece
            int echoCancellationStrength = !(selectedDevice instanceof AudioDevice.WiredHeadset) && !selectedDevice.equals(earpieceDevice) ? 1 : 0;
            nativeCallInstance.ensureOpen();
            nativeCallInstance.nativeSetEchoCancellationStrength(echoCancellationStrength);
        }
    }

    /**
     * Of exactly two output devices, the one not selected becomes the output; a manual choice
     * stops the automatic speaker switching.
     */
    public final void toggleOutputDevice() {
        AudioDeviceManager router = AudioDeviceManager.Companion.getInstance();
        List devices = router.getAvailableDevices();
        if (devices.size() != 2) {
            return;
        }
        // If the selected device is missing from the list, indexOf returns -1 and the first device
        // is picked.
        AudioDevice next = (AudioDevice) (devices.indexOf(router.getSelectedDevice()) == 0 ? devices.get(1) : devices.get(0));
        this.mediaFlags.toggledAudioDeviceManually = true;
        setAudioDevice(next);
    }

    /** The camera sending video flips between front and back; nothing happens without one. */
    public final void switchCamera() {
        CallStateMarker videoState = this.videoState;
        if (videoState instanceof CameraState) {
            VideoCapturer capturer = ((CameraState) videoState).capturer;
            // The argument is true when the current camera is not the front one, which flips to
            // the other camera.
            capturer.switchCamera(capturer.cameraType != NativeVideoCapturerSource.FrontCamera);
            getEventBus().post(OnCallParamsChanged.INSTANCE);
        }
    }

    public final void setAudioDevice(AudioDevice audioDevice) {
        Intrinsics.checkNotNullParameter(audioDevice, "audioDevice");
        AudioDeviceManager router = AudioDeviceManager.Companion.getInstance();
        router.switchDevice(audioDevice);
    }

    /**
     * Stores the new video state and keeps the engine's capturer in step. The old capturer is
     * deactivated, and it is closed unless CapturerController still owns it.
     */
    public final void setVideoState(CallStateMarker callStateMarker) {
        CallStateMarker callStateMarker2 = this.videoState;
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor = ToStringHelper.loggerFor(this);
            loggerFor.debug("Updating video state from " + callStateMarker2 + " to " + callStateMarker);
        }
        this.videoState = callStateMarker;
        // Two capturers with different native handles: the engine switches to the new one first,
        // and the old one is then stopped.
        if ((callStateMarker2 instanceof CapturerHolder) && (callStateMarker instanceof CapturerHolder) && ((CapturerHolder) callStateMarker2).getCapturer().createdHandle != ((CapturerHolder) callStateMarker).getCapturer().createdHandle) {
            updateOutgoingVideo(this, ((CapturerHolder) callStateMarker).getCapturer());
            VideoCapturer capturer = ((CapturerHolder) callStateMarker2).getCapturer();
            capturer.setState(NativeVideoStateType.Inactive);
            CapturerController capturerController = this.videoSessionHolder;
            capturerController.getClass();
            // The camera capturer owned by CapturerController is kept for reuse by toggleCamera;
            // only other capturers are closed.
            if (capturerController.capturer != capturer) {
                capturer.close();
                return;
            }
            return;
        }
        // Back to idle from a capturer: the engine is left with no capturer, and the old capturer
        // is stopped as above.
        if ((callStateMarker instanceof IdleState) && (callStateMarker2 instanceof CapturerHolder)) {
            updateOutgoingVideo(this, null);
            VideoCapturer capturer2 = ((CapturerHolder) callStateMarker2).getCapturer();
            capturer2.setState(NativeVideoStateType.Inactive);
            CapturerController capturerController2 = this.videoSessionHolder;
            capturerController2.getClass();
            if (capturerController2.capturer != capturer2) {
                capturer2.close();
                return;
            }
            return;
        }
        // From idle to a capturer, or between capturers with the same handle, the engine is only
        // given the capturer.
        if (callStateMarker instanceof CapturerHolder) {
            updateOutgoingVideo(this, ((CapturerHolder) callStateMarker).getCapturer());
        }
    }

    /**
     * The delay is in milliseconds, and the returned task lets the caller keep it in a state so
     * setState can cancel it.
     */
    public final CallTimeoutTask scheduleTimeout(int i) {
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor = ToStringHelper.loggerFor(this);
            loggerFor.debug("Scheduling timeout runnable for " + i + " ms ...");
        }
        CallTimeoutTask callAction = new CallTimeoutTask(this, 1);
        AppUtils.postDelayed(callAction, (long) i);
        return callAction;
    }

    /**
     * The stored secret version is sent with the request. The reply is posted through
     * AppUtils.post into onDhConfig with the same storage and extractor.
     */
    public final void startKeyExchange(Extractor extractor) {
        int account = this.accountId;
        MessagesStorage storage = MessagesStorage.getInstance(account);
        ConnectionsManager connections = ConnectionsManager.getInstance(account);
        storage.ensureLoaded();
        setBandwidth(connections.sendRequest(new GetDhConfig(storage.getLastSecretVersion(), 256), (response, error) -> AppUtils.post(() -> onDhConfig(error, (BytesResult) response, storage, extractor)), 2));
    }

    /**
     * The DH config's reply: a new prime is checked (a safe 2048-bit prime that the generator
     * suits) and kept, then this side's key pair is made from the server's random bytes mixed with
     * its own and handed to the extractor.
     */
    public final void onDhConfig(RpcError error, BytesResult response, MessagesStorage storage, Extractor onKeysGenerated) {
        CallState state = this.state;
        // A call that left the key-generation states while the request was pending is ended, even
        // if the reply was good.
        if (!(state instanceof GeneratingDhKeys) && !(state instanceof GeneratingDhKeysState)) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).error("Unable to initiate call, because state is not valid: " + this.state);
            }
            endCall(CallEndReason.DhConfigFailed);
        } else if (error == null && response != null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("DhConfig fetched!");
            }
            if (response instanceof DhConfigItem) {
                DhConfigItem config = (DhConfigItem) response;
                int g = config.g;
                byte[] p = config.p;
                boolean primeIsGood = false;
                // The prime must be exactly 256 bytes with the top bit set, which makes it 2048
                // bits long, and g must be between 2 and 7.
                if (g >= 2 && g <= 7 && p.length == 256 && p[0] < 0) {
                    BigInteger prime = new BigInteger(1, p);
                    // the prime must match the residue expected for the generator
                    boolean checksPassed;
                    switch (g) {
                        case 2:
                            // For example, with g = 2 a prime that leaves 7 when divided by 8
                            // passes, and one that leaves 3 fails.
                            checksPassed = prime.mod(BigInteger.valueOf(8L)).intValue() == 7;
                            break;
                        case 3:
                            checksPassed = prime.mod(BigInteger.valueOf(3L)).intValue() == 2;
                            break;
                        case 5: {
                            int residue = prime.mod(BigInteger.valueOf(5L)).intValue();
                            checksPassed = residue == 1 || residue == 4;
                            break;
                        }
                        case 6: {
                            int residue = prime.mod(BigInteger.valueOf(24L)).intValue();
                            checksPassed = residue == 19 || residue == 23;
                            break;
                        }
                        case 7: {
                            int residue = prime.mod(BigInteger.valueOf(7L)).intValue();
                            checksPassed = residue == 3 || residue == 5 || residue == 6;
                            break;
                        }
                        default:
                            checksPassed = true;
                    }
                    if (checksPassed) {
                        // Both p and (p-1)/2 must pass BigInteger.isProbablePrime with certainty
                        // 30.
                        BigInteger halfPrime = prime.subtract(BigInteger.valueOf(1L)).divide(BigInteger.valueOf(2L));
                        checksPassed = prime.isProbablePrime(30) && halfPrime.isProbablePrime(30);
                    }
                    primeIsGood = checksPassed;
                }
                // A response that is not DhConfigItem skips the check and the save, so the prime
                // and generator already in storage are used.
                if (!primeIsGood) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(this).error("Unable to initiate call, because prime is bad: " + response);
                    }
                    endCall(CallEndReason.DhBadPrime);
                    return;
                }
                storage.saveSecretParams(config.version, g, p);
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("Generating private key...");
            }
            byte[] privateKeyBytes = new byte[256];
            byte[] localRandomBytes = new byte[256];
            new SecureRandom().nextBytes(localRandomBytes);
            byte[] serverRandom = response.getBytes();
            // The private key mixes 256 local random bytes with the server's random bytes by XOR.
            // The response must supply at least 256 bytes.
            for (int i = 0; i < 256; i++) {
                privateKeyBytes[i] = (byte) (localRandomBytes[i] ^ serverRandom[i]);
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("Generating public key...");
            }
            storage.ensureLoaded();
            // The prime and generator are read back from storage, so they are the values just
            // saved or the ones stored earlier.
            BigInteger prime = new BigInteger(1, storage.getSecretPBytes());
            byte[] publicKey = BigInteger.valueOf(storage.getSecretG()).modPow(new BigInteger(1, privateKeyBytes), prime).toByteArray();
            // BigInteger.toByteArray adds a leading zero byte when the top bit is set, giving 257
            // bytes; dropping that byte leaves the 256-byte value.
            if (publicKey.length > 256) {
                byte[] trimmed = new byte[256];
                System.arraycopy(publicKey, 1, trimmed, 0, 256);
                publicKey = trimmed;
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("DH keys are generated successfully!");
            }
            onKeysGenerated.extract(new EncryptionKeys(publicKey, privateKeyBytes));
        } else {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).error("Unable to initiate call, because unable to fetch dh config: " + error);
            }
            endCall(CallEndReason.DhConfigFailed);
        }
    }

    /**
     * ConfirmCall's reply on the calling side: the users it carries are kept and the call goes
     * active with the key; a failed confirm ends the call.
     */
    public final void onConfirmCallResult(RpcError error, PhoneCall result, AuthKey authKey) {
        // A missing reply counts as failure just like an error.
        if (error != null || result == null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).error("Unable to confirm call: " + error);
            }
            endCall(CallEndReason.ConfirmCallFailed);
            return;
        }
        // The users in the reply are stored before the call object is replaced.
        MessagesController.getInstance(this.accountId).putUsers(result.users, false);
        this.state.setPhoneCall(result.phoneCall);
        initiateActiveCall(result.phoneCall, authKey);
    }

    /**
     * With the server's calls config: the call's engine instance is made with the protocol version,
     * the endpoints, the timeouts and the shared key, and the call moves to Connecting.
     */
    public final void startInstance(LongIdentified phoneCallAcceptedType, AuthKey authKey, Instance.ServerConfig serverConfig) {
        MessagesController messages = MessagesController.getInstance(this.accountId);
        PhoneCallItem phoneCall = (PhoneCallItem) phoneCallAcceptedType;
        ArrayList infos = phoneCall.protocol.libraryVersions;
        // SharedConfig.callsForceVersion, when set, takes precedence over the first version the
        // server lists.
        this.libraryVersion = !TextUtils.isEmpty(SharedConfig.callsForceVersion) ? SharedConfig.callsForceVersion : (String) infos.get(0);
        boolean hasAec;
        boolean hasNs;
        // Any Throwable from the availability checks counts as unavailable, so the engine then
        // does its own processing.
        try {
            hasAec = AcousticEchoCanceler.isAvailable();
        } catch (Throwable e) {
            hasAec = false;
        }
        try {
            hasNs = NoiseSuppressor.isAvailable();
        } catch (Throwable e) {
            hasNs = false;
        }
        String persistentState = new File(this.appContext.getCacheDir(), "voip_persistent_state.json").getAbsolutePath();
        // Each connection is read as PhoneConnectionWebrtc, and its position in the list becomes
        // the endpoint index.
        Instance.Endpoint[] endpoints = new Instance.Endpoint[phoneCall.connections.size()];
        for (int idx = 0; idx < endpoints.length; idx++) {
            PhoneConnectionWebrtc c = (PhoneConnectionWebrtc) phoneCall.connections.get(idx);
            Instance.Endpoint endpoint = new Instance.Endpoint(true, c.id, c.ip, c.ipv6, c.port, c.turn, c.stun, c.username, c.password);
            endpoint.index = idx;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("Created new endpoint: " + endpoint);
            }
            endpoints[idx] = endpoint;
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Creating native instance...");
        }
        // The network type is stored here so that the end-of-call event reports the one the engine
        // started with.
        this.lastNetworkType = getNetworkType();
        Point point = AndroidUtilities.displaySize;
        // For example, a 1080 by 2400 display gives a ratio of 1080 / 2400 = 0.45.
        int screenMin = Math.min(point.x, point.y);
        int screenMax = Math.max(point.x, point.y);
        CallStateMarker video = this.videoState;
        // The engine starts with the camera only when the camera is already on, for example after
        // toggleCamera in acceptCall.
        VideoCapturer videoController = video instanceof CameraState && ((CameraState) video).capturer.state == NativeVideoStateType.Active ? ((CameraState) video).capturer : null;
        // The timeouts are kept in milliseconds and handed over in seconds; for example, 30000
        // becomes 30.0.
        double connectTimeout = messages.callConnectTimeout / 1000.0;
        double packetTimeout = messages.callPacketTimeout / 1000.0;
        int dataSaving = MessagesController.getGlobalMainSettings().getInt("VoipDataSaving", 0);
        // Peer-to-peer is allowed only when the server permits it and relaying is not forced.
        // Engine echo cancellation and noise suppression are used when the system lacks them or
        // the server config turns the system ones off.
        Instance.Config config = new Instance.Config(connectTimeout, packetTimeout, dataSaving, phoneCall.p2pAllowed && !SharedConfig.forceRelayCalls,
                !hasAec || !serverConfig.useSystemAec, !hasNs || !serverConfig.useSystemNs, serverConfig.enableStunMarking,
                LogsManager.INSTANCE.getLogFilePath(phoneCall.id, false), LogsManager.INSTANCE.getLogFilePath(phoneCall.id, true), null, null, phoneCall.protocol.maxLayer);
        // The outgoing flag goes with the shared key to the engine.
        Instance.EncryptionKey encryptionKeyData = new Instance.EncryptionKey(authKey.authKey, this.state.isOutgoing());
        ContextUtils.initialize(this.appContext);
        NativeCallInstance instance = new NativeCallInstance(this);
        // 0L stands in for the video source when there is none or it is not active. The last
        // argument is the short-to-long screen side ratio.
        instance.nativePtr = NativeCallInstanceJni.nativeMakeInstance(instance, this.libraryVersion, config, persistentState, endpoints, this.lastNetworkType,
                encryptionKeyData, this.screenSink, videoController != null ? videoController.nativeHandle : 0L, screenMin / (float) screenMax);
        // A mute set before the engine existed is applied here, since toggleMicrophone only
        // reaches an existing engine.
        if (!this.microphoneEnabled) {
            instance.nativeSetMuteMicrophone(true);
        }
        // The engine takes the saved noise suppression choice, which may have been made before it existed.
        instance.nativeSetNoiseSuppressionEnabled(SharedConfig.noiseSupression);
        // The state becomes active only once the native instance exists.
        setState(new Connecting(new CallParams(this.state.isOutgoing(), phoneCall, authKey, instance)), true);
    }

    /**
     * Ends screen sharing from either waiting or streaming. The task and the parameter event are
     * posted even when nothing was being shared.
     */
    public final void stopPresentation() {
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor = ToStringHelper.loggerFor(this);
            loggerFor.debug("stopPresentation invoked");
        }
        CallStateMarker videoState = this.videoState;
        if (videoState instanceof WaitingState) {
            WaitingState screenShareState = (WaitingState) videoState;
            if (screenShareState instanceof StreamingState) {
                setVideoState(IdleState.INSTANCE);
                VoipProjectionService voipProjectionService = VoipProjectionService.Companion.getInstance();
                ScreenCaptureHelper.stopCapture();
            } else {
                // A WaitingState that is neither streaming nor waiting for permission throws.
                if (!(screenShareState instanceof WaitingForPermissionState)) {
                    throw new ParcelRuntimeException(6);
                }
                setVideoState(IdleState.INSTANCE);
                VoipProjectionService voipProjectionService2 = VoipProjectionService.Companion.getInstance();
                ScreenCaptureHelper.stopCapture();
            }
        }
        AppUtils.post(new CallTimeoutTask(this, 4));
        getEventBus().post(OnCallParamsChanged.INSTANCE);
    }

    /**
     * Idle turns the camera on, the camera turns it off, and a screen share is stopped instead. An
     * existing camera capturer is reactivated, and a new one starts on the front camera.
     */
    public final void toggleCamera() {
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger loggerFor = ToStringHelper.loggerFor(this);
            loggerFor.debug("Toggling camera...");
        }
        CallStateMarker videoState = this.videoState;
        if (videoState instanceof IdleState) {
            CapturerController capturerController = this.videoSessionHolder;
            VideoCapturer videoCapturer = capturerController.capturer;
            if (videoCapturer != null) {
                videoCapturer.setState(NativeVideoStateType.Active);
            } else {
                videoCapturer = new VideoCapturer(NativeVideoCapturerSource.FrontCamera, capturerController.capturerSource);
                capturerController.capturer = videoCapturer;
            }
            setVideoState(new CameraState(videoCapturer));
        } else if (videoState instanceof CameraState) {
            setVideoState(IdleState.INSTANCE);
        } else if (videoState instanceof WaitingState) {
            stopPresentation();
        } else {
            // Any other video state throws, and the task and event below are then not posted.
            throw new ParcelRuntimeException(6);
        }
        AppUtils.post(new CallTimeoutTask(this, 4));
        getEventBus().post(OnCallParamsChanged.INSTANCE);
    }
}
