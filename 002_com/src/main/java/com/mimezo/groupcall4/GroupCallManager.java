/*
 * Manages one group voice and video call for one account, holding two separate stage machines:
 * callState for the main call and presentationState for screen sharing. Callers drive it through
 * join, leave, the toggle methods and the sink methods, while server updates arrive through
 * processCallUpdate and connection changes through onConnectionStateChanged. Participant edits go
 * to the server through editParticipant, and each request is bound to this manager's request group
 * so that closeCall can cancel any still pending. The static currentCall points at the one manager
 * that last left Idle for an active stage, and finishLeaving clears it again.
 */
package com.mimezo.groupcall4;

import com.mimezo.messenger.SharedConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

import com.mimezo.audio.AudioDevice;
import com.mimezo.audio.AudioRouter;
import com.mimezo.audio.AudioRouterProvider;
import com.mimezo.audio.EarpieceDevice;
import com.mimezo.audiolegacy.LegacyAudioRouter;
import com.mimezo.audiomodern.CommunicationDeviceRouter;
import com.mimezo.calls.ActiveScreenShare;
import com.mimezo.calls.CallConfig;
import com.mimezo.calls.CallEndReason;
import com.mimezo.calls.CaptureType;
import com.mimezo.messenger.voip.instance.NativeVideoStateType;
import com.mimezo.calls.CreatedPlayer;
import com.mimezo.calls.GroupRingingCall;
import com.mimezo.calls.InactiveVideo;
import com.mimezo.calls.NoPlayer;
import com.mimezo.calls.OutgoingVideoState;
import com.mimezo.calls.PlayerHolder;
import com.mimezo.calls.PlayerReleaseTask;
import com.mimezo.calls.RingingCallManager;
import com.mimezo.calls.ScreenCaptureSession;
import com.mimezo.calls.ScreenProximityManager;
import com.mimezo.calls.ServerConfigManager;
import com.mimezo.calls.SoundPlayer;
import com.mimezo.calls.SoundState;
import com.mimezo.calls.SsrcGroupData;
import com.mimezo.calls.SuspendedVideo;
import com.mimezo.calls.VideoCapturer;
import com.mimezo.calls.VideoSinkHolder;
import com.mimezo.connection.ConnectionsManager;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.core3.ObjectHolder;
import com.mimezo.events2.OnGroupCallConnectionStateChanged;
import com.mimezo.events2.OnGroupCallEnded;
import com.mimezo.groupcall.CallActionReference;
import com.mimezo.groupcall3.EditGroupCallParticipant;
import com.mimezo.groupcall3.LeaveGroupCall;
import com.mimezo.groupcall3.LeaveGroupCallPresentation;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.R;
import com.mimezo.messenger.voip.group.service.GroupCallProjectionService;
import com.mimezo.messenger.voip.group.service.GroupCallService;
import com.mimezo.messenger.voip.jni.NativeGroupCallInstanceJni;
import com.mimezo.messenger.voip.jni.SsrcGroupJni;
import com.mimezo.projection.ProjectionHelper;
import com.mimezo.push.ComponentFactory;
import com.mimezo.result3.Error;
import com.mimezo.schema.ChatParticipantCreator;
import com.mimezo.schema.GroupCallApprovalPending;
import com.mimezo.schema.GroupCallDiscarded;
import com.mimezo.schema.GroupCallItem;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.schema.GroupCallParticipantVideoSourceGroup;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.Identifiable5;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.InputPeerSelf;
import com.mimezo.schema.ParticipantSsrc;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.StringHelpers;
import com.mimezo.schema.TlBool;
import com.mimezo.services.CallServices;
import com.mimezo.support.AppUtils;
import com.mimezo.support.BoolConverter;
import com.mimezo.support.ChatTitles;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.Action;
import com.mimezo.tasks.CallbackHolder;
import com.mimezo.tasks.LambdaCallback;
import com.mimezo.tasks.ResultCallback;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.CallTask;
import com.mimezo.tasks2.ChatParticipantEntry;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DialogRef;
import com.mimezo.tasks2.DispatchQueues;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.TimedSource;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.vision.AppHelper;
import com.mimezo.voip.VoipLogFiles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Objects;

import org.webrtc.ContextUtils;
import org.webrtc.VideoSink;

/**
 * Most operations first check the current CallStage and treat Idle, Ended and
 * WaitingForPermissions as stages with no native instance; any other stage that is not a
 * CallInstance throws ParcelRuntimeException(6).
 */
public final class GroupCallManager extends AccountInstance implements TaggedLogging {
    /**
     * Shared helper whose removeCall is used by onDiscarded, and which serves as the logging
     * target for changes to currentCall.
     */
    public static final GroupCallManager2 Companion = new GroupCallManager2();

    /**
     * Process-wide pointer to the active manager, set by setCallState on the first move out of
     * Idle into an active stage and cleared by finishLeaving only when the ids match.
     */
    public static GroupCallManager currentCall;
    public final InputGroupCall callData;
    public final Long chatId;
    public final Peer3 channelPeer;
    public final long callId;
    /**
     * Screen-sharing stage, changed only through setPresentationState, so every change is logged.
     */
    public CallStage presentationState;
    /**
     * Main call stage, changed through setCallState, which also keeps currentCall in step.
     */
    public CallStage callState;
    public final int startTime;
    public final GlobalState callFlags;
    public final ScreenProximityManager sinkManager;
    public GroupCallItem lastCallUpdate;
    public CallbackHolder callbackHolder;
    /**
     * Group id taken once per manager; editParticipant binds its requests to it, and closeCall
     * cancels the whole group.
     */
    public final int requestId;
    /**
     * Holds both the participants (searched by leave for the self entry) and the typed listener
     * lists filled by addParticipantListener.
     */
    public final ContactsCache participantListeners;
    public ParticipantState muteState;
    public final AudioDevicesListener projectionListener;

