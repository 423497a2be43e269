/*
 * Drives the app under Robolectric against a local messenger server, to check push-triggered
 * background sync and push token registration. start installs a WorkManager built for this test's
 * application, and stop shuts the server down and clears the selected account's config. Each test
 * signs in through real auth requests sent by call. It then uses waitFor, which idles the main
 * looper between checks, to wait on app state. In the push path the server builds a payload, the
 * test hands it to FcmPushListenerService, and the outcome is watched as a posted notification and
 * the state of the unique work SyncWorker0.
 */
package com.mimezo.messenger.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.messaging.RemoteMessage
import com.mimezo.net.TlFunction
import com.mimezo.push.PushProvider
import com.mimezo.net.TlMessage
import com.mimezo.net.schema.CodeSettings
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.InputSignInRegularCredentials
import com.mimezo.net.schema.auth.SendCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.net.schema.updates.GetState
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.DialogsActivity
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.auth.onAuthorized
import messengerserver.MessengerServer
import messengerserver.Msg
import messengerserver.now
import messengerserver.pushPayload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Push and background sync against the local messenger server: a push the push service delivers while the app is
 * in the background has the sync worker fetch the message it tells of, which shows as a notification; the
 * network sleeps again until the app is opened. A new push token is registered with the server; a push that can't be
 * read starts no work.
 */
@RunWith(RobolectricTestRunner::class)
class PushSyncTest {

    private lateinit var server: MessengerServer
    /**
     * A getter rather than a stored value, so it always returns the application Robolectric set up
     * for the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = MessengerServer.start()
        // A WorkManager of this test's app (work-testing's helper does the same; statics outlive a test here).
        val configuration = Configuration.Builder().build()
        // setDelegate replaces the process-wide instance that WorkManager.getInstance returns. As
        // a result, state() below queries this test's work and not work left by an earlier test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    @After
    fun stop() {
        server.stop()
        // Clears the signed-in account so the next test signs in from an empty config.
        UserConfig.getInstance(UserConfig.selectedAccount).clearConfig()
    }

    @Test
    fun aPushHasTheSyncWorkerFetchTheMessageAndShowIt() {
        val amal = signIn("+971500000001")
        val badr = server.state.byPhone("971500000002")!!
        // The app is opened, then left: no screen is shown and its network sleeps.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The chat list has to be on top and its dialogs loaded before the app is sent to the
        // background.
        waitFor("the chat list") { launch.get().fragmentStack.last() is DialogsActivity && dialogsLoaded() }
        // The reply is discarded; call only returns once the server has answered, so this is a
        // completed round trip on the open connection.
        call<TlMessage>(GetState)
        launch.pause().stop()
        // Pauses the connection as the backgrounded app would; the wait below confirms it has left
        // the connected state.
        ConnectionsManager.getInstance(UserConfig.selectedAccount).pauseNetwork(true, false)
        waitFor("the network to sleep") { ConnectionsManager.getInstance(UserConfig.selectedAccount).connectionState != ConnectionsManager.ConnectionStateConnected }

        // Badr writes; no connection of Amal's takes it, so the push service delivers the server's push.
        val payload = synchronized(server.state) {
            val message = Msg(server.state.newMessageId(), badr.id, amal.id, "Are you coming?", now(), null)
            server.state.store(message)
            server.state.pushPayload(amal, message)
        }
        // The bundle has the shape RemoteMessage reads: the payload under p, plus the google.*
        // keys a Firebase message carries.
        val push = Bundle().apply {
            putString("p", payload)
            putString("google.message_id", "m1")
            putLong("google.sent_time", System.currentTimeMillis())
            putString("google.priority", "high")
        }
        // Robolectric builds and creates the service so it has a context. The message is then
        // handed to it directly, as the push service would deliver it.
        Robolectric.buildService(FcmPushListenerService::class.java).create().get().onMessageReceived(RemoteMessage(push))

        waitFor("the notification") { notification("Are you coming?") != null }
        // The notification title is the sending account's display name.
        assertEquals("Badr Saleh", notification("Are you coming?")!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        waitFor("the sync's end") { state("SyncWorker0") == WorkInfo.State.SUCCEEDED }
        // Even after the work has succeeded, the connection is still not connected, so the sync
        // did not leave the network awake.
        assertTrue(ConnectionsManager.getInstance(UserConfig.selectedAccount).connectionState != ConnectionsManager.ConnectionStateConnected)

        // Opened again, the app's network is up again.
        launch.restart().resume()
        // Restarting and resuming the activity must bring the connection back to connected.
        waitFor("the network") { ConnectionsManager.getInstance(UserConfig.selectedAccount).connectionState == ConnectionsManager.ConnectionStateConnected }
    }

    @Test
    fun aNewTokenIsRegisteredAndAnUnreadablePushStartsNoWork() {
        val amal = signIn("+971500000001")
        val service = Robolectric.buildService(FcmPushListenerService::class.java).create().get()
        service.onNewToken("token-1")
        // The stored token is read under the server's lock, as every access to its state in these
        // tests is.
        waitFor("the token at the server") { synchronized(server.state) { amal.pushTokens[PushProvider.Firebase.pushType] == "token-1" } }

        // The p field holds text that is not a push payload, so the service must not enqueue the
        // sync.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("p", "not a push") }))
        // This is checked without waiting. No unique work by that name exists, so state() returns
        // null rather than a failed or cancelled state.
        assertEquals(null, state("SyncWorker0"))
    }

    private fun dialogsLoaded() =
        com.mimezo.tasks2.MessagesController.getInstance(UserConfig.selectedAccount).dialogsLoaded

    /**
     * firstOrNull gives null when no work was ever enqueued under that unique name.
     */
    private fun state(work: String): WorkInfo.State? =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(work).get().firstOrNull()?.state

    /**
     * Returns the first posted notification whose text equals the given text, or null if none
     * does.
     */
    private fun notification(text: String): Notification? =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text }

    /**
     * Runs the real send-code and sign-in requests, then the app's post-login handling, and
     * returns the server's account for that phone.
     */
    private fun signIn(phone: String): messengerserver.Account {
        val sent: SentCodeItem = call(SendCode(phone, 0, "", CodeSettings()))
        // The sign-in uses the code the server issued for that phone, read directly from the
        // server.
        val auth: AuthorizationItem = call(SignIn(InputSignInRegularCredentials(phone, sent.phoneCodeHash, server.loginCode(phone)!!)))
        // Hands the authorized user to the app's post-login path. Idling then lets that path's
        // main-thread work run before returning.
        onAuthorized(UserConfig.selectedAccount, auth.user, false, true)
        idle()
        return server.state.byPhone(phone)!!
    }

    private fun <T : TlMessage> call(request: TlFunction): T {
        val latch = CountDownLatch(1)
        var result: TlMessage? = null
        // The callback may run on another thread. The latch makes the result visible to this
        // thread and bounds the wait to ten seconds.
        ConnectionsManager.getInstance(UserConfig.selectedAccount).sendRequest(request, { response, _ ->
            result = response
            latch.countDown()
        })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        // The cast is unchecked. A reply of another type, or null, fails only where the caller
        // first uses it as T.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Each of up to 500 rounds idles the main looper, checks, and sleeps 20 ms. That gives about
     * ten seconds before failing with the given description.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
