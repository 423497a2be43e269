/*
 * Tests the digest the host shows first: with a followed team, with no favourites and a way to
 * onboarding, and after an error answer with Retry. Two tests use no UI: one calls
 * UserApiService.authenticate directly against an unknown path of the local backend, and one
 * builds a MatchesUpdater by hand and reads its private timer. The SportScenario tests launch the
 * host, poll for texts and check the backend's stored state.
 */
package ae.lanlerex.sport

import ae.lanlerex.sport.data.api.NetworkClient
import ae.lanlerex.sport.data.api.service.UserApiService
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.fragment.common.MatchesUpdater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The embedded digest (S1, H1), its empty and error states, and the way to onboarding (S2). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SportDigestTest {

    @Test
    fun digestShowsTheFavouriteTeamsMatchesAndRegistersTheUser() = SportScenario().use { s ->
        s.backend.addFavorite(SportScenario.USER_ID, "teams", 11)
        s.launch()
        s.waitUntil("the favourite team's matches") { "Red Lions" in s.texts() }
        // Launching with a followed team also registers the user at the backend.
        assertTrue(s.backend.hasUser(SportScenario.USER_ID))
        assertTrue(s.texts().contains("Football"))
    }

    @Test
    fun aRefusedRegistrationIsNotTakenForDoneAndIsTriedAgain() = SportScenario().use { s ->
        // A base path the backend doesn't know answers 404 to both the check and the creation.
        val users = UserApiService(SportScenario.USER_ID, NetworkClient(s.backend.url() + "/refused", "test"))
        assertFalse(runBlocking { users.authenticate() })
        assertFalse(runBlocking { users.authenticate() })
        assertEquals(2, s.backend.requests().count { it == "POST /refused/api/user-backend/" })
    }

    @Test
    fun noFavouritesShowsTheEmptyStateThatLeadsToOnboarding() = SportScenario().use { s ->
        s.launch()
        s.waitForText("Add favourite leagues, teams and players to see their matches here")
        s.clickText("Open")
        s.waitForText("Your football")
        assertEquals("ae.lanlerex.sport.fragment.start.SportStartFragment", s.current!!.javaClass.name)
    }

    @Test
    fun anUpcomingMatchPastItsStartKeepsARefreshScheduled() {
        // A match still NOT_STARTED whose start time is long past.
        val late = Match(1, Match.Status.NOT_STARTED_STATUS, 11, "Red Lions", "", 12, "Grey Town", "", null as String?,
            null, null, null, "", "", "", "", "", null, "2020-01-01T12:00:00Z")
        // Dispatchers.Unconfined runs the updater's coroutines in the calling thread until they
        // first suspend, so the test needs no looper or extra threads.
        val updater = MatchesUpdater(MutableLiveData(listOf(late)), CoroutineScope(Dispatchers.Unconfined))
        val observer = Observer<List<Match>> {}
        updater.observeForever(observer)
        // The private field timer is read through reflection; non-null means a refresh is still
        // scheduled, and finally removes the observer even when the assertion fails.
        val timer = MatchesUpdater::class.java.getDeclaredField("timer").apply { isAccessible = true }
        try { assertNotNull(timer.get(updater)) } finally { updater.removeObserver(observer) }
    }

    @Test
    fun anErrorAnswerShowsTheRetrySnackbar() = SportScenario().use { s ->
        s.backend.addFavorite(SportScenario.USER_ID, "teams", 11)
        // Failure is on before launch, so the digest's first load gets the error answer; it is
        // switched off again before Retry is clicked.
        s.backend.setFailing(true)
        s.launch()
        s.waitForText("Cannot load items")
        s.backend.setFailing(false)
        s.clickText("Retry")
        s.waitUntil("the matches after retry") { "Red Lions" in s.texts() }
    }
}
