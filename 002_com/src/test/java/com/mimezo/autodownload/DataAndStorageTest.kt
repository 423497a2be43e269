package com.mimezo.autodownload

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.text.format.Formatter
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.messenger.LocaleController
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
import com.mimezo.placeholder2.SwitchTwoLineTextView
import com.mimezo.placeholder2.ToggleRowView
import com.mimezo.tasks.ListPickerSheet
import com.mimezo.tasks.StorageUsageView
import com.mimezo.ui.Cells.CheckBoxCell
import com.mimezo.tasks2.CallSettingsProvider
import com.mimezo.tasks2.FileUtils
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.auth.onAuthorized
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Data and storage from the signed-in settings tab: the mobile data auto-download switch turned
 * off is off again when the screen is opened anew; the storage usage screen shows the size of the
 * files in the cache folders, and clearing them leaves the folders empty; in Wi-Fi's editor the
 * photos switch, a media sheet's chat kinds and the preset picker set what that network fetches.
 */
@RunWith(RobolectricTestRunner::class)
class DataAndStorageTest {

    private lateinit var server: MessengerServer

    @Before
    fun startServer() {
        server = MessengerServer.start()
    }

    @After
    fun stopServer() {
        server.stop()
        UserConfig.getInstance(0).clearConfig()
        // The app-wide settings these cases change go back to their defaults for the next case.
        SharedConfig.keepMediaPeriod = 2
        SharedConfig.storageCacheDir = null
        SharedConfig.debugEnableBetaFeatures = false
        SharedConfig.streamAllVideo = false
        SharedConfig.streamMkv = false
    }

    @Test
    fun autoDownloadSwitchIsKeptAndTheCacheIsMeasuredAndCleared() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val settings = activity.fragmentStack.last()
        val mobileData = activity.getString(R.string.WhenUsingMobileData)

        // The switch of mobile data's row, on by default, is turned off; reopened, it is off.
        var list = openDataSettings(activity, settings)
        var row = rowWith(list, mobileData) as SwitchTwoLineTextView
        assertTrue(row.toggle.isChecked)
        tap(row, row.toggle.left + row.toggle.width / 2f)
        assertFalse(row.toggle.isChecked)
        activity.onBackPressed()
        idle()
        list = openDataSettings(activity, settings)
        row = rowWith(list, mobileData) as SwitchTwoLineTextView
        assertFalse(row.toggle.isChecked)
        assertEquals(activity.getString(R.string.NoMediaAutoDownload), row.subtitleView.text.toString())

        // Files in two cache folders: the app's cache and a folder of its media.
        val cached = File(activity.cacheDir, "cached.bin").apply { writeBytes(ByteArray(3000)) }
        val media = File(FileUtils.checkDirectory(3), "photos/photo.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(5000)) }
        tap(rowWith(list, activity.getString(R.string.StorageUsage))!!)
        val screen = activity.fragmentStack.last() as CacheSettingsFragment
        val usage = lists(screen.fragmentView).first().let { cacheList ->
            waitFor("the usage row") { (0 until cacheList.childCount).any { cacheList.getChildAt(it) is StorageUsageView } }
            (0 until cacheList.childCount).map { cacheList.getChildAt(it) }.first { it is StorageUsageView } as StorageUsageView
        }
        val size = activity.getString(R.string.CacheSize, Formatter.formatFileSize(activity, 8000))
        waitFor("the cache's size") { usage.cacheView.text.toString() == size }

        // The usage row opens the sheet of the folders holding cache; its button clears them.
        tap(usage)
        val sheet = ShadowDialog.getLatestDialog() as ClearCacheBottomSheet
        sheet.clearButton.performClick()
        waitFor("the folders emptied") { !cached.exists() && !media.exists() }
        val empty = activity.getString(R.string.CacheSize, Formatter.formatFileSize(activity, 0))
        waitFor("no cache shown") { usage.cacheView.text.toString() == empty }
    }

