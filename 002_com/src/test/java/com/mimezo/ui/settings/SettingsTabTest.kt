/*
 * Exercises the settings tab under Robolectric against a per-test in-process messenger server.
 * Each test signs a seeded phone into the selected slot, builds the launch activity, opens the
 * settings tab, and drives rows, edit screens and menus by touches and clicks. signIn returns the
 * server's record for the phone. The server updates that record when a save reaches it, so results
 * are checked on screen and there. call blocks on a latch for one request on the selected slot's
 * connection. tap and rowWith drain the main looper, and waitFor polls while advancing the looper
 * clock. The QR test draws the QR view into a bitmap, selects a second slot and hands the bitmap
 * to QrCamera.show.
 */
package com.mimezo.ui.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimezo.camera.QrCamera
import com.mimezo.messenger.R
import com.mimezo.net.TlFunction
import com.mimezo.net.TlMessage
import com.mimezo.net.schema.CodeSettings
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.InputSignInRegularCredentials
import com.mimezo.net.schema.auth.SendCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.settings2.EditNameFragment
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.ActionBar.ActionBarMenuItem
import com.mimezo.ui.CameraScanActivity
import com.mimezo.ui.ChatActivity
import com.mimezo.ui.ContactsActivity
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.QrActivity
import com.mimezo.ui.auth.onAuthorized
import com.mimezo.ui.framework.views.QrView
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.settings.cells.SettingsAccountCell
import messengerserver.MessengerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The settings tab against the local messenger server: it shows the account's name, phone and
 * username; a taken username is refused and a free one is saved at the server and shown again; a
 * new bio is saved at the server and shown again; a new name too, and an empty first name is
 * refused; the Contacts row's picker opens a contact's chat; the account's QR code, scanned by a
 * second account, opens the first one's chat there.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    private lateinit var server: MessengerServer

    @Before
    fun startServer() {
        server = MessengerServer.start()
    }

    @After
    fun stopServer() {
        server.stop()
        // Only slots 0 and 1 are used. Reselecting slot 0 matters because signIn and call act on
        // whichever slot is selected, and the QR test leaves slot 1 selected.
        UserConfig.getInstance(0).clearConfig()
        UserConfig.getInstance(1).clearConfig()
        UserConfig.selectedAccount = 0
    }

    @Test
    fun theSettingsTabShowsTheAccountAndItsUsernameIsChanged() {
        // The returned record is the server's, so the later read of username shows what the server
        // stored.
        val amal = signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val tab = activity.fragmentStack.last() as SettingsActivity
        assertEquals("Amal Haddad", activity.findViewById<TextView>(R.id.settingsTitleView)!!.text.toString())
        assertEquals("@amal_h", activity.findViewById<TextView>(R.id.settingsSubTitleView)!!.text.toString())
        val list = lists(tab.fragmentView!!).first()
        // rowWith needs exact text, so the phone is matched in its displayed, spaced form.
        waitFor("the phone row") { rowWith(list, "+971 50 000 0001") != null }

        // The username row opens the username screen: a taken name is refused, a free one saved.
        tap(rowWith(list, "@amal_h")!!)
        val screen = activity.fragmentStack.last() as ChangeUsernameActivity
        val field = activity.findViewById<TextView>(R.id.usernameEditField)!!
        val check = activity.findViewById<TextView>(R.id.usernameCheckView)!!
        // Setting the text starts the screen's availability check. This name is refused as in use.
        field.text = "badr_s"
        waitFor("the taken name refused") { check.text.toString() == activity.getString(R.string.UsernameInUse) }
        field.text = "amal_new"
        // The available message is compared as a literal, so it depends on the default English
        // string.
        waitFor("the free name") { check.text.toString() == "amal_new is available." }
        activity.findViewById<View>(R.id.fabSaveEditProfile)!!.performClick()
        // Leaving the username screen is taken as the save having finished.
        waitFor("the name saved") { activity.fragmentStack.last() !== screen }
        assertEquals("amal_new", amal.username)
        waitFor("the new name shown") { activity.findViewById<TextView>(R.id.settingsSubTitleView)!!.text.toString() == "@amal_new" }
    }

    @Test
    fun theBioIsSavedAtTheServerAndShownAgain() {
        val amal = signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val list = lists(activity.fragmentStack.last().fragmentView!!).first()
        // rowWith sees only attached rows, so the list is moved to that adapter position first.
        list.scrollToPosition(6) // the bio row, below the username's
        // The seeded account must have a bio; !! fails the test otherwise.
        val bio = amal.about!!
        waitFor("the server's bio") { rowWith(list, bio) != null }

        // The bio row opens the bio editor; its save button sends the new bio.
        tap(rowWith(list, bio)!!)
        val screen = activity.fragmentStack.last()
        // Spaces and a newline are entered around the text. The server record is then expected to
        // hold it trimmed.
        activity.findViewById<TextView>(R.id.settingsEditBio)!!.text = "  Sailing on weekends\n"
        activity.findViewById<View>(R.id.fabSaveEditProfile)!!.performClick()
        waitFor("the bio saved") { activity.fragmentStack.last() !== screen }
        assertEquals("Sailing on weekends", amal.about)
        waitFor("the new bio shown") { rowWith(list, "Sailing on weekends") != null }
    }

    @Test
    fun theNameIsSavedAtTheServerAndShownAndAnEmptyFirstNameIsRefused() {
        val amal = signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        // The editor is opened only after the account's full info is loaded into
        // MessagesController.
        waitFor("the account's full info") { MessagesController.getInstance(0).getUserFull(amal.id) != null }

        // Edit name in the settings' menu opens the name editor with the account's names.
        val more = activity.findViewById<ActionBarMenuItem>(R.id.settingsMoreOptions)!!
        // The submenu is opened first. Its items are keyed by the ordinal of
        // ActionBarItemType.EditProfile.
        more.toggleSubMenu()
        more.getSubItem(ActionBarItemType.EditProfile.ordinal).performClick()
        idle()
        val screen = activity.fragmentStack.last() as EditNameFragment
        val firstName = activity.findViewById<TextView>(R.id.registerFirstNameView)!!
        val lastName = activity.findViewById<TextView>(R.id.editProfileLastName)!!
        assertEquals("Amal", firstName.text.toString())
        assertEquals("Haddad", lastName.text.toString())

        // An empty first name is refused: nothing is sent (no progress shown).
        firstName.text = "  "
        activity.findViewById<View>(R.id.fabSaveEditProfile)!!.performClick()
        idle()
        // Still on the editor, and with no dialog shown in this test, shows that the save was
        // refused before any request.
        assertTrue(activity.fragmentStack.last() === screen)
        assertNull(ShadowDialog.getLatestDialog())

        firstName.text = "Amina"
        lastName.text = "Haddad Saleh"
        activity.findViewById<View>(R.id.fabSaveEditProfile)!!.performClick()
        waitFor("the name saved") { activity.fragmentStack.last() !== screen }
        // Both names are compared at once as a pair from the server's record.
        assertEquals("Amina" to "Haddad Saleh", amal.firstName to amal.lastName)
        waitFor("the new name shown") { activity.findViewById<TextView>(R.id.settingsTitleView)!!.text.toString() == "Amina Haddad Saleh" }
    }

    @Test
    fun theContactsRowOpensThePickerWhosePickOpensTheChat() {
        signIn("+971500000001")
        val badr = server.state.byPhone("971500000002")!!
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val list = lists(activity.fragmentStack.last().fragmentView!!).first()
        val contactsRow = activity.getString(R.string.Contacts)
        waitFor("the contacts row") { rowWith(list, contactsRow) != null }
        tap(rowWith(list, contactsRow)!!)

        // The picker lists the account's contacts; a pick closes it and opens the chat.
        val picker = activity.fragmentStack.last() as ContactsActivity
        // The picker must hold exactly one list, or single() fails.
        val contacts = lists(picker.fragmentView).single()
        waitFor("the contacts") { rowWith(contacts, "Badr Saleh") != null && rowWith(contacts, "Carmen Ortiz") != null }
        tap(rowWith(contacts, "Badr Saleh")!!)
        // Waits until the top fragment is a chat whose dialogId equals the contact's user id.
        waitFor("the chat") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId == badr.id }
        // The picker must be gone from the stack, not just covered by the chat.
        assertTrue(activity.fragmentStack.none { it is ContactsActivity })
        activity.actionBarLayout.removeAllFragments()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theQrItemShowsTheAccountsCodeWhichAnotherAccountScansIntoItsChat() {
        val amal = signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        activity.findViewById<View>(R.id.settingsQrItem)!!.performClick()
        idle()
        // The activity's views are cast to QrActivity.Views to reach the link and QR views.
        val views = (activity.fragmentStack.last() as QrActivity).views as QrActivity.Views
        // Waits until the link view shows a contact link, which the scan result is later compared
        // with.
        waitFor("the contact link") { views.linkView.text.startsWith("https://links.example/contact/") }
        // The test runs in native graphics mode, so draw() fills the bitmap with real pixels.
        val code = drawn(views.qrView)

        // Dev, on the second account, scans it with his contacts tab's "Add by QR code": Amal's chat opens, and she is his contact.
        UserConfig.selectedAccount = 1
        val dev = signIn("+971500000004")
        activity.switchToAccount(1, true)
        tap(activity.findViewById(R.id.NavContacts)!!)
        (activity.fragmentStack.last() as com.mimezo.ui.contacts.ContactsActivity).fab.performClick()
        idle()
        activity.findViewById<View>(R.id.addByQrFab)!!.performClick()
        waitFor("the scanner") { activity.fragmentStack.last() is CameraScanActivity }
        // The bitmap is handed to QrCamera.show. Its returned text must equal the shown link.
        assertEquals(views.linkView.text.toString(), QrCamera.show(code))
        waitFor("Amal's chat") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId == amal.id }
        // The second account's server record lists the first as a contact after the scan.
        assertTrue(amal.id in dev.contacts)
        activity.actionBarLayout.removeAllFragments()
    }

    @Test
    fun anAccountRowSetAgainAsNotSelectedLosesItsCheckMark() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Looks up the signed-in user of slot 0 from MessagesController, by that slot's client
        // user id.
        val user = MessagesController.getInstance(0).getUser(UserConfig.getInstance(0).clientUserId)
        val cell = SettingsAccountCell(activity, null)
        // Passing true sets the check mark. The second set call reuses the same cell with false,
        // as a recycled row would be.
        cell.set(user, true)
        assertNotNull(cell.selectedDrawable)
        // The same cell, reused for an account that is not the selected one, shows no check mark.
        cell.set(user, false)
        assertNull(cell.selectedDrawable)
    }

    /** What the QR view shows once its code has faded in over its loader. */
    private fun drawn(view: QrView): Bitmap {
        // Sized to the view's current layout; a view with zero width or height makes createBitmap
        // throw.
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Drawing inside the poll runs the view's drawing until its loader is GONE.
        waitFor("the code") {
            view.draw(Canvas(screen))
            view.loadingView.visibility == View.GONE
        }
        // Sixty draws 20 ms apart give 1.2 s of looper time for the code to finish fading in.
        repeat(60) {
            view.draw(Canvas(screen))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Clearing to white before the last draw leaves one final frame, not frames stacked over
        // each other.
        screen.eraseColor(Color.WHITE)
        view.draw(Canvas(screen))
        return screen
    }

    /** Signs the seeded account in as the code screen does: code, sign-in, onAuthorized. */
    private fun signIn(phone: String): messengerserver.Account {
        // Uses whichever slot is selected and does not change it; the caller selects the slot
        // first.
        val sent: SentCodeItem = call(SendCode(phone, 0, "", CodeSettings()))
        val auth: AuthorizationItem = call(SignIn(InputSignInRegularCredentials(phone, sent.phoneCodeHash, server.loginCode(phone)!!)))
        onAuthorized(UserConfig.selectedAccount, auth.user, true, true)
        idle()
        return server.state.byPhone(phone)!!
    }

    /**
     * Blocks the test thread on a latch until the selected slot's connection calls back, or fails
     * after 10 seconds.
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
     * Collects every RecyclerListView under the view, depth first in child order; a null view
     * gives an empty list.
     */
    private fun lists(view: View?): List<RecyclerListView> = when (view) {
        is RecyclerListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only attached rows are searched. A row matches only when one of its TextViews holds exactly
     * the text.
     */
    private fun rowWith(list: RecyclerListView, text: String): View? {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text.toString() == text }
        }
    }

    /** A touch on the view, given to its parent as the screen would. */
    private fun tap(view: View) {
        // Touches the view's centre in the parent's coordinates. The up event 50 ms after the down
        // keeps it a short tap.
        val parent = view.parent as View
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        val time = SystemClock.uptimeMillis()
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Up to 300 rounds of drain, check, 20 ms sleep and 100 ms looper advance before failing with
     * the waited-for description.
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
