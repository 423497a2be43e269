/*
 * Drives one-to-one and group calls end to end against a local messenger server under Robolectric.
 * Accounts are signed in through real requests, a RemotePhone plays the other side of one-to-one
 * calls, and the tests watch call managers, screens, notifications and server state. Nearly all
 * app work runs on the main looper, so waitFor advances that looper's clock in small steps and
 * polls for a value. inBackground moves the remote phone's blocking steps off the main thread
 * while the looper keeps turning. Before each test the server starts and the choreographer is
 * paused; after each test every call is ended, the server stops and both accounts' configs are
 * cleared.
 */
package com.mimezo.call

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import android.app.Activity
import android.view.View
import com.mimezo.core.manager.LogsManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.messenger.R
import com.mimezo.messenger.voip.ScreenProximityManager
import com.mimezo.messenger.voip.VoipProjectionService
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.voip.VoipHelperBeta
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.messenger.voip.group.JoinGroupCallConfiguration
import com.mimezo.messenger.voip.p2p.service.CallService
import com.mimezo.net.schema.InputPeerChat
import com.mimezo.net.schema.PeerUser
import com.mimezo.schema.InputUserItem
import com.mimezo.tasks2.MessagesController
import com.mimezo.ui.framework.core.Response
import com.mimezo.callscreen.RatingFragment
import com.mimezo.passcode.InvalidCallLinkScreen
import com.mimezo.ui.groupcalls.GroupCallActivity
import com.mimezo.ui.groupcalls.GroupCallIncomingActivity
import com.mimezo.ui.groupcalls.GroupCallParticipantsActivity
import com.mimezo.ui.groupcalls.cells.InCallParticipantListCell
import com.mimezo.net.schema.UserItem
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.navigation.activityGroupCallParticipants
import com.mimezo.net.schema.GroupCallJoinRequestUser
import com.mimezo.net.schema.UpdateGroupCallJoinRequest
import com.mimezo.ui.views.AcceptDeclineView
import com.mimezo.calls.CallEndReason
import com.mimezo.calls.CallNotifications
import com.mimezo.calls.RingingCallManager
import com.mimezo.calls.GroupRingingCall
import com.mimezo.calls.RingingSingleState
import com.mimezo.messenger.voip.VoipRingtonePlayer
import com.mimezo.net.schema.UpdateGroupCallParticipants
import com.mimezo.tasks2.ByteUtils
import com.mimezo.ui.framework.utils.getVibrator
import messengerserver.GroupMember
import com.mimezo.ui.Components.AvatarDrawable
import com.mimezo.ui.views.AvatarImageView
import com.mimezo.ui.groupcalls.views.GroupCallControlsView
import com.mimezo.ui.groupcalls.JoinGroupCallActivity
import messengerserver.groupCalls
import org.robolectric.shadows.ShadowLog
import com.mimezo.net.TlFunction
import com.mimezo.net.TlMessage
import com.mimezo.net.schema.CodeSettings
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.InputSignInRegularCredentials
import com.mimezo.net.schema.auth.SendCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.CallLogActivity
import com.mimezo.ui.DialogsActivity
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.RateCallActivity
import com.mimezo.ui.auth.onAuthorized
import com.mimezo.ui.calls.CallActivity
import messengerserver.MessengerServer
import messengerserver.calls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSensor
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * One-to-one calls between two accounts of the app (account 0 and 1, each with its own connection)
 * through the local messenger server.
 */
@RunWith(RobolectricTestRunner::class)
class CallsTest {

