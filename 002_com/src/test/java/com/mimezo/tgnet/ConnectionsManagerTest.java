/*
 * Exercises ConnectionsManager against a MessengerServer that each server test starts and stops in
 * a finally block. Requests are asynchronous: the request helper turns a sendRequest callback into
 * a blocking call that waits up to 10 seconds, and signIn chains the code request and the sign-in
 * through it. Accounts 0 and 1 each get their own ConnectionsManager instance, so one account can
 * send to the other and the test can watch the push arrive through NotificationCenter. The last
 * test needs no server and feeds updates straight into MessagesController.processUpdates.
 */
package com.mimezo.tgnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mimezo.net.TlFunction;
import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.CodeSettings;
import com.mimezo.net.schema.InputPeerUser;
import com.mimezo.net.schema.MessageItem;
import com.mimezo.net.schema.UpdateMessageID;
import com.mimezo.net.schema.UpdateNewMessage;
import com.mimezo.net.schema.UpdatesItem;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.net.schema.UserItem;
import com.mimezo.net.schema.auth.AuthorizationItem;
import com.mimezo.net.schema.auth.InputSignInRegularCredentials;
import com.mimezo.net.schema.auth.SendCode;
import com.mimezo.net.schema.auth.SentCodeItem;
import com.mimezo.net.schema.auth.SignIn;
import com.mimezo.net.schema.messages.SendMessage;
import com.mimezo.tasks2.NotificationCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import messengerserver.MessengerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account's connection to the local messenger server: the Java dialect's requests, cancelling, pushed updates. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsManagerTest {

    @Test
    public void aLegacyRequestGetsItsOwnReplyOrTheServersErrorAndACancelledOneNoAnswer() throws InterruptedException {
        MessengerServer server = MessengerServer.start();
        try {
            ConnectionsManager connection = ConnectionsManager.getInstance(0);
            ArrayList<Object> cancelled = new ArrayList<>();
            // The callback would record the result in cancelled, and the request is cancelled
            // right after it is sent.
            int token = connection.sendRequest(sendCode("971500000003"), (result, error) -> cancelled.add(result), 0);
            connection.cancelRequest(token, true);
            BlockingQueue<Object[]> replies = new LinkedBlockingQueue<>();
            // The two replies are polled in order, so the first poll is expected to answer the
            // valid number and the second to answer "12".
            connection.sendRequest(sendCode("971500000003"), (result, error) -> replies.add(new Object[]{result, error}), 0);
            connection.sendRequest(sendCode("12"), (result, error) -> replies.add(new Object[]{result, error}), 0);

            // Each reply is {result, error}; poll returns null after 10 seconds with nothing, and
            // indexing that null array throws.
            assertTrue(replies.poll(10, TimeUnit.SECONDS)[0] instanceof com.mimezo.auth2.SentCodeItem);
            assertEquals("PHONE_NUMBER_INVALID", ((com.mimezo.tl2.RpcError) replies.poll(10, TimeUnit.SECONDS)[1]).message);
            // Checked only after both later replies have arrived, so the cancelled request had as
            // long to answer as they did.
            assertTrue(cancelled.isEmpty());
        } finally {
            server.stop();
        }
    }

    /**
     * Builds the code request from the auth2 and schema classes that this three-argument
     * sendRequest is given, not from the net.schema classes the signIn helper uses.
     */
    private static com.mimezo.auth2.SendCode sendCode(String phone) {
        return new com.mimezo.auth2.SendCode(phone, 0, "", new com.mimezo.schema.CodeSettings());
    }

    @Test
    public void aMessagePushedByTheServerReachesTheAddresseesMessagesController() throws InterruptedException {
        MessengerServer server = MessengerServer.start();
        try {
            // Both accounts sign in: account 1 sends, and account 0, Amal's, should get the push.
            UserItem amal = signIn(server, 0, "971500000001");
            signIn(server, 1, "971500000002");
            ArrayList<Object> told = new ArrayList<>();
            // Records args[0] of each newMessagesReceived notification; it is read below as a list
            // whose first element is the update.
            NotificationCenter.getInstance(0).addObserver((id, account, args) -> told.add(args[0]), NotificationCenter.newMessagesReceived);

            SendMessage send = new SendMessage();
            send.setPeer(new InputPeerUser(amal.getId(), amal.getAccessHash()));
            send.setMessage("See you at 7");
            send.setRandomId(42);
            // The sender's reply lists an UpdateMessageID first, which carries the id the server
            // gave the message.
            UpdatesItem sent = (UpdatesItem) request(1, send);
            int messageId = ((UpdateMessageID) sent.updates.get(0)).getId();

            // Up to 200 rounds of 20 ms, about 4 seconds; each round idles the main looper so work
            // queued there can run and reach the observer.
            for (int i = 0; i < 200 && told.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(told.isEmpty());
            UpdateNewMessage update = (UpdateNewMessage) ((List<?>) told.get(0)).get(0);
            // The pushed update must carry the same id that the sender was given.
            assertEquals(messageId, ((MessageItem) update.getMessage()).getId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aChatThatComesWithUpdatesIsKeptInTheAccountsMemory() {
        ArrayList<TlMessage> chats = new ArrayList<>();
        chats.add(new com.mimezo.net.schema.ChatForbidden(77L, "Team"));
        MessagesController controller = MessagesController.getInstance(0);
        // The chats list is the third constructor argument; the other lists are empty and both
        // numbers are 0.
        controller.processUpdates(new UpdatesItem(new ArrayList<>(), new ArrayList<>(), chats, 0, 0), false);
        // Idled so any work that processUpdates queued on the main looper runs before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.getChat(77) != null);
    }

    /** Signs the account in to the seeded number with the code the server issued. */
    private static UserItem signIn(MessengerServer server, int account, String phone) throws InterruptedException {
        // The phone code hash from this reply and the code the server issued for the number are
        // both needed for SignIn.
        SentCodeItem sentCode = (SentCodeItem) request(account, new SendCode(phone, 0, "", new CodeSettings(false, false, false, false, null, false, false)));
        SignIn signIn = new SignIn(new InputSignInRegularCredentials(phone, sentCode.getPhoneCodeHash(), server.loginCode(phone)));
        return (UserItem) ((AuthorizationItem) request(account, signIn)).getUser();
    }

    /**
     * Blocks for up to 10 seconds; on timeout poll returns null and so does this.
     */
    private static TlMessage request(int account, TlFunction function) throws InterruptedException {
        BlockingQueue<Object> reply = new LinkedBlockingQueue<>();
        ConnectionsManager.getInstance(account).sendRequest(function, (response, error) -> {
            // Queues the response, or the error when there is no response.
            reply.add(response != null ? response : error);
            // The callback is a Kotlin function type, so from Java it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        return (TlMessage) reply.poll(10, TimeUnit.SECONDS);
    }
}
