/*
 * Robolectric tests that drive the sport module's detail screens (league, tournament, team, player
 * and the match screens) inside the example host, each starting from a digest where a team is
 * followed. Each test moves either by the generated nav-graph directions or by clicking texts on
 * screen, then polls until the current navigation fragment has the expected simple class name and
 * all expected texts at once. The private extension helpers on SportScenario add to it: digest
 * seeds the backend and launches, page finds a nested tab page, and clickIn and clickTab tap
 * inside that page or the tab strip. Each test owns one scenario through use, so its activity and
 * backend are torn down even when an assertion fails. The class runs on a 400dp wide, 1600dp tall
 * screen.
 */
package ae.lanlerex.sport

import ae.lanlerex.sport.fragment.events.upcoming.EventUpcomingFragment
import ae.lanlerex.sport.fragment.leagues.league_details.tables.TablesFragment
import ae.lanlerex.sport.fragment.player.info.PlayerInfoFragment
import ae.lanlerex.sport.fragment.teams.teams_details.info.TeamInfoFragment
import ae.lanlerex.sport.fragment.teams.teams_details.statistics.TeamStatisticFragment
import ae.lanlerex.sport.fragment.tournament.groups.TournamentGroupsFragment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The detail screens (S11-S19), each reached from the host's sport digest: by the module's own
 * navigation actions with their arguments, or by tapping what the screens before show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h1600dp")
class SportDetailsTest {

    /** Starts the host with [favoriteTeam] followed and waits for the digest to show [shown]. */
    private fun SportScenario.digest(favoriteTeam: Int, shown: String) {
        // The favourite is stored before launch() so the digest's first load can already include
        // that team's matches.
        backend.addFavorite(SportScenario.USER_ID, "teams", favoriteTeam)
        launch()
        waitUntil("the digest") { shown in texts() }
    }

    /** Waits until the navigation shows the screen named [screen] (some are internal) with [shown]. */
    private fun SportScenario.waitForScreen(screen: String, vararg shown: String) {
        // Both the class name and every expected text must hold in the same poll; with no texts
        // passed, all() is true and only the class is checked.
        waitUntil("$screen showing ${shown.toList()}") { current?.javaClass?.simpleName == screen && shown.all { it in texts() } }
    }

    /** The first fragment of type [type] at any depth (a tab page of the current screen). */
    private fun SportScenario.page(type: Class<out Fragment>): Fragment {
        // Depth-first and pre-order: a fragment of the type is returned before its own children
        // are searched, and siblings are tried in fragment-manager order.
        fun walk(f: Fragment): Fragment? = if (type.isInstance(f)) f else f.childFragmentManager.fragments.firstNotNullOfOrNull { walk(it) }
        // The walk starts from the activity's top-level fragments, so it reaches the nav host, the
        // current screen and that screen's tab pages; if none matches, the AssertionError fails
        // the test and names the missing type.
        return activity.supportFragmentManager.fragments.firstNotNullOfOrNull { walk(it) } ?: throw AssertionError("no ${type.simpleName}")
    }

    /** Clicks the nearest clickable view holding [text] inside [fragment]'s view. */
    private fun SportScenario.clickIn(fragment: Fragment, text: String) {
        // Unlike the scenario's own text search, this one does not skip hidden views, so it
        // searches only inside the given fragment but also matches text in views that are not
        // shown.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(fragment.requireView())
        if (v == null) throw AssertionError("$text not in ${fragment.javaClass.simpleName}")
        // Climbs from the matched text to the first ancestor with a click listener; if no ancestor
        // has one, v ends as null and v!! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // Runs the main looper for 50 ms so the navigation or state change caused by the click is
        // processed before the next step.
        idle()
    }

    /** Taps the current screen's tab labelled [text]. */
    private fun SportScenario.clickTab(text: String) {
        val tabs = current!!.requireView().findViewById<TabLayout>(R.id.tabs)!!
        // Every tab's custom view must be a TextView or the cast throws; first() throws when no
        // tab carries the label.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { (it.customView as TextView).text.toString() == text }
        tab.view.performClick()
        idle()
    }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden.
     */
    private fun SportScenario.ringShown() = current!!.requireView().findViewById<View>(R.id.ring)!!.visibility == View.VISIBLE