    /**
     * Started afresh for each test in startServer and stopped in stopServer, so no server state
     * carries from one test to the next.
     */
    private lateinit var server: MessengerServer
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = MessengerServer.start()
        // The call screens animate without end (waves, the answer hint); frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stopServer() {
        // Calls are ended, and the looper drained so their teardown runs, before the server goes
        // away, so no call is left waiting on a stopped server.
        CallManager.endAllCalls()
        idle()
        server.stop()
        // Both accounts are cleared because several tests sign in on account 1 as well as account
        // 0.
        UserConfig.getInstance(0).clearConfig()
        UserConfig.getInstance(1).clearConfig()
    }

    @Test
    fun aCallRingsIsAnsweredFromItsNotificationConnectsAndIsRatedAfterTheOtherSideHangsUp() {
        // The returned server account carries the id and access hash the remote phone needs in
        // order to call this account.
        val amal = signIn(0, "+971500000001")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        RemotePhone(server, "+971500000002").use { badr ->
            // Badr calls Amal; her phone rings with the incoming call's notification.
            badr.call(amal.id, amal.accessHash)
            // A call manager is taken only once it is in RequestedState, which marks it as an
            // incoming call that is ringing.
            val incoming = waitFor("the incoming call") { managerOf(0)?.takeIf { it.state is RequestedState } }
            // No push comes in this app; after its 3 s wait for one the ringing shows as a notification.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // Every action of every posted notification is searched, and the one titled with the
            // answer string is taken. Its pending intent is the path the user's tap would follow.
            val answer = waitFor("the ringing notification") {
                notifications.allNotifications.flatMap { it.actions?.toList() ?: emptyList() }
                    .firstOrNull { it.title.toString() == app.getString(com.mimezo.messenger.R.string.VoipAnswerCall) }
            }

            // Answered from the notification: the call's screen opens, the keys are made and the engines meet.
            launch.newIntent(shadowOf(answer.actionIntent).savedIntent)
            // The answer intent only asks the system for CallService, and Robolectric records that
            // request without running it. startService builds and starts the service so the call
            // can go on.
            startService(CallService::class.java)
            // The call screen must hold the same manager that rang, not a new one.
            assertEquals(incoming, CallActivity._activity!!.manager)
            assertEquals(CallActivity._activity, launch.get().fragmentStack.last())
            // confirmOnceAnswered waits on the server. Run on the main thread it would block the
            // looper that delivers the answer, so it runs in the background.
            inBackground { badr.confirmOnceAnswered() }
            // greetTheOtherEngine returns whether the two engines met, and the test requires that
            // they did.
            assertTrue(inBackground { badr.greetTheOtherEngine() })
            waitFor("the call connected") { incoming.state as? ConnectedState }
            // The connected call's id must be the id of the call the remote phone placed.
            assertEquals(badr.call.id, incoming.callId)

            // Badr hangs up: the call ends and Amal is asked to rate it.
            badr.hangUp(12)
            waitFor("the call ended") { incoming.state as? Ended }
            // Each poll takes the next started activity off the queue, so intents for other
            // activities are skipped until the rating activity's intent appears.
            val rate = waitFor("the rating") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == RateCallActivity::class.java.name } }
            // The rating activity is built from the intent the app started it with, so it sees the
            // same extras.
            Robolectric.buildActivity(RateCallActivity::class.java, rate).setup()
            val dialog = ShadowDialog.getLatestDialog()
            // Index 3 picks the fourth text view showing this symbol, which is why the server
            // later expects a rating of 4.
            findText(dialog.window!!.decorView, "\u2606", 3)!!.performClick()
            findText(dialog.window!!.decorView, app.getString(com.mimezo.messenger.R.string.Send), 0)!!.performClick()
            // The rating arrives at the server asynchronously, so it is polled for rather than
            // read once.
            val rating = waitFor("the rating on the server") { server.state.calls.ratings.firstOrNull() }
            // The rating must belong to the rating account and to the call that just ended.
            assertEquals(amal.id to badr.call.id, rating.userId to rating.callId)
            assertEquals(4, rating.rating)
        }
    }

    @Test
    fun withTheNewCallsFlagOffACallGoesThroughVoIPHelperRingsTheOtherPhoneAndConnects() {
        signIn(0, "+971500000001")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        RemotePhone(server, "+971500000002").use { badr ->
            val badrId = server.state.byPhone("+971500000002")!!.id
            // The user must be in account 0's cache, and their full info loaded, before startCall
            // can be given both.
            val user = waitFor("Badr known") { MessagesController.getInstance(0).getUser(badrId) }
            MessagesController.getInstance(0).loadFullUser(user, 0, false)
            val full = waitFor("Badr's full info") { MessagesController.getInstance(0).getUserFull(badrId) }

            // Amal calls Badr on the older path: the call's screen opens and his phone rings; he answers and the engines meet.
            SharedConfig.debugEnableNewP2pCalls = false
            // The flag is changed only around the start of the call. finally restores it even if
            // startCall throws, so later tests run with the new path on.
            try {
                VoipHelperBeta.startCall(0, user, false, true, launch.get().fragmentStack.last(), full)
            } finally {
                SharedConfig.debugEnableNewP2pCalls = true
            }
            // startCall opens the call screen synchronously, so its manager can be read at once.
            val call = CallActivity._activity!!.manager
            assertEquals(CallActivity._activity, launch.get().fragmentStack.last())
            inBackground { badr.answer() }
            assertTrue(inBackground { badr.greetTheOtherEngine() })
            waitFor("the call connected") { call.state as? ConnectedState }
            assertEquals(badr.call.id, call.callId)
        }
    }

    @Test
    fun theScreenIsSharedInACallOnceTheCaptureIsAllowedAndNotWhenItIsRefused() {
        val amal = signIn(0, "+971500000001")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        RemotePhone(server, "+971500000002").use { badr ->
            badr.call(amal.id, amal.accessHash)
            val call = waitFor("the incoming call") { managerOf(0)?.takeIf { it.state is RequestedState } }
            // Answering here goes through LaunchActivity with this action and the call's id as an
            // extra, rather than through the notification.
            launch.newIntent(Intent(app, LaunchActivity::class.java).setAction("accept_incoming_group_call").putExtra("id", badr.call.id))
            inBackground { badr.confirmOnceAnswered() }
            inBackground { badr.greetTheOtherEngine() }
            waitFor("the call connected") { call.state as? ConnectedState }
            // The call screen's views are read once; the presentation item is looked up again
            // after each click.
            val views = CallActivity._activity!!.views as CallActivity.Views

            // Refused: the capture is asked for and nothing is shared.
            views.presentationMenuItem!!.performClick()
            val refused = shadowOf(launch.get()).nextStartedActivityForResult
            // The click must start the capture permission activity for a result with request code
            // 520.
            assertEquals(520, refused.requestCode)
            // A cancelled result with no data stands for the user refusing the capture.
            shadowOf(launch.get()).receiveResult(refused.intent, Activity.RESULT_CANCELED, null)
            idle()
            // After the refusal is handled, screen sharing must still be off.
            assertFalse(call.isScreenShareActive)

            // Allowed: the projection service comes to the foreground and the call shares the screen.
            views.presentationMenuItem!!.performClick()
            val allowed = shadowOf(launch.get()).nextStartedActivityForResult
            // An OK result with an empty intent stands for the capture being allowed.
            shadowOf(launch.get()).receiveResult(allowed.intent, Activity.RESULT_OK, Intent())
            startService(VoipProjectionService::class.java)
            // takeIf turns false into null, so waitFor keeps polling until sharing is active.
            waitFor("the screen shared") { call.isScreenShareActive.takeIf { it } }
            // The menu item switches to the stop text once sharing is on.
            assertEquals(app.getString(com.mimezo.messenger.R.string.VoipStopScreenSharing), views.presentationMenuItem!!.text.toString())
        }
    }

    @Test
    fun eachAccountsCallsTabListsItsCallsAndATapCallsThePersonBack() {
        val amal = signIn(0, "+971500000001")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The three call kinds as the calls tab words them, used to compare rows below.
        val (outgoing, incoming, missed) = listOf(R.string.CallMessageOutgoing, R.string.CallMessageIncoming, R.string.CallMessageIncomingMissed).map { app.getString(it) }
        // No calls yet: the tab says so.
        val empty = callsTab(launch.get())
        // The empty-state text view must exist and be visible, not just be present in the layout.
        waitFor("the empty state") { findText(empty.fragmentView, app.getString(R.string.NoCallLog), 0)?.takeIf { it.visibility == View.VISIBLE } }
        RemotePhone(server, "+971500000002").use { badr ->
            // Badr calls, Amal answers and he hangs up (she leaves the ended call's screen); he calls again and she
            // declines it from its notification.
            val first = answeredCallFrom(badr, amal, launch)
            badr.hangUp(12)
            waitFor("the call ended") { first.state as? Ended }
            // Leaving the ended call's screen returns the shell to its tabs, so later tab taps
            // reach the tab bar.
            launch.get().onBackPressed()
            badr.call(amal.id, amal.accessHash)
            // The identity check skips the first, ended manager, which may still be registered.
            waitFor("the second call") { managerOf(0)?.takeIf { it !== first && it.state is RequestedState } }
            // As in the first test, the ringing notification with its decline action is posted
            // only after the 3 s wait.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
            waitFor("the decline button") { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.flatMap { it.actions?.toList() ?: emptyList() }
                .firstOrNull { it.title.toString() == app.getString(R.string.VoipDeclineCall) } }.actionIntent.send()
            // The rows run newest first: the declined call, shown as missed, above the call that
            // was answered.
            val tab = waitFor("Amal's calls") { callsTab(launch.get()).takeIf { rows(it) == listOf("Badr Saleh" to missed, "Badr Saleh" to incoming) } }

            // A tap on a row calls Badr back: his phone rings, he answers, then hangs up.
            tap(waitFor("the top row laid out") { list(tab).getChildAt(0)?.takeIf { list(tab).getChildAdapterPosition(it) == 0 } })
            // Tapping the row opens a call screen whose manager is the new outgoing call.
            val third = waitFor("the call's screen") { (launch.get().fragmentStack.last() as? CallActivity)?.manager }
            // Here the remote phone answers a call placed by the app, so it uses answer rather
            // than confirmOnceAnswered.
            inBackground { badr.answer() }
            inBackground { badr.greetTheOtherEngine() }
            waitFor("the call connected") { third.state as? ConnectedState }
            badr.hangUp(7)
            waitFor("the call ended") { third.state as? Ended }
            launch.get().onBackPressed()
            // The callback now heads the list as outgoing, above the two earlier calls.
            waitFor("Amal's calls again") { callsTab(launch.get()).takeIf { rows(it) == listOf("Badr Saleh" to outgoing, "Badr Saleh" to missed, "Badr Saleh" to incoming) } }
        }
        // Badr's own tab, on the app's second account.
        signIn(1, "+971500000002")
        // The shell shows the selected account, so the second LaunchActivity lists account 1's
        // calls. finally switches back so later tests start on account 0.
        UserConfig.selectedAccount = 1
        try {
            val second = Robolectric.buildActivity(LaunchActivity::class.java).setup()
            // Seen from the other side, the newest call was placed by account 0 and so is
            // incoming. The two before it were placed by the remote phone and so are outgoing.
            waitFor("Badr's calls") { callsTab(second.get()).takeIf { rows(it) == listOf("Amal Haddad" to incoming, "Amal Haddad" to outgoing, "Amal Haddad" to outgoing) } }
        } finally {
            UserConfig.selectedAccount = 0
        }
    }

    @Test
    fun noiseSuppressionToggledOnTheCallScreenReachesTheCallsEngine() {
        signIn(0, "+971500000001")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        RemotePhone(server, "+971500000002").use { badr ->
            val badrId = server.state.byPhone("+971500000002")!!.id
            val user = waitFor("Badr known") { MessagesController.getInstance(0).getUser(badrId) }
            MessagesController.getInstance(0).loadFullUser(user, 0, false)
            val full = waitFor("Badr's full info") { MessagesController.getInstance(0).getUserFull(badrId) }

            // Amal calls Badr and turns noise suppression over while his phone rings: the engine made once he answers has her choice.
            VoipHelperBeta.startCall(0, user, false, true, launch.get().fragmentStack.last(), full)
            val call = CallActivity._activity!!.manager
            // RequestedState2 is the state the test waits for while the callee's phone rings.
            waitFor("the call ringing") { call.state as? RequestedState2 }
            (CallActivity._activity!!.views as CallActivity.Views).noiseMenuItem!!.performClick()
            // The flag is read after the click, so the expected log line matches whatever the
            // click left it as, whichever way it started.
            val chosen = "noise suppression " + if (com.mimezo.messenger.SharedConfig.noiseSupression) "on" else "off"
            inBackground { badr.answer() }
            inBackground { badr.greetTheOtherEngine() }
            waitFor("the call connected") { call.state as? ConnectedState }
            // The engine writes to a log file found by the call id. The line with the chosen
            // setting must be in it once the engine exists.
            assertTrue(File(LogsManager.getLogFilePath(call.callId, false)!!).readLines().contains(chosen))

            // Turned over again in the call, it reaches the running engine.
            (CallActivity._activity!!.views as CallActivity.Views).noiseMenuItem!!.performClick()
            val reported = "noise suppression " + if (com.mimezo.messenger.SharedConfig.noiseSupression) "on" else "off"
            // Only the last line is compared, so an earlier line with the same text cannot satisfy
            // the wait.
            waitFor("the engine's report") { File(LogsManager.getLogFilePath(call.callId, false)!!).readLines().lastOrNull()?.takeIf { it == reported } }
        }
    }

    @Test
    fun aCallHeldAtTheEarFromItsStartTurnsTheScreenOff() {
        // A call's proximity manager, activated with the earpiece; the first reading is already near.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        // With a maximum range of 5, a reading of 0 is below it and so counts as near.
        shadowOf(sensor).setMaximumRange(5f)
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(sensor)
        val proximity = ScreenProximityManager()
        proximity.activate()
        // The near reading is delivered right after activate, as the first event the manager's
        // listener receives.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(0f)).setTimestamp(0L).build())
        // The latest wake lock must be held after a near reading.
        assertTrue(ShadowPowerManager.getLatestWakeLock()!!.isHeld)
        // Deactivating unregisters the manager, so it does not outlive this test.
        proximity.deactivate()
    }

    @Test
    fun aCallServiceStartedAfterTheLastOneWasDestroyedTakesItsPlace() {
        // Cleared so that an instance left by another test cannot satisfy the identity check
        // below.
        CallService.instance = null
        val start = Intent().putExtra("account", 0)
        // The first service goes through create, startCommand and destroy before the second is
        // created.
        Robolectric.buildService(CallService::class.java, start).create().startCommand(0, 1).destroy()
        val next = Robolectric.buildService(CallService::class.java, start).create().startCommand(0, 1).get()
        // After the first service was destroyed, the newer service must be the one
        // CallService.instance refers to.
        assertSame(next, CallService.instance)
        // Cleared again so the next test starts without a service instance.
        CallService.instance = null
    }

    @Test
    fun theCallsLogIsUploadedWhenTheServerAsksForIt() {
        val amal = signIn(0, "+971500000001")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // With this server flag set, the server asks the app for the call's log after the call.
        server.state.calls.wantLogs = true
        RemotePhone(server, "+971500000002").use { badr ->
            answeredCallFrom(badr, amal, launch)
            badr.hangUp(5)
            // The log appears on the server's record of the call only after the upload finishes,
            // so it is polled for.
            val log = waitFor("the call's log on the server") { server.state.calls.calls[badr.call.id]!!.log }
            // The upload is a zip archive whose first entry is logs.txt, and the text must include
            // "connected".
            val zip = java.util.zip.ZipInputStream(log.inputStream())
            assertEquals("logs.txt", zip.nextEntry!!.name)
            assertTrue(String(zip.readBytes()).contains("connected"))
        }
    }

    @Test
    fun aCallToSomeoneTheServerDoesNotKnowEndsAsRequestingFailed() {
        signIn(0, "+971500000001")

        // The double bang only requires that initiate returns a call. Its failure comes later,
        // asynchronously.
        CallManager.initiate(0, InputUserItem(424242L, 1L), false)!!

        // The call's end is known from its log event under the msgr tag, which carries the end
        // reason as JSON.
        waitFor("the call ended") { ShadowLog.getLogsForTag("msgr").firstOrNull { it.msg.startsWith("event call (account 0)") } }
        val end = ShadowLog.getLogsForTag("msgr").first { it.msg.startsWith("event call (account 0)") }.msg
        assertTrue(end, end.contains("\"end_reason\":\"RequestingFailed\""))
        // Nothing reached the server's call records, since the requesting step failed.
        assertTrue(server.state.calls.calls.isEmpty())
        // takeIf turns false into null, so the wait lasts until no call is active.
        waitFor("no call active") { CallManager.hasActiveCall().not().takeIf { it } }
        assertEquals(null, CallManager.getActiveCall())
    }

    @Test
    fun aGroupCallStartedFromTheChatIsJoinedByAnotherMemberWhoRaisesAHandAndLeaves() {
        signIn(0, "+971500000001")
        signIn(1, "+971500000002")
        // The seeded chat is found by its title. The app addresses the chat by its negated id.
        val room = server.state.rooms.values.first { it.title == "Weekend plans" }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The chat must be in account 0's cache before a call can be started from it.
        waitFor("the chat known") { MessagesController.getInstance(0).getChat(room.id) }

        // Amal starts the chat's call from its join screen.
        VoipHelperBeta.startOrJoinGroupCall(0, -room.id, launch.get().fragmentStack.last())
        // startOrJoinGroupCall shows the join screen first and does not start the call straight
        // away.
        assertTrue(launch.get().fragmentStack.last() is JoinGroupCallActivity)
        // The continue button starts the call.
        waitFor("the start form") { launch.get().findViewById<View>(com.mimezo.messenger.R.id.groupStartContinueButton) }.performClick()
        val screen = waitFor("the call's screen") { launch.get().fragmentStack.last() as? GroupCallActivity }
        val amalCall = screen.manager
        // A single member means only the starting account is in the call on the server.
        waitFor("Amal in the call") { server.state.groupCalls.calls.values.firstOrNull { it.roomId == room.id && it.members.size == 1 } }

        // Badr joins the same call from his account.
        var badrCall: GroupCallManager? = null
        // The second account joins through the manager API rather than a screen. An error response
        // would fail the cast to Response.Ok.
        GroupCallManager.createOrJoin(1, ConnectionsManager.generateClassGuid(), InputPeerChat(room.id), false,
            JoinGroupCallConfiguration(false, AudioDevice.Earpiece)) { result -> badrCall = (result as Response.Ok).result as GroupCallManager }
        waitFor("Badr joined") { badrCall?.takeIf { it.currentState is GroupCallManager.State.InCall } }
        // The participants list on the first account's screen must grow to two.
        waitFor("two in Amal's call") { participantsShown(screen).takeIf { it == 2 } }

        // Badr raises his hand; Amal's side sees it. Then he leaves.
        badrCall!!.toggleRaiseHand()
        val badr = server.state.byPhone("+971500000002")!!
        // A non-null raiseHandRating on the joining member marks the raised hand as the first
        // account sees it.
        waitFor("the raised hand") { amalCall.participants.participants.firstOrNull { (it.peer as? PeerUser)?.userId == badr.id && it.raiseHandRating != null } }
        badrCall!!.leave()
        waitFor("one in Amal's call") { participantsShown(screen).takeIf { it == 1 } }
        // After the leave, the server's member list holds only the first account.
        assertEquals(listOf(server.state.byPhone("+971500000001")!!.id), server.state.groupCalls.calls.values.first { it.roomId == room.id }.members.keys.toList())
        // The call is dropped as its discard would, so the next test starts the chat's call anew.
        amalCall.onGroupCallDiscarded()
    }

    @Test
    fun aGroupCallLeftFromItsScreenAsksForARatingAndALikeReachesTheServer() {
        signIn(0, "+971500000001")
        val room = server.state.rooms.values.first { it.title == "Weekend plans" }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        waitFor("the chat known") { MessagesController.getInstance(0).getChat(room.id) }
        VoipHelperBeta.startOrJoinGroupCall(0, -room.id, launch.get().fragmentStack.last())
        waitFor("the start form") { launch.get().findViewById<View>(com.mimezo.messenger.R.id.groupStartContinueButton) }.performClick()
        val screen = waitFor("the call's screen") { launch.get().fragmentStack.last() as? GroupCallActivity }
        val call = waitFor("Amal in the call") { server.state.groupCalls.calls.values.firstOrNull { it.roomId == room.id && it.members.size == 1 } }

        // Amal ends it for herself (End, then Leave call): the call's screen gives way to the rating screen.
        (screen.views as GroupCallActivity.Views).controlsView.getViewOfType(GroupCallControlsView.ActionType.End)!!.performClick()
        // End opens a dialog; its LeaveCall option leaves the call for this account only.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(com.mimezo.messenger.R.string.LeaveCall), 0)!!.performClick()
        val rating = waitFor("the rating screen") { launch.get().fragmentStack.last() as? RatingFragment }
        // The rating screen is for the call that was just left.
        assertEquals(screen.manager.callId, rating.callId)

        // A like is sent to the server as the call's rating, and the screen closes.
        launch.get().findViewById<View>(com.mimezo.messenger.R.id.rateLikeButton)!!.performClick()
        // The server records the rating as an event line, so the line is polled for and then
        // checked for the call id and the like.
        val event = waitFor("the rating on the server") { server.state.events.firstOrNull { it.startsWith("group_call_rate ") } }
        assertTrue(event, event.contains("\"call_id\":${call.id}") && event.contains("\"rate\":\"like\""))
        // The rating screen is gone from the top of the stack once the like is sent.
        assertFalse(launch.get().fragmentStack.last() is RatingFragment)
        // The call, left empty, is dropped as its discard would, so the next test starts the chat's call anew.
        screen.manager.onGroupCallDiscarded()
    }

    @Test
    fun aCallLinkTheServerDoesNotKnowOpensTheInvalidLinkScreen() {
        signIn(0, "+971500000001")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // A call link the local server has no call for.
        VoipHelperBeta.joinGroupCall(launch.get().fragmentStack.last(), "https://127.0.0.1/call/5eed")
        waitFor("the start form") { launch.get().findViewById<View>(com.mimezo.messenger.R.id.groupStartContinueButton) }.performClick()
        val screen = waitFor("the invalid-link screen") { launch.get().fragmentStack.last() as? InvalidCallLinkScreen }
        // isShown requires the title and all of its parents to be visible, not just present.
        assertTrue(findText(screen.fragmentView, app.getString(com.mimezo.messenger.R.string.CallLinkNotValidTitle), 0)!!.isShown)
    }

    @Test
    fun aRingingGroupCallOpensItsIncomingScreenWithTheChatsAvatar() {
        signIn(0, "+971500000001")
        val room = server.state.rooms.values.first { it.title == "Weekend plans" }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        waitFor("the chat known") { MessagesController.getInstance(0).getChat(room.id) }
        RemotePhone(server, "+971500000002").use { badr ->
            // Badr starts the chat's call, ringing its members: Amal's phone rings, and the ring opens its screen.
            badr.ringGroupCall(InputPeerChat(room.id))
            // The ring reaches account 0 as a ringing call found by the account and the chat's id.
            val ringing = waitFor("the ring") { RingingCallManager.findRingingCall(0, room.id) }
            // The open-call intent built for the ring is delivered as its notification would
            // deliver it.
            launch.newIntent(CallNotifications.createOpenCallIntent(app, ringing))
            val screen = waitFor("the incoming screen") { launch.get().fragmentStack.last() as? GroupCallIncomingActivity }
            // The chat's name and its avatar (its initials, as this device holds no photo of it).
            assertTrue(findText(screen.fragmentView!!, "Weekend plans", 0) != null)
            // With no photo, the avatar falls back to initials. WP are the initials of the chat's
            // two words.
            assertTrue(views(screen.fragmentView!!).any { ((it as? AvatarImageView)?.drawable as? AvatarDrawable)?.initials == "WP" })
            // Declined, so the next test starts the chat's call anew.
            RingingCallManager.onDiscard(0, room.id, CallEndReason.Decline)
            // The safe call covers a ring that never became an active call on this device.
            GroupCallManager.getActiveCallByChatId(0, room.id)?.onGroupCallDiscarded()
        }
    }

    @Test
    fun aTapOnTheRingingScreensButtonWithoutASwipeNeitherAnswersNorDeclines() {
        signIn(0, "+971500000001")
        val room = server.state.rooms.values.first { it.title == "Weekend plans" }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        waitFor("the chat known") { MessagesController.getInstance(0).getChat(room.id) }
        RemotePhone(server, "+971500000002").use { badr ->
            badr.ringGroupCall(InputPeerChat(room.id))
            val ringing = waitFor("the ring") { RingingCallManager.findRingingCall(0, room.id) }
            launch.newIntent(CallNotifications.createOpenCallIntent(app, ringing))
            val screen = waitFor("the incoming screen") { launch.get().fragmentStack.last() as? GroupCallIncomingActivity }
            // The button takes touches once drawn; a tap on it, with no swipe up or down, decides nothing.
            try {
                // single fails unless exactly one such view exists. A width above 0 means it has
                // been laid out.
                val button = waitFor("the button laid out") { views(screen.fragmentView!!).single { it is AcceptDeclineView }.takeIf { it.width > 0 } }
                // Drawing into an off-screen bitmap gives the button the drawn state it needs
                // before it takes touches.
                button.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(button.width, button.height, android.graphics.Bitmap.Config.ARGB_8888)))
                // A down and up at the same point, 50 ms apart, with no movement between them.
                tap(button)
                // The incoming screen is still on top, and the same ringing call is still
                // registered.
                assertSame(screen, launch.get().fragmentStack.last())
                assertSame(ringing, RingingCallManager.findRingingCall(0, room.id))
            } finally {
                // In finally, so the chat's ring and call are cleared even when an assertion
                // fails.
                RingingCallManager.onDiscard(0, room.id, CallEndReason.Decline)
                GroupCallManager.getActiveCallByChatId(0, room.id)?.onGroupCallDiscarded()
            }
        }
    }

    @Test
    fun theRingingScreensButtonOnceTouchedStaysInPlaceWhenMeasuredAgain() {
        signIn(0, "+971500000001")
        val room = server.state.rooms.values.first { it.title == "Weekend plans" }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        waitFor("the chat known") { MessagesController.getInstance(0).getChat(room.id) }
        RemotePhone(server, "+971500000002").use { badr ->
            badr.ringGroupCall(InputPeerChat(room.id))
            val ringing = waitFor("the ring") { RingingCallManager.findRingingCall(0, room.id) }
            launch.newIntent(CallNotifications.createOpenCallIntent(app, ringing))
            val screen = waitFor("the incoming screen") { launch.get().fragmentStack.last() as? GroupCallIncomingActivity }
            try {
                val button = waitFor("the button laid out") { views(screen.fragmentView!!).single { it is AcceptDeclineView }.takeIf { it.width > 0 } } as AcceptDeclineView
                button.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(button.width, button.height, android.graphics.Bitmap.Config.ARGB_8888)))
                // The touch stops the demo and the drag holds the button at rest; a new measure pass, as
                // a parent's layout change makes, leaves it there with its labels shown.
                val x = button.width / 2f
                // The touch lands at 60 % of the height. The move goes up by the touch slop plus 1
                // pixel, just past the slop, so it counts as a drag. For example, with a slop of 8
                // and a height of 100, the touch goes down at y 60 and moves to y 51.
                val y = button.height * 0.6f
                val time = android.os.SystemClock.uptimeMillis()
                // The button must take the down event for the following move to reach it.
                assertTrue(button.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0)))
                button.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_MOVE, x, y - android.view.ViewConfiguration.get(app).scaledTouchSlop - 1, 0))
                button.requestLayout()
                // Measuring again at the button's exact current size stands in for a parent's
                // layout pass.
                button.measure(View.MeasureSpec.makeMeasureSpec(button.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(button.height, View.MeasureSpec.EXACTLY))
                // upTextAlpha of exactly 1 means the labels are fully shown after the measure.
                assertEquals(1f, button.computeColors().upTextAlpha, 0f)
            } finally {
                RingingCallManager.onDiscard(0, room.id, CallEndReason.Decline)
                GroupCallManager.getActiveCallByChatId(0, room.id)?.onGroupCallDiscarded()
            }
        }
    }

    @Test
    fun aRequestToJoinTheCallIsListedAsPendingOnItsParticipantsScreen() {
        signIn(0, "+971500000001")
        val room = server.state.rooms.values.first { it.title == "Weekend plans" }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        waitFor("the chat known") { MessagesController.getInstance(0).getChat(room.id) }
        VoipHelperBeta.startOrJoinGroupCall(0, -room.id, launch.get().fragmentStack.last())
        waitFor("the start form") { launch.get().findViewById<View>(com.mimezo.messenger.R.id.groupStartContinueButton) }.performClick()
        val screen = waitFor("the call's screen") { launch.get().fragmentStack.last() as? GroupCallActivity }
        waitFor("Amal in the call") { server.state.groupCalls.calls.values.firstOrNull { it.roomId == room.id && it.members.size == 1 } }
        // The participants screen is opened on top of the call screen for the same manager.
        screen.presentFragment(activityGroupCallParticipants(screen.manager))
        val participants = waitFor("the participants screen") { launch.get().fragmentStack.last() as? GroupCallParticipantsActivity }
        val list = (participants.views as GroupCallParticipantsActivity.Views).listView
        // The row count before the request, so the test can check what the request adds.
        val rows = list.adapter!!.itemCount

        // Badr asks to join, as the server's update tells it: a pending section with his request is added.
        val badr = server.state.byPhone("+971500000002")!!
        // The update is fed straight to the manager, as the server's push would arrive. The
        // request's second field is given as 0.
        GroupCallManager.onUpdate(0, UpdateGroupCallJoinRequest(screen.manager.inputGroupCall, GroupCallJoinRequestUser(PeerUser(badr.id), 0)))
        idle()
        // Two rows are added: the pending section and the request in it.
        assertEquals(rows + 2, list.adapter!!.itemCount)
        screen.manager.onGroupCallDiscarded()
    }

    @Test
    fun aParticipantWhoseJoinWasMissedIsFetchedOnceTheVersionGapIsSeen() {
        signIn(0, "+971500000001")
        val room = server.state.rooms.values.first { it.title == "Weekend plans" }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        waitFor("the chat known") { MessagesController.getInstance(0).getChat(room.id) }
        VoipHelperBeta.startOrJoinGroupCall(0, -room.id, launch.get().fragmentStack.last())
        waitFor("the start form") { launch.get().findViewById<View>(com.mimezo.messenger.R.id.groupStartContinueButton) }.performClick()
        val screen = waitFor("the call's screen") { launch.get().fragmentStack.last() as? GroupCallActivity }
        val call = waitFor("Amal in the call") { server.state.groupCalls.calls.values.firstOrNull { it.roomId == room.id && it.members.size == 1 } }
        // The manager's own participant entry must exist before a version gap can be measured from
        // its list.
        waitFor("Amal listed") { screen.manager.participants.self }

        // Badr joins, but the update telling of it is lost; the next one comes two versions on.
        val badr = server.state.byPhone("+971500000002")!!
        // The member is added only to the server's state, so no update about the join reaches the
        // app.
        call.members[badr.id] = GroupMember(badr.id, 4242, true, call.date)
        // An update with no participants and a version two past the current one leaves a gap of
        // one missed version.
        GroupCallManager.onUpdate(0, UpdateGroupCallParticipants(screen.manager.inputGroupCall, ArrayList(), screen.manager.participants.version + 2))
        // The gap makes the manager fetch participants from the server, which brings in the new
        // member.
        waitFor("Badr fetched") { screen.manager.participants.getByUserId(badr.id) }
        screen.manager.onGroupCallDiscarded()
    }

    @Test
    fun clearingAnotherCallLeavesTheRingingCallsRingtoneOn() {
        // A ringtone player for account 0, already playing.
        val player = VoipRingtonePlayer(0).apply { play() }
        // The state rings call 5. Call 6 is removed, which is a different call.
        RingingSingleState(GroupRingingCall(0, 1, 5L), player).removeCall(0, 6L)
        val drained = CountDownLatch(1)
        // The runnable goes to the back of the call queue. When it runs, any work the removal
        // posted before it has run too.
        ByteUtils.callQueue.postRunnable { drained.countDown() }
        assertTrue(drained.await(5, TimeUnit.SECONDS))
        // The vibrator must still be vibrating, which shows the ringing call's ringtone was not
        // stopped.
        assertTrue(shadowOf(app.getVibrator()).isVibrating)
        player.stop()
    }

    @Test
    fun aParticipantRowLastShowingTheOwnUserLeavesRoomForTheOptionsButtonOnceItShowsSomeoneElse() {
        val cell = InCallParticipantListCell(app, null)
        val self = UserItem().copy(self = true, id = 1L, firstName = "Amal")
        val other = UserItem().copy(id = 2L, firstName = "Badr")
        // The room the options button takes: 28 dp plus an 8 dp gap.
        val button = 28.getDp() + 8.getDp()
        // Looks up the title by its text and reads its right margin from the cell's frame layout
        // params.
        fun titleMargin(title: String) = (findText(cell, title, 0)!!.layoutParams as android.widget.FrameLayout.LayoutParams).rightMargin

        // The own user shows no options button, so the title keeps only its 16 dp margin.
        cell.set("Amal", null, self)
        assertEquals(16.getDp(), titleMargin("Amal"))
        // The row is rebound with a subtitle, so its title is laid out anew: beside the button now shown.
        cell.set("Badr", "speaking", other)
        assertEquals(16.getDp() + button, titleMargin("Badr"))
        // Rebound in the same two-line form, the margins follow the button as well.
        cell.set("Amal", "speaking", self)
        assertEquals(16.getDp(), titleMargin("Amal"))
        cell.set("Badr", "listening", other)
        assertEquals(16.getDp() + button, titleMargin("Badr"))
    }

    /**
     * The view and all its descendants in depth-first order, the view itself first.
     */
    private fun views(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shell's calls tab, shown again from the tab bar (so it asks for its log again). */
    private fun callsTab(activity: LaunchActivity): CallLogActivity {
        // Tapping Chats and then Calls leaves the calls tab and shows it again, so it reloads its
        // log.
        tap(waitFor("the tab bar") { activity.findViewById(R.id.NavChats) })
        tap(waitFor("the tab bar") { activity.findViewById(R.id.NavCalls) })
        return waitFor("the calls tab") { activity.fragmentStack.last() as? CallLogActivity }
    }

    /** The calls tab's rows: the person and the kind of call. */
    private fun rows(tab: CallLogActivity): List<Pair<String, String>> {
        val list = list(tab)
        // Only the rows laid out now are read, each expected to be a DialogRow; a row of another
        // type fails the cast.
        return (0 until list.childCount).map { list.getChildAt(it) as DialogsActivity.DialogRow }.map { it.titleView.text.toString() to it.messageView.text.toString() }
    }

    /**
     * The calls tab's list is the first child of its fragment view.
     */
    private fun list(tab: CallLogActivity) = (tab.fragmentView as android.view.ViewGroup).getChildAt(0) as RecyclerView

    /**
     * The coordinates are the view's middle in its parent's space, because the events go to the
     * parent. The down and up are 50 ms apart.
     */
    private fun tap(view: View) {
        val parent = view.parent as View
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** [badr] calls Amal, whose app answers; returns her call once the engines have met. */
    private fun answeredCallFrom(badr: RemotePhone, amal: messengerserver.Account, launch: org.robolectric.android.controller.ActivityController<LaunchActivity>): CallManager2 {
        // Recording permission is granted here so the callers need not grant it first.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        badr.call(amal.id, amal.accessHash)
        // Only a manager in RequestedState is taken, as in the first test.
        val call = waitFor("the incoming call") { managerOf(0)?.takeIf { it.state is RequestedState } }
        // Answered through the launch intent's accept action with the call's id, as in the
        // screen-sharing test.
        launch.newIntent(Intent(app, LaunchActivity::class.java).setAction("accept_incoming_group_call").putExtra("id", badr.call.id))
        inBackground { badr.confirmOnceAnswered() }
        inBackground { badr.greetTheOtherEngine() }
        waitFor("the call connected") { call.state as? ConnectedState }
        return call
    }

    /**
     * Counts the adapter's items, not the rows laid out on screen.
     */
    private fun participantsShown(screen: GroupCallActivity) =
        (screen.views as GroupCallActivity.Views).participantsView.listView.adapter!!.itemCount

    /** Starts the service the app asked the system for, as the system would. */
    private fun startService(service: Class<out android.app.Service>) {
        // Each poll takes the next started service off the queue until one for this class appears.
        val intent = waitFor("${service.simpleName} started") { shadowOf(app).nextStartedService?.takeIf { it.component?.className == service.name } }
        // The service is created and started with the intent the app sent, as the system would
        // start it.
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
    }

    /** Runs [work] off the main thread (the other phone waits on the server) while the main looper keeps turning. */
    private fun <T> inBackground(work: () -> T): T {
        // supplyAsync runs the work on the common pool. waitFor keeps turning the main looper
        // until the future is done. get rethrows a failure of the work wrapped in an
        // ExecutionException, and a null result would never end the wait.
        val result = java.util.concurrent.CompletableFuture.supplyAsync(work)
        return waitFor("the other phone") { if (result.isDone) result.get() else null }
    }

    /**
     * The first call manager for the account, taken from the registry keyed by call id. A stale
     * ended manager can match, which is why callers also check its state.
     */
    private fun managerOf(account: Int): CallManager2? =
        CallManager2.managersByCallId.values.map { it as CallManager2 }.firstOrNull { it.accountId == account }

    /** The [index]th text view (in the tree's order) showing [text]. */
    private fun findText(view: android.view.View, text: String, index: Int): android.view.View? {
        val found = ArrayList<android.view.View>()
        fun walk(v: android.view.View) {
            // Matches only exact, whole text, compared after conversion to a string.
            if (v is TextView && v.text.toString() == text) found += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        // Null when fewer than index plus 1 views match.
        return found.getOrNull(index)
    }

    /** Signs the seeded account in on [account] as the code screen does. */
    private fun signIn(account: Int, phone: String): messengerserver.Account {
        // The code is sent first, because sign-in needs the phone code hash the server returns.
        val sent: SentCodeItem = call(account, SendCode(phone, 0, "", CodeSettings()))
        // The login code is taken from the local server, since no text message is sent.
        val auth: AuthorizationItem = call(account, SignIn(InputSignInRegularCredentials(phone, sent.phoneCodeHash, server.loginCode(phone)!!)))
        onAuthorized(account, auth.user, false, true)
        idle()
        // The server's record of the account, with the id and access hash that calls need.
        return server.state.byPhone(phone)!!
    }

    private fun <T : TlMessage> call(account: Int, request: TlFunction): T {
        val latch = CountDownLatch(1)
        var result: TlMessage? = null
        // The callback runs on a connection thread, so the latch hands its response over to the
        // test thread.
        ConnectionsManager.getInstance(account).sendRequest(request, { response, _ ->
            result = response
            latch.countDown()
        })
        // The wait fails after 10 s with no response. An error response is returned as it is and
        // then fails the cast in the caller.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /** Waits for [value], the main looper's clock moving on 10 ms a turn (for the app's delayed work). */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        // Up to 500 turns, each moving the looper's clock by 10 ms and sleeping 20 ms in real
        // time. That is 5 s of looper time and at least 10 s of wall time before the wait fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            // The first non-null value ends the wait and is returned from waitFor itself.
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
        // fail is a void Java method, so Kotlin does not know it throws. The throw gives the
        // function a result type and is never reached.
        throw IllegalStateException()
    }

    /**
     * Runs everything due on the main looper now, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
