/*
 * Request callback for a JoinCallFragment. Kind 0 posts a ResultRunnable with the
 * ApprovalResponse, host and error. Other kinds check an AuthObject. Success carrying an
 * AuthorizationItem posts a TaskRunnable for the host, pending does nothing, and revoked switches
 * the host to ModeAction 2. EmptySignUp or null logs any error and replaces the fragment with a
 * login screen, and any other object throws com.mimezo.a7.b.
 */
package com.mimezo.groupcall5;

import com.mimezo.auth2.AuthObject;
import com.mimezo.auth2.AuthorizationItem;
import com.mimezo.auth2.AuthorizationObject;
import com.mimezo.auth2.EmptySignUp;
import com.mimezo.auth2.SignUpApprovalPending;
import com.mimezo.auth2.SignUpApprovalRevoked;
import com.mimezo.auth2.SignUpApprovalSuccess;
import com.mimezo.dns.ISendCallback;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.RpcError;
import com.mimezo.threading.TaskRunnable;
import com.mimezo.schema.ApprovalResponse;
import com.mimezo.screens.ResultRunnable;
import com.mimezo.support.AppUtils;
import com.mimezo.support.ScreenFactory;
import com.mimezo.messenger.BuildVars;

public final class SignUpApprovalHandler implements ISendCallback {
    public final int kind;
    public final JoinCallFragment host;

    public SignUpApprovalHandler(JoinCallFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onResult(Object response, RpcError error) {
        switch (this.kind) {
            case 0:
                {
                    ApprovalResponse approvalResponse = (ApprovalResponse) response;
                    // Nothing is checked here. The response and error are handed on unchanged to
                    // be handled later through AppUtils.post.
                    AppUtils.post(new ResultRunnable(approvalResponse, this.host, error, 26));
                    return;
                }
            default:
                {
                    AuthObject state = (AuthObject) response;
                    boolean isSuccess = state instanceof SignUpApprovalSuccess;
                    JoinCallFragment host = this.host;
                    if (isSuccess) {
                        AuthorizationObject authorization = ((SignUpApprovalSuccess) state).authorization;
                        // A success whose authorization is not an AuthorizationItem is ignored.
                        if (authorization instanceof AuthorizationItem) {
                            AppUtils.post(new TaskRunnable(host, 18, authorization));
                        }
                    } else if (!(state instanceof SignUpApprovalPending)) {
                        if (state instanceof SignUpApprovalRevoked) {
                            host.setMode(new ModeAction(host, 2));
                        } else {
                            // A null response is handled like EmptySignUp, and only unknown
                            // AuthObject types throw.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(state, EmptySignUp.INSTANCE) && state != null) {
                                throw new com.mimezo.a7.b(6);
                            }
                            // The error is logged only when one came with the response.
                            if (error != null && BuildVars.LOGS_ENABLED) {
                                ToStringHelper.loggerFor(host).error("error on CheckSignUpApproval: ".concat(error.message));
                            }
                            // Either way the user is sent to a fresh login fragment, passing true
                            // to replaceWithFragment.
                            host.replaceWithFragment(ScreenFactory.createLoginFragment(), true);
                        }
                    }
                    return;
                }
        }
    }
}
