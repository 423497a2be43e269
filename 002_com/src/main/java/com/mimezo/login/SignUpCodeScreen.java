/*
 * Code-entry screen that sends the typed code as a SignIn request. onCodeEntered logs an
 * EnterCode/SendCode event, shows a loading state and calls nativeCleanUp for the current account.
 * It then sends a request built from params and the code, and trackRequest receives it along with
 * a RequestCallback with code 11.
 */
package com.mimezo.login;

import android.os.Bundle;

import com.mimezo.auth2.InputSignInRegularCredentials;
import com.mimezo.auth2.SignIn;
import com.mimezo.events.ActionEvent;
import com.mimezo.events.EnterPageType;
import com.mimezo.events.PhoneAuthAction;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.login2.LoadingState;
import com.mimezo.tasks.AnalyticsEvent;
import com.mimezo.tasks.RequestCallback;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;

public final class SignUpCodeScreen extends PhoneCodeFragment {
    public ConfirmDialog dialog;

    public SignUpCodeScreen(PhoneInfo phoneInfo, AuthResult v, Bundle bundle) {
        super(phoneInfo, v, bundle);
    }

    @Override
    public final void onCodeEntered(String code) {
        boolean isUaepass;
        Intrinsics.checkNotNullParameter(code, "code");
        AuthResult authResult = this.variant;
        // txHash stays null unless the variant is a UaepassAuth, so only that path sends a
        // transaction hash with the code.
        Long txHash = null;
        if (!(authResult instanceof UaepassAuth)) {
            isUaepass = false;
        } else {
            isUaepass = true;
        }

        UaepassAuth uaepassAuth;
        if (isUaepass) {
            uaepassAuth = (UaepassAuth) authResult;
        } else {
            uaepassAuth = null;
        }
        if (uaepassAuth != null) {
            txHash = uaepassAuth.txHash;
        }
        AnalyticsEvent actionEvent = new ActionEvent(EnterPageType.EnterCode, PhoneAuthAction.SendCode);
        actionEvent.setFlowId(getFlowId());
        Logger2.logEvent(actionEvent, UserConfig.selectedAccount);
        FragmentViews fragmentViews = (FragmentViews) this.viewProvider;
        // The loading state is set only if the view provider is present; the request is sent
        // either way.
        if (fragmentViews != null) {
            fragmentViews.bottomView.setState(LoadingState.Loading);
        }
        ConnectionsManagerJni.nativeCleanUp(getAccounts().currentAccount, false);
        trackRequest(getAccounts().sendRequest(new SignIn(new InputSignInRegularCredentials(this.params.phone, this.params.codeHash, code, txHash)), new RequestCallback(11, this), 10));
    }
}
