/*
 * Drives the whole app under Robolectric against a local MessengerServer that starts before each
 * test and stops after it. A test signs the seeded account in with the same two requests and the
 * onAuthorized call the code screen makes, builds LaunchActivity, and moves through its fragment
 * stack by touches and clicks. Because the server answers on other threads, waitFor polls a
 * condition on the server state and on the views, idling the main looper between tries. Messages
 * from others are put straight into the server state and pushed, and folder tests also write the
 * account's filters there, under the state's lock.
 */
package com.mimezo.ui

import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.mimezo.messenger.AutoMessageHeardReceiver
import com.mimezo.messenger.OpenChatReceiver
import com.mimezo.messenger.WearReplyReceiver
import com.mimezo.messenger.R
import com.mimezo.net.TlFunction
import com.mimezo.net.TlMessage
import com.mimezo.net.schema.CodeSettings
import com.mimezo.net.schema.UpdateShort
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.InputSignInRegularCredentials
import com.mimezo.net.schema.auth.SendCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.ui.auth.onAuthorized
import com.mimezo.components.BaseView
import com.mimezo.dialogfilters.DialogFiltersSetupActivity
import com.mimezo.chips.ChipsScrollView
import com.mimezo.chips.SelectedChipView
import com.mimezo.dialogfilters.FilterEditFragment
import com.mimezo.dialogfilters.FilterFooterView
import com.mimezo.dialogfilters.FragmentViews
import com.mimezo.support.DensityUtils
import com.mimezo.tasks2.FilterData
import com.mimezo.tasks2.MessagesController
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.rows.CheckTwoLineRowView
import com.mimezo.ui.framework.navigation.activityFiltersSetup
import messengerserver.MessengerServer
import messengerserver.Msg
import messengerserver.now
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The chat jobs from the start, against the local messenger server: a seeded account's chat list,
 * a chat's history, sending and replying, pushed messages, and the open-chat intent.
 */
@RunWith(RobolectricTestRunner::class)
class ChatsFromLaunchTest {

    private lateinit var server: MessengerServer

    @Before
    fun startServer() {
        server = MessengerServer.start()
    }

    @After
    fun stopServer() {
        server.stop()
        // Clears the selected account's stored config so no test starts from the previous test's
        // sign-in.
        UserConfig.getInstance(UserConfig.selectedAccount).clearConfig()
    }

