/*
 * Code check for sign-up: once the code is verified, it calls replaceFragment with a screen from
 * ScreenFactory.createDialogScreen, built with true and the current flow id.
 */
package com.mimezo.login;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.UserItem;
import com.mimezo.support.ScreenFactory;
import com.mimezo.messenger.BuildVars;

public final class SignUpVerifyScreen extends CodeVerifyFragment {
    public SignUpVerifyScreen(PhoneInfo info, AuthResult v, Bundle bundle) {
        super(info, v, bundle);
    }

    @Override
    public final void onCodeVerified(UserItem response) {
        Intrinsics.checkNotNullParameter(response, "response");
        boolean debug = BuildVars.LOGS_ENABLED;
        replaceFragment(ScreenFactory.createDialogScreen(true, getFlowId()), true);
    }
}