    @Test
    fun aFolderUncheckedInTheClearSheetLeavesTheTotal() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val list = openDataSettings(activity, activity.fragmentStack.last())
        File(activity.cacheDir, "cached.bin").writeBytes(ByteArray(3000))
        File(FileUtils.checkDirectory(3), "photos/photo.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(5000)) }
        tap(rowWith(list, activity.getString(R.string.StorageUsage))!!)
        val cacheList = lists((activity.fragmentStack.last() as CacheSettingsFragment).fragmentView).first()
        val size = activity.getString(R.string.CacheSize, Formatter.formatFileSize(activity, 8000))
        waitFor("the cache's size") {
            (0 until cacheList.childCount).map { cacheList.getChildAt(it) }.any { it is StorageUsageView && it.cacheView.text.toString() == size }
        }
        tap((0 until cacheList.childCount).map { cacheList.getChildAt(it) }.first { it is StorageUsageView })

        // Unchecking the media folder leaves only the app's cache in the total.
        val sheet = ShadowDialog.getLatestDialog() as ClearCacheBottomSheet
        val rows = (0 until sheet.contentLayout.childCount).map { sheet.contentLayout.getChildAt(it) }
        rows.first { it is com.mimezo.ui2.StatView && it.valueView.text.toString() == Formatter.formatFileSize(activity, 5000) }.performClick()
        assertEquals(Formatter.formatFileSize(activity, 3000), (rows[1] as TextView).text.toString())
    }

    @Test
    fun networkEditorSetsItsMediaAndPreset() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val list = openDataSettings(activity, activity.fragmentStack.last())
        val wifi = activity.getString(R.string.WhenConnectedOnWiFi)
        val row = rowWith(list, wifi) as SwitchTwoLineTextView

        // A tap on the row beside its switch opens the network's editor; its photos switch turns photos off.
        tap(row, row.toggle.left / 2f)
        val editor = activity.fragmentStack.last() as AutoDownloadSettingsFragment
        val rows = lists(editor.fragmentView).first()
        val photos = rowWith(rows, activity.getString(R.string.AutoDownloadPhotos)) as SwitchTwoLineTextView
        tap(photos, photos.toggle.left + photos.toggle.width / 2f)
        assertFalse(photos.toggle.isChecked)
        assertEquals(activity.getString(R.string.AutoDownloadOff), photos.subtitleView.text.toString())

        // The videos row opens its sheet: with only contacts left checked and saved, it says so.
        val videos = rowWith(rows, activity.getString(R.string.AutoDownloadVideos)) as SwitchTwoLineTextView
        tap(videos, videos.toggle.left / 2f)
        val sheet = ShadowDialog.getLatestDialog() as AutoDownloadSheet
        val kinds = viewsIn(sheet.window!!.decorView).filterIsInstance<CheckBoxCell>()
        kinds.drop(1).filter { it.isChecked }.forEach { it.performClick() }
        viewsIn(sheet.window!!.decorView).first { it is TextView && it.text == activity.getString(R.string.Save) }.performClick()
        idle()
        val contacts = activity.getString(R.string.AutoDownloadContacts)
        assertTrue(videos.subtitleView.text.toString().endsWith(contacts))

