/*
 * Handles the payload for joining a group call's presentation and reports the outcome to one
 * PresentationResultListener. When the payload arrives, presentationState must be a JoiningState
 * whose stage equals BotInfo.INSTANCE. The state then moves to waiting for the join response with
 * the payload's source, and a JoinGroupCallPresentation request is sent, with its reply handled by
 * CallbackDispatcher2. In any other state, finish delivers an Error wrapping WrongStateError.
 */
package com.mimezo.groupcall4;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.groupcall3.JoinGroupCallPresentation;
import com.mimezo.result3.Error;
import com.mimezo.result3.Mappable;
import com.mimezo.schema.DataJSON;
import com.mimezo.tasks.CallbackDispatcher2;
import com.mimezo.tasks.LinkEvent;
import com.mimezo.tasks.PresentationResultListener;
import com.mimezo.messenger.BuildVars;

public final class JoinPresentationListener extends LinkEvent {
    public final GroupCallManager call;
    /**
     * Not final, because finish sets it to null so later finish calls deliver nothing.
     */
    public PresentationResultListener callback;

    public JoinPresentationListener(PresentationResultListener listener, GroupCallManager call) {
            super(call);
            this.call = call;
            this.callback = listener;
        }

    @Override 
        public void onPresentationPayloadReady(int source, String payloade) {
            final GroupCallManager call = this.call;
            // Checks the presentation stage, not the main callState that GroupCallStateListener
            // checks.
            final CallStage c = call.presentationState;
            int i;
            i = call.accountId;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor((Object) call).debug("Join presentation payload is ready!");
            }
            WrongStateError wrongState = WrongStateError.INSTANCE;
            if (c instanceof JoiningState) {
                JoiningState joiningState = (JoiningState) c;
                if (!joiningState.stage.equals(BotInfo.INSTANCE)) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor((Object) call).warn("Join presentation payload received, but the call is in wrong state: " + c);
                    }
                    finish(new Error(wrongState));
                    return;
                }
                call.changePresentationState(new JoiningState(joiningState.instance, joiningState.soundManager, new WaitingJoinResponsePayload(source)));
                // CallbackDispatcher2 receives this listener, the call, the stage read before the
                // change, and code 13.
                int requestIdLocal = ConnectionsManager.getInstance(i).sendRequest(new JoinGroupCallPresentation(call.callData, new DataJSON(payloade)), new CallbackDispatcher2(this, call, c, 13), 0);
                ConnectionsManager.getInstance(i).bindRequest(requestIdLocal, call.requestId);
            } else {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor((Object) call).warn("Active instance presentation payload is received, but group call is in wrong stage: " + c);
                }
                finish(new Error(wrongState));
            }
        }

        // delivers the result once and drops the listener
        public final void finish(Mappable result) {
            PresentationResultListener cb = this.callback;
            // A null listener, either passed in at construction or left by an earlier finish,
            // means the result is dropped.
            if (cb != null) {
                cb.a(result);
            }
            this.callback = null;
        }
    }
