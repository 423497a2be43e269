/*
 * A per-test fixture: it starts a local SportBackend and applies LocalTls.trustAsDefault when it
 * is built, launches the host activity with the user id and the backend URL, and offers polling
 * and view lookup over every shown window, dialogs included. Tests seed the backend or preferences
 * first, call launch() once, then alternate clicks with waitUntil, since answers come from network
 * threads while the UI runs on the main looper. close() tears the activity down and, even if that
 * throws, clears AppContainer and stops the backend. controller stays null until launch(), so
 * activity, navController and current must not be used before it.
 */
package ae.lanlerex.sport

import ae.lanlerex.sport.di.AppContainer
import localtls.LocalTls
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import sportbackend.SportBackend
import sporthost.SportHostActivity
import java.time.Duration

/** The local football backend, trusted as the default TLS context, and the example host showing the sport digest. */
class SportScenario : AutoCloseable {

    /**
     * Each scenario starts its own backend, so tests share no favourites or users.
     */
    val backend: SportBackend = SportBackend.start()
    private var controller: ActivityController<SportHostActivity>? = null

    init {
        LocalTls.trustAsDefault()
    }

    /**
     * Throws before launch(), because controller is still null then.
     */
    val activity: SportHostActivity get() = controller!!.get()

    /** Starts the host as a host app would: the user id and the backend's URL handed in. */
    fun launch(): SportHostActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SportHostActivity::class.java)
            .putExtra(SportHostActivity.EXTRA_USER_ID, USER)
            .putExtra(SportHostActivity.EXTRA_BACKEND_URL, backend.url())
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when launch() returns.
        controller = Robolectric.buildActivity(SportHostActivity::class.java, intent).setup()
        return activity
    }

    /** Runs the main looper, letting the network threads work, until [condition] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        // The deadline is wall-clock time; each round advances Robolectric's main looper by 20 ms,
        // checks the condition, then sleeps 20 ms so backend and network threads can answer.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        // The failure message lists every shown text, which shows what the screen held when time
        // ran out.
        fail("timed out waiting for: $what; the screen shows ${texts()}")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun waitForText(text: String) = waitUntil("\"$text\"") { text in texts() }

    /**
     * Expects the activity's primary navigation fragment to be a NavHostFragment; the cast throws
     * otherwise.
     */
    val navController: NavController
        get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    /** The fragment the navigation shows now. */
    val current: Fragment?
        get() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Order matters to callers that reverse it: the activity's window first, then the windows of
     * DialogFragments in fragment-walk order, then the latest plain dialog.
     */
    fun roots(): List<View> {
        val fragments = mutableListOf<Fragment>()
        fun walk(f: Fragment) { fragments += f; f.childFragmentManager.fragments.forEach { walk(it) } }
        activity.supportFragmentManager.fragments.forEach { walk(it) }
        val dialogs = fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
        // Only the most recent dialog is checked, and only while it is showing.
        val alert = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        return listOf<View>(activity.window.decorView) + dialogs + listOfNotNull(alert)
    }

    /** Every shown TextView's text, dialogs included. */
    fun texts(): List<String> = roots().flatMap { collect(it) }

    inline fun <reified T : View> find(id: Int): T? =
        roots().asReversed().firstNotNullOfOrNull { root -> root.findViewById<T>(id)?.takeIf { it.isShown } }

    /** Clicks the shown view whose text is [text], or the nearest clickable view holding it. */
    fun clickText(text: String) {
        // Roots are reversed so the topmost window is searched first; hidden views are skipped.
        val view = roots().asReversed().firstNotNullOfOrNull { findText(it, text) } ?: throw AssertionError("no view shows \"$text\" in ${texts()}")
        var v: View? = view
        // Climbs to the nearest ancestor with a click listener; if none has one, the text view
        // itself is clicked.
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

    private fun collect(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Marks onboarding as passed for the test user, as a previous run would have. */
    fun startPassed() {
        // The preferences file name contains USER; commit() writes synchronously, so the flag is
        // stored before launch() reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("tw_sport_$USER", android.content.Context.MODE_PRIVATE)
            .edit().putBoolean("startPassed", true).commit()
    }

    override fun close() {
        try {
            // The safe calls skip the lifecycle teardown when launch() was never called.
            controller?.pause()?.stop()?.destroy()
        } finally {
            // finally makes the AppContainer reset and the backend stop happen even when pausing,
            // stopping or destroying the activity throws.
            AppContainer.set(null)
            backend.stop()
        }
    }

    companion object {
        /**
         * USER goes into the launch intent and the preferences name, USER_ID into backend calls;
         * both stand for user 7 and must stay equal.
         */
        const val USER = 7
        const val USER_ID = "7"
    }
}
