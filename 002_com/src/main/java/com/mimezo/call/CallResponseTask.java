/*
 * Handles the server's reply to a call request (kind 0) or to a call acceptance (any other kind),
 * using the stored error and PhoneCall result. Each path first checks that the CallManager2 is
 * still in the state the request left it in. It then treats a null error together with a non-null
 * result as success; anything else ends the call with a reason naming the step. On success the
 * call is registered under its id, the result's users are stored, and the manager moves on: to
 * RequestedState2 for a request, or to Accepted for an acceptance unless the call was already
 * discarded.
 */
package com.mimezo.call;

import com.mimezo.services.CallServiceStarter;
import com.mimezo.calls.SoundPlayer;
import com.mimezo.groupcall3.PhoneCall;
import com.mimezo.homecountry.SessionUtils;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.R;
import com.mimezo.messenger.voip.p2p.service.CallService;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.schema.LongIdentified;
import com.mimezo.schema.PhoneCallDiscarded;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tl2.RpcError;
import kotlin.jvm.internal.Intrinsics;

public final class CallResponseTask implements Runnable {
    public final CallManager2 callManager;
    public final int kind;
    public final RpcError response;
    public final PhoneCall result;

    public CallResponseTask(CallManager2 callManager2, RpcError rpcError, PhoneCall phoneCall, int i) {
        this.kind = i;
        this.callManager = callManager2;
        this.response = rpcError;
        this.result = phoneCall;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallManager2 callManager2 = this.callManager;
                RpcError response = this.response;
                PhoneCall result = this.result;
                CallState callState = callManager2.state;
                int i = callManager2.accountId;
                // The state check comes before the error check, so a reply that arrives after the
                // state has moved on ends the call as RequestingInvalidState even if it carries an
                // error.
                if (!(callState instanceof RequestingState)) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(callManager2).error(new StringBuilder("Unable to initiate call, because state is not valid while requesting: ").append(callState).toString());
                    }
                    callManager2.endCall(CallEndReason.RequestingInvalidState);
                    return;
                } else if (response == null && result != null) {
                    LongIdentified phoneCall = result.phoneCall;
                    phoneCall.getId();
                    // The session id is required: checkNotNull throws if the phone call yields
                    // none, and this happens before anything is registered. inputCall then pairs
                    // the call id with that session id.
                    Long l = SessionUtils.getSessionId(phoneCall);
                    Intrinsics.checkNotNull(l);
                    l.longValue();
                    callManager2.inputCall = new InputPhoneCall(phoneCall.getId(), l.longValue());
                    CallManager callManager22 = CallManager2.Companion;
                    CallManager.putCall(phoneCall.getId(), callManager2);
                    MessagesController.getInstance(i).putUsers(result.users, false);
                    SoundPlayer soundPlayer = callManager2.ringtonePlayer;
                    soundPlayer.getClass();
                    boolean z = BuildVars.LOGS_ENABLED;
                    // Starts the ringback at full volume, passing the previous ringbackSoundId and
                    // keeping the id that play returns.
                    soundPlayer.ringbackSoundId = soundPlayer.play(1.0f, R.raw.voip_ringback, soundPlayer.ringbackSoundId, true);
                    EncryptionKeys encryptionKeys = ((RequestingState) callState).encryption;
                    // The requested state owns a timeout scheduled with the account's
                    // requestTimeout; the encryption keys are carried over from RequestingState.
                    CallTimeoutTask scheduleTimeout = callManager2.scheduleTimeout(MessagesController.getInstance(i).requestTimeout);
                    callManager2.setState(new RequestedState2(phoneCall, encryptionKeys, scheduleTimeout), true);
                    CallService callService = CallService.instance;
                    // The call service is started last, after the call is registered and the state
                    // has changed.
                    CallServiceStarter.startCall(i, callManager2.getCallId());
                    return;
                } else {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(callManager2).error(new StringBuilder("Unable to initiate call, because requesting failed: ").append(response).toString());
                    }
                    callManager2.endCall(CallEndReason.RequestingFailed);
                    return;
                }
            default:
                CallManager2 callManager23 = this.callManager;
                RpcError response2 = this.response;
                PhoneCall result2 = this.result;
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(callManager23).debug("AcceptCall response received!");
                }
                CallState callState2 = callManager23.state;
                // An acceptance reply is only honoured while the manager is in Accepting;
                // otherwise the call ends.
                if (!(callState2 instanceof Accepting)) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(callManager23).debug("Unable to accept call, because state is not valid: " + callState2);
                    }
                    callManager23.endCall(CallEndReason.AcceptCallResponseInvalidState);
                    return;
                } else if (response2 == null && result2 != null) {
                    LongIdentified phoneCall2 = result2.phoneCall;
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(callManager23).debug("Phone call accepted successfully! Waiting for updates...");
                    }
                    MessagesController.getInstance(callManager23.accountId).putUsers(result2.users, false);
                    CallManager callManager24 = CallManager2.Companion;
                    CallManager.putCall(phoneCall2.getId(), callManager23);
                    // A discarded call still gets registered and its users stored; the discarded
                    // object is saved into the Accepting state before the call ends with
                    // AcceptCallDiscarded.
                    if (phoneCall2 instanceof PhoneCallDiscarded) {
                        ((Accepting) callState2).phoneCall = phoneCall2;
                        callManager23.endCall(CallEndReason.AcceptCallDiscarded);
                        return;
                    } else {
                        Accepting accepting = (Accepting) callState2;
                        // Accepted keeps the hash and encryption that Accepting held, together
                        // with the phone call from the reply.
                        callManager23.setState(new Accepted(phoneCall2, accepting.hash, accepting.encryption), true);
                        return;
                    }
                } else {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(callManager23).debug("Unable to accept call because of error: " + response2);
                    }
                    callManager23.endCall(CallEndReason.AcceptCallResponseFailed);
                    return;
                }
        }
    }
}
