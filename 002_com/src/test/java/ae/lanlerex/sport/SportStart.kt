package ae.lanlerex.sport

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command for the sport module: the local backend, then the example host with
 * the sport digest of the user's favourite matches; prints what the digest shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SportStart {
    @Test
    fun sport() {
        SportScenario().use { scenario ->
            scenario.backend.addFavorite(SportScenario.USER_ID, "teams", 11)
            scenario.launch()
            scenario.waitUntil("the digest's matches") { scenario.texts().any { it == "Red Lions" } }
            println("Sport digest (backend ${scenario.backend.url()}):")
            scenario.texts().filter { it.isNotBlank() }.forEach { println("  $it") }
        }
    }
}