    public GroupCallManager(int account, InputGroupCall callData, Long chatId) {
        super(account);

        this.callData = callData;
        this.chatId = chatId;
        // Chat input peers are looked up by the negated chat id, so chatId 42 is looked up as peer
        // -42; a call with no chat has no peer.
        this.channelPeer = chatId == null ? null : MessagesController.getInstance(account).getInputPeer(-chatId.longValue());
        this.callId = callData.id;
        this.callState = IdleStage.INSTANCE;
        this.presentationState = IdleStage.INSTANCE;
        this.callFlags = new GlobalState();
        this.callFlags.raiseHand = false;
        // Start time is kept in whole seconds, so 1700000123456 ms becomes 1700000123.
        this.startTime = (int) (System.currentTimeMillis() / 1000);

        // The two callback references let the cache call back into syncSelfParams and onRaiseHand
        // with a GroupCallParticipant whenever participant data changes.
        this.participantListeners = new ContactsCache(
            this,
            new CallActionReference(1, this, GroupCallManager.class, "syncSelfParams", "syncSelfParams(Lcom/mimezo/net/schema/GroupCallParticipant;)V", 0, 0, 3),
            new CallActionReference(1, this, GroupCallManager.class, "onRaiseHand", "onRaiseHand(Lcom/mimezo/net/schema/GroupCallParticipant;)V", 0, 0, 4)
        );
        this.requestId = ConnectionsManager.nextRequestGroupId();
        this.muteState = DefaultParticipantState.INSTANCE;
        this.sinkManager = new ScreenProximityManager();
        this.projectionListener = new AudioDevicesListener(this, 0);
    }

    // Set bits of mask mark arguments that are left at their defaults.
    public static void editParticipant(
        GroupCallManager group,
        Peer3 participant,
        Boolean muted,
        Integer volume,
        Boolean raiseHand,
        Boolean videoStopped,
        Boolean videoPaused,
        com.mimezo.vn.a callback,
        int mask
    ) {
        TlBool noValue = null;
        Boolean mutedValue;
        // Mask bits map to arguments: 2 muted, 4 volume, 8 raiseHand, 0x10 videoStopped, 0x20
        // videoPaused. A set bit forces that value to null, whatever the caller passed.
        if ((mask & 2) != 0) {
            mutedValue = null;
        } else {
            mutedValue = muted;
        }
        Integer volumeValue = (mask & 4) != 0 ? null : volume;
        Boolean raiseHandValue;
        if ((mask & 8) != 0) {
            raiseHandValue = null;
        } else {
            raiseHandValue = raiseHand;
        }
        Boolean videoStoppedValue = (mask & 0x10) != 0 ? null : videoStopped;
        Boolean videoPausedValue = (mask & 0x20) != 0 ? null : videoPaused;
        int account = group.accountId;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(group).debug("Editing groupcall participant...");
        }