        // The picker's Medium gives the network the medium preset: photos are fetched again, files nowhere.
        val picker = rowWith(rows, activity.getString(R.string.AutoDownloadMedium)) as ViewGroup
        viewsIn(picker).first { it is TextView && it.text == activity.getString(R.string.AutoDownloadMedium) }.performClick()
        idle()
        assertTrue(photos.toggle.isChecked)
        assertEquals(1, CallSettingsProvider.getInstance(UserConfig.selectedAccount).currentWifiLevel)
        activity.onBackPressed()
        idle()
        val summary = (rowWith(list, wifi) as SwitchTwoLineTextView).subtitleView.text.toString()
        assertTrue(summary.contains(activity.getString(R.string.AutoDownloadPhotosOn)))
        assertFalse(summary.contains(activity.getString(R.string.AutoDownloadFilesOn)))
    }

    @Test
    fun keepMediaPeriodIsKeptAndShownAgain() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val settings = activity.fragmentStack.last()
        val week = LocaleController.formatPluralString("Weeks", 1)

        // The storage screen's period chooser shows forever at first; a week is picked.
        var picker = openStorage(activity, settings)
        assertTrue(option(picker, activity.getString(R.string.KeepMediaForever)).isSelected)
        option(picker, week).performClick()
        idle()
        assertEquals(0, SharedConfig.keepMediaPeriod)

        // Kept in the app's settings, and shown again when the screen is opened anew.
        activity.onBackPressed()
        activity.onBackPressed()
        idle()
        SharedConfig.loadConfig()
        picker = openStorage(activity, settings)
        assertTrue(option(picker, week).isSelected)
        assertFalse(option(picker, activity.getString(R.string.KeepMediaForever)).isSelected)
    }

    @Test
    fun logsFolderIsCleared() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val log = File(LogsDir().directory, "old_log.txt").apply { writeBytes(ByteArray(2000)) }

        // The usage row's sheet lists the logs folder; its button clears it through the loggers.
        openStorage(activity, activity.fragmentStack.last())
        val screen = activity.fragmentStack.last() as CacheSettingsFragment
        val cacheList = lists(screen.fragmentView).first()
        waitFor("the logs measured") { screen.cacheState.cachedBytes >= 2000 && (0 until cacheList.childCount).any { cacheList.getChildAt(it).let { row -> row is StorageUsageView && row.isEnabled } } }
        tap((0 until cacheList.childCount).map { cacheList.getChildAt(it) }.first { it is StorageUsageView })
        val sheet = ShadowDialog.getLatestDialog() as ClearCacheBottomSheet
        assertTrue(viewsIn(sheet.contentLayout).any { it is TextView && it.text == activity.getString(R.string.LocalLogsCache) })
        sheet.clearButton.performClick()
        waitFor("the logs folder emptied") { !log.exists() }
    }

    @Test
    @Config(shadows = [TwoStorages::class])
    fun storagePathChooserKeepsTheChosenStorage() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val list = openDataSettings(activity, activity.fragmentStack.last())
        val (internal, sdcard) = activity.getExternalFilesDirs(null).map { File(it.path.substringBefore("/Android")) }

        // The storage path row shows the first storage; its chooser lists both, and the second is picked.
        val title = activity.getString(R.string.StoragePath)
        assertTrue(rowText(list, title).contains(internal.path))
        tap(rowWith(list, title)!!)
        val dialog = ShadowDialog.getLatestDialog()
        viewsIn(dialog.window!!.decorView).first { it is RadioButton && it.text == sdcard.path }.performClick()
        idle()
        assertTrue(rowText(list, title).contains(sdcard.path))
        // The app's files (and the cache folders under them) now go to that storage.
        assertTrue(FileUtils.checkDirectory(0)!!.path.startsWith(sdcard.path))
    }

    @Test
    fun dataSavingChooserIsKeptForCalls() {
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val list = openDataSettings(activity, activity.fragmentStack.last())
        val title = activity.getString(R.string.VoipUseLessData)

        // Never at first; the chooser's Always is kept where the calls read it and shown in the row.
        assertTrue(viewsIn(scrolledTo(list, title)).any { it is TextView && it.text == activity.getString(R.string.UseLessDataNever) })
        tap(rowWith(list, title)!!)
        viewsIn(ShadowDialog.getLatestDialog().window!!.decorView).first { it is RadioButton && it.text == activity.getString(R.string.UseLessDataAlways) }.performClick()
        idle()
        assertEquals(2, MessagesController.getGlobalMainSettings().getInt("VoipDataSaving", 0))
        assertTrue(rowText(list, title).contains(activity.getString(R.string.UseLessDataAlways)))
    }

    @Test
    fun betaStreamingSwitchesAreKept() {
        // The debug menu's beta features (set and saved as its switch does) show the two beta streaming rows.
        SharedConfig.debugEnableBetaFeatures = true
        SharedConfig.saveConfig()
        signIn("+971500000001")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.NavSettings)!!)
        val settings = activity.fragmentStack.last()
        val titles = listOf("(beta only) Stream All Videos", "(beta only) Show MKV as Video")

        // Both are off at first; each tap turns its switch on and keeps it.
        var list = openDataSettings(activity, settings)
        for (title in titles) {
            val row = scrolledTo(list, title) as ToggleRowView
            assertFalse(row.toggle.isChecked)
            tap(row)
            // A second tap this soon would count as a double tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(SharedConfig.streamAllVideo && SharedConfig.streamMkv)
        activity.onBackPressed()
        idle()
        SharedConfig.loadConfig()
        list = openDataSettings(activity, settings)
        for (title in titles) {
            assertTrue((scrolledTo(list, title) as ToggleRowView).toggle.isChecked)
        }
    }

    /** Two storage volumes, as a device with a memory card has: each with the app's folder on it. */
    @Implements(className = "android.app.ContextImpl")
    class TwoStorages : ShadowContextImpl() {
        @Implementation
        override fun getExternalFilesDirs(type: String?): Array<File> =
            arrayOf("internal", "sdcard").map { File(volumes, "$it/Android/data/com.mimezo.messenger/files").apply { mkdirs() } }.toTypedArray()

        @Implementation
        override fun getExternalFilesDir(type: String?): File = getExternalFilesDirs(type)[0]

        private companion object {
            val volumes: File by lazy { Files.createTempDirectory("volumes").toFile() }
        }
    }

    /** The storage screen, opened from the data screen's storage usage row; its period chooser. */
    private fun openStorage(activity: LaunchActivity, settings: Any): ListPickerSheet {
        tap(rowWith(openDataSettings(activity, settings), activity.getString(R.string.StorageUsage))!!)
        val cacheList = lists((activity.fragmentStack.last() as CacheSettingsFragment).fragmentView).first()
        idle()
        return (0 until cacheList.childCount).map { cacheList.getChildAt(it) }.first { it is ListPickerSheet } as ListPickerSheet
    }

    private fun option(picker: ListPickerSheet, text: String): View =
        (0 until picker.childCount).map { picker.getChildAt(it) }.first { (it as TextView).text == text }

    /** The row that shows this text, the list scrolled down until it is on screen. */
    private fun scrolledTo(list: RecyclerView, text: String): View {
        waitFor(text) { rowWith(list, text) != null || false.also { list.scrollBy(0, 300) } }
        return rowWith(list, text)!!
    }

    /** The texts of the row that shows this title. */
    private fun rowText(list: RecyclerView, title: String): String =
        viewsIn(rowWith(list, title)!!).filterIsInstance<TextView>().joinToString(" ") { it.text }

    private fun viewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { viewsIn(view.getChildAt(it)) } else emptyList()

    private fun openDataSettings(activity: LaunchActivity, settings: Any): RecyclerView {
        assertTrue(activity.fragmentStack.last() === settings)
        val settingsList = lists(activity.fragmentStack.last().fragmentView).first { it is com.mimezo.ui.framework.views.RecyclerListView }
        // The row is further down the tab's list than the screen shows: the list is scrolled to it.
        waitFor("the data and storage row") { rowWith(settingsList, activity.getString(R.string.DataSettings)) != null || false.also { settingsList.scrollBy(0, 300) } }
        tap(rowWith(settingsList, activity.getString(R.string.DataSettings))!!)
        val screen = activity.fragmentStack.last() as DataSettingsFragment
        return lists(screen.fragmentView).first()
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

    private fun lists(view: View?): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rowWith(list: RecyclerView, text: String): View? {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text.toString() == text }
        }
    }

    /** A touch on the view (at x within it, else its middle), given to its parent as the screen would. */
    private fun tap(view: View, x: Float = view.width / 2f) {
        val parent = view.parent as View
        val y = view.top + view.height / 2f
        val time = SystemClock.uptimeMillis()
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.left + x, y, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.left + x, y, 0))
        idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("timed out waiting for $what")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
