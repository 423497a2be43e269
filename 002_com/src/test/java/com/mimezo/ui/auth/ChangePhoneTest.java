/*
 * Signs a known number in, puts the change-phone screen on top and enters a new number and its
 * code through the shared helpers. The first test then checks the app's current user and the
 * server's accounts. The second test types a number another account already has and expects an
 * alert, with the phone unchanged. Dialogs are found through Robolectric's record of the latest
 * dialog.
 */
package com.mimezo.ui.auth;

import static com.mimezo.ui.auth.SignInRun.clickText;
import static com.mimezo.ui.auth.SignInRun.enterPhoneAndCode;
import static com.mimezo.ui.auth.SignInRun.hasText;
import static com.mimezo.ui.auth.SignInRun.idle;
import static com.mimezo.ui.auth.SignInRun.signIn;
import static com.mimezo.ui.auth.SignInRun.top;
import static com.mimezo.ui.auth.SignInRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.framework.navigation.NavigationKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import messengerserver.MessengerServer;

/** The phone number changed from settings' route: the new number, its code, the server's account. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    private MessengerServer server;

    @Before
    public void startServer() {
        server = MessengerServer.start();
    }

    @After
    public void stopServer() throws InterruptedException {
        SignInRun.signOutAll();
        server.stop();
    }

    @Test
    public void theNewNumbersCodeChangesThePhone() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idle();
        signIn(activity, server, "500000002");
        activity.presentFragment(NavigationKt.activityChangePhone());
        idle();

        enterPhoneAndCode(activity, server, "500000077");
        // The success dialog can appear after other dialogs, so the wait keeps checking the latest
        // one for the success text.
        waitUntil("the success dialog", () -> ShadowDialog.getLatestDialog() != null
            && hasText(ShadowDialog.getLatestDialog(), "Your phone number is now"));
        Dialog done = ShadowDialog.getLatestDialog();
        // The dialog shows the number formatted with spaces, while the stored phone is the bare
        // digits with the country code.
        assertTrue(hasText(done, "+971 50 000 0077"));
        assertEquals("971500000077", UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().phone);
        // The server moved the account rather than adding one: the old number finds nobody, and
        // the new number finds Badr.
        assertNull(server.getState().byPhone("971500000002"));
        assertEquals("Badr", server.getState().byPhone("971500000077").getFirstName());

        // The code screen and the number screen under it are gone with the dialog.
        clickText(done, "OK");
        assertTrue(!(top(activity) instanceof BaseAuthorizationFragment));
    }

    @Test
    public void aNumberSomeoneHasIsRefused() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idle();
        signIn(activity, server, "500000001");
        activity.presentFragment(NavigationKt.activityChangePhone());
        idle();
        // The change-phone screen is a BaseEnterPhoneActivity, so its country code and number
        // fields are filled directly.
        BaseEnterPhoneActivity phone = (BaseEnterPhoneActivity) top(activity);
        // A number someone has is refused before any code is sent.
        ((android.widget.EditText) phone.getFragmentView().findViewById(com.mimezo.messenger.R.id.countryCodeView)).setText("971");
        ((android.widget.EditText) phone.getFragmentView().findViewById(com.mimezo.messenger.R.id.phoneView)).setText("500000003");
        idle();
        phone.getFab().performClick();
        idle();
        // The button first opens a confirmation dialog; choosing Yes sends the number.
        clickText(phone.getVisibleDialog(), "Yes");
        // The alert must be a new dialog, not the confirmation still recorded as latest, and it
        // must say the number is already used.
        waitUntil("the occupied alert", () -> ShadowDialog.getLatestDialog() != phone.getVisibleDialog()
            && ShadowDialog.getLatestDialog() != null && hasText(ShadowDialog.getLatestDialog(), "already used"));
        // The current user keeps the old number.
        assertEquals("971500000001", UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().phone);
    }
}