        // Boolean flags are converted to TL booleans only when present, so nulls stay null rather
        // than becoming false.
        EditGroupCallParticipant request = new EditGroupCallParticipant(
            group.callData,
            participant,
            mutedValue != null ? BoolConverter.toTl(mutedValue.booleanValue()) : null,
            volumeValue,
            raiseHandValue != null ? BoolConverter.toTl(raiseHandValue.booleanValue()) : null,
            videoStoppedValue != null ? BoolConverter.toTl(videoStoppedValue.booleanValue()) : null,
            videoPausedValue != null ? BoolConverter.toTl(videoPausedValue.booleanValue()) : noValue,
            null
        );
        // The response goes to a ResultCallback wrapping the caller's callback, and binding the
        // token to requestId lets closeCall cancel it with the rest of the group.
        int requestToken = ConnectionsManager.getInstance(account).sendRequest(request, new ResultCallback(group, 18, callback), 0);
        ConnectionsManager.getInstance(account).bindRequestToGroup(requestToken, group.requestId);
    }

    /**
     * Does nothing when the requested state already matches, or when there is no native instance
     * yet; otherwise it updates the local engine first and then tells the server.
     */
    public final void setMicrophoneEnabled(boolean enabled) {
        if (isMicrophoneEnabled() == enabled) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("Microphone state is already " + enabled);
                return;
            }
        } else {
            GroupCallInstance instance = getCallInstance();
            if (instance != null) {
                instance.setMicrophoneEnabled(enabled);
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(this).debug("Updating microphone state on server...");
                }

                // Mask 124 is 4+8+0x10+0x20+0x40, which clears volume, raise-hand and both video
                // flags, so only the muted value (the inverse of enabled) reaches the server.
                Boolean muted = !enabled;
                SettingUpdateCallback callback = new SettingUpdateCallback(this, 3);
                editParticipant(this, InputPeerSelf.INSTANCE, muted, null, null, null, null, callback, 124);
                // Task 2 is the same follow-up that the other state changes in this class post
                // after they act.
                AppUtils.post(new GroupCallTask(this, 2));
                return;
            }
        }
    }

    /**
     * Redirects the rendering targets of this device's own outgoing video, for either the
     * presentation or the main call stage.
     */
    public final void setLocalVideoSinks(VideoSink first, VideoSink second, boolean presentation) {
        boolean debug = BuildVars.LOGS_ENABLED;
        CallStage stage;
        if (presentation) {
            stage = this.presentationState;
        } else {
            stage = this.callState;
        }

        // Sinks are changed only while the chosen stage is InCall and its outgoing video is a
        // ScreenCaptureSession; in every other case the call has no effect.
        if (stage instanceof InCall) {
            OutgoingVideoState video = ((InCall) stage).instance.outgoingVideo;
            if (video instanceof ScreenCaptureSession) {
                ScreenCaptureSession session = (ScreenCaptureSession) video;
                session.getSinks().first = first;
                session.getSinks().second = second;
            }
        }
    }

    /**
     * Picks the active audio output through the shared router.
     */
    public final void setAudioDevice(AudioDevice audioDevice) {
        // The router is created lazily with a double check under the AudioRouter class lock, so
        // concurrent first callers build at most one; API level 31 and above gets the
        // communication-device router, older systems get the legacy one.
        AudioRouter router = AudioRouterProvider.instance;
        if (router == null) {
            synchronized (AudioRouter.class) {
                router = AudioRouterProvider.instance;
                if (router == null) {
                    Context context = AppContext.applicationContext;
                    router = Build.VERSION.SDK_INT >= 31 ? new CommunicationDeviceRouter(context) : new LegacyAudioRouter(context);
                }
                AudioRouterProvider.instance = router;
            }
        }
        router.selectDevice(audioDevice);
    }

    /**
     * Cycles the camera through three states: inactive video starts, running video is suspended,
     * and suspended video resumes. Each change is then reported to the server.
     */
    public final void toggleCamera() {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Toggling camera...");
        }

        CallStage stage = this.callState;
        // In stages without a native instance nothing is toggled, but the follow-up task at the
        // end is still posted.
        if (!(stage instanceof IdleStage) && !Objects.equals(stage, EndedStage.INSTANCE) && !Objects.equals(stage, WaitingForPermissionsStage.INSTANCE)) {
            if (!(stage instanceof CallInstance)) {
                throw new ParcelRuntimeException(6);
            }
            CallInstance callInstance = (CallInstance) stage;
            OutgoingVideoState video = callInstance.getInstance().outgoingVideo;
            if (video instanceof InactiveVideo) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(this).debug("Outgoing video is inactive... Starting video...");
                }
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(this).debug("Starting outgoing video...");
                }
                CallStage current = this.callState;
                InCall inCall;
                if (current instanceof InCall) {
                    inCall = (InCall) current;
                } else {
                    inCall = null;
                }
                if (inCall != null) {
                    GroupCallInstance instance = inCall.instance;
                    // A fresh start is skipped when an active screen share already occupies the
                    // outgoing slot, and the server is told video is on only when a start actually
                    // happened.
                    if (!(instance.outgoingVideo instanceof ActiveScreenShare)) {
                        instance.startOutgoingVideo(null);
                        updateVideoState(true);
                    }
                }
            } else {
                if (!(video instanceof ScreenCaptureSession)) {
                    throw new ParcelRuntimeException(6);
                }
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(this).debug("Outgoing video already created...");
                }
                // suspended is read before any change, so it also serves as the new active flag:
                // resuming sends true, suspending sends false.
                boolean suspended = video instanceof SuspendedVideo;
                if (suspended) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.logger(this).debug("Enabling outgoing video...");
                    }
                    callInstance.getInstance().startOutgoingVideo(null);
                } else {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.logger(this).debug("Disabling outgoing video...");
                    }
                    GroupCallInstance instance = callInstance.getInstance();
                    OutgoingVideoState current = instance.outgoingVideo;
                    if (current instanceof InactiveVideo) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logger(instance).warn("Suspend outgoing video were invoked, but the video is inactive.");
                        }
                    } else if (current instanceof SuspendedVideo) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logger(instance)
                                    .warn("Suspend outgoing video were invoked, but the video is already suspended.");
                        }
                    } else {
                        // Suspending keeps the same sinks, capturer and screencast flag, and only
                        // sets the capturer to Inactive, so a later resume can reuse them without
                        // rebuilding anything.
                        if (!(current instanceof ActiveScreenShare)) {
                            throw new ParcelRuntimeException(6);
                        }
                        ActiveScreenShare active = (ActiveScreenShare) current;
                        VideoCapturer capturer = active.capturer;
                        capturer.setState(NativeVideoStateType.Inactive);
                        instance.outgoingVideo = new SuspendedVideo(active.sinks, capturer, active.screencast);
                    }
                }
                updateVideoState(suspended);
            }
        }

        AppUtils.post(new GroupCallTask(this, 2));
    }

    /**
     * Does nothing when no native instance exists; otherwise it flips the engine's current
     * microphone flag through setMicrophoneEnabled.
     */
    public final void toggleMicrophone() {
        GroupCallInstance instance = getCallInstance();
        if (instance == null) {
            return;
        }
        setMicrophoneEnabled(!instance.microphoneEnabled);
    }

    /**
     * Drives the presentation stage: Idle or Ended asks for capture permission,
     * WaitingForPermissions cancels back to Idle, Joining retries after 500 ms, and InCall leaves
     * the presentation.
     */
    public final void togglePresentation() {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Toggle presentation invoked");
        }

        CallStage stage = this.presentationState;
        if (!(stage instanceof IdleStage) && !Objects.equals(stage, EndedStage.INSTANCE)) {
            if (stage instanceof WaitingForPermissionsStage) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(this).debug("Presentation is WaitingForPermissions...");
                }
                setPresentationState(IdleStage.INSTANCE);
                return;
            }
            if (stage instanceof JoiningState) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(this).debug("Presentation is joining...");
                }
                // While joining, the toggle cannot act yet, so task 4 re-runs it after half a
                // second, repeating until the join has settled.
                AppUtils.postDelayed(new GroupCallTask(this, 4), 500L);
                return;
            }
            if (!(stage instanceof InCall)) {
                throw new ParcelRuntimeException(6);
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("Presentation is in call. Leaving presentation...");
            }
            leavePresentation();
            return;
        }

        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Presentation is inactive. Requesting start presentation...");
        }
        // The stage moves to WaitingForPermissions before the dialog opens; onScreenCaptureReady
        // only accepts Idle or WaitingForPermissions as its starting stage.
        setPresentationState(WaitingForPermissionsStage.INSTANCE);
        ProjectionHelper projectionHelper = GroupCallProjectionService.projectionHelper;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(projectionHelper).debug("requestStartProjection");
        }

        Context context = AppContext.applicationContext;
        if (context != null) {
            Object systemService = context.getSystemService("media_projection");
            Activity activity = LaunchActivity.lastInstance;
            // The system capture-permission screen is opened with request code 521 from the last
            // launch activity. If the service or the activity is missing, only a warning is logged
            // and the stage stays WaitingForPermissions.
            if (systemService instanceof MediaProjectionManager && activity != null) {
                Intent intent = ((MediaProjectionManager) systemService).createScreenCaptureIntent();
                activity.startActivityForResult(intent, 521);
                return;
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(projectionHelper)
                        .warn("Unable to start screen sharing (mediaProjectionManager = " + systemService + ", activity = "
                        + activity + ")");
            }
        }
    }

    /**
     * Returns null for every stage that carries no native instance, so callers such as
     * isMicrophoneEnabled and toggleMicrophone can treat null as not connected.
     */
    public final GroupCallInstance getCallInstance() {
        CallStage stage = this.callState;
        if (stage instanceof CallInstance) {
            return ((CallInstance) stage).getInstance();
        }
        return null;
    }

    /**
     * Accepts three update kinds: a call item is stored (and may start ringing), a discard ends
     * the call, and an approval-pending update is ignored; any other kind throws.
     */
    public final void processCallUpdate(Identifiable5 update, boolean isNew) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Processing group call update: " + update);
        }

        if (update instanceof GroupCallItem) {
            if (isNew) {
                GroupCallItem call = (GroupCallItem) update;
                if (call.ringing) {
                    int account = this.accountId;
                    // Rings only for fresh updates at most 60 seconds old by server time. With
                    // server time 1000, a date of 950 (age 50) rings, while a date of 930 (age 70)
                    // does not.
                    if (ConnectionsManagerJni.nativeGetCurrentTime(ConnectionsManager.getInstance(account).accountNumber) - call.date <= 60) {
                        Long id = this.chatId;
                        if (id != null) {
                            long chat = id;
                            RingingCallManager ringingManager = RingingCallManager.INSTANCE;
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.logger(ringingManager).debug("onIncomingGroupCall account=" + account + " chatId=" + chat);
                            }
                            if (ringingManager.shouldRing(account, chat)) {
                                // Each ringing call takes the next value of the shared counter as
                                // its id, and calls with no chat id never ring.
                                ringingManager.ring(account, new GroupRingingCall(account, RingingCallManager.nextRingingId++, chat));
                            }
                        }
                    }
                }
            }
            // The latest item is kept even when it does not ring; getTitle reads its title from
            // here.
            this.lastCallUpdate = (GroupCallItem) update;
            return;
        }
        if (update instanceof GroupCallDiscarded) {
            onDiscarded();
            return;
        }
        if (!(update instanceof GroupCallApprovalPending)) {
            throw new ParcelRuntimeException(6);
        }
    }

    public final void setPresentationState(CallStage newState) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Changing presentation state from " + this.presentationState + " to " + newState);
        }

        this.presentationState = newState;
    }

    /**
     * Beyond storing the stage, this makes the manager the current call on its first move from
     * Idle to any stage other than Idle or Ended, replacing any earlier manager after a warning.
     */
    public final void setCallState(CallStage newState) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Changing state from " + this.callState + " to " + newState);
        }

        CallStage oldState = this.callState;
        IdleStage idle = IdleStage.INSTANCE;
        // Moves between two active stages, or from Idle straight to Ended as onDiscarded may do,
        // leave currentCall untouched.
        if (Objects.equals(oldState, idle) && !newState.equals(idle) && !newState.equals(EndedStage.INSTANCE)) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this)
                        .debug("Setting current call because current state is " + this.callState + " and new state is " + newState + "...");
            }

            GroupCallManager current = currentCall;
            GroupCallManager2 companion = GroupCallManager.Companion;
            if (current != null && BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(companion).warn("Current call is already exists! Will be replaced!");
            }

            if (BuildVars.LOGS_ENABLED) {
                BaseLogger logger = ToStringHelper.logger(companion);
                StringBuilder builder = new StringBuilder("Changing current call to ");
                GroupCallManager previous = currentCall;
                logger.debug(builder.append(previous != null ? Long.valueOf(previous.callData.id) : null).append("...").toString());
            }

            currentCall = this;
        }

        this.callState = newState;
    }

    @Override
    public final BaseLogger getAsLogger() {
        return ToStringHelper.logger(this);
    }

    /**
     * Listeners are grouped by integer type in insertion order; the list for a type is created on
     * first use, and adding the same listener twice stores it twice.
     */
    public final void addParticipantListener(int type, com.mimezo.vn.l listener) {
        ContactsCache cache = this.participantListeners;
        LinkedHashMap listeners = (LinkedHashMap) cache.listeners;
        if (listeners.get(type) == null) {
            listeners.put(type, new LinkedList<>());
        }
        LinkedList list = (LinkedList) listeners.get(type);
        if (list != null) {
            list.add(listener);
        }
    }

    /**
     * Starts receiving one participant's video into the given sinks. It returns true only when the
     * endpoint had no output yet, and false when video or the instance is missing or the endpoint
     * already has one.
     */
    public final boolean addRemoteSink(GroupCallParticipant participant, boolean presentation, VideoSink sink, VideoSink secondarySink) {
        // The presentation stream is used only when presentation is requested and the participant
        // has one; otherwise the camera stream is used. For example, presentation true with no
        // presentation stream falls back to video.
        ParticipantSsrc video = participant.presentation;
        if (!presentation) {
            video = null;
        }
        if (video == null) {
            video = participant.video;
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this)
                    .debug("Adding remote sink for participant " + participant.peer + " (presentation = " + presentation + ", video = " + video + ")");
        }

        if (video == null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).error("Unable to add remote sink. Video is not specified.");
                return false;
            }
        } else {
            GroupCallInstance instance = getCallInstance();
            if (instance == null) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(this).error("Unable to add remote sink. The call instance is not created.");
                    return false;
                }
            } else {
                // Each source group becomes SsrcGroupData carrying its semantics and sources,
                // collected into an array in the original order for the native call.
                ArrayList sourceGroups = video.sourceGroups;
                ArrayList list = new ArrayList<>(com.mimezo.in.l.k(sourceGroups));
                for (GroupCallParticipantVideoSourceGroup group : (ArrayList<GroupCallParticipantVideoSourceGroup>) sourceGroups) {
                    list.add(new SsrcGroupData(group.semantics, com.mimezo.in.j.E(group.sources)));
                }
                SsrcGroupData[] groups = (SsrcGroupData[]) list.toArray(new SsrcGroupData[0]);
                String endpoint = video.endpoint;
                LinkedHashMap videos = instance.incomingVideos;
                // Outputs are keyed by endpoint string, so a second call for the same endpoint
                // only logs a warning and returns false.
                if (!videos.containsKey(endpoint)) {
                    if (videos.get(endpoint) == null) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logger(instance).debug("Creating new incoming video output.");
                        }

                        ObjectHolder sinks = new ObjectHolder(sink, 17, secondarySink);
                        // Initial quality is Small when reduced video quality is configured, and
                        // Medium otherwise.
                        int quality = (SharedConfig.reducedVideoQuality ? Size2.Small : Size2.Medium).value;
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logger(instance)
                                    .debug("addIncomingVideoOutput(quality = " + quality + ", endpointId = " + endpoint
                                    + ", sourceGroups = " + groups + ")");
                        }

                        instance.nativeAddIncomingVideoOutput(quality, endpoint, (SsrcGroupJni[]) groups, sinks);
                        // The holder is recorded after the native output exists, so
                        // switchRemoteSink can later repoint the same ObjectHolder.
                        videos.put(endpoint, new VideoSinkHolder(sinks));
                    }
                    return true;
                }
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(instance).warn("Video sink is already added for this participant!");
                }
            }
        }
        return false;
    }

    /**
     * True only for exactly two devices; one device or three devices both give false. The router
     * is obtained with the same lazy creation as in setAudioDevice.
     */
    public final boolean hasTwoAudioDevices() {
        AudioRouter router = AudioRouterProvider.instance;
        if (router == null) {
            synchronized (AudioRouter.class) {
                router = AudioRouterProvider.instance;
                if (router == null) {
                    Context context = AppContext.applicationContext;
                    router = Build.VERSION.SDK_INT >= 31 ? new CommunicationDeviceRouter(context) : new LegacyAudioRouter(context);
                }
                AudioRouterProvider.instance = router;
            }
        }
        return router.getDevices().size() == 2;
    }

    /**
     * Points a participant's video at new sinks and sets its quality. The local participant is
     * handled through setLocalVideoSinks, and remote participants get a new output or have their
     * existing one repointed.
     */
    public final void switchRemoteSink(GroupCallParticipant participant, boolean presentation, boolean full, SoundState sink, SoundState secondarySink) {
        ParticipantSsrc video = participant.presentation;
        Integer quality = null;
        if (!presentation) {
            video = null;
        }
        if (video == null) {
            video = participant.video;
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this)
                    .debug("Try switch remote sink for participant " + participant.peer + " (presentation = " + presentation + ", video = " + video
                    + ")");
        }

        if (video == null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).error("Unable to change remote sink. Video is not specified.");
                return;
            }
        } else {
            String endpoint = video.endpoint;
            if (participant.self) {
                setLocalVideoSinks(sink, secondarySink, presentation);
                return;
            }
            GroupCallInstance instance = getCallInstance();
            if (instance == null) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(this).error("Unable to change remote sink. The call instance is not created.");
                    return;
                }
            } else {
                LinkedHashMap videos = instance.incomingVideos;
                // A false result here, with video and instance known to exist, means an output
                // already exists for the endpoint, so its stored sinks are swapped in place.
                if (!addRemoteSink(participant, presentation, sink, secondarySink)) {
                    VideoSinkHolder holder = (VideoSinkHolder) videos.get(endpoint);
                    if (holder != null) {
                        ObjectHolder sinks = holder.sinks;
                        sinks.first = sink;
                        sinks.second = secondarySink;
                    }
                }

                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(instance).warn("Change quality for " + endpoint + " to Full = " + full);
                }

                // With normal quality, full view asks for level 2 and any other view for level 1;
                // with reduced quality the native quality is not changed, but the full flag is
                // still recorded below.
                if (!SharedConfig.reducedVideoQuality) {
                    Integer fullQuality = 2;
                    if (full) {
                        quality = fullQuality;
                    }
                    instance.nativeSetVideoEndpointQuality(endpoint, quality != null ? quality.intValue() : 1);
                }

                VideoSinkHolder holder = (VideoSinkHolder) videos.get(endpoint);
                if (holder != null) {
                    holder.full = full;
                }
            }
        }
    }

    @Override
    public final String getTag() {
        // Tag has the form GroupCallManager(<call id>), used to label this manager's log lines.
        return StringHelpers.concat(new StringBuilder("GroupCallManager("), this.callData.id, ')');
    }

    /**
     * Tears down everything this manager owns: the call's native instance and sounds, then the
     * presentation, then pending requests, sinks, services and the audio listener.
     */
    public final void closeCall() {
        boolean debug = BuildVars.LOGS_ENABLED;
        CallStage stage = this.callState;
        if (stage instanceof CallInstance) {
            CallInstance callInstance = (CallInstance) stage;
            callInstance.getInstance().close();
            SoundPlayer soundPlayer = callInstance.getSoundPlayer();
            soundPlayer.stop();
            PlayerHolder player = soundPlayer.player;
            // A created player is released on the global queue and replaced by NoPlayer, so a
            // later closeCall finds nothing left to release.
            if (player instanceof CreatedPlayer) {
                DispatchQueues.globalQueue.post(new PlayerReleaseTask(player, 0));
                soundPlayer.player = NoPlayer.INSTANCE;
            }
            // Going to Idle through setCallState leaves currentCall as it is; finishLeaving clears
            // it separately.
            setCallState(IdleStage.INSTANCE);
        }

        CallStage presentation = this.presentationState;
        if (presentation instanceof CallInstance) {
            closePresentation((CallInstance) presentation);
        }

        // Cancels every request bound to this group, including participant edits still in flight
        // from editParticipant.
        ConnectionsManager.getInstance(this.accountId).cancelRequestGroup(this.requestId);
        this.sinkManager.release();
        GroupCallService instance = GroupCallService.instance;
        CallServices.stop();
        AudioRouter router = AudioRouterProvider.instance;
        if (router == null) {
            synchronized (AudioRouter.class) {
                router = AudioRouterProvider.instance;
                if (router == null) {
                    Context context = AppContext.applicationContext;
                    router = Build.VERSION.SDK_INT >= 31 ? new CommunicationDeviceRouter(context) : new LegacyAudioRouter(context);
                }
                AudioRouterProvider.instance = router;
            }
        }
        // The router comes from the same lazy creation as elsewhere, so removing the listener
        // works even if no router existed before.
        router.removeListener(this.projectionListener);
    }

    /**
     * Closes the presentation engine, returns the presentation stage to Idle, and stops the shared
     * screen-projection helper.
     */
    public final void closePresentation(CallInstance presentation) {
        presentation.getInstance().close();
        setPresentationState(IdleStage.INSTANCE);
        GroupCallProjectionService.projectionHelper.stop();
    }

    /**
     * Falls back in order: the selected device, then the first listed device, then the earpiece
     * when the list is empty.
     */
    public final AudioDevice getCurrentAudioDevice() {
        AudioDevice selected = AudioRouterProvider.get().getSelectedDevice();
        AudioDevice first = (AudioDevice) com.mimezo.in.j.r(AudioRouterProvider.get().getDevices());
        if (selected == null) {
            if (first == null) {
                return EarpieceDevice.instance;
            }
            return first;
        }
        return selected;
    }

    /**
     * Reports this device's camera state to the server, setting both stopped and paused to the
     * inverse of active.
     */
    public final void updateVideoState(boolean active) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Updating video state on server (active = " + active + ")");
        }
        boolean stopped = !active;
        Boolean videoStopped = stopped;
        Boolean videoPaused = stopped;
        ComponentFactory callback = new ComponentFactory(11);
        // Mask 78 is 2+4+8+0x40, which clears muted, volume and raise-hand, so only the two video
        // flags are sent.
        editParticipant(this, InputPeerSelf.INSTANCE, null, null, null, videoStopped, videoPaused, callback, 78);
    }

    /**
     * Uses the title from the last call update, then the chat's title, and finally the generic
     * group-call string when both are missing or empty.
     */
    public final String getTitle() {
        GroupCallItem update = this.lastCallUpdate;
        String title;
        if (update == null || (title = update.title) == null) {
            title = null;
            Long id = this.chatId;
            if (id != null) {
                Identifiable chat = MessagesController.getInstance(this.accountId).getChat(id);
                if (chat != null) {
                    title = ChatTitles.getTitle(chat);
                }
            }
        }
        if (title != null && title.length() != 0) {
            return title;
        }
        return Strings2.getString(R.string.GroupCall);
    }

    /**
     * Searches the chat's full participant list for the given user id; it returns true only if a
     * match is found as a ChatParticipantEntry whose role is creator.
     */
    public final boolean isCreator(long userId) {
        Long id = this.chatId;
        if (id != null) {
            long chat = id;
            DialogRef chatFull = MessagesController.getInstance(this.accountId).getChatFull(chat);
            if (chatFull != null) {
                ArrayList participants = chatFull.participants;
                Iterator iterator = participants.iterator();
                ChatParticipantEntry entry;
                Object item;
                // Linear search that stops at the first matching id; an empty list or no match
                // leaves item null, which gives false.
                do {
                    boolean hasNext = iterator.hasNext();
                    entry = null;
                    if (!hasNext) {
                        item = null;
                        break;
                    }
                    item = iterator.next();
                } while (((TimedSource) item).getId() != userId);
                if (item instanceof ChatParticipantEntry) {
                    entry = (ChatParticipantEntry) item;
                }
                if (entry == null) {
                    return false;
                }
                return entry.participant instanceof ChatParticipantCreator;
            }
        }
        return false;
    }

    /**
     * Only a running screen share counts as active; suspended or inactive video, and stages
     * without an instance, give false.
     */
    public final boolean isVideoActive() {
        CallStage stage = this.callState;
        if (!(stage instanceof IdleStage) && !Objects.equals(stage, EndedStage.INSTANCE) && !Objects.equals(stage, WaitingForPermissionsStage.INSTANCE)) {
            if (!(stage instanceof CallInstance)) {
                throw new ParcelRuntimeException(6);
            }
            return ((CallInstance) stage).getInstance().outgoingVideo instanceof ActiveScreenShare;
        }
        return false;
    }

    public final boolean isMicrophoneEnabled() {
        GroupCallInstance instance = getCallInstance();
        if (instance == null) {
            return false;
        }
        return instance.microphoneEnabled;
    }

    /**
     * Joining is allowed only from Idle: the server config is fetched first, and CallTask
     * continues the join with the configuration and callback. Any other stage, Ended included,
     * reports AlreadyJoinedError to the callback.
     */
    public final void join(JoinGroupCallConfiguration configuration, com.mimezo.vn.l callback) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Join group call...");
        }

        if (this.callState instanceof IdleStage) {
            CallTask task = new CallTask(this, configuration, callback, 1);
            ServerConfigManager.INSTANCE.fetchConfig(this.accountId, task);
            return;
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Already joined!");
        }
        callback.a(new Error(AlreadyJoinedError.INSTANCE));
    }

    /**
     * Only acts in stages that carry an instance, and plays the leave sound at full volume first.
     */
    public final void leave(boolean sendLeaveRequest) {
        boolean debug = BuildVars.LOGS_ENABLED;
        CallStage stage = this.callState;
        if (stage instanceof CallInstance) {
            SoundPlayer soundPlayer = ((CallInstance) stage).getSoundPlayer();
            soundPlayer.leaveSound = soundPlayer.play(1.0F, R.raw.voip_leave_call, soundPlayer.leaveSound, false);
            // In a connected call, the server is told which audio source is leaving, and
            // finishLeaving is reached through task 3 after 200 ms; otherwise local teardown runs
            // at once.
            if (sendLeaveRequest && this.callState instanceof InCall) {
                ConnectionsManager connections = ConnectionsManager.getInstance(this.accountId);
                // Finds the participant flagged as self; if none is found, source 0 is sent.
                Iterator iterator = ((Iterable) ((LinkedHashMap) this.participantListeners.participants).values()).iterator();
                Object item;
                do {
                    if (!iterator.hasNext()) {
                        item = null;
                        break;
                    }
                    item = iterator.next();
                } while (!((GroupCallParticipant) item).self);
                GroupCallParticipant self = (GroupCallParticipant) item;
                int source = self != null ? self.source : 0;
                connections.sendRequest(new LeaveGroupCall(this.callData, source), new GroupCallLeaveCallback(this, 1), 0);
                AppUtils.postDelayed(new GroupCallTask(this, 3), 200L);
                return;
            }
            finishLeaving();
        }
    }

    /**
     * Joining retries through task 0 after 500 ms, InCall tells the server and closes locally, and
     * WaitingForPermissions just returns to Idle; Idle or Ended only logs.
     */
    public final void leavePresentation() {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Leaving presentation");
        }

        CallStage stage = this.presentationState;
        if (!(stage instanceof IdleStage) && !Objects.equals(stage, EndedStage.INSTANCE)) {
            if (!(stage instanceof WaitingForPermissionsStage)) {
                if (stage instanceof JoiningState) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.logger(this).debug("The presentation in joining state. Retry in 500ms...");
                    }
                    AppUtils.postDelayed(new GroupCallTask(this, 0), 500L);
                    return;
                }
                if (!(stage instanceof InCall)) {
                    throw new ParcelRuntimeException(6);
                }
                // The server request is sent without waiting for the reply, and the local
                // presentation engine is closed at once.
                LeaveGroupCallPresentation request = new LeaveGroupCallPresentation(this.callData);
                ConnectionsManager.getInstance(this.accountId).sendRequest(request, new LambdaCallback(14), 0);
                closePresentation((CallInstance) stage);
                AppUtils.post(new GroupCallTask(this, 2));
                return;
            }
            setPresentationState(IdleStage.INSTANCE);
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("WaitingForPermissions to leave presentation.");
                return;
            }
        } else if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Unable to leave presentation, because presentation is not active.");
        }
    }

    /**
     * Drives the connection sounds and always broadcasts the new state, even when no call instance
     * exists.
     */
    public final void onConnectionStateChanged(ConnectionState state) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("onConnectionStateChanged(" + state + ")");
        }
        CallStage stage = this.callState;
        if (stage instanceof CallInstance) {
            // Disconnected plays the lost-connection sound at quarter volume; any other state
            // stops the playing sounds.
            if (state == ConnectionState.Disconnected) {
                SoundPlayer soundPlayer = ((CallInstance) stage).getSoundPlayer();
                soundPlayer.connectionLostSound = soundPlayer.play(0.25F, R.raw.call_connection_lost, soundPlayer.connectionLostSound, true);
            } else {
                ((CallInstance) stage).getSoundPlayer().stop();
            }
        }
        getEventBus().post(new OnGroupCallConnectionStateChanged(state));
    }

    /**
     * Handles the server ending the call: it stops ringing for the chat, tears down any active
     * instance, removes the call from the companion registry, and marks it Ended.
     */
    public final void onDiscarded() {
        long id = this.callData.id;
        boolean debug = BuildVars.LOGS_ENABLED;
        int account = this.accountId;
        Number chat = this.chatId;
        if (chat != null) {
            long chatValue = chat.longValue();
            RingingCallManager.INSTANCE.endRinging(account, chatValue, CallEndReason.DiscardedUpdate);
        }

        CallStage stage = this.callState;
        boolean idle = stage instanceof IdleStage;
        GroupCallManager2 companion = GroupCallManager.Companion;
        EndedStage ended = EndedStage.INSTANCE;
        // Idle, WaitingForPermissions and Ended have nothing to close, so they only remove the
        // call; any other stage must carry an instance.
        if (!idle && !Objects.equals(stage, WaitingForPermissionsStage.INSTANCE) && !Objects.equals(stage, ended)) {
            if (!(stage instanceof CallInstance)) {
                throw new ParcelRuntimeException(6);
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this)
                        .debug("GroupCallDiscarded received when call is Active. Closing native instance...");
            }
            closeCall();
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("Native instance is closed! Removing the call...");
            }
            companion.removeCall(account, id);
        } else {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("GroupCallDiscarded received when call is inactive. Removing the call...");
            }
            companion.removeCall(account, id);
        }

        AppHelper.onCallFinished(this, true, true);
        // The Ended guard makes repeated discards harmless: the event is posted only on the first
        // transition into Ended.
        if (!Objects.equals(this.callState, ended)) {
            setCallState(ended);
            getEventBus().post(new OnGroupCallEnded(id));
            GroupCallInstance instance = getCallInstance();
            if (instance != null) {
                instance.close();
            }
        }
    }

    /**
     * Completes a leave: Idle does nothing, Ended is passed to onDiscarded, and active or waiting
     * stages are closed and moved to Idle before the ended event is posted.
     */
    public final void finishLeaving() {
        long id = this.callData.id;
        boolean debug = BuildVars.LOGS_ENABLED;
        CallStage stage = this.callState;
        if (stage instanceof IdleStage) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("Call left when it is inactive already.");
            }
            return;
        }
        if (stage instanceof EndedStage) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("Call left when it is ended. Discarding...");
            }
            onDiscarded();
            return;
        }
        if (!(stage instanceof CallInstance) && !Objects.equals(stage, WaitingForPermissionsStage.INSTANCE)) {
            throw new ParcelRuntimeException(6);
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Call left when call is Active. Closing native instance...");
        }
        closeCall();
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Native instance is closed! Leaving the call...");
        }

        boolean loggingEnabled = BuildVars.LOGS_ENABLED;
        GroupCallManager2 companion = GroupCallManager.Companion;
        if (loggingEnabled) {
            BaseLogger logger = ToStringHelper.logger(companion);
            StringBuilder builder = StringHelpers.startWith("Leaving call ", id, " (current call id is ");
            GroupCallManager shown = currentCall;
            logger.debug(builder.append(shown != null ? Long.valueOf(shown.callData.id) : null).append(')').toString());
        }

        GroupCallManager current = currentCall;
        // currentCall is cleared only when it still points at this call id, so leaving an older
        // call leaves a newer current call in place.
        if (current != null && current.callData.id == id) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(companion).debug("Current call is set to null");
            }
            currentCall = null;
        }

        // Taken from the stage read on entry, because closeCall and setCallState overwrite
        // callState with Idle, which would always make this false.
        boolean wasInCall = stage instanceof InCall;
        setCallState(IdleStage.INSTANCE);
        AppHelper.onCallFinished(this, false, wasInCall);
        getEventBus().post(new OnGroupCallEnded(id));
    }

    /**
     * Handles the result of the screen-capture permission request: denial returns the presentation
     * stage to Idle, and approval builds and starts a presentation engine.
     */
    public final void onScreenCaptureReady(boolean allowed) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("onScreenCaptureReady(allowed = " + allowed + ")");
        }

        if (allowed) {
            CallInstance callInstance = null;
            ObjectHolder capturerSinks = new ObjectHolder(null, 17, null);
            CaptureType type = CaptureType.Screen;
            VideoCapturer capturer = new VideoCapturer(type, capturerSinks);
            Action callback = new Action(9);
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("Join group call presentation (state = " + this.presentationState + ")...");
            }

            CallStage stage = this.presentationState;
            // A second join while joining or already presenting is refused with AlreadyJoinedError
            // before any native object is made.
            if (!(stage instanceof IdleStage) && !Objects.equals(stage, WaitingForPermissionsStage.INSTANCE)) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logger(this).debug("Already joined presentation!");
                }
                AlreadyJoinedError error = AlreadyJoinedError.INSTANCE;
                callback.a(new Error(error));
                return;
            }

            JoinPresentationListener listener = new JoinPresentationListener(callback, this);
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("Create group call presentation instance for join...");
            }

            String logPath = VoipLogFiles.getLogPath(this.callData.id, false);
            // A missing log path is replaced by an empty string for the native instance.
            String path = logPath == null ? "" : logPath;
            boolean instanceOption = SharedConfig.nativeInstanceOption;
            ContextUtils.initialize(AppContext.applicationContext);
            GroupCallInstance instance = new GroupCallInstance(listener);
            // The presentation instance is built with the screen capturer's native pointer and
            // shares the call's server config and native parameters.
            instance.nativePtr = NativeGroupCallInstanceJni.nativeMakeInstance(instance, CallConfig.serverConfig, path, SharedConfig.nativeInstanceParams, capturer.nativePtr, true, instanceOption, true);
            ObjectHolder sinks = new ObjectHolder(null, 17, null);
            // Marked as an active screencast from the start, and the capturer is activated and
            // registered as created before the instance is reset to begin joining.
            instance.outgoingVideo = new ActiveScreenShare(sinks, capturer, true);
            long capturerPtr = capturer.nativePtr;
            instance.nativeActivateVideoCapturer(capturerPtr);
            instance.nativeSetupOutgoingVideoCreated(capturerPtr);

            CallStage current = this.callState;
            if (current instanceof CallInstance) {
                callInstance = (CallInstance) current;
            }
            // Reuse the sound player of the running call when there is one.
            SoundPlayer soundPlayer;
            if (callInstance == null || (soundPlayer = callInstance.getSoundPlayer()) == null) {
                Context context = AppContext.applicationContext;
                soundPlayer = new SoundPlayer(context);
            }

            JoinStart start = JoinStart.INSTANCE;
            // The stage becomes Joining before the native reset, so a togglePresentation or
            // leavePresentation arriving during the join takes the retry path.
            setPresentationState(new JoiningState(instance, soundPlayer, start));
            if (BuildVars.LOGS_ENABLED) {
                instance.getAsLogger().debug("Starting group call instance...");
            }

            instance.nativeResetGroupInstance(false, false);
            AppUtils.post(new GroupCallTask(this, 2));
            return;
        }
        setPresentationState(IdleStage.INSTANCE);
    }
}
