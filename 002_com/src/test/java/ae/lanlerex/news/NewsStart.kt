package ae.lanlerex.news

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command for the news module: the local backend, then the example host with
 * the news digest; prints what the digest shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NewsStart {
    @Test
    fun news() {
        NewsScenario().use { scenario ->
            scenario.launch()
            scenario.waitUntil("the digest's feed") { scenario.texts().any { it == "Comet seen over the bay" } }
            println("News digest (backend ${scenario.backend.baseUrl}):")
            scenario.texts().filter { it.isNotBlank() }.forEach { println("  $it") }
        }
    }
}
