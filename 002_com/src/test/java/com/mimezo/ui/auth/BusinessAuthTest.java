/*
 * Drives the business build's sign-in, sign-up and password-reset screens against a test server
 * started for each test. Each test builds the launch activity and waits on the top fragment
 * through the shared SignInRun helpers. It fills fields found by type and position and taps the
 * screen's floating button. The static BUSINESS flag is switched on before any activity is built
 * and off after each test, together with signing every account out, so no session or flag outlives
 * a test. Codes the server e-mails are read back from the server instead of a mailbox.
 */
package com.mimezo.ui.auth;

import static com.mimezo.ui.auth.SignInRun.find;
import static com.mimezo.ui.auth.SignInRun.idle;
import static com.mimezo.ui.auth.SignInRun.showsText;
import static com.mimezo.ui.auth.SignInRun.tap;
import static com.mimezo.ui.auth.SignInRun.top;
import static com.mimezo.ui.auth.SignInRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.mimezo.business.ui.auth.BusinessSignInActivity;
import com.mimezo.business.ui.auth.BusinessSignUpActivity;
import com.mimezo.business.ui.auth.CreatePasswordActivity;
import com.mimezo.business.ui.auth.ResetPasswordActivity;
import com.mimezo.business.ui.auth.StaticIntroActivity;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.auth.views.EnterCodeBottomView;
import com.mimezo.ui.framework.views.OutlineEditText;
import com.mimezo.ui.framework.views.button.AppButtonView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import messengerserver.MessengerServer;
import messengerserver.BusinessKt;

