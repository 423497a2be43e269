/*
 * Profile form for sign-up that reuses LoginParams from earlier steps. submitProfile sends a
 * SignUp request with the phone, code hash, entered names and uaePassTxHash. onNextPressed instead
 * sends CancelCode for the same phone and hash and closes the screen right away, without waiting
 * for a reply.
 */
package com.mimezo.login;

import android.os.Bundle;

import com.mimezo.auth2.CancelCode;
import com.mimezo.auth2.InputSignUpRegularInfo;
import com.mimezo.auth2.SignUp;
import com.mimezo.tgnet.ConnectionsManager;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks.RequestCallback;
import com.mimezo.tasks.StaticInitializer;

public final class SignUpPhoneEditScreen extends FillInProfileBaseFragment {
    public static final int STABLE = 0;
    public final LoginParams params;

    public SignUpPhoneEditScreen(AuthResult variant, LoginParams params, Bundle arguments) {
        super(variant, arguments, null, null);
        Intrinsics.checkNotNullParameter(variant, "variant");
        this.params = params;
    }

    @Override
    public final void submitProfile(String firstName, String lastName) {
        LoginParams loginParams = this.params;
        // Uses ConnectionsManager for currentAccount directly, and trackRequest registers the
        // returned request.
        trackRequest(ConnectionsManager.getInstance(this.currentAccount)
                .sendRequest(new SignUp(new InputSignUpRegularInfo(loginParams.phone, loginParams.codeHash, firstName, lastName, loginParams.uaePassTxHash)), new RequestCallback(12, this), 10));
    }

    @Override
    public final void onNextPressed() {
        getAccounts().sendRequest(new CancelCode(this.params.phone, this.params.codeHash), new StaticInitializer(16), 10);
        closeFragment(true);
    }
}