    @Test
    fun leagueShowsMatchesTableFollowsAndItsRingOpensPastMatches() = SportScenario().use { s ->
        s.digest(11, "Red Lions")
        // Opens league 1 straight through the nav graph rather than through the digest's UI.
        s.navController.navigate(TwNavGraphDirections.twGoToLeague(1))
        // header, the teams strip from the standings, the matches tab and the table tab
        s.waitForScreen("LeagueDetailsFragment", "Premier League", "1000 followers", "Grey Town", "1 : 0", "9")
        s.clickText("Follow")
        s.waitForText("Following")
        // Following is checked at the backend too: exactly league 1 is stored for the test user.
        assertEquals(setOf(1), s.backend.favorites(SportScenario.USER_ID, "leagues"))

        s.clickText("Ring")
        // The Ring leads to the past matches screen, whose finished 3 : 1 result appears while the
        // live 1 : 0 is no longer shown.
        s.waitForScreen("PastMatchesFragment", "3 : 1")
        assertFalse("1 : 0" in s.texts())
    }

    /**
     * FragmentFactory.instantiate creates a fragment through its no-argument constructor, so each
     * listed tab page passes only if it can be rebuilt that way, without arguments passed to a
     * constructor.
     */
    @Test
    fun detailTabsCanBeRecreatedByTheFragmentManager() {
        // What the fragment manager does for each tab page on a rotation or after process death.
        listOf(TablesFragment::class.java, TeamInfoFragment::class.java, TeamStatisticFragment::class.java,
            TournamentGroupsFragment::class.java).forEach { type ->
            assertTrue(type.isInstance(FragmentFactory().instantiate(type.classLoader!!, type.name)))
        }
    }

    @Test
    fun tournamentHasMatchesGroupsAndRoundTabsAndItsRingOnlyWithMatches() = SportScenario().use { s ->
        s.digest(11, "Red Lions")
        s.navController.navigate(TwNavGraphDirections.twGoToTeam(11))
        s.waitForScreen("TeamDetailsFragment", "Champions Cup")
        // The league name is tapped inside the team's info tab page, not on the team header.
        s.clickIn(s.page(TeamInfoFragment::class.java), "Champions Cup")
        // Matches, Groups (the league has standings) and one tab per round with a generic round
        s.waitForScreen("TournamentFragment", "Champions Cup", "Matches", "Groups", "Final", "3rd place", "Group A", "Group B", "4 : 3")
        // The ring is hidden on the Groups tab and shown again once the Matches tab is selected.
        s.clickTab("Groups")
        assertFalse(s.ringShown())
        s.clickTab("Matches")
        assertTrue(s.ringShown())
    }

    @Test
    fun teamShowsPlayersMatchesSummedStatisticsAndInfo() = SportScenario().use { s ->
        s.digest(11, "Red Lions")
        s.navController.navigate(TwNavGraphDirections.twGoToTeam(11))
        // players strip, live match, Adam Archer's two seasons summed (22 games, 1980 minutes),
        // the team's leagues and its top scorer
        s.waitForScreen("TeamDetailsFragment", "Red Lions", "1100 followers", "Adam Archer", "1 : 0", "22", "1980",
            "Premier League", "Champions Cup")
        val info = s.page(TeamInfoFragment::class.java)
        // Tapping the player row inside the team's info page opens the player screen.
        s.clickIn(info, "Adam Archer")
        s.waitForScreen("PlayerFragment", "Adam Archer")
    }

    @Test
    fun playerShowsMatchesStatisticsAndInfoThatLeadsToTheTeam() = SportScenario().use { s ->
        s.digest(11, "Red Lions")
        s.navController.navigate(TwNavGraphDirections.twGoToPlayer(21))
        s.waitForScreen("PlayerFragment", "Adam Archer", "1 : 0", "1980", "Forward")
        // The team name in the player's info page leads back to that team's details.
        s.clickIn(s.page(PlayerInfoFragment::class.java), "Red Lions")
        s.waitForScreen("TeamDetailsFragment", "Red Lions", "1100 followers")
    }

