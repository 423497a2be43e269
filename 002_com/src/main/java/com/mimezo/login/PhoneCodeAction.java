/*
 * Deferred action tied to a PhoneCodeFragment: action 0 builds the fragment's PhoneCodeAdapter,
 * and any other value takes the resend branch.
 */
package com.mimezo.login;

import com.mimezo.events.ActionEvent;
import com.mimezo.events.EnterPageType;
import com.mimezo.events.PhoneAuthAction;
import com.mimezo.components.AnalyticsEvent;
import com.mimezo.components.CapturedCallback;
import com.mimezo.core.EventLogger;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.requests.ResendCodeRequest;
import com.mimezo.login2.LoadingState;

public final class PhoneCodeAction implements com.mimezo.vn.a {
    public final int action;
    public final PhoneCodeFragment fragment;

    public PhoneCodeAction(PhoneCodeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        switch (action) {
            case 0:
                return new PhoneCodeAdapter(this.fragment);
            default:
                {
                    // Resends the verification code.
                    PhoneCodeFragment fragment = this.fragment;
                    PhoneInfo phoneParams = fragment.phoneParams;
                    // Logs a ResendCode event for the enter-code page with the fragment's screen
                    // name, under the selected account.
                    AnalyticsEvent event = new ActionEvent(EnterPageType.EnterCode, PhoneAuthAction.ResendCode);
                    event.setScreenName(fragment.getScreenName());
                    EventLogger.log(event, UserConfig.selectedAccount);
                    PhoneCodeViews views = (PhoneCodeViews) fragment.viewProvider;
                    if (views != null) {
                        // The status view shows Loading while the request runs, and this step is
                        // skipped when the views are not built yet.
                        views.statusView.setState(LoadingState.Loading);
                    }
                    // The resend uses the phone and codeHash from phoneParams, its response goes
                    // to CapturedCallback 21 together with those params, and the fragment tracks
                    // the request id.
                    fragment.trackRequest(fragment.getAccounts().sendRequest(new ResendCodeRequest(phoneParams.phone, phoneParams.codeHash),
                            new CapturedCallback(phoneParams, 21, fragment), 10));
                    return com.mimezo.hn.n.a;
                }
        }
    }
}