    @Test
    fun theChatListOpensAChatWhereMessagesAreSentRepliedToAndPushed() {
        val amal = signIn("+971500000001")
        val badr = server.state.byPhone("971500000002")!!
        val dev = server.state.byPhone("971500000004")!!
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The fragment on top of the stack is the one on screen.
        val list = activity.fragmentStack.last() as DialogsActivity
        waitFor("the chat list") { rowWith(list, "Badr Saleh") != null }
        // The row's message view shows the chat's latest message.
        assertEquals("Yes, 7 pm at the usual place.", (rowWith(list, "Badr Saleh") as DialogsActivity.DialogRow).messageView.text.toString())
        assertTrue(rowWith(list, "Weekend plans") != null)

        tap(rowWith(list, "Badr Saleh")!!)
        val chat = activity.fragmentStack.last() as ChatActivity
        // A user's chat is opened under that user's id.
        assertEquals(badr.id, chat.dialogId)
        waitFor("the history") { rowWith(chat, "Yes, 7 pm at the usual place.") != null }
        assertTrue(rowWith(chat, "Hi Badr, are we still on for Friday?") != null)

        // Sent: the row shows it and the server holds it; the pending id gives way to the server's.
        chat.messageEditText.setText("See you there")
        activity.findViewById<View>(R.id.chat_send_button)!!.performClick()
        waitFor("the sent message") { server.state.messages.any { it.text == "See you there" } && chat.messages.last().id > 0 }
        val sent = server.state.messages.first { it.text == "See you there" }
        // The pair compares sender and addressee in one assertion.
        assertEquals(amal.id to badr.id, sent.from to sent.to)
        assertEquals(sent.id, chat.messages.last().id)
        assertTrue(rowWith(chat, "See you there") != null)

        // A reply carries the replied-to id and its row quotes it.
        val quoted = server.state.messages.first { it.text == "Yes, 7 pm at the usual place." }
        // The long press on this row is what makes the next send a reply to it, as the replyTo
        // check below shows.
        longPress(rowWith(chat, "Yes, 7 pm at the usual place.")!!)
        chat.messageEditText.setText("Great")
        activity.findViewById<View>(R.id.chat_send_button)!!.performClick()
        waitFor("the reply") { server.state.messages.any { it.text == "Great" } && chat.messages.last().id > 0 }
        assertEquals(quoted.id, server.state.messages.first { it.text == "Great" }.replyTo)
        val replyRow = rowWith(chat, "Great") as ChatActivity.MessageRow
        assertTrue(replyRow.replyQuoteView.text.contains("Yes, 7 pm at the usual place."))

        // Badr's message pushed by the server appears in the open chat.
        pushMessage(badr.id, amal.id, "On my way")
        waitFor("the pushed message") { rowWith(chat, "On my way") != null }

        // Back on the list, a message Dev sends raises his chat's unread count.
        activity.onBackPressed()
        idle()
        val devRow = rowWith(list, "Dev Patel") as DialogsActivity.DialogRow
        // The current count is read first so the check is relative to the seed: if it shows 2, the
        // push must make it 3.
        val unread = devRow.unreadView.text.toString().toInt()
        pushMessage(dev.id, amal.id, "Slides, please")
        waitFor("the unread count") {
            val row = rowWith(list, "Dev Patel") as DialogsActivity.DialogRow
            // Both the count and the preview have to show the new message.
            row.unreadView.text.toString() == (unread + 1).toString() && row.messageView.text.toString() == "Slides, please"
        }
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val list = activity.fragmentStack.last() as DialogsActivity
        waitFor("the chat list") { rowWith(list, "Badr Saleh") != null }
        tap(rowWith(list, "Badr Saleh")!!)
        val chat = activity.fragmentStack.last() as ChatActivity
        waitFor("the history") { chat.messages.isNotEmpty() }
        val shown = chat.messages.size
        val held = server.state.messages.size

        // Whitespace-only text.
        chat.messageEditText.setText("   ")
        activity.findViewById<View>(R.id.chat_send_button)!!.performClick()
        // Gives any request time to reach the server before the counts are compared.
        Thread.sleep(200)
        idle()

        assertEquals(shown, chat.messages.size)
        assertEquals(held, server.state.messages.size)
        // The field still holds the text, so nothing treated it as sent.
        assertEquals("   ", chat.messageEditText.text.toString())
    }

