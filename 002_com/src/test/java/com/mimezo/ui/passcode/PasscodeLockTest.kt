/*
 * Drives the passcode screens of a full LaunchActivity under Robolectric against a local
 * MessengerServer, after signing in through real auth requests. Each test sets a PIN on one
 * activity, destroys it, reloads SharedConfig and builds a new activity to act as the next start,
 * then checks which fragment is on top. The helpers find views by type or by text and tap them by
 * dispatching touch events to the parent. idle moves the main looper's clock forward, so debounced
 * input and delayed work get to run.
 */
package com.mimezo.ui.passcode

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.mimezo.clicks.BaseFragment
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
import com.mimezo.ui.ChatActivity
import com.mimezo.ui.DialogsActivity
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.auth.onAuthorized
import com.mimezo.ui.auth.views.CodeFieldCell
import com.mimezo.ui.framework.navigation.activityPasscodeRoute
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.AppButtonView
import messengerserver.MessengerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The passcode lock: a PIN set from the settings (their search's passcode entry) locks the next
 * start; a wrong PIN is refused, the right one opens the main screen. A changed PIN replaces the
 * old one; a passcode turned off locks no start.
 */
@RunWith(RobolectricTestRunner::class)
class PasscodeLockTest {

    /**
     * A new server is started for each test and stopped in forgetPasscodeAndAccount, and signIn
     * reads its login codes.
     */
    private lateinit var server: MessengerServer

    @Before
    fun startServer() {
        server = MessengerServer.start()
    }

    /** The app's settings and the account are process-wide: the next test starts without either. */
    @After
    fun forgetPasscodeAndAccount() {
        server.stop()
        // The hash, the lock flag and the failed-try count are cleared and then saved, so a later
        // loadConfig in another test finds no passcode.
        SharedConfig.passcodeHash = ""
        SharedConfig.appLocked = false
        SharedConfig.badPasscodeTries = 0
        SharedConfig.saveConfig()
        // Clears account 0's stored login so that the next test's signIn starts from a signed-out
        // state.
        UserConfig.getInstance(0).clearConfig()
    }

    @Test
    fun aPinSetInSettingsLocksTheNextStart() {
        signIn("+971500000002")
        // The controller is kept, not just the activity, so this start can be taken through pause,
        // stop and destroy later.
        val first = Robolectric.buildActivity(LaunchActivity::class.java)
        val activity = first.setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)

        // The settings' search finds the passcode lock: its intro, while no passcode is set.
        activity.findViewById<View>(R.id.settingsSearchItem)!!.performClick()
        // Gives the search half a second of looper time after the click, before text goes into its
        // field.
        idle(500)
        activity.findViewById<EditText>(R.id.settingsSearchFieldEdit)!!.setText("Passcode")
        // The last RecyclerListView under the window is taken to be the search results.
        val results = lists(activity.window.decorView).last()
        waitFor("the search result") { rowWith(results, "Passcode Lock") != null }
        tap(rowWith(results, "Passcode Lock")!!)
        val intro = top(activity) as PasscodeIntroActivity
        // find returns the first AppButtonView depth first, and clicking it leads to the PIN entry
        // below.
        find(intro.fragmentView!!, AppButtonView::class.java)!!.performClick()
        idle(0)
        // The PIN is typed twice, the second time as confirmation, and both checks below run only
        // after the second entry.
        enterPin(activity, "1357")
        enterPin(activity, "1357")
        assertTrue(top(activity) is PasscodeSettingsActivity)
        assertFalse(SharedConfig.passcodeHash.isEmpty())
        // Destroying the first activity ends this start, so the next build acts as a fresh launch.
        first.pause().stop().destroy()

        // The next start asks for the PIN: a wrong one is refused, the right one opens the main screen.
        SharedConfig.loadConfig()
        // The config was reloaded just before, so this start reads the hash the first activity
        // saved.
        val again = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Runs what the start posted to the main looper before the top screen is checked.
        idle(0)
        assertTrue(top(again) is PasscodeActivity)
        enterPin(again, "0000")
        assertTrue(top(again) is PasscodeActivity)
        // The count is exactly 1 because the cleanup after each test resets it to 0, and this is
        // the only wrong entry here.
        assertEquals(1, SharedConfig.badPasscodeTries)
        enterPin(again, "1357")
        assertTrue(top(again) is DialogsActivity)
        // The right PIN also clears the lock flag, not only brings up the dialogs list.
        assertFalse(SharedConfig.appLocked)
    }

    @Test
    fun aChangedPinIsTheOneAskedAndTurnedOffNoneIs() {
        signIn("+971500000002")
        val first = Robolectric.buildActivity(LaunchActivity::class.java)
        val activity = first.setup().get()
        // Opens the passcode route directly instead of through the settings search.
        activity.presentFragment(activityPasscodeRoute())
        idle(0)
        find(top(activity).fragmentView!!, AppButtonView::class.java)!!.performClick()
        enterPin(activity, "1357")
        enterPin(activity, "1357")
        // The Change Passcode row is found by the text of its string resource.
        tap(rowWith(lists(top(activity).fragmentView).first(), activity.getString(R.string.ChangePasscode))!!)
        enterPin(activity, "2468")
        enterPin(activity, "2468")
        assertTrue(top(activity) is PasscodeSettingsActivity)
        // Ends the first start so the next one reads the changed PIN after the reload.
        first.pause().stop().destroy()

        // The next start refuses the old PIN and takes the new one; turned off, no start asks for one.
        SharedConfig.loadConfig()
        // The controller is kept so that this activity can be destroyed before the third start.
        val again = Robolectric.buildActivity(LaunchActivity::class.java)
        val second = again.setup().get()
        idle(0)
        // The old PIN is refused, so the passcode screen stays on top.
        enterPin(second, "1357")
        assertTrue(top(second) is PasscodeActivity)
        // The new PIN unlocks the app, and the passcode settings opened next ask for it again,
        // which the following entry answers.
        enterPin(second, "2468")
        second.presentFragment(activityPasscodeRoute())
        enterPin(second, "2468")
        // Tapping this row while a passcode is set brings up a dialog, and its turn-off button is
        // pressed next.
        tap(rowWith(lists(top(second).fragmentView).first(), second.getString(R.string.EnablePasscodeLock))!!)
        val found = ArrayList<View>()
        // findViewsWithText matches any view whose text contains the string, ignoring case, so
        // several views may match; the last one found is clicked.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, second.getString(R.string.DisablePasscodeTurnOff), View.FIND_VIEWS_WITH_TEXT)
        found.last().performClick()
        idle(0)
        assertTrue(SharedConfig.passcodeHash.isEmpty())
        again.pause().stop().destroy()
        SharedConfig.loadConfig()
        // With the hash empty and the config reloaded, the third start should go straight to the
        // dialogs list.
        val third = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idle(0)
        assertTrue(top(third) is DialogsActivity)
    }

    @Test
    fun aChatOpenedOnALockedStartWaitsBehindThePasscode() {
        signIn("+971500000002")
        val first = Robolectric.buildActivity(LaunchActivity::class.java)
        val activity = first.setup().get()
        activity.presentFragment(activityPasscodeRoute())
        idle(0)
        find(top(activity).fragmentView!!, AppButtonView::class.java)!!.performClick()
        enterPin(activity, "1357")
        enterPin(activity, "1357")
        first.pause().stop().destroy()

        SharedConfig.loadConfig()
        // The intent asks the start to open the chat with the user of the other seeded phone
        // number.
        val intent = Intent("com.tmessages.openchat0").putExtra("userId", server.state.byPhone("971500000001")!!.id)
        val locked = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        // Two seconds of looper time let any delayed opening of the chat run before the checks.
        idle(2000)
        assertTrue(top(locked) is PasscodeActivity)
        // The chat must be absent from the whole stack, not just hidden under the passcode screen.
        assertFalse(locked.fragmentStack.any { it is ChatActivity })
    }

    /** Types the PIN into the top passcode screen (a second apart, as its input is debounced). */
    private fun enterPin(activity: LaunchActivity, pin: String) {
        // Waits past the debounce of any earlier input before typing.
        idle(1100)
        // setCode fills the whole field at once, not key by key.
        find(top(activity).fragmentView!!, CodeFieldCell::class.java)!!.setCode(pin)
        // Two seconds give the debounced check and the screen change after it time to run.
        idle(2000)
    }

    /**
     * Requests a code, signs in with the code the local server reports for this phone, runs
     * onAuthorized as the code screen would, and then drains the looper so the work it posted
     * runs.
     */
    private fun signIn(phone: String) {
        val sent: SentCodeItem = call(SendCode(phone, 0, "", CodeSettings()))
        val auth: AuthorizationItem = call(SignIn(InputSignInRegularCredentials(phone, sent.phoneCodeHash, server.loginCode(phone)!!)))
        onAuthorized(UserConfig.selectedAccount, auth.user, true, true)
        idle(0)
    }

    /**
     * Blocks the test thread on a latch until the response callback fires, and fails after ten
     * seconds. Because the cast is unchecked, a response of the wrong type only fails where the
     * caller assigns it to its typed variable.
     */
    private fun <T : TlMessage> call(request: TlFunction): T {
        val latch = CountDownLatch(1)
        var result: TlMessage? = null
        ConnectionsManager.getInstance(UserConfig.selectedAccount).sendRequest(request, { response, _ ->
            result = response
            latch.countDown()
        })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * The last fragment on the stack is the one shown, and last() throws if the stack is empty.
     */
    private fun top(activity: LaunchActivity): BaseFragment = activity.fragmentStack.last()

    /**
     * Searches depth first, starting with the view itself, and returns the first view of the type,
     * or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Collects every RecyclerListView in tree order, but does not look inside one once it has been
     * found.
     */
    private fun lists(view: View?): List<RecyclerListView> = when (view) {
        is RecyclerListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only rows the list currently has as children are searched, so a row that is not laid out
     * gives null. The exact-text check drops the contains-and-ignore-case matches that
     * findViewsWithText also returns.
     */
    private fun rowWith(list: RecyclerListView, text: String): View? {
        idle(0)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text.toString() == text }
        }
    }

    /** A touch on the view, given to its parent as the screen would. */
    private fun tap(view: View) {
        // left and top are relative to the parent, so x and y are the view's center in the
        // parent's coordinates.
        val parent = view.parent as View
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // A down at this point followed by an up 50 ms later at the same point counts as a click,
        // and idle then lets the posted click run.
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(0)
    }

    /**
     * Polls up to 300 times, each round adding a 20 ms sleep and 100 ms of looper time, so it
     * fails after about 30 seconds of looper clock and at least six real seconds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            idle(0)
            if (condition()) return
            Thread.sleep(20)
            idle(100)
        }
        fail("timed out waiting for $what")
    }

    private fun idle(millis: Long) {
        // idleFor moves the looper clock forward by millis and runs the tasks that fall due. idle
        // then runs anything still due at the new time, so idle(0) simply drains the tasks that
        // are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
