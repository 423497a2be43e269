package com.mimezo.createchat

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.mimezo.call.RemotePhone
import com.mimezo.calls.RingingCallManager
import com.mimezo.chatui.ChatStepFragment
import com.mimezo.clicks.BaseFragment
import com.mimezo.invite.InviteLinkView
import com.mimezo.location4.FileLocation
import com.mimezo.messenger.R
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.net.TlFunction
import com.mimezo.net.TlMessage
import com.mimezo.net.schema.CodeSettings
import com.mimezo.net.schema.InputPeerChannel
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.InputSignInRegularCredentials
import com.mimezo.net.schema.auth.SendCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.tasks.ChannelTypeRow
import com.mimezo.tasks.LinkQrSheet
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.tgnet.TLRPC
import com.mimezo.ui.ChatActivity
import com.mimezo.ui.DialogsActivity
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.auth.onAuthorized
import com.mimezo.ui.contacts.ContactsActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * New groups, channels and broadcasts from the contacts tab's actions, against the local messenger
 * server: a group of two contacts (a picked photo's camera button hidden and back once it is deleted,
 * an empty name refused first), a channel whose taken public link is refused before a free one is
 * set, a private channel's invite link shown, copied and shown as a QR code (and shown again from
 * the channel's full info its group call's join loads), and a broadcast whose members are picked after it is made.
 */
@RunWith(RobolectricTestRunner::class)
class CreateChatTest {

    private lateinit var server: MessengerServer
    private lateinit var launch: ActivityController<LaunchActivity>

    @Before
    fun startServer() {
        server = MessengerServer.start()
    }

    @After
    fun stopServer() {
        server.stop()
        UserConfig.getInstance(UserConfig.selectedAccount).clearConfig()
    }

    @Test
    fun aGroupOfTwoContactsIsCreatedAndListed() {
        val amal = signIn("+971500000001")
        val (badr, carmen) = listOf("971500000002", "971500000003").map { server.state.byPhone(it)!! }
        val activity = openAction(R.id.newGroupFab)

        // The member step: two contacts picked.
        val step = activity.fragmentStack.last() as ChatStepFragment
        waitFor("the contacts") { rowWith(step, "Carmen Ortiz") != null }
        assertFalse(step.fab.isEnabled)
        tap(rowWith(step, "Badr Saleh")!!)
        tap(rowWith(step, "Carmen Ortiz")!!)
        step.fab.performClick()
        idle()

        // The name step: an empty name is refused, by the button and by the keyboard's Done.
        val name = activity.fragmentStack.last() as GroupCreateFragment
        // A photo the picker hands over hides the header's camera button; deleted from the header's menu, it is back.
        val header = name.contentController.headerView!!
        val picked = TLRPC.PhotoSize().apply { location = FileLocation(0) }
        name.didUploadPhoto(null, null, 0.0, null, picked, picked)
        idle()
        assertFalse(header.overlayControls.isShown)
        header.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2L)
        idle()
        assertTrue(header.overlayControls.isShown)

        val rooms = server.state.rooms.size
        val field = name.contentController.usernameInput!!
        assertFalse(name.fab.isEnabled)
        afterDebounce { field.editText.onEditorAction(EditorInfo.IME_ACTION_DONE) }
        assertEquals(rooms, server.state.rooms.size)
        assertTrue(activity.fragmentStack.last() === name)