    @Test
    fun anOpenChatIntentLandsInThatChat() {
        signIn("+971500000001")
        val badr = server.state.byPhone("971500000002")!!
        val intent = Intent("com.tmessages.openchat0").putExtra("userId", badr.id)
        val receiver = Robolectric.buildActivity(OpenChatReceiver::class.java, intent).setup().get()
        // The receiver forwards by starting another activity, and that intent opens
        // LaunchActivity.
        val forwarded = shadowOf(receiver).nextStartedActivity

        val activity = Robolectric.buildActivity(LaunchActivity::class.java, forwarded).setup().get()
        waitFor("the chat") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId == badr.id }
        val chat = activity.fragmentStack.last() as ChatActivity
        waitFor("its history") { rowWith(chat, "Yes, 7 pm at the usual place.") != null }
        // The chat list stays at the bottom of the stack under the opened chat.
        assertTrue(activity.fragmentStack.first() is DialogsActivity)
    }

    @Test
    fun anOpenChatIntentWithoutIdsClosesItself() {
        val receiver = Robolectric.buildActivity(OpenChatReceiver::class.java, Intent("com.tmessages.openchat0")).setup().get()
        // With no ids the receiver finishes and starts nothing.
        assertTrue(receiver.isFinishing)
        assertEquals(null, shadowOf(receiver).nextStartedActivity)
    }

    @Test
    fun aWearReplySendsIntoTheChatAndMarksItRead() {
        val amal = signIn("+971500000001")
        val dev = server.state.byPhone("971500000004")!!
        val list = Robolectric.buildActivity(LaunchActivity::class.java).setup().get().fragmentStack.last() as DialogsActivity
        waitFor("the chat list") { rowWith(list, "Dev Patel") != null }
        val maxId = server.state.messages.last { it.from == dev.id && it.to == amal.id }.id
        // The receivers read the dialog, the last message to mark read, and the account from these
        // extras.
        val intent = Intent().putExtra("dialog_id", dev.id).putExtra("max_id", maxId).putExtra("currentAccount", UserConfig.selectedAccount)
        // The reply text travels as a RemoteInput result under the key extra_voice_reply.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("extra_voice_reply").build()), intent,
            Bundle().apply { putCharSequence("extra_voice_reply", "Sent them just now") })

        // Called directly, with the activity as its context.
        WearReplyReceiver().onReceive(list.parentActivity, intent)

        // The wait ends only when the reply is stored and Amal's read mark for Dev's chat has
        // reached maxId.
        waitFor("the reply and the read") { server.state.messages.any { it.text == "Sent them just now" } && amal.readInbox[dev.id] == maxId }
        assertEquals(dev.id, server.state.messages.first { it.text == "Sent them just now" }.to)
    }

    @Test
    fun aHeardNotificationMarksItsChatRead() {
        val amal = signIn("+971500000001")
        val dev = server.state.byPhone("971500000004")!!
        val list = Robolectric.buildActivity(LaunchActivity::class.java).setup().get().fragmentStack.last() as DialogsActivity
        waitFor("the chat list") { rowWith(list, "Dev Patel") != null }
        val maxId = server.state.messages.last { it.from == dev.id && it.to == amal.id }.id
        val held = server.state.messages.size

        AutoMessageHeardReceiver().onReceive(list.parentActivity,
            Intent().putExtra("dialog_id", dev.id).putExtra("max_id", maxId).putExtra("currentAccount", UserConfig.selectedAccount))

        // The read must reach the server and hide the row's unread badge.
        waitFor("the read") { amal.readInbox[dev.id] == maxId && (rowWith(list, "Dev Patel") as DialogsActivity.DialogRow).unreadView.visibility == View.GONE }
        // No message was added: marking the chat read sends nothing.
        assertEquals(held, server.state.messages.size)
    }

    @Test
    fun aFolderMadeInTheEditorIsSavedAtTheServerAndFiltersTheList() {
        val amal = signIn("+971500000001")
        // A note to herself: her own chat is among the chats the picker offers.
        synchronized(server.state) { server.state.store(Msg(server.state.newMessageId(), amal.id, amal.id, "Keys", now(), null)) }
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val list = activity.fragmentStack.last() as DialogsActivity
        waitFor("the chat list") { rowWith(list, "Badr Saleh") != null && rowWith(list, "Weekend plans") != null }

        // The settings' folder entry opens the folder list, whose button starts a new folder.
        list.presentFragment(activityFiltersSetup())
        idle()
        (activity.fragmentStack.last() as DialogFiltersSetupActivity).fab!!.performClick()
        idle()
        val editor = activity.fragmentStack.last() as FilterEditFragment
        val views = editor.viewProvider as FragmentViews
        views.titleEditText.editText.setText("Groups")
        assertFalse("a folder with a name but no chats can't be saved", editor.fab!!.isEnabled)

        // Its chats: the picker, where the chat type Groups is picked.
        views.includedListView.emptyView.addButton.performClick()
        idle()
        val picker = activity.fragmentStack.last() as FilterEditFragment
        waitFor("the picker") { rowWith(picker, "Groups") != null }
        tap(rowWith(picker, "Groups")!!)
        // Each pick shows as a chip in the picker's bar.
        assertEquals(listOf("Groups"), chips(picker))
        // Its chats' rows, at the list's end: a group's initials, and the account's own chat as her saved messages.
        find(picker.fragmentView, RecyclerListView::class.java)!!.apply { scrollToPosition(adapter!!.itemCount - 1) }
        waitFor("the chats' rows") { rowWith(picker, "Weekend plans") != null && rowWith(picker, "Amal Haddad") != null }
        assertEquals("WP", (rowWith(picker, "Weekend plans") as CheckTwoLineRowView).binder.initials)
        assertEquals(1, (rowWith(picker, "Amal Haddad") as CheckTwoLineRowView).binder.mode)
        tap(rowWith(picker, "Weekend plans")!!)
        tap(rowWith(picker, "Amal Haddad")!!)
        assertEquals(listOf("Groups", "Weekend plans", "Amal Haddad"), chips(picker))
        // Her own chat's chip removed: its row is unpicked.
        tapRemoveIcon(chipsBar(picker).selectedChips.values.last() as SelectedChipView)
        assertEquals(listOf("Groups", "Weekend plans"), chips(picker))
        assertFalse((rowWith(picker, "Amal Haddad") as CheckTwoLineRowView).icon.checked)
        // The picker's button closes it, and the editor can now save.
        picker.fab!!.performClick()
        idle()
        assertTrue(editor.fab!!.isEnabled)
        // Opened again, the picker shows what the folder holds as chips.
        views.includedListView.showFilterEditor()
        idle()
        assertEquals(listOf("Groups", "Weekend plans"), chips(activity.fragmentStack.last() as FilterEditFragment))
        activity.onBackPressed()
        idle()
        editor.fab!!.performClick()
        // Waits for the server to hold the folder and for the editor to have closed back to the
        // folder list.
        waitFor("the folder at the server") { amal.filters.size == 1 && activity.fragmentStack.last() is DialogFiltersSetupActivity }
        val saved = amal.filters.values.first() as com.mimezo.schema.DialogFilter
        assertEquals("Groups", saved.title)
        assertTrue(saved.groups && !saved.contacts && !saved.broadcasts)
        // The one included peer is Weekend plans; Amal's own chat was unpicked.
        assertEquals(1, saved.includePeers.size)

        // Back on the chat list, its tab shows the group only.
        activity.onBackPressed()
        idle()
        waitFor("the folder's tab") { find(list.fragmentView, BaseView::class.java)?.let { tabWith(it, "Groups") } != null }
        tabWith(find(list.fragmentView, BaseView::class.java)!!, "Groups")!!.performClick()
        // The tab shows the group and hides Badr's chat and Harbour news.
        waitFor("the folder's chats") { rowWith(list, "Weekend plans") != null && rowWith(list, "Badr Saleh") == null && rowWith(list, "Harbour news") == null }
    }

    @Test
    fun aNewFolderIsRefusedAtTheMostFoldersByTheServerAndThenByTheList() {
        val amal = signIn("+971500000001")
        val controller = MessagesController.getInstance(UserConfig.selectedAccount)
        // A folder numbered id, with no peers and flags 4, converted to the server's form.
        val folder = { id: Int -> FilterData(id, "Folder $id", arrayListOf(), arrayListOf()).apply { flags = 4 }.toItemList(controller) }
        // Nine folders, ids 2 to 10, put straight into the server state before the app starts.
        synchronized(server.state) { (2..10).forEach { amal.filters[it] = folder(it) } }
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val list = activity.fragmentStack.last() as DialogsActivity
        list.presentFragment(activityFiltersSetup())
        // Waits until the controller has loaded all nine.
        waitFor("the nine folders") { controller.dialogFilters.size == 9 }
        (activity.fragmentStack.last() as DialogFiltersSetupActivity).fab!!.performClick()
        idle()
        val editor = activity.fragmentStack.last() as FilterEditFragment

        // Another device of hers makes a tenth meanwhile: the server refuses this one, and the editor stays with its error.
        synchronized(server.state) { amal.filters[20] = folder(20) }
        (editor.viewProvider as FragmentViews).titleEditText.editText.setText("Work")
        // The flags are set directly and the save button refreshed, so the folder can be saved
        // without the picker.
        editor.dialogFilter.flags = 4
        editor.updateSaveButton()
        editor.fab!!.performClick()
        waitFor("the server's refusal") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("FILTER_TOO_MANY_FILTERS"))
        assertTrue(activity.fragmentStack.last() === editor)
        // The server still holds ten: the eleventh was refused.
        assertEquals(10, amal.filters.size)

        // Left and opened again, the list has the ten and refuses a new one itself.
        ShadowDialog.getLatestDialog().dismiss()
        activity.onBackPressed()
        // One back leaves the editor and the next leaves the folder list.
        activity.onBackPressed()
        waitFor("the ten folders") { activity.fragmentStack.last() === list && controller.dialogFilters.size == 10 }
        list.presentFragment(activityFiltersSetup())
        idle()
        val setup = activity.fragmentStack.last() as DialogFiltersSetupActivity
        setup.fab!!.performClick()
        idle()
        // The list's button stays on the folder list and shows the same error itself.
        assertTrue(activity.fragmentStack.last() === setup)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("FILTER_TOO_MANY_FILTERS"))
    }

    /**
     * Reading the footer's lazy value creates the chips bar if it does not exist yet.
     */
    private fun chipsBar(picker: FilterEditFragment) = (picker.getActionBar() as FilterFooterView).lazyFooter.value as ChipsScrollView

    /**
     * The assertions on order rely on selectedChips keeping chips in the order they were added.
     */
    private fun chips(picker: FilterEditFragment) = chipsBar(picker).selectedChips.values.map { (it as SelectedChipView).state.text }

    /** A tap on a chip's remove icon, where the chip draws it. */
    private fun tapRemoveIcon(chip: SelectedChipView) {
        val x = chip.state.contentWidth() + DensityUtils.dpToPxInt(9)
        val y = DensityUtils.dpToPxInt(16).toFloat()
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a tap.
        chip.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        chip.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Collects every TextView's text depth-first, including that of TextView subclasses.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Searches only direct children.
     */
    private fun tabWith(tabs: ViewGroup, text: String): View? =
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.firstOrNull { (it as? android.widget.TextView)?.text?.toString() == text }

    /** Signs the seeded account in as the code screen does: code request, sign-in with the code, onAuthorized. */
    private fun signIn(phone: String): messengerserver.Account {
        val sent: SentCodeItem = call(SendCode(phone, 0, "", CodeSettings()))
        val auth: AuthorizationItem = call(SignIn(InputSignInRegularCredentials(phone, sent.phoneCodeHash, server.loginCode(phone)!!)))
        // The looper is then idled so any work onAuthorized queued on the main looper runs before
        // the state is used.
        onAuthorized(UserConfig.selectedAccount, auth.user, false, true)
        idle()
        return server.state.byPhone(phone)!!
    }

    /**
     * Fails the test if no response arrives within 10 seconds; the error argument is ignored.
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

    /** A message from [from] to [to] stored by the server and pushed to [to]'s connections. */
    private fun pushMessage(from: Long, to: Long, text: String) {
        synchronized(server.state) {
            val message = Msg(server.state.newMessageId(), from, to, text, now(), null)
            // store returns pairs of account and update, and each update is pushed to that
            // account's connection as an UpdateShort.
            server.state.store(message).forEach { (account, update) -> server.push(account.id, UpdateShort(update, now())) }
        }
    }

    /**
     * Idles first so the list reflects pending work, then checks only the rows the list has
     * attached.
     */
    private fun rowWith(fragment: com.mimezo.clicks.BaseFragment, text: String): View? {
        idle()
        val list = find(fragment.fragmentView, RecyclerListView::class.java) ?: return null
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val texts = ArrayList<View>()
            // findViewsWithText matches text that contains the string, ignoring case, so the next
            // line keeps exact matches only.
            row.findViewsWithText(texts, text, View.FIND_VIEWS_WITH_TEXT)
            if (texts.any { (it as android.widget.TextView).text.toString() == text }) return row
        }
        return null
    }

    /**
     * Searches depth-first and returns the first match, which can be the view itself; a null view
     * gives null.
     */
    private fun <T : View> find(view: View?, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun tap(view: View) = touch(view, 0)

    /**
     * Holding 1000 ms of looper time lets the list's pending long-press check run before the
     * finger lifts.
     */
    private fun longPress(view: View) = touch(view, 1000)

    /** A touch on the row, held [holdMillis], given to its list as the screen would. */
    private fun touch(view: View, holdMillis: Long) {
        // The events go to the parent list, and the coordinates are the row's centre in the
        // parent's space.
        val list = view.parent as View
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Moves the main looper's clock forward by the hold time, running what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(holdMillis, TimeUnit.MILLISECONDS)
        // The up event keeps the down time, so the gesture spans the hold.
        list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 300 tries 20 ms apart, about 6 seconds plus idling time, then the test fails
        // naming what it waited for.
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Runs every task now due on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

}