/** The business build's sign-in by e-mail and password, and its sign-up by an invite link and the e-mailed code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BusinessAuthTest {
    /**
     * Each test gets its own server: start() creates it and stop() ends it after the sign-out.
     */
    private MessengerServer server;

    @Before
    public void start() {
        server = MessengerServer.start();
        // Set before any activity is built, since the tests expect the static intro and e-mail
        // sign-in only with this flag on.
        BuildVars.BUSINESS = true;
    }

    @After
    public void stop() throws InterruptedException {
        // The flag is cleared and every account signed out while the server is still running; the
        // server is stopped last.
        BuildVars.BUSINESS = false;
        SignInRun.signOutAll();
        server.stop();
    }

    @Test
    public void theStaticIntroLeadsToTheEmailSignIn() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitUntil("the static intro", () -> top(activity) instanceof StaticIntroActivity);
        // The static intro's first AppButtonView is taken as the way to the e-mail sign-in, so the
        // order of its buttons matters.
        find(top(activity).getFragmentView(), AppButtonView.class).get(0).performClick();
        idle();

        signIn(activity, "dev@harbour.example", "open-sesame");
        // Success is judged by the top fragment no longer being any authorization fragment, not by
        // naming the main screen's class.
        waitUntil("the main screen", () -> !(top(activity) instanceof BaseAuthorizationFragment));
        // The server's account for this e-mail has the first name Dev, which ties the session to
        // the address that signed in.
        assertEquals("Dev", UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().firstName);
    }

    @Test
    public void aSignInAfterALogOutOfflineCarriesOnOnceTheNetworkIsBack() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitUntil("the static intro", () -> top(activity) instanceof StaticIntroActivity);
        find(top(activity).getFragmentView(), AppButtonView.class).get(0).performClick();
        idle();
        signIn(activity, "dev@harbour.example", "open-sesame");
        waitUntil("the main screen", () -> !(top(activity) instanceof BaseAuthorizationFragment));

        // The log-out's button (ui.settings.LogoutActivity) offline: the log-out and then the new sign-in's requests wait.
        ConnectionsManager connection = ConnectionsManager.getInstance(UserConfig.selectedAccount);
        connection.pauseNetwork(true, false);
        // The log-out and the switch to the same account index bring the screen back to the static
        // intro while the network is still paused.
        MessagesController.getInstance(UserConfig.selectedAccount).performLogout(1);
        activity.switchToAccount(UserConfig.selectedAccount, true);
        waitUntil("the static intro", () -> top(activity) instanceof StaticIntroActivity);
        find(top(activity).getFragmentView(), AppButtonView.class).get(0).performClick();
        idle();
        signIn(activity, "dev@harbour.example", "open-sesame");
        // The network comes back only after the second sign-in has been tapped, so the test needs
        // requests made while offline to finish afterwards.
        connection.resumeNetwork();
        waitUntil("the main screen", () -> !(top(activity) instanceof BaseAuthorizationFragment));
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitUntil("the static intro", () -> top(activity) instanceof StaticIntroActivity);
        find(top(activity).getFragmentView(), AppButtonView.class).get(0).performClick();
        idle();

        signIn(activity, "dev@harbour.example", "open-says-me");
        // The server's error text must show on the sign-in screen, which stays on top, and the
        // account must not be activated.
        waitUntil("the error", () -> showsText(top(activity).getFragmentView(), "Wrong e-mail or password"));
        assertTrue(top(activity) instanceof BusinessSignInActivity);
        assertTrue(!UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated());
    }

    @Test
    public void anInviteLinkSignsUpWithTheEmailedCode() throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/joincompany?invite=+join-harbour"));
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, link).setup().get();
        waitUntil("the sign-up form", () -> top(activity) instanceof BusinessSignUpActivity);
        // The form's five fields may not all exist at first, so the test waits for five before
        // taking the list. The order is first name, last name, e-mail, password and password
        // again, matching values.
        waitUntil("its cells", () -> find(top(activity).getFragmentView(), OutlineEditText.class).size() == 5);
        List<OutlineEditText> fields = find(top(activity).getFragmentView(), OutlineEditText.class);
        String[] values = {"Nour", "Aziz", "nour@harbour.example", "Harbour-2026", "Harbour-2026"};
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        // The button is tapped only once it is enabled.
        waitUntil("the button", () -> top(activity).getFab().isEnabled());
        tap(top(activity).getFab());

        // The e-mail isn't verified yet: its code is e-mailed and asked for.
        waitUntil("the code screen", () -> top(activity) instanceof BaseEnterEmailCodeActivity);
        ((BaseEnterCodeActivity) top(activity)).getAdapter().setCode(BusinessKt.emailCode(server, "nour@harbour.example"));
        // Feeding the e-mailed code to the code adapter completes the sign-up and leaves the
        // authorization screens; the new account carries the first name from the form.
        waitUntil("the main screen", () -> !(top(activity) instanceof BaseAuthorizationFragment));
        assertEquals("Nour", UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().firstName);
    }

    @Test
    public void aForgottenPasswordsEmailedCodeSignsInToANewPassword() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitUntil("the static intro", () -> top(activity) instanceof StaticIntroActivity);
        find(top(activity).getFragmentView(), AppButtonView.class).get(0).performClick();
        waitUntil("the sign-in's buttons", () -> top(activity) instanceof BusinessSignInActivity
            && find(top(activity).getFragmentView(), AppButtonView.class).size() == 2);
        // Once the sign-in screen shows its two buttons, the first is taken as the
        // forgotten-password action; waiting for the count keeps that index stable.
        tap(find(top(activity).getFragmentView(), AppButtonView.class).get(0));

        waitUntil("the reset's e-mail field", () -> top(activity) instanceof ResetPasswordActivity
            && find(top(activity).getFragmentView(), OutlineEditText.class).size() == 1);
        find(top(activity).getFragmentView(), OutlineEditText.class).get(0).setText("dev@harbour.example");
        tap(top(activity).getFab());
        // The reset's code screen is the reset-specific subclass, and its code is fed straight to
        // the adapter as in sign-up.
        waitUntil("the code screen", () -> top(activity) instanceof ResetPasswordEnterEmailCodeActivity);
        ((BaseEnterCodeActivity) top(activity)).getAdapter().setCode(BusinessKt.emailCode(server, "dev@harbour.example"));

        waitUntil("the new password form", () -> top(activity) instanceof CreatePasswordActivity);
        // The reset code already signs the account in: the current user is Dev while the
        // new-password form is still on top.
        assertEquals("Dev", UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().firstName);
    }

    @Test
    public void aResentEmailedCodeStartsTheCountdownAgain() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitUntil("the static intro", () -> top(activity) instanceof StaticIntroActivity);
        find(top(activity).getFragmentView(), AppButtonView.class).get(0).performClick();
        waitUntil("the sign-in's buttons", () -> top(activity) instanceof BusinessSignInActivity
            && find(top(activity).getFragmentView(), AppButtonView.class).size() == 2);
        tap(find(top(activity).getFragmentView(), AppButtonView.class).get(0));
        waitUntil("the reset's e-mail field", () -> top(activity) instanceof ResetPasswordActivity
            && find(top(activity).getFragmentView(), OutlineEditText.class).size() == 1);
        find(top(activity).getFragmentView(), OutlineEditText.class).get(0).setText("dev@harbour.example");
        tap(top(activity).getFab());
        waitUntil("the code screen", () -> top(activity) instanceof ResetPasswordEnterEmailCodeActivity);

        BaseEnterCodeActivity screen = (BaseEnterCodeActivity) top(activity);
        EnterCodeBottomView bottom = ((BaseEnterCodeActivity.Views) screen.getViews()).getBottomView();
        // Pressing resend should put the bottom view into its timer state, and the countdown text
        // is read only after that state is reached.
        screen.getFragmentView().findViewById(R.id.resendCode).performClick();
        waitUntil("the countdown", () -> bottom.getState() == EnterCodeBottomView.State.Timer);
        TextView text = screen.getFragmentView().findViewById(R.id.resendText);
        // The pattern accepts 1:xx or 0:xx, so a few seconds passing before the read don't fail
        // it; the actual text is the failure message.
        assertTrue(text.getText().toString(), text.getText().toString().matches("You can request a new code in [01]:\\d\\d"));
    }

    /**
     * Waits for the e-mail sign-in and its two fields, e-mail first and password second. It fills
     * both and taps the button once it is enabled. Callers wait for the result themselves.
     */
    private static void signIn(LaunchActivity activity, String email, String password) throws InterruptedException {
        waitUntil("the e-mail sign-in", () -> top(activity) instanceof BusinessSignInActivity);
        waitUntil("its fields", () -> find(top(activity).getFragmentView(), OutlineEditText.class).size() == 2);
        List<OutlineEditText> fields = find(top(activity).getFragmentView(), OutlineEditText.class);
        fields.get(0).setText(email);
        fields.get(1).setText(password);
        waitUntil("the button", () -> top(activity).getFab().isEnabled());
        tap(top(activity).getFab());
    }
}
