/*
 * Drives the devices screen end to end under Robolectric, against an in-process messenger server
 * that is started before each test and stopped after it. Each test signs phones into numbered
 * account slots with real requests on each slot's connection. It then builds the launch activity,
 * taps through the settings tab into the devices screen, and acts on its rows and dialogs. tap,
 * rowWith and click drain the main looper after acting, while waitFor polls because server replies
 * arrive on other threads. Assertions check both the visible rows and the server's session table
 * for the user.
 */
package com.mimezo.ui.sessions

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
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
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.auth.onAuthorized
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.AppButtonView
import messengerserver.MessengerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The devices of an account against the local messenger server: three signed-in devices (three
 * account slots of one run, each its own connection) are listed; one is terminated, then all others.
 */
@RunWith(RobolectricTestRunner::class)
class SessionsTest {

    private lateinit var server: MessengerServer

    @Before
    fun startServer() {
        server = MessengerServer.start()
    }

    @After
    fun stopServer() {
        server.stop()
        // The tests sign into slots 0, 1 and 2 only. Clearing those, reselecting slot 0 and
        // emptying the push string keeps the state held by the getInstance singletons from
        // reaching the next test.
        UserConfig.selectedAccount = 0
        UserConfig.getInstance(0).clearConfig()
        UserConfig.getInstance(1).clearConfig()
        UserConfig.getInstance(2).clearConfig()
        SharedConfig.pushString = ""
    }

    @Test
    fun oneOtherDeviceIsTerminatedThenAllOthers() {
        // signIn selects each slot as it goes, so signing in from 2 down to 0 leaves slot 0
        // selected when the launch activity is built.
        signIn(2, "+971500000003")
        signIn(1, "+971500000003")
        signIn(0, "+971500000003")
        val carmen = server.state.byPhone("971500000003")!!
        // One phone on three slots gives one user three server sessions. The terminations below
        // count this down from 3 to 2 to 1.
        assertEquals(3, server.state.sessions.values.count { it.userId == carmen.id })

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val others = activity.getString(R.string.OtherSessions)
        tap(activity.findViewById(R.id.NavSettings)!!)
        // The first RecyclerListView in the top fragment's view tree, depth first, is taken as the
        // settings list.
        val settingsList = lists(activity.fragmentStack.last().fragmentView!!).first()
        // Below the three accounts' rows: the list is scrolled to it.
        waitFor("the devices row") { rowWith(settingsList, activity.getString(R.string.Devices)) != null || settingsList.scrollBy(0, 100).let { false } }
        tap(rowWith(settingsList, activity.getString(R.string.Devices))!!)
        // The cast fails the test if the row opened any screen other than the devices screen.
        val sessions = activity.fragmentStack.last() as SessionsActivity
        val list = lists(sessions.fragmentView!!).first()
        waitFor("this device") { rowWith(list, activity.getString(R.string.CurrentSession)) != null }
        // scrollBy returns Unit, so .let { false } makes a miss scroll 100 px and report false.
        // waitFor then keeps polling until the row is among the attached children.
        waitFor("the other devices") { rowWith(list, others) != null || list.scrollBy(0, 100).let { false } }

        // The last device's row opens its sheet; terminating it (confirmed) ends its session alone.
        list.scrollBy(0, 1000)
        // Draining after the jump lets layout attach the bottom rows, so the last attached child
        // is the final device row.
        idle()
        tap(list.getChildAt(list.childCount - 1))
        // The device's sheet must hold exactly one AppButtonView, or single() fails. Its click
        // opens the confirmation, which becomes the latest dialog.
        buttons(ShadowDialog.getLatestDialog().window!!.decorView).single().performClick()
        idle()
        click(ShadowDialog.getLatestDialog(), activity.getString(R.string.Terminate))
        // Only the server count is checked here. A drop from 3 to exactly 2 shows that one session
        // ended and not more.
        waitFor("one device terminated") { server.state.sessions.values.count { it.userId == carmen.id } == 2 }

        // Terminating all others (confirmed) leaves this device alone, at the server and on the screen.
        val terminateAll = activity.getString(R.string.TerminateAllSessions)
        // The list was left at the bottom, so this search scrolls upward by 100 px per miss.
        waitFor("the terminate-all row") { rowWith(list, terminateAll) != null || list.scrollBy(0, -100).let { false } }
        tap(rowWith(list, terminateAll)!!)
        click(ShadowDialog.getLatestDialog(), activity.getString(R.string.Terminate))
        // The other-devices header vanishing is the screen-side check, and the count of 1 below is
        // the server-side check.
        waitFor("the other devices gone") { rowWith(list, others) == null }
        assertEquals(1, server.state.sessions.values.count { it.userId == carmen.id })
    }

    @Test
    fun cancellingADevicesTerminationClosesOnlyTheQuestion() {
        // Two slots with one phone give the user two sessions, the count that must survive the
        // cancel.
        signIn(1, "+971500000003")
        signIn(0, "+971500000003")
        val carmen = server.state.byPhone("971500000003")!!
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val settingsList = lists(activity.fragmentStack.last().fragmentView!!).first()
        waitFor("the devices row") { rowWith(settingsList, activity.getString(R.string.Devices)) != null || settingsList.scrollBy(0, 100).let { false } }
        tap(rowWith(settingsList, activity.getString(R.string.Devices))!!)
        val list = lists(activity.fragmentStack.last().fragmentView!!).first()
        waitFor("the other device") { rowWith(list, activity.getString(R.string.OtherSessions)) != null || list.scrollBy(0, 100).let { false } }
        list.scrollBy(0, 1000)
        idle()
        tap(list.getChildAt(list.childCount - 1))
        // The sheet is held before its button opens the question, because the latest dialog
        // changes once the question shows.
        val sheet = ShadowDialog.getLatestDialog()
        buttons(sheet.window!!.decorView).single().performClick()
        idle()

        // Cancel closes the question alone: the device's sheet stays open and the device stays signed in.
        click(ShadowDialog.getLatestDialog(), activity.getString(R.string.Cancel))
        assertTrue(sheet.isShowing)
        // Still 2 means no termination request reached the server.
        assertEquals(2, server.state.sessions.values.count { it.userId == carmen.id })
    }

