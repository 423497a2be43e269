/*
 * Receives audio-level and join-payload events for a GroupCallManager. Level values are clamped
 * and sent per source to the participant listeners, and the whole batch is posted as a
 * LevelsUpdateTask. A speaking action goes to the channel peer at most once per 5000 ms while the
 * own source is loud and voiced. When the join payload arrives, the call must be in JoiningState
 * with stage BotInfo.INSTANCE. The state then moves to waiting for the join response and
 * JoinGroupCall is sent; otherwise callback gets an Error wrapping WrongStateError.
 */
package com.mimezo.groupcall4;

import android.os.SystemClock;

import com.mimezo.api2.SetTyping;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.groupcall3.JoinGroupCall;
import com.mimezo.result3.Error;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.schema.InputPeerSelf;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.SpeakingInGroupCallAction;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.LinkEvent;
import com.mimezo.tasks.ResultCallback;
import com.mimezo.tasks.StaticInitializer;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.UserConfig;

public final class GroupCallStateListener extends LinkEvent {
    public final com.mimezo.vn.l callback;
    public final GroupCallManager call;
    /**
     * Uptime in ms of the last speaking action sent. It starts at 0, so the first qualifying
     * sample sends as soon as uptime exceeds 5000 ms.
     */
    public long lastLevelUpdate;
    /**
     * Request id of the last speaking action, cancelled before each new one is sent.
     */
    public int pendingTask;

    public GroupCallStateListener(GroupCallManager call, com.mimezo.vn.l extractor) {
            super(call);
            this.callback = extractor;
            this.call = call;
        }

    @Override 
        public void onLevelsUpdated(int[] ssrcs, float[] levels, boolean[] voiced) {
            final GroupCallManager gcc = this.call;
            GroupCallStateListener groupCallStateListener = this;
            int i;
            final Peer3 inputPeer = gcc.channelPeer;
            final int currentAccount = gcc.accountId;
            ContactsCache groupParticipantListeners = gcc.participantListeners;
            groupParticipantListeners.getClass();
            int i2 = 0;
            int i3 = 0;
            // i3 tracks the index into levels, and a null level from the lookup counts as 0.
            for (int i4 : ssrcs) {
                int index = i3 + 1;
                Float orNull = com.mimezo.in.i.o(i3, levels);
                // Clamps the level to [0, 1]; for example, 1.4 becomes 1.0 and -0.2 becomes 0.0.
                float level = Math.max(Math.min(orNull != null ? orNull.floatValue() : 0.0f, 1.0f), 0.0f);
                if (i4 == 0) {
                    // a zero source stands for the own participant
                    i = UserConfig.getInstance(((GroupCallManager) groupParticipantListeners.dataSource).accountId).selfId;
                    // If the own participant is not yet known to the listeners, the source stays
                    // 0.
                    GroupCallParticipant participantIdOrUnknown = groupParticipantListeners.getParticipantById(i);
                    if (participantIdOrUnknown != null) {
                        i4 = participantIdOrUnknown.source;
                    } else {
                        i4 = 0;
                    }
                }
                // Posts one ListenerNotifier per source, before the batch task below.
                AppUtils.post(new ListenerNotifier(groupParticipantListeners, i4, level));
                i3 = index;
            }
            // The batch gets the original ssrcs array, because only the local copy i4 was replaced
            // with the own source.
            AppUtils.post(new LevelsUpdateTask(gcc, ssrcs, levels, voiced, 0));
            if (inputPeer != null) {
                int length = ssrcs.length;
                while (i2 < length) {
                    // Fires only for the own source (0), at least 5000 ms after the last send,
                    // with a raw, unclamped level above 0.1 and voiced set. For example, a send at
                    // uptime 10000 allows the next one only after 15000.
                    if (ssrcs[i2] == 0 && groupCallStateListener.lastLevelUpdate < SystemClock.uptimeMillis() - ((long) 5000) && levels[i2] > 0.1f && voiced[i2]) {
                        // The timestamp is set before sending, so the 5000 ms wait applies even if
                        // the request later fails.
                        groupCallStateListener.lastLevelUpdate = SystemClock.uptimeMillis();
                        SetTyping setTyping = new SetTyping(inputPeer, null, SpeakingInGroupCallAction.INSTANCE);
                        ConnectionsManager.getInstance(currentAccount).cancelRequest(groupCallStateListener.pendingTask, false);
                        groupCallStateListener.pendingTask = ConnectionsManager.getInstance(currentAccount).sendRequest(setTyping, new StaticInitializer(3), 0);
                        ConnectionsManager.getInstance(currentAccount).bindRequest(groupCallStateListener.pendingTask, gcc.requestId);
                    }
                    i2++;
                }
            }
        }

        @Override 
        public void onPayloadReady(int source, String payloade) {
            final GroupCallManager call = this.call;
            final com.mimezo.vn.l cb = this.callback;
            int i;
            i = call.accountId;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor((Object) call).debug("Join payload is ready!");
            }
            CallStage stage = call.callState;
            WrongStateError wrongState = WrongStateError.INSTANCE;
            if (stage instanceof JoiningState) {
                JoiningState joining = (JoiningState) stage;
                if (!joining.stage.equals(BotInfo.INSTANCE)) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor((Object) call).warn("Join payload received, but the call is in wrong state: " + stage);
                    }
                    cb.a(new Error(wrongState));
                    return;
                }
                // Keeps the same instance and sound manager and records the payload's source, so a
                // second payload no longer sees the BotInfo.INSTANCE stage.
                call.changeState(new JoiningState(joining.instance, joining.soundManager, new WaitingJoinResponsePayload(source)));
                // The muted and video-off flags are the inverses of the current microphone and
                // video state, and the payload string is sent as DataJSON.
                JoinGroupCall joinCall = new JoinGroupCall(!call.isMicrophoneOn(), !call.isVideoActive(), call.callData, InputPeerSelf.INSTANCE, new DataJSON(payloade), true);
                // The reply goes to a ResultCallback built with this listener, code 19 and the
                // call.
                int requestIdLocal = ConnectionsManager.getInstance(i).sendRequest(joinCall, new ResultCallback(this, 19, call), 0);
                ConnectionsManager.getInstance(i).bindRequest(requestIdLocal, call.requestId);
                return;
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor((Object) call).warn("Active instance payload is received, but group call is in wrong stage: " + stage);
            }
            cb.a(new Error(wrongState));
        }
    }
