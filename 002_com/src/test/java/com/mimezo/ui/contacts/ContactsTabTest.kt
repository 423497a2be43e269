package com.mimezo.ui.contacts

import android.Manifest
import android.accounts.AccountManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.SyncResult
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimezo.messenger.ContactsSyncAdapterService
import com.mimezo.messenger.R
import com.mimezo.messenger.Utilities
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
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.NewContactScreen
import com.mimezo.ui.auth.onAuthorized
import com.mimezo.ui.framework.navigation.actionbar.SearchActionBar
import com.mimezo.ui.framework.views.RecyclerListView
import messengerserver.MessengerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The contacts jobs against the local messenger server: the contacts tab of the shell with the
 * account's contacts, the phone's contacts imported once the permission is granted, the search,
 * a contact's chat; a contact added by hand; and the system's contacts sync of the signed-in
 * account.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsTabTest {

    private lateinit var server: MessengerServer

    @Before
    fun startServer() {
        server = MessengerServer.start()
        // The phone's contacts: two numbers the server knows, one it doesn't.
        DeviceContacts.rows = listOf("Carmen" to "+971500000003", "Dev" to "+971 50 000 0004", "Nobody" to "+971509999999")
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
    }

    @After
    fun stopServer() {
        server.stop()
        UserConfig.getInstance(0).clearConfig()
    }

    @Test
    fun theContactsTabListsImportsSearchesAndOpensAChat() {
        val badr = signIn("+971500000002")
        val (amal, carmen, dev) = listOf("971500000001", "971500000003", "971500000004").map { server.state.byPhone(it)!! }
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavContacts)!!)
        val tab = activity.fragmentStack.last() as ContactsActivity
        val list = lists(tab.fragmentView)[0]
        waitFor("the server's contacts") { rowWith(list, "Amal Haddad") != null }
        assertNull(rowWith(list, "Carmen Ortiz"))

        // The contacts permission asked as the tab shows, granted: the phone's contacts known to the server are imported.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("the imported contacts") { rowWith(list, "Carmen Ortiz") != null && rowWith(list, "Dev Patel") != null }
        assertEquals(setOf(amal.id, carmen.id, dev.id), badr.contacts)
        assertNull(rowWith(list, "Nobody"))

        // The search narrows the list to the contacts with a name starting so, each word of it, and
        // finds the server's matches.
        (tab.actionBar as SearchActionBar).searchPlaceholderView.performClick()
        val field = tab.searchItem!!.searchField
        val found = { lists(tab.fragmentView).getOrNull(1) }
        field.setText("car")
        waitFor("the search") { found()?.let { rowWith(it, "Carmen Ortiz") != null && it.childCount == 1 } == true }
        // The rows change on the UI thread only: the search queue done with the next query, the
        // list's adapter still holds Carmen until the UI thread runs.
        field.setText("carmen z")
        val searched = CountDownLatch(1)
        Utilities.searchQueue.postRunnable { searched.countDown() }
        assertTrue(searched.await(5, TimeUnit.SECONDS))
        assertEquals(1, found()!!.adapter!!.itemCount)
        waitFor("no match") { found()?.childCount == 0 && shown(tab.fragmentView!!, "No results") }
        // A person the server knows but the list never loaded: the server's match shows her name.
        field.setText("elif")
        waitFor("the server's match") { found()?.let { rowWith(it, "Elif Demir") != null && it.childCount == 1 } == true }
        field.setText("car")
        waitFor("the search again") { found()?.let { rowWith(it, "Carmen Ortiz") != null && rowWith(it, "Elif Demir") == null } == true }

        // A tap on a contact opens the chat with it.
        tap(rowWith(found()!!, "Carmen Ortiz")!!)
        waitFor("the chat") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId == carmen.id }
    }

    @Test
    fun aContactAddedByHandJoinsTheListAndOpensItsChat() {
        val badr = signIn("+971500000002")
        val carmen = server.state.byPhone("971500000003")!!
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavContacts)!!)
        val tab = activity.fragmentStack.last() as ContactsActivity
        val list = lists(tab.fragmentView)[0]
        waitFor("the server's contacts") { rowWith(list, "Amal Haddad") != null }
        tab.fab.performClick()
        idle()
        activity.findViewById<View>(R.id.newContactFab)!!.performClick()
        idle()
        val screen = activity.fragmentStack.last() as NewContactScreen
        val (firstName, phone) = listOf(R.id.newContactFirstName, R.id.newContactPhone).map { activity.findViewById<TextView>(it)!! }
        val done = activity.findViewById<View>(R.id.newContactDone)!!

        // An empty phone is refused: nothing is sent.
        firstName.text = "Nobody"
        done.performClick()
        idle()
        assertTrue(activity.fragmentStack.last() === screen && screen.visibleDialog == null)

        // A number the server doesn't know: a dialog says so.
        phone.text = "+971509999999"
        done.performClick()
        waitFor("the dialog") { screen.visibleDialog != null }
        val said = ArrayList<View>().also { screen.visibleDialog!!.window!!.decorView.findViewsWithText(it, "Nobody isn't registered yet.", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, said.size)
        screen.visibleDialog!!.dismiss()
        assertEquals(listOf("971509999999"), badr.saved) // the empty phone never reached the server

        // A number it knows joins the contacts, and its chat opens; back, the list shows it.
        firstName.text = "Carmen"
        phone.text = "+971 50 000 0003"
        done.performClick()
        waitFor("the chat") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId == carmen.id }
        assertTrue(carmen.id in badr.contacts)
        activity.onBackPressed()
        waitFor("the new contact in the list") { rowWith(list, "Carmen Ortiz") != null }
    }

    @Test
    fun theSystemsContactsSyncImportsThePhonesContactsOfTheSignedInAccount() {
        val badr = signIn("+971500000002")
        val context = RuntimeEnvironment.getApplication()
        // The sign-in made the system account the sync runs under.
        val account = AccountManager.get(context).getAccountsByType(context.packageName).single()
        assertEquals(badr.id.toString(), account.name)

        val service = Robolectric.buildService(ContactsSyncAdapterService::class.java).create().get()
        service.onBind(Intent("android.content.SyncAdapter"))
        ContactsSyncAdapterService.syncAdapter.onPerformSync(account, Bundle(), ContactsContract.AUTHORITY, null, SyncResult())

        val carmen = server.state.byPhone("971500000003")!!
        waitFor("the import") { carmen.id in badr.contacts }
        assertTrue(server.state.byPhone("971500000004")!!.id in badr.contacts)
    }

    /** The phone's contacts provider: one row a phone number of [rows]. */
    class DeviceContacts : ContentProvider() {
        companion object {
            var rows = listOf<Pair<String, String>>()
        }

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf(Phone._ID, Phone.NUMBER, Phone.DISPLAY_NAME)
            return MatrixCursor(columns).apply {
                rows.forEachIndexed { i, (name, phone) ->
                    addRow(columns.map { when (it) { Phone._ID -> i + 1L; Phone.NUMBER -> phone; Phone.DISPLAY_NAME -> name; else -> null } })
                }
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Signs the seeded account in as the code screen does (contacts sync on): code, sign-in, onAuthorized. */
    private fun signIn(phone: String): messengerserver.Account {
        val sent: SentCodeItem = call(SendCode(phone, 0, "", CodeSettings()))
        val auth: AuthorizationItem = call(SignIn(InputSignInRegularCredentials(phone, sent.phoneCodeHash, server.loginCode(phone)!!)))
        onAuthorized(UserConfig.selectedAccount, auth.user, true, true)
        idle()
        return server.state.byPhone(phone)!!
    }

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

    private fun lists(view: View?): List<RecyclerListView> = when (view) {
        is RecyclerListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(view: View, text: String) =
        ArrayList<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

    private fun rowWith(list: RecyclerListView, text: String): View? {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text.toString() == text }
        }
    }

    /** A touch on the view, given to its parent as the screen would. */
    private fun tap(view: View) {
        val parent = view.parent as View
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        val time = SystemClock.uptimeMillis()
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
