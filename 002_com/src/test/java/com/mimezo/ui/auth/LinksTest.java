/*
 * Signs a number in and then gives the running launch activity new VIEW intents with links. This
 * is how another app opening a link reaches it. The test waits for the screen each link leads to.
 * An invite link shows a join alert with the group's name and member count, and joining opens the
 * group. Username links, whatever the case of the host, open the chat with that user. An unknown
 * invite leaves the chat list on top, with the server's error as a toast. Results are checked
 * against the server's state.
 */
package com.mimezo.ui.auth;

import static com.mimezo.ui.auth.SignInRun.clickText;
import static com.mimezo.ui.auth.SignInRun.hasText;
import static com.mimezo.ui.auth.SignInRun.idle;
import static com.mimezo.ui.auth.SignInRun.signIn;
import static com.mimezo.ui.auth.SignInRun.top;
import static com.mimezo.ui.auth.SignInRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.mimezo.ui.ChatActivity;
import com.mimezo.ui.DialogsActivity;
import com.mimezo.ui.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import messengerserver.MessengerServer;

/** Links opened in the running app: a group's invite link joins it, a username link opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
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
    public void anInviteLinkAsksToJoinAndOpensTheGroup() throws InterruptedException {
        ActivityController<LaunchActivity> app = signedIn("500000004");
        open(app, "https://links.example/joinchat/weekend-plans-join");
        waitUntil("the join alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && hasText(ShadowDialog.getLatestDialog(), "Weekend plans"));
        Dialog alert = ShadowDialog.getLatestDialog();
        // The alert shows the member count before anyone joins.
        assertTrue(hasText(alert, "3 members"));
        clickText(alert, "Join group");

        waitUntil("the group", () -> top(app.get()) instanceof ChatActivity);
        // The opened chat's chat_id argument is the server's room key, which lets the test ask the
        // server whether the signed-in number became a member.
        long group = top(app.get()).getArguments().getLong("chat_id");
        assertEquals("Weekend plans", server.getState().getRooms().get(group).getTitle());
        assertTrue(server.getState().getRooms().get(group).getMembers().containsKey(server.getState().byPhone("971500000004").getId()));
    }

    @Test
    public void aUsernameLinkOpensTheChat() throws InterruptedException {
        ActivityController<LaunchActivity> app = signedIn("500000004");
        open(app, "https://messenger.example/resolve?domain=amal_h");
        waitUntil("the chat", () -> top(app.get()) instanceof ChatActivity);
        // The chat's user_id argument must be the account behind the username, which belongs to
        // the number ending in 1.
        assertEquals(server.getState().byPhone("971500000001").getId(), top(app.get()).getArguments().getLong("user_id"));
    }

    @Test
    public void aUsernameLinkInCapitalsOpensTheChat() throws InterruptedException {
        ActivityController<LaunchActivity> app = signedIn("500000004");
        // Hosts are case-insensitive, so the capitalised host must still be taken as the same
        // site.
        open(app, "https://Messenger.Example/resolve?domain=amal_h");
        waitUntil("the chat", () -> top(app.get()) instanceof ChatActivity);
        assertEquals(server.getState().byPhone("971500000001").getId(), top(app.get()).getArguments().getLong("user_id"));
    }

    @Test
    public void anUnknownInviteStaysOnTheChats() throws InterruptedException {
        ActivityController<LaunchActivity> app = signedIn("500000004");
        open(app, "https://links.example/joinchat/no-such-hash");
        // The server's error code reaches the toast as it is; after it shows, the chat list must
        // still be on top.
        waitUntil("the server's answer", () -> "INVITE_HASH_INVALID".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top(app.get()) instanceof DialogsActivity);
    }

    /**
     * Returns the controller rather than the activity, because newIntent needs it; callers reach
     * the activity through get().
     */
    private ActivityController<LaunchActivity> signedIn(String number) throws InterruptedException {
        ActivityController<LaunchActivity> app = Robolectric.buildActivity(LaunchActivity.class).setup();
        idle();
        signIn(app.get(), server, number);
        return app;
    }

    private static void open(ActivityController<LaunchActivity> app, String link) {
        // newIntent delivers the link to the running activity instead of starting a new one; the
        // idle then runs the screen changes it queues.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        idle();
    }
}