    @Test
    fun terminatingAllOthersKeepsEachAccountsConnectionAndPush() {
        // Slot 2 holds a different user than slots 0 and 1, so terminating all others from slot 0
        // should end slot 1's session only.
        signIn(2, "+971500000002")
        signIn(1, "+971500000003")
        signIn(0, "+971500000003")
        val badr = server.state.byPhone("971500000002")!!
        val carmen = server.state.byPhone("971500000003")!!
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val settingsList = lists(activity.fragmentStack.last().fragmentView!!).first()
        waitFor("the devices row") { rowWith(settingsList, activity.getString(R.string.Devices)) != null || settingsList.scrollBy(0, 100).let { false } }
        tap(rowWith(settingsList, activity.getString(R.string.Devices))!!)
        val list = lists(activity.fragmentStack.last().fragmentView!!).first()
        val terminateAll = activity.getString(R.string.TerminateAllSessions)
        waitFor("the terminate-all row") { rowWith(list, terminateAll) != null || list.scrollBy(0, 100).let { false } }
        // The token is set just before the termination, so any push registration that follows
        // sends this value.
        SharedConfig.pushString = "device-token"
        tap(rowWith(list, terminateAll)!!)
        click(ShadowDialog.getLatestDialog(), activity.getString(R.string.Terminate))
        waitFor("the other devices gone") { rowWith(list, activity.getString(R.string.OtherSessions)) == null }

        // Each account's connection keeps its own user, and each account registers the push for itself.
        assertEquals(carmen.id, ConnectionsManager.getInstance(0).userId)
        assertEquals(badr.id, ConnectionsManager.getInstance(2).userId)
        // Registration is asynchronous. The final assertion reads slot 2's user's token at the
        // server, keyed by SharedConfig.pushType.
        waitFor("the other account's push registered") { UserConfig.getInstance(2).registeredForPush }
        assertEquals("device-token", server.state.users[badr.id]!!.pushTokens[SharedConfig.pushType])
    }

    /** Signs the seeded account in on the account slot as the code screen does: code, sign-in, onAuthorized. */
    private fun signIn(account: Int, phone: String) {
        // Requests the code, reads the code the server issued for the phone (!! fails if none),
        // and signs in with it and the returned hash. It then selects the slot and runs
        // onAuthorized as the app would, and drains its posted work.
        val sent: SentCodeItem = call(account, SendCode(phone, 0, "", CodeSettings()))
        val auth: AuthorizationItem = call(account, SignIn(InputSignInRegularCredentials(phone, sent.phoneCodeHash, server.loginCode(phone)!!)))
        UserConfig.selectedAccount = account
        onAuthorized(account, auth.user, true, true)
        idle()
    }

    /**
     * Blocks the test thread on a latch until the slot's connection calls back, keeping the
     * callback's first argument. The generic T is chosen by the caller's declared type, so a reply
     * of another type fails only there.
     */
    private fun <T : TlMessage> call(account: Int, request: TlFunction): T {
        val latch = CountDownLatch(1)
        var result: TlMessage? = null
        ConnectionsManager.getInstance(account).sendRequest(request, { response, _ ->
            result = response
            latch.countDown()
        })
        // No reply within 10 seconds fails the test here.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * findViewsWithText matches case-insensitive substrings. The last match in tree order gets the
     * click, and none at all throws NoSuchElementException.
     */
    private fun click(dialog: Dialog, text: String) {
        val found = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.last().performClick()
        idle()
    }

    /**
     * Collects every AppButtonView under the view, depth first in child order.
     */
    private fun buttons(view: View): List<AppButtonView> = when (view) {
        is AppButtonView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Same depth-first walk for lists, and a null view gives an empty list.
     */
    private fun lists(view: View?): List<RecyclerListView> = when (view) {
        is RecyclerListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only attached children are searched, so an off-screen row gives null. A row matches only
     * when one of its TextViews holds exactly the text, not merely contains it.
     */
    private fun rowWith(list: RecyclerListView, text: String): View? {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text.toString() == text }
        }
    }

    /** A touch on the view, given to its parent as the screen would. */
    private fun tap(view: View) {
        // left and top are relative to the parent, so this is the view's centre in the parent's
        // coordinates. For example, a row at left 0 and width 1080 gets x = 540. Dispatching to
        // the parent lets the list's own touch handling pick the row.
        val parent = view.parent as View
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        val time = SystemClock.uptimeMillis()
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event 50 ms after the down keeps the touch a short tap.
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Each of up to 300 rounds drains the looper, checks, sleeps 20 ms for server threads and
     * advances the looper clock 100 ms. That is about 6 s of real time and 30 s of looper time
     * before failing.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("timed out waiting for $what")
    }

    /**
     * Runs every task already due on the paused main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