        field.editText.setText("Picnic")
        assertTrue(name.fab.isEnabled)
        afterDebounce { name.fab.performClick() }
        waitFor("the new group's chat") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId?.let { it < 0 } == true }
        val room = server.state.rooms.values.single { it.title == "Picnic" }
        assertEquals(-room.id, (activity.fragmentStack.last() as ChatActivity).dialogId)
        assertEquals(setOf(amal.id, badr.id, carmen.id), room.members.keys)

        // Back on the chat list, the group is there.
        activity.onBackPressed()
        tap(activity.findViewById(R.id.NavChats)!!)
        val list = activity.fragmentStack.last() as DialogsActivity
        waitFor("the group in the chat list") { rowWith(list, "Picnic") != null }
    }

    @Test
    fun aChannelGetsAFreePublicLinkAfterATakenOneIsRefused() {
        signIn("+971500000002")
        val activity = openAction(R.id.newChannelFab)

        val create = activity.fragmentStack.last() as ChannelCreateFragment
        create.contentController.usernameInput!!.editText.setText("Ferry times")
        (create.contentController as DescriptionAdapter).descriptionView!!.editText.setText("Sailings and delays")
        afterDebounce { create.fab.performClick() }
        waitFor("the link screen") { activity.fragmentStack.last() is ChannelSettingsFragment }
        val room = server.state.rooms.values.single { it.title == "Ferry times" }
        assertEquals("Sailings and delays", room.about)

        // The code's own check: a taken link is refused, a free one is accepted.
        val settings = activity.fragmentStack.last() as ChannelSettingsFragment
        idle()
        val link = (settings.contentLazy.value as ChannelLinkAdapter).usernameField!!
        link.editText.setText("harbour_news")
        waitFor("the taken link") { settings.settings.publicState.usernameState is LinkInUse }
        assertFalse(settings.fab.isEnabled)
        link.editText.setText("ferry_times")
        waitFor("the free link") { settings.settings.publicState.usernameState is AvailableUsername }
        assertTrue(settings.fab.isEnabled)
        afterDebounce { settings.fab.performClick() }

        // The member step with nobody picked goes on to the channel.
        waitFor("the member step") { activity.fragmentStack.last() is ChatStepFragment }
        assertEquals("ferry_times", room.username)
        (activity.fragmentStack.last() as ChatStepFragment).fab.performClick()
        waitFor("the channel") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId == -room.id }
    }

    @Test
    fun aPrivateChannelShowsTheServersInviteLinkCopiesItAndShowsItsQrCode() {
        val amal = signIn("+971500000001")
        val activity = openAction(R.id.newChannelFab)
        (activity.fragmentStack.last() as ChannelCreateFragment).apply {
            contentController.usernameInput!!.editText.setText("Night shifts")
            afterDebounce { fab.performClick() }
        }
        waitFor("the link screen") { activity.fragmentStack.last() is ChannelSettingsFragment }
        val settings = activity.fragmentStack.last() as ChannelSettingsFragment
        val room = server.state.rooms.values.single { it.title == "Night shifts" }

        // The private half of the type switch: the link the server made for this account is shown, then copied.
        afterDebounce { tap(find(settings.fragmentView, ChannelTypeRow::class.java)!!.payload as View) }
        val link = { room.invites[amal.id]?.let { "links.example/joinchat/" + it.first } }
        waitFor("the invite link") { link() != null && find(settings.fragmentView, InviteLinkView::class.java)?.linkText?.text == link() }
        tap(find(find(settings.fragmentView, InviteLinkView::class.java), AppButtonView::class.java)!!)
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("https://" + link(), clip.getItemAt(0).text.toString())

        // The QR button shows the link's code in a sheet, and the show is logged.
        tap(find(find(settings.fragmentView, InviteLinkView::class.java), ImageView::class.java)!!)
        val sheet = ShadowDialog.getLatestDialog() as LinkQrSheet
        assertTrue(sheet.isShowing)
        assertEquals("https://" + link(), sheet.link)
        assertTrue(sheet.qrView.isAttachedToWindow)
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("event qr_show") && it.msg.contains(room.invites[amal.id]!!.first) })

        // The channel's link screen again, once the account holds its full info: Badr, a member, rings the channel's
        // group call and Amal answers from its notification, whose join loads the channel's full info (her link in
        // it). The link is the one in that, and the server, which has forgotten it, is not asked (it would make a new one).
        val shown = link()
        room.members[server.state.byPhone("971500000002")!!.id] = amal.id to room.date
        RemotePhone(server, "+971500000002").use { it.ringGroupCall(InputPeerChannel(room.id, room.accessHash)) }
        waitFor("the ring") { RingingCallManager.findRingingCall(UserConfig.selectedAccount, room.id) != null }
        launch.newIntent(Intent(activity, LaunchActivity::class.java).setAction("accept_incoming_group_call").putExtra("id", room.id))
        waitFor("the channel's full info") { MessagesController.getInstance(UserConfig.selectedAccount).getChatFull(room.id) != null }
        room.invites.clear()
        settings.presentFragment(ChannelSettingsFragment(room.id))
        idle()
        val again = activity.fragmentStack.last() as ChannelSettingsFragment
        afterDebounce { tap(find(again.fragmentView, ChannelTypeRow::class.java)!!.payload as View) }
        waitFor("the held invite link") { find(again.fragmentView, InviteLinkView::class.java)?.linkText?.text == shown }
        assertTrue(room.invites.isEmpty())
        // The call is dropped as its discard would, so a later test starts it anew.
        GroupCallManager.getActiveCallByChatId(UserConfig.selectedAccount, room.id)?.onGroupCallDiscarded()
    }

    @Test
    fun aBroadcastIsNamedThenGetsTheMembersPicked() {
        val amal = signIn("+971500000001")
        val badr = server.state.byPhone("971500000002")!!
        val activity = openAction(R.id.newBroadcastFab)

        val name = activity.fragmentStack.last() as GroupCreateFragment
        name.contentController.usernameInput!!.editText.setText("Deliveries")
        afterDebounce { name.fab.performClick() }
        waitFor("the member step") { activity.fragmentStack.last() is ChatStepFragment }
        val room = server.state.rooms.values.single { it.title == "Deliveries" }
        assertTrue(room.channel && room.broadcast)

        val step = activity.fragmentStack.last() as ChatStepFragment
        waitFor("the contacts") { rowWith(step, "Badr Saleh") != null }
        tap(rowWith(step, "Badr Saleh")!!)
        step.fab.performClick()
        waitFor("the broadcast") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId == -room.id }
        assertEquals(setOf(amal.id, badr.id), room.members.keys)
    }

    /** Signs the seeded account in, opens the contacts tab and taps its action with the view [actionId]. */
    private fun openAction(actionId: Int): LaunchActivity {
        launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val activity = launch.get()
        tap(activity.findViewById(R.id.NavContacts)!!)
        val tab = activity.fragmentStack.last() as ContactsActivity
        tab.fab.performClick()
        idle()
        activity.findViewById<View>(actionId)!!.performClick()
        idle()
        return activity
    }

    /** Signs the seeded account in as the code screen does: code, sign-in, onAuthorized. */
    private fun signIn(phone: String): messengerserver.Account {
        val sent: SentCodeItem = call(SendCode(phone, 0, "", CodeSettings()))
        val auth: AuthorizationItem = call(SignIn(InputSignInRegularCredentials(phone, sent.phoneCodeHash, server.loginCode(phone)!!)))
        onAuthorized(UserConfig.selectedAccount, auth.user, false, true)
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

    /** The screens drop a second tap within half a second: the clock moves on before [action]. */
    private fun afterDebounce(action: () -> Unit) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        action()
        idle()
    }

    private fun rowWith(fragment: BaseFragment, text: String): View? {
        idle()
        val list = find(fragment.fragmentView, com.mimezo.ui.Components.RecyclerListView::class.java) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text.toString() == text }
        }
    }

    private fun <T : View> find(view: View?, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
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
