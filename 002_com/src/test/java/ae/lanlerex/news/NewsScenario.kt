package ae.lanlerex.news

import ae.lanlerex.news.di.AppContainer
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import localtls.LocalTls
import newsbackend.NewsBackend
import newshost.NewsHostActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** A local news backend with a small catalogue, and the example host showing the news digest. */
class NewsScenario : AutoCloseable {

    val backend: NewsBackend = NewsBackend.start()
    private var controller: ActivityController<NewsHostActivity>? = null

    init {
        // A fresh user: no cached news database and no stored preferences from an earlier run.
        RuntimeEnvironment.getApplication().deleteDatabase("news")
        RuntimeEnvironment.getApplication().getSharedPreferences("twnews_$USER", android.content.Context.MODE_PRIVATE).edit().clear().commit()
        LocalTls.trustAsDefault()
        with(backend) {
            media += NewsBackend.Media("courier", "Daily Courier", 120, "https://courier.example/")
            media += NewsBackend.Media("herald", "Evening Herald", 90, "https://herald.example/")
            media += NewsBackend.Media("gazette", "Harbour Gazette", 30, "https://gazette.example/")
            topics += NewsBackend.Topic("science", "Science", 80)
            topics += NewsBackend.Topic("sport", "Sport", 60)
            news += NewsBackend.News(1, "courier", "science", "Comet seen over the bay", "A bright comet", "<p>Full comet story</p>", "https://courier.example/comet", 1_700_000_300)
            news += NewsBackend.News(2, "courier", null, "Harbour bridge reopens", "Traffic is back", "<p>Bridge story</p>", "https://courier.example/bridge", 1_700_000_200)
            news += NewsBackend.News(3, "herald", "sport", "Rowing club wins the cup", "A close final", "<p>Cup story</p>", "https://herald.example/cup", 1_700_000_100)
            news += NewsBackend.News(4, "gazette", "science", "New tide gauge installed", "Measurements start", "<p>Tide story</p>", "https://gazette.example/tide", 1_700_000_000)
            user(USER).media += "courier"
        }
    }

    val activity: NewsHostActivity get() = controller!!.get()

    /** Starts the host as a host app would: user, token and the backend's URL handed in. */
    fun launch(): NewsHostActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsHostActivity::class.java)
            .putExtra(NewsHostActivity.EXTRA_USER_ID, USER)
            .putExtra(NewsHostActivity.EXTRA_TOKEN, "test-token")
            .putExtra(NewsHostActivity.EXTRA_BACKEND_URL, backend.baseUrl)
        controller = Robolectric.buildActivity(NewsHostActivity::class.java, intent).setup()
        return activity
    }

    /** Runs the main looper (and lets the network and database threads work) until [condition] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for: $what; at ${runCatching { navController.currentDestination?.label ?: navController.currentDestination?.id }.getOrNull()}, showing ${texts()}")
    }

    /** Launches the host and waits until the digest shows the backend's feed (the start of the news module). */
    fun launchDigest(): NewsHostActivity {
        launch()
        waitUntil("the digest's feed") { "Comet seen over the bay" in texts() }
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Every shown TextView's text under the activity's window, dialogs included. */
    fun texts(): List<String> {
        val roots = mutableListOf<View>(activity.window.decorView)
        activity.supportFragmentManager.fragments.flatMap { allFragments(it) }
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
            .forEach { roots += it }
        return roots.flatMap { collect(it) }
    }

    private fun allFragments(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(f) + f.childFragmentManager.fragments.flatMap { allFragments(it) }

    private fun collect(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    override fun close() {
        controller?.pause()?.stop()?.destroy()
        AppContainer.set(null)
        backend.stop()
    }

    companion object {
        const val USER = "42"
    }
}

/** Views of the activity and of its dialogs (bottom sheets, alert dialogs). */
internal fun NewsScenario.roots(): List<View> {
    val fragments = mutableListOf<androidx.fragment.app.Fragment>()
    fun walk(f: androidx.fragment.app.Fragment) { fragments += f; f.childFragmentManager.fragments.forEach { walk(it) } }
    activity.supportFragmentManager.fragments.forEach { walk(it) }
    val dialogs = fragments.mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
    val alert = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    return listOf<View>(activity.window.decorView) + dialogs + listOfNotNull(alert)
}

internal inline fun <reified T : View> NewsScenario.find(id: Int): T? =
    roots().asReversed().firstNotNullOfOrNull { root -> root.findViewById<T>(id)?.takeIf { it.isShown } }

/** The shown view whose text is [text], or the nearest clickable view holding it. */
internal fun NewsScenario.clickText(text: String) {
    val view = roots().asReversed().firstNotNullOfOrNull { findText(it, text) } ?: throw AssertionError("no view shows \"$text\"")
    var v: View? = view
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: view).performClick()
    idle()
}

private fun findText(v: View, text: String): View? = when {
    !v.isShown -> null
    v is TextView && v.text.toString() == text -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
    else -> null
}

internal val NewsScenario.navController: androidx.navigation.NavController
    get() = (activity.supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment).navController

/** Marks onboarding as passed for the test user, as a previous run would have. */
internal fun NewsScenario.startPassed() {
    RuntimeEnvironment.getApplication().getSharedPreferences("twnews_${NewsScenario.USER}", android.content.Context.MODE_PRIVATE)
        .edit().putBoolean("startPassed", true).commit()
}
