package com.mimezo.ui.discover

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.call.CallManager
import com.mimezo.call.ConnectedState
import com.mimezo.call.RemotePhone
import com.mimezo.clicks.BaseFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mimezo.camera.QrCamera
import com.mimezo.messenger.R
import com.mimezo.messenger.data.AppsController
import com.mimezo.net.TlFunction
import com.mimezo.net.TlMessage
import com.mimezo.net.schema.CodeSettings
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.InputSignInRegularCredentials
import com.mimezo.net.schema.auth.SendCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.tasks2.UserConfig
import com.mimezo.ui.ActionBar.MicroappNavigationControl2
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.CameraScanActivity
import com.mimezo.ui.ChatActivity
import com.mimezo.ui.ContactsActivity
import com.mimezo.ui.GroupCreateActivity
import com.mimezo.ui.Discover.DiscoverActivity
import com.mimezo.ui.Discover.DiscoverMiniappOverlay
import com.mimezo.ui.Discover.DiscoverWebView
import com.mimezo.ui.Discover.Multitasking.MultitaskingController
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.auth.onAuthorized
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.calls.CallActivity
import messengerserver.Discover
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import java.net.URL
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The discover tab against the local messenger server: its home page lists the server's mini-apps,
 * one opens over the tab with the app token the server exported, its chat button (the page's bridge
 * call) opens the chat, and the app closed is kept among the recent apps, shown in the tab bar's dock.
 * The page's new chat and new call pick a contact (a chat opens; a call rings the other phone and
 * connects), and its contact selection hands it the contacts picked, or none.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverTabTest {

    private lateinit var server: MessengerServer

    @Before
    fun startServer() {
        server = MessengerServer.start()
    }

    @After
    fun stopServer() {
        server.stop()
        UserConfig.getInstance(0).clearConfig()
        // The process keeps the account's discover config, tokens and recent apps, and the server's tokens: a later test starts without them.
        AppsController.getInstance(0).cleanup()
        MultitaskingController.getInstance(0).cleanup()
        synchronized(Discover.tokens) { Discover.tokens.clear() }
    }

    @Test
    fun theTabListsTheAppsOneOpensWithItsTokenItsChatButtonOpensTheChatAndTheDockOpensItAgain() {
        signIn("+971500000001")
        val badr = server.state.byPhone("971500000002")!!
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavDiscover)!!)
        val tab = activity.fragmentStack.last() as DiscoverActivity

        // The home page the server's config names, which lists the server's mini-apps.
        val home = tab.fragmentView!!.findViewById<DiscoverWebView>(R.id.discoverWebView)!!
        waitFor("the home page") { shadowOf(home.webView).lastLoadedUrl?.endsWith("/discover") == true }
        val homeUrl = shadowOf(home.webView).lastLoadedUrl
        val page = URL(homeUrl).readText()
        assertTrue(page.contains(">Notes<") && page.contains(">Support<"))

        // A tap on the Notes link: the page asks to go there, and the app opens over the tab.
        val appUrl = homeUrl.replace("/discover", "/apps/notes")
        shadowOf(home.webView).webViewClient.shouldOverrideUrlLoading(home.webView, request(appUrl))
        val app = views(tab.fragmentView).filterIsInstance<DiscoverMiniappOverlay>().single().discoverWebView
        waitFor("the app") { shadowOf(app.webView).lastLoadedUrl == appUrl }
        loaded(app.webView, appUrl, "Notes")
        // Its cookie holds the token the server exported for the user: the app's page knows Amal.
        val cookie = CookieManager.getInstance().getCookie("https://" + Uri.parse(appUrl).host)
        val greeting = (URL(appUrl).openConnection().apply { setRequestProperty("Cookie", cookie) }).getInputStream().reader().readText()
        assertTrue(greeting, greeting.contains("Hello, Amal Haddad"))

        // The page's chat button calls the bridge's openChat with the id of the app's contact.
        bridge(app.webView, "openChat", badr.id.toString())
        waitFor("the chat") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId == badr.id }

        // Back on the tab, the page's close button: the app closes and is kept among the recent apps.
        activity.onBackPressed()
        waitFor("the tab") { activity.fragmentStack.last() === tab }
        bridge(app.webView, "closeApp")
        waitFor("the recent app") { MultitaskingController.getInstance(0).lastOpened != null }
        val recent = MultitaskingController.getInstance(0).lastOpened
        assertEquals("Notes", recent.name)
        assertEquals(appUrl, recent.url)

        // The tab bar's dock shows it; a tap lists the recent apps, and a tap on it opens it again over the tab.
        val dock = views(activity.window.decorView).filterIsInstance<MicroappNavigationControl2>().single().discoverMiniappDockView
        assertEquals(View.VISIBLE, dock.visibility)
        assertEquals("Notes", dock.textView.text.toString())
        dock.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as DiscoverRecentAppsBottomSheet
        val list = views(sheet.window!!.decorView).filterIsInstance<RecyclerListView>().single()
        waitFor("the recent apps") { list.childCount == 1 }
        tap(list.getChildAt(0))
        val overlay = views(tab.fragmentView).filterIsInstance<DiscoverMiniappOverlay>().single()
        waitFor("the app again") { overlay.state != DiscoverMiniappOverlay.State.Closed }
        assertTrue(!sheet.isShowing)
    }

    @Test
    fun aPageOpensAChatByUsernameAndNoneForAnUnknownNameOrId() {
        signIn("+971500000001")
        val dev = server.state.byPhone("971500000004")!!
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavDiscover)!!)
        val tab = activity.fragmentStack.last() as DiscoverActivity
        val home = tab.fragmentView!!.findViewById<DiscoverWebView>(R.id.discoverWebView)!!
        waitFor("the home page") { shadowOf(home.webView).lastLoadedUrl != null }

        // An id the account doesn't know and a name the server doesn't know open nothing.
        bridge(home.webView, "openChat", "424242")
        bridge(home.webView, "openChat", "@nobody_here")
        Thread.sleep(500)
        idle()
        assertTrue(activity.fragmentStack.last() === tab)
        // A username is resolved at the server and its chat opens.
        bridge(home.webView, "openChat", "@devp")
        waitFor("the chat") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId == dev.id }
        // Its screens leave: a chat left open reads what a later test's server pushes to it.
        activity.actionBarLayout.removeAllFragments()
    }

    @Test
    fun aPageAskingForThePhotoOfAUserWithoutOneIsAnswered() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val home = homePage(activity)
        bridge(home.webView, "getUserPhoto", "{\"callbackID\":\"5\"}")
        waitFor("the answer") { shadowOf(home.webView).lastEvaluatedJavascript?.contains("no_photo") == true }
    }

    @Test
    fun aPageWhoseRendererIsGoneLeavesTheTabAndIsDestroyedNotReloaded() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val home = homePage(activity)
        val gone = object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }
        assertTrue(shadowOf(home.webView).webViewClient.onRenderProcessGone(home.webView, gone))
        assertTrue(shadowOf(home.webView).wasDestroyCalled())
        assertNull(home.webView.parent)
    }

    @Test
    fun anAppsBridgeAnswersOnlyThePagesOfTheSiteItOpenedWith() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val home = homePage(activity)
        val appUrl = shadowOf(home.webView).lastLoadedUrl.replace("/discover", "/apps/notes")
        shadowOf(home.webView).webViewClient.shouldOverrideUrlLoading(home.webView, request(appUrl))
        val app = views(activity.fragmentStack.last().fragmentView).filterIsInstance<DiscoverMiniappOverlay>().single().discoverWebView
        waitFor("the app") { shadowOf(app.webView).lastLoadedUrl == appUrl }
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", "ticket-4711"))

        // A link of the app leads to another site, whose script reads the clipboard: it gets nothing.
        shadowOf(app.webView).pushEntryToHistory("https://elsewhere.example/page")
        bridge(app.webView, "readClipboard", "{\"callbackID\":\"1\"}")
        assertNull(shadowOf(app.webView).lastEvaluatedJavascript)
        // Back on the app's page, the same call is answered.
        shadowOf(app.webView).pushEntryToHistory(appUrl)
        bridge(app.webView, "readClipboard", "{\"callbackID\":\"2\"}")
        waitFor("the clipboard on the page") { shadowOf(app.webView).lastEvaluatedJavascript?.contains("ticket-4711") == true }
    }

    @Test
    fun aPageAsksForAQrCodeAndGetsTheOneTheScannerReads() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavDiscover)!!)
        val tab = activity.fragmentStack.last() as DiscoverActivity
        val home = tab.fragmentView!!.findViewById<DiscoverWebView>(R.id.discoverWebView)!!
        waitFor("the home page") { shadowOf(home.webView).lastLoadedUrl != null }

        bridge(home.webView, "showScanQR", "{\"callbackID\":\"7\"}")
        waitFor("the scanner") { activity.fragmentStack.last() is CameraScanActivity }
        val code = QRCodeWriter().encode("ticket-4711", BarcodeFormat.QR_CODE, 200, 200)
        QrCamera.show(Bitmap.createBitmap(IntArray(200 * 200) { if (code[it % 200, it / 200]) Color.BLACK else Color.WHITE }, 200, 200, Bitmap.Config.ARGB_8888))
        waitFor("the code on the page") { shadowOf(home.webView).lastEvaluatedJavascript?.contains("ticket-4711") == true }
        assertTrue(activity.fragmentStack.last() === tab)
    }

    @Test
    fun aPagesNewChatPicksAContactAndItsContactSelectionGetsThePickedContactsOrNone() {
        signIn("+971500000001")
        val (badr, carmen) = listOf("971500000002", "971500000003").map { server.state.byPhone(it)!! }
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val home = homePage(activity)

        // New chat: the contact picker, whose pick opens the chat.
        bridge(home.webView, "open", "chats/create")
        val picker = activity.fragmentStack.last() as ContactsActivity
        waitFor("the contacts") { rowWith(picker, "Badr Saleh") != null }
        tap(rowWith(picker, "Badr Saleh")!!)
        waitFor("the chat") { (activity.fragmentStack.last() as? ChatActivity)?.dialogId == badr.id }
        activity.onBackPressed()
        waitFor("the tab") { activity.fragmentStack.last() is DiscoverActivity }

        // The page's contact selection, under the page's title: the two contacts picked reach the page.
        bridge(home.webView, "selectContacts", "{\"callbackID\":\"8\",\"title\":\"Invite friends\"}")
        val selection = activity.fragmentStack.last() as GroupCreateActivity
        assertTrue(views(selection.actionBar).any { it is TextView && it.text.toString() == "Invite friends" })
        waitFor("the contacts") { rowWith(selection, "Carmen Ortiz") != null }
        tap(rowWith(selection, "Badr Saleh")!!)
        tap(rowWith(selection, "Carmen Ortiz")!!)
        selection.fab.performClick()
        waitFor("the picked contacts on the page") { shadowOf(home.webView).lastEvaluatedJavascript?.contains("\"8\"") == true }
        val picked = shadowOf(home.webView).lastEvaluatedJavascript
        for (contact in listOf(badr, carmen)) {
            assertTrue(picked, picked.contains("\"userId\":${contact.id},\"firstName\":\"${contact.firstName}\",\"lastName\":\"${contact.lastName}\""))
            assertTrue(picked, picked.contains("\"phone\":\"${contact.phone}\""))
        }
        assertTrue(activity.fragmentStack.last() is DiscoverActivity)

        // Closed without a choice: the page gets an empty list.
        bridge(home.webView, "selectContacts", "{\"callbackID\":\"9\"}")
        assertTrue(activity.fragmentStack.last() is GroupCreateActivity)
        activity.onBackPressed()
        waitFor("the empty selection") { shadowOf(home.webView).lastEvaluatedJavascript?.contains("\"9\"") == true }
        assertTrue(shadowOf(home.webView).lastEvaluatedJavascript.contains("{ \"value\": [] }"))
        activity.actionBarLayout.removeAllFragments()
    }

    @Test
    fun aPagesNewCallRingsThePickedContactWhoAnswersAndTheCallConnects() {
        signIn("+971500000001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val home = homePage(activity)
        RemotePhone(server, "+971500000002").use { badr ->
            bridge(home.webView, "open", "calls/create")
            val picker = activity.fragmentStack.last() as ContactsActivity
            waitFor("the contacts") { rowWith(picker, "Badr Saleh") != null }
            // The call screen animates without end; its frames come only as the clock moves.
            ShadowChoreographer.setPaused(true)
            tap(rowWith(picker, "Badr Saleh")!!)

            // The picker gives way to the call's screen; Badr's phone rings, he answers and the engines meet.
            val screen = activity.fragmentStack.last() as CallActivity
            assertTrue(activity.fragmentStack.none { it is ContactsActivity })
            val answered = CompletableFuture.supplyAsync { badr.answer(); badr.greetTheOtherEngine() }
            waitFor("the call connected") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                answered.isDone && screen.manager.state is ConnectedState
            }
            assertTrue(answered.get())
            assertEquals(badr.call.id, screen.manager.callId)
        }
        CallManager.endAllCalls()
        activity.actionBarLayout.removeAllFragments()
    }

    /** Signed in, the discover tab with its home page. */
    private fun homePage(activity: LaunchActivity): DiscoverWebView {
        tap(activity.findViewById(R.id.NavDiscover)!!)
        val tab = activity.fragmentStack.last() as DiscoverActivity
        val home = tab.fragmentView!!.findViewById<DiscoverWebView>(R.id.discoverWebView)!!
        waitFor("the home page") { shadowOf(home.webView).lastLoadedUrl != null }
        return home
    }

    /** The row of the screen's list that shows [text]. */
    private fun rowWith(screen: BaseFragment, text: String): View? {
        idle()
        val list = views(screen.fragmentView).filterIsInstance<RecyclerView>().first()
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            views(row).any { it is TextView && it.text.toString() == text }
        }
    }

    /** The web view's engine: the page started, got its title and finished loading. */
    private fun loaded(webView: WebView, url: String, title: String) {
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, title)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The page's script calling the app's bridge (twAndroid), which Robolectric's web view runs none of. */
    private fun bridge(webView: WebView, method: String, vararg args: String) {
        val bridge = shadowOf(webView).getJavascriptInterface("twAndroid")
        bridge.javaClass.getMethod(method, *args.map { String::class.java }.toTypedArray()).apply { isAccessible = true }.invoke(bridge, *args)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Signs the seeded account in as the code screen does: code, sign-in, onAuthorized. */
    private fun signIn(phone: String) {
        val sent: SentCodeItem = call(SendCode(phone, 0, "", CodeSettings()))
        val auth: AuthorizationItem = call(SignIn(InputSignInRegularCredentials(phone, sent.phoneCodeHash, server.loginCode(phone)!!)))
        onAuthorized(UserConfig.selectedAccount, auth.user, true, true)
        idle()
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

    private fun views(view: View?): List<View> = when (view) {
        is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        null -> emptyList()
        else -> listOf(view)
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