    @Test
    fun liveMatchShowsScoreMinuteTimelineAndReloadsOnReturn() = SportScenario().use { s ->
        s.digest(11, "1 : 0")
        s.clickText("1 : 0")
        s.waitForScreen("EventLiveFragment", "1 : 0", "34", "12'", "Adam Archer", "Yellow card")
        // A goal is added at the backend while the live screen is open; its last argument later
        // shows as the minute "40'".
        s.backend.addEvent(31, "Goal", "Penalty", 12, 22, "40")
        // to the home team and back: the live screen resumes and reloads its timeline
        s.clickText("Red Lions")
        s.waitForScreen("TeamDetailsFragment", "1100 followers")
        // Back returns to the live screen; the new goal appearing only after this proves the
        // screen reloaded on resume.
        s.activity.onBackPressedDispatcher.onBackPressed()
        s.waitUntil("the new goal") { "40'" in s.texts() && "Penalty goal" in s.texts() }
    }

    @Test
    fun upcomingMatchCountsDownAndTurnsLiveAtKickOff() = SportScenario().use { s ->
        s.digest(14, "Stadium 37")
        s.clickText("Stadium 37")
        // The regex accepts a countdown from 01:50:00 to 01:59:59, so the match starts between one
        // hour fifty and two hours ahead.
        s.waitUntil("the countdown") { s.current is EventUpcomingFragment && s.texts().any { it.matches(Regex("01:5\\d:\\d\\d")) } }
        // Advancing the main looper's clock by two hours runs the scheduled countdown ticks past
        // kick-off, and the upcoming screen has to switch to the live one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        s.waitForScreen("EventLiveFragment", "Grey Town", "Green Valley")
    }

    @Test
    fun upcomingMatchMoreThanADayAheadShowsDays() = SportScenario().use { s ->
        s.digest(13, "Stadium 32")
        s.clickText("Stadium 32")
        // A start more than a day ahead is shown as a day count ("in 2 days") instead of a clock
        // countdown.
        s.waitForScreen("EventUpcomingFragment", "in 2 days")
    }

    @Test
    fun aRefusedFollowShowsTheSnackbarAndKeepsTheButton() = SportScenario().use { s ->
        s.digest(11, "Red Lions")
        s.navController.navigate(TwNavGraphDirections.twGoToPlayer(22))
        s.waitForScreen("PlayerFragment", "Bruno Berg", "Follow", "Goalkeeper", "1980")
        // Failure is switched on only after the player screen has loaded, so just the follow
        // request meets it.
        s.backend.setFailing(true)
        s.clickText("Follow")
        s.waitForText("Cannot add to favourites")
        // After the refused follow, the button still reads Follow and the backend holds no
        // favourite players.
        assertTrue("Follow" in s.texts())
        assertTrue(s.backend.favorites(SportScenario.USER_ID, "players").isEmpty())
    }

    @Test
    fun specialMatchShowsItsStatus() = SportScenario().use { s ->
        s.digest(14, "Stadium 34")
        s.clickText("Stadium 34")
        s.waitForScreen("EventSpecialFragment", "Match postponed", "Blue Harbour", "Grey Town")
    }

    @Test
    fun finishedMatchFromPastMatchesShowsScorePenaltiesAndTimeline() = SportScenario().use { s ->
        s.digest(11, "Red Lions")
        s.navController.navigate(TwNavGraphDirections.twGoToTeam(11))
        s.waitForScreen("TeamDetailsFragment", "Red Lions")
        // The Ring on the team screen opens that team's past matches, including the 2 : 2 draw.
        s.clickText("Ring")
        s.waitForScreen("PastMatchesFragment", "2 : 2")
        s.clickText("2 : 2")
        // The finished screen shows the 2 : 2 score, the 4 : 3 shoot-out result and timeline
        // entries up to End of match.
        s.waitForScreen("EventPastFragment", "2 : 2", "4 : 3", "Penalty goal", "End of match")
    }
}
