/*
 * Tracks and drives group calls for each account. It requests full chat or channel info, creates
 * or joins a call for a peer, and registers or removes active calls in a per-account CallRegistry
 * that indexes calls both by call id (callsById) and by chat id (callsByKey).
 * handleGroupCallUpdate branches on the update type. Call updates create or refresh
 * GroupCallManager instances, and connection updates feed the join payload into the joining native
 * instance and switch it to InCall. Participant updates merge into the call's ContactsCache and
 * leave the call if the user's own source changed, while approval and revocation updates are
 * re-posted as events. The static GroupCallManager.currentCall is shared state, read by connection
 * updates and permission results and cleared by removeCall.
 */
package com.mimezo.groupcall4;

import com.mimezo.api2.GetFullChat;
import com.mimezo.call.CallManager;
import com.mimezo.call.CallManager2;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.calls.SoundPlayer;
import com.mimezo.channels.GetFullChannel;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.errors.UnmatchedBranchException;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventReceiver;
import com.mimezo.events2.OnGroupCallApproved;
import com.mimezo.events2.OnGroupCallChanged;
import com.mimezo.events2.OnGroupCallJoinRequestAvailable;
import com.mimezo.events2.OnGroupCallRevoked;
import com.mimezo.events2.OnPermissionsResult;
import com.mimezo.events2.OnSignUpApprove;
import com.mimezo.groupcall3.CreateGroupCall;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.LoggerRegistry;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.messenger.R;
import com.mimezo.messenger.voip.group.service.GroupCallService;
import com.mimezo.random.RandomSource;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.ChannelAdminLogEventAction2;
import com.mimezo.schema.GroupCallDiscarded;
import com.mimezo.schema.GroupCallJoinRequestGuest;
import com.mimezo.schema.GroupCallJoinRequestUser;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.schema.Identifiable5;
import com.mimezo.schema.InputChannelItem;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.InputPeerChannel;
import com.mimezo.schema.InputPeerChat;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.Update2;
import com.mimezo.schema.UpdateGroupCall;
import com.mimezo.schema.UpdateGroupCallApproved;
import com.mimezo.schema.UpdateGroupCallConnection;
import com.mimezo.schema.UpdateGroupCallJoinRequest;
import com.mimezo.schema.UpdateGroupCallParticipants;
import com.mimezo.schema.UpdateGroupCallRevoked;
import com.mimezo.schema.UpdateSignUpApproval;
import com.mimezo.support.EventBusExtensions;
import com.mimezo.support.JBarsExtractor;
import com.mimezo.tasks.IntTask;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.HandlerTask;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class GroupCallManager2 implements TaggedLogging, EventReceiver {
    /**
     * The request is chosen by peer kind: a channel sends GetFullChannel with handler mode 0, and
     * a basic chat sends GetFullChat with mode 1. Any other peer reports FALSE to the extractor at
     * once and sends nothing.
     */
    public static void requestGroupCallInfo(int accountId, int packId, Peer3 peer, Extractor extractor) {
        int requestId;
        if (peer instanceof InputPeerChannel) {
            InputPeerChannel inputPeerChannel = (InputPeerChannel) peer;
            InputChannelItem inputChannelItem = new InputChannelItem(inputPeerChannel.channelId, inputPeerChannel.accessHash);
            requestId = ConnectionsManager.getInstance(accountId).sendRequest(new GetFullChannel(inputChannelItem), new GroupCallJoinHandler(accountId, packId, extractor, 0), 0);
        } else if (peer instanceof InputPeerChat) {
            requestId = ConnectionsManager.getInstance(accountId).sendRequest(new GetFullChat(((InputPeerChat) peer).chatId), new GroupCallJoinHandler(accountId, packId, extractor, 1), 0);
        } else {
            extractor.extract(Boolean.FALSE);
            return;
        }
        // Only reached after a request was sent; the returned request id is tagged with packId on
        // the same account's ConnectionsManager.
        ConnectionsManager.getInstance(accountId).setPackId(requestId, packId);
    }

    /**
     * With a chatId, the chat key is checked first. A duplicate chat leaves both maps unchanged
     * and returns without posting an event, so the first call registered for a chat wins. Without
     * a chatId, the call is indexed by id only.
     */
    public static void registerActiveCall(int accountId, long callId, Long chatId, GroupCallManager call) {
        io.sentry.hints.j registryCache = CallRegistry.defaultHints;
        CallRegistry registry = registryCache.i(accountId);
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        ConcurrentHashMap callsById = registry.callsById;
        ConcurrentHashMap callsByKey = registry.callsByKey;
        LoggerRegistry loggerRegistry = TaggedLogging.REGISTRY;
        if (chatId != null) {
            Object existing = callsByKey.get(chatId);
            if (existing == null) {
                callsByKey.put(chatId, call);
                callsById.put(Long.valueOf(callId), call);
            } else {
                if (BuildVars.LOGS_ENABLED) {
                    LoggerRegistry.forTag("GroupCallManager").warn("Call associated with chatId " + chatId + " already exist!");
                    return;
                }
                return;
            }
        } else {
            callsById.put(Long.valueOf(callId), call);
        }
        if (BuildVars.LOGS_ENABLED) {
            LoggerRegistry.forTag("GroupCallManager").debug("New active call was discovered! (callId = " + callId + ", chatId = " + chatId + ")");
        }
        EventBus eventBus = EventBus.GLOBAL;
        // Posted only when registration succeeded, on the bus for the registry's own accountId, so
        // listeners can re-read the registry for that chat and call.
        EventBusExtensions.forAccount(registry.accountId).post(new OnGroupCallChanged(chatId, callId));
    }

    @Override // com.mimezo.logging.TaggedLogging
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    /**
     * All calls are ended through CallManager before the lookup. Both basic chat ids and channel
     * ids are looked up with getCallByChatId, so they share one key space in callsByKey. Any other
     * peer type skips the lookup and goes straight to creation.
     */
    public final void createOrJoinCall(int accountId, int packId, JoinGroupCallConfiguration joinGroupCallConfiguration, Peer3 inputPeer, Extractor extractor, boolean createFlag) {
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        CallManager callManager = CallManager2.companion;
        CallManager.endAllCalls();
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("CreateOrJoin invoked!");
        }
        io.sentry.hints.j registryCache = CallRegistry.defaultHints;
        GroupCallManager groupCallManager = null;
        if (inputPeer instanceof InputPeerChat) {
            long chatId = ((InputPeerChat) inputPeer).chatId;
            groupCallManager = registryCache.i(accountId).getCallByChatId(chatId);
        } else if (inputPeer instanceof InputPeerChannel) {
            long channelId = ((InputPeerChannel) inputPeer).channelId;
            groupCallManager = registryCache.i(accountId).getCallByChatId(channelId);
        }
        if (groupCallManager != null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("Found active call for peer! Joining...");
            }
            // An already registered call is joined instead of created; CallResultForwarder keeps
            // the account, pack, peer and extractor so the join outcome reaches the caller.
            groupCallManager.joinCall(joinGroupCallConfiguration, new CallResultForwarder(accountId, packId, inputPeer, extractor, groupCallManager));
            return;
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Active call for peer doesn't exist! Creating...");
        }
        GroupCallCreateHandler groupCallCreateHandler = new GroupCallCreateHandler(accountId, packId, joinGroupCallConfiguration, inputPeer, extractor, createFlag);
        // endAllCalls runs a second time just before the create request is sent.
        CallManager.endAllCalls();
        // Each create request carries a fresh random int from RandomSource.DEFAULT and passes
        // createFlag through. The response goes to GroupCallCreateHandler wrapped in a
        // HandlerTask, and the request id is tagged with packId like the info request.
        CreateGroupCall createGroupCall = new CreateGroupCall(false, inputPeer, RandomSource.DEFAULT.nextInt(), null, null, createFlag);
        int requestId = ConnectionsManager.getInstance(accountId).sendRequestWithTask(createGroupCall, new HandlerTask(groupCallCreateHandler, accountId, 2), 2);
        ConnectionsManager.getInstance(accountId).setPackId(requestId, packId);
    }

    /**
     * Update types are tested in a fixed order. Only types not matched by any branch are logged as
     * unprocessed, and only when logging is on.
     */
    public final void handleGroupCallUpdate(int accountId, Update2 update) {
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        if (update instanceof UpdateGroupCall) {
            UpdateGroupCall updateGroupCall = (UpdateGroupCall) update;
            Long chatId = updateGroupCall.chatId;
            Identifiable5 groupCall = updateGroupCall.call;
            long id = groupCall.getId();
            io.sentry.hints.j registryCache = CallRegistry.defaultHints;
            GroupCallManager callById = registryCache.i(accountId).getCallById(id);
            // A known call gets the update with false. An unknown call whose update is already
            // GroupCallDiscarded is ignored, so no manager is built for a call that has ended.
            if (callById != null || (groupCall instanceof GroupCallDiscarded)) {
                if (callById != null) {
                    callById.processCallUpdate(groupCall, false);
                    return;
                }
                return;
            }
            // A missing access hash becomes 0L in the InputGroupCall.
            Long accessHash = JBarsExtractor.accessHashOf(groupCall);
            callById = new GroupCallManager(accountId, new InputGroupCall(groupCall.getId(), accessHash != null ? accessHash.longValue() : 0L), chatId);
            // The new manager gets its first update, with true, before registration. If
            // registerActiveCall rejects it because the chat already has a call, the new manager
            // is not stored anywhere.
            callById.processCallUpdate(groupCall, true);
            registerActiveCall(accountId, groupCall.getId(), chatId, callById);
            return;
        }
        if (update instanceof UpdateGroupCallConnection) {
            // Connection updates always target GroupCallManager.currentCall; the accountId
            // argument is not consulted in this branch.
            if (GroupCallManager.currentCall == null && BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).error("UpdateGroupCallConnection received, but no current call is set!");
            }
            GroupCallManager groupCallManager = GroupCallManager.currentCall;
            if (groupCallManager != null) {
                UpdateGroupCallConnection updateGroupCallConnection = (UpdateGroupCallConnection) update;
                boolean presentation = updateGroupCallConnection.presentation;
                String kind = presentation ? "presentation" : "call";
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(groupCallManager).debug("UpdateGroupCallConnection " + kind + " received (presentation = " + presentation + ")");
                }
                // The presentation flag picks which state is advanced: presentationState for
                // screen sharing, callState for the main call.
                CallStage callStage = presentation ? groupCallManager.presentationState : groupCallManager.callState;
                boolean joining = callStage instanceof JoiningState;
                if (joining) {
                    JoiningState joiningState = (JoiningState) callStage;
                    SoundPlayer soundPlayer = joiningState.soundManager;
                    GroupCallInstance groupCallInstance = joiningState.instance;
                    JoinResponseSource source = joiningState.stage;
                    // The payload is accepted only while the chosen state is JoiningState in the
                    // WaitingJoinResponsePayload stage. Any other stage or state just logs a
                    // warning, and the payload is dropped.
                    if (!(source instanceof WaitingJoinResponsePayload)) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(groupCallManager).warn("UpdateGroupCallConnection " + kind + " received while state Joining in wrong stage: " + source);
                            return;
                        }
                        return;
                    }
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(groupCallManager).debug("Setting ".concat(kind).concat(" join response payload..."));
                    }
                    String payload = updateGroupCallConnection.params.data;
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(groupCallInstance).debug("setJoinResponsePayload(payload = " + payload + ")");
                    }
                    // The payload reaches the native instance before the state switches. The new
                    // InCall keeps the same instance and sound player plus the source held by the
                    // waiting stage.
                    groupCallInstance.nativeSetJoinResponsePayload(payload);
                    InCall inCall = new InCall(groupCallInstance, soundPlayer, ((WaitingJoinResponsePayload) source).source);
                    if (presentation) {
                        groupCallManager.changePresentationState(inCall);
                    } else {
                        groupCallManager.changeState(inCall);
                    }
                    // The join sound plays only for the main call. The value returned by play is
                    // stored back into soundPlayer.priority.
                    if (!presentation) {
                        soundPlayer.priority = soundPlayer.play(1.0f, R.raw.voip_join_call, soundPlayer.priority, false);
                        return;
                    }
                    return;
                }
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(groupCallManager).warn("UpdateGroupCallConnection " + kind + " received while call in " + callStage + " state.");
                    return;
                }
                return;
            }
            return;
        }
        if (update instanceof UpdateGroupCallParticipants) {
            UpdateGroupCallParticipants updateGroupCallParticipants = (UpdateGroupCallParticipants) update;
            long callId = updateGroupCallParticipants.call.id;
            io.sentry.hints.j registryCache = CallRegistry.defaultHints;
            // Participant updates for call ids not in this account's registry are dropped.
            GroupCallManager call = registryCache.i(accountId).getCallById(callId);
            if (call != null) {
                ContactsCache contactsCache = call.participantListeners;
                LinkedHashMap participantsMap = (LinkedHashMap) contactsCache.byOnlineList;
                ArrayList participants = updateGroupCallParticipants.participants;
                int version = updateGroupCallParticipants.version;
                // contactsCache.accountId holds the last applied participant version. Stored 5
                // with incoming 6 is a gap of 1 and is applied directly. Incoming 8 is a gap of 3,
                // so participants for every key of contactsById are refetched first, and this
                // update is still applied afterwards.
                if (version - contactsCache.accountId > 1) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(contactsCache).debug(ArrayToString.concatInt(version, "Received UpdateGroupCallParticipants has ", ", but current version is ")
                                .append(contactsCache.accountId)
                                .append(". Previous updates probably missed. Trying to refetch full state...")
                                .toString());
                    }
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(contactsCache).debug("Fetching all participants...");
                    }
                    contactsCache.fetchParticipantsBySsrcs(new ArrayList<>(((LinkedHashMap) contactsCache.contactsById).keySet()), new IntTask(12));
                }
                // The stored version is overwritten with the incoming one even when the incoming
                // value is not higher.
                contactsCache.accountId = version;
                // Counts are taken before applyParticipants so the log can show the before and
                // after active:total sizes.
                int oldTotal = participantsMap.size();
                int oldActive = contactsCache.versionByOnline;
                contactsCache.applyParticipants(participants);
                if (BuildVars.LOGS_ENABLED) {
                    BaseLogger logger = ToStringHelper.loggerFor(contactsCache);
                    StringBuilder sb = new StringBuilder("updateGroupCallParticipants: changed count(active:total) is ");
                    sb.append(contactsCache.versionByOnline);
                    sb.append(":");
                    sb.append(participantsMap.size());
                    sb.append(", old count is ");
                    sb.append(oldActive);
                    sb.append(":");
                    sb.append(oldTotal);
                    logger.debug(sb.toString());
                }
                // Look for the participant entry that belongs to the current user
                Iterator iterator = participants.iterator();
                Object selfEntry;
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((GroupCallParticipant) next).self) {
                            selfEntry = next;
                            break;
                        }
                    } else {
                        selfEntry = null;
                        break;
                    }
                }
                GroupCallParticipant groupCallParticipant = (GroupCallParticipant) selfEntry;
                if (groupCallParticipant == null) {
                    return;
                }
                // The user's current source comes from the join stage while joining, or from
                // InCall once connected; in any other state it stays null and the check stops.
                CallStage callStage = call.callState;
                Integer currentSource = null;
                if (callStage instanceof JoiningState) {
                    currentSource = ((JoiningState) callStage).stage.getSource();
                } else if (callStage instanceof InCall) {
                    currentSource = ((InCall) callStage).source;
                }
                int participantSource = groupCallParticipant.source;
                // The call is left only when both sources are known, the reported one is non-zero,
                // and they differ. For example, current 100 with reported 200 calls
                // leaveCall(false), while a reported 0 or 100 changes nothing.
                if (participantSource == 0 || currentSource == null || participantSource == currentSource.intValue()) {
                    return;
                }
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(call).debug("current user source changed, leaving...");
                }
                call.leaveCall(false);
                return;
            }
            return;
        }
        if (update instanceof UpdateGroupCallJoinRequest) {
            UpdateGroupCallJoinRequest updateGroupCallJoinRequest = (UpdateGroupCallJoinRequest) update;
            long callId = updateGroupCallJoinRequest.call.id;
            io.sentry.hints.j registryCache = CallRegistry.defaultHints;
            GroupCallManager call = registryCache.i(accountId).getCallById(callId);
            if (call != null) {
                ContactsCache contactsCache = call.participantListeners;
                GroupCallManager dataSource = (GroupCallManager) contactsCache.dataSource;
                // A user request is keyed by a User built from its peer and a guest request by a
                // GuestKey from its requestId. Any other request type throws
                // UnmatchedBranchException. The request is stored in contactsByName, so a repeat
                // of the same key replaces the earlier one.
                ChannelAdminLogEventAction2 request = updateGroupCallJoinRequest.request;
                Object key;
                if (request instanceof GroupCallJoinRequestUser) {
                    key = new User(((GroupCallJoinRequestUser) request).peer);
                } else if (!(request instanceof GroupCallJoinRequestGuest)) {
                    throw new UnmatchedBranchException(6);
                } else {
                    key = new GuestKey(((GroupCallJoinRequestGuest) request).requestId);
                }
                ((LinkedHashMap) contactsCache.contactsByName).put(key, request);
                // The event goes to the ContactsCache's dataSource manager bus with that manager's
                // call id, not to the account-wide bus.
                dataSource.eventBus().post(new OnGroupCallJoinRequestAvailable(dataSource.callData.id, request));
                return;
            }
            return;
        }
        // Approval, revocation and sign-up updates change no registry state; each is only
        // re-posted as an event on the account's bus.
        if (update instanceof UpdateGroupCallApproved) {
            EventBus eventBus = EventBus.GLOBAL;
            EventBusExtensions.forAccount(accountId).post(new OnGroupCallApproved(((UpdateGroupCallApproved) update).call));
            return;
        }
        if (update instanceof UpdateGroupCallRevoked) {
            EventBus eventBus = EventBus.GLOBAL;
            EventBusExtensions.forAccount(accountId).post(new OnGroupCallRevoked(((UpdateGroupCallRevoked) update).callId));
        } else if (update instanceof UpdateSignUpApproval) {
            EventBus eventBus = EventBus.GLOBAL;
            EventBusExtensions.forAccount(accountId).post(new OnSignUpApprove(((UpdateSignUpApproval) update).revoke));
        } else if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).warn("Unprocessed groupcall update: " + update);
        }
    }

    @Override // com.mimezo.events2.EventReceiver
    public final void onEvent(Event event) {
        // The handler unsubscribes on the first OnPermissionsResult it gets, so each subscription
        // handles exactly one result. On a grant with a current call, the service notification is
        // refreshed if the service instance exists.
        if (event instanceof OnPermissionsResult) {
            EventBus.GLOBAL.unsubscribe(this, OnPermissionsResult.KEY);
            if (((OnPermissionsResult) event).result.granted && GroupCallManager.currentCall != null) {
                GroupCallService groupCallService = GroupCallService.instance;
                GroupCallService service = GroupCallService.instance;
                if (service != null) {
                    service.updateNotification();
                }
            }
        }
    }

    /**
     * currentCall is cleared only when its id matches. The call is removed from callsById, and the
     * chat entry is removed only when the removed manager has a chatId.
     */
    public final void removeCall(int accountId, long callId) {
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        if (BuildVars.LOGS_ENABLED) {
            StringBuilder message = ArrayToString.concatLong("Removing call ", callId, " (current call id is ");
            GroupCallManager current = GroupCallManager.currentCall;
            message.append(current != null ? Long.valueOf(current.callData.id) : null);
            message.append(')');
            ToStringHelper.loggerFor(this).debug(message.toString());
        }
        GroupCallManager currentCall = GroupCallManager.currentCall;
        if (currentCall != null && currentCall.callData.id == callId) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("Current call is set to null");
            }
            GroupCallManager.currentCall = null;
        }
        io.sentry.hints.j registryCache = CallRegistry.defaultHints;
        CallRegistry registry = registryCache.i(accountId);
        GroupCallManager removed = (GroupCallManager) registry.callsById.remove(Long.valueOf(callId));
        boolean debugAfterRemove = BuildVars.LOGS_ENABLED;
        if (BuildVars.LOGS_ENABLED) {
            BaseLogger logger = LoggerRegistry.forTag("GroupCallManager");
            if (removed != null) {
                logger.debug("Active call with id " + callId + " found and removed.");
            }
        }
        if ((removed != null ? removed.chatId : null) != null) {
            // ok is false when the chat key was already absent, for example after another call had
            // claimed the chat.
            Object removedEntry = registry.callsByKey.remove(removed.chatId);
            boolean ok = removedEntry != null;
            if (BuildVars.LOGS_ENABLED) {
                LoggerRegistry.forTag("GroupCallManager").debug("Call with id " + callId + " was removed from chat id " + removed.chatId + " (ok = " + ok + ')');
            }
        }
        EventBus eventBus = EventBus.GLOBAL;
        Long chatId = removed != null ? removed.chatId : null;
        // The change event is posted even when no call with this id was found; chatId is then
        // null.
        EventBusExtensions.forAccount(registry.accountId).post(new OnGroupCallChanged(chatId, callId));
    }

    @Override // com.mimezo.logging.TaggedLogging
    public final String getTag() {
        return "GroupCallManager";
    }
}
