/*
 * Robolectric tests for the favourites and explore flows opened from the host's digest, and for
 * two things the host drives: its app bar and a shared pull-to-refresh. Favourites are seeded at
 * the backend, the UI is driven by clicks on shown text, and results are checked both on screen
 * and through backend.favorites. The private helpers build on SportScenario: row climbs from a
 * text to its RecyclerView item, star and starred read that row's star icon, openAndBack opens an
 * item and returns to explore, and removeWithMenu works the item's popup. Popups live in their own
 * windows that roots() does not list, so windows() reads every window root through reflection;
 * pull calls the SwipeRefreshLayout's refresh listener the same way.
 */
package ae.lanlerex.sport

import ae.lanlerex.shared.digest.OnSwipeRefreshListener
import ae.lanlerex.shared.digest.SwipeManagerSource
import ae.lanlerex.shared.digest.SwipeRefreshManager
import ae.lanlerex.shared.ui.widget.ChipGroup
import ae.lanlerex.sport.fragment.digest.DigestFragment
import ae.lanlerex.sport.fragment.events.past.EventPastFragment
import ae.lanlerex.sport.fragment.events.past.PastEventsFragment
import ae.lanlerex.sport.fragment.explore.ExploreFragment
import ae.lanlerex.sport.fragment.leagues.league_details.LeagueDetailsFragment
import ae.lanlerex.sport.fragment.player.PlayerFragment
import ae.lanlerex.sport.fragment.start.favorites.AddFavoritesFragment
import ae.lanlerex.sport.fragment.start.favorites.FavoritesFragment
import ae.lanlerex.sport.fragment.teams.teams_details.TeamDetailsFragment
import ae.lanlerex.sport.fragment.tournament.TournamentFragment
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The favourites and explore jobs from the host's start: my favourites (S3), adding them (S4), the explore
 * shell and its tabs (S5-S10), and what the host drives (H3 app bar, H4 one pull-to-refresh).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SportFavouritesTest {

    /**
     * The tall screen keeps every row laid out, so the order check below sees all four names.
     */
    @Test
    @Config(qualifiers = "h1600dp") // every row on the screen at once
    fun myFavouritesAreSortedByTypeThenTitleAndTheStarRemovesOneAtTheBackend() = SportScenario().use { s ->
        s.startPassed()
        s.launch()
        s.waitForText("Add favourites")
        // added meanwhile elsewhere; the favourites screen loads them all
        s.backend.addFavorite(SportScenario.USER_ID, "teams", 12)
        s.backend.addFavorite(SportScenario.USER_ID, "players", 21)
        s.backend.addFavorite(SportScenario.USER_ID, "teams", 11)
        s.backend.addFavorite(SportScenario.USER_ID, "leagues", 2)
        s.clickText("Add favourites")
        s.waitUntil("the favourites") { "Adam Archer" in s.texts() }
        assertTrue(s.current is FavoritesFragment)
        val names = listOf("Champions Cup", "Blue Harbour", "Red Lions", "Adam Archer")
        // Filtering keeps screen order, so this checks the order: the league first, then the teams
        // by title (Blue Harbour before Red Lions), then the player.
        assertEquals(names, s.texts().filter { it in names })

        // The star opens a confirmation dialog instead of removing at once; removal reaches the
        // backend only after Remove.
        s.row("Blue Harbour").findViewById<View>(R.id.star)!!.performClick()
        s.idle()
        s.waitForText("Remove Blue Harbour from favourites?")
        s.clickText("Remove")
        s.waitUntil("Blue Harbour removed") { "Blue Harbour" !in s.texts() }
        assertEquals(setOf(11), s.backend.favorites(SportScenario.USER_ID, "teams"))
    }

    @Test
    fun addFavouritesSearchesTheListAndAnAddedTeamStaysAdded() = SportScenario().use { s ->
        s.startPassed()
        s.launch()
        s.waitForText("Add favourites")
        s.clickText("Add favourites")
        s.waitUntil("my favourites") { s.current is FavoritesFragment }
        s.clickText("Teams")
        s.waitForText("Grey Town")
        assertTrue(s.current is AddFavoritesFragment)

        val edit = s.find<EditText>(ae.lanlerex.shared.R.id.editText)!!
        // The spaces around the query check that the search still finds Red Lions with them
        // present.
        edit.setText("  Red ")
        // Sends the keyboard's search action, which starts the search instead of typing alone.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        s.waitUntil("only the searched team") { "Grey Town" !in s.texts() && "Red Lions" in s.texts() }

        s.star("Red Lions").performClick()
        s.waitUntil("Red Lions added") { s.backend.favorites(SportScenario.USER_ID, "teams") == setOf(11) }
        s.waitUntil("the star filled") { s.starred("Red Lions") }

        // Going back and reopening Teams makes the list load again, so the star has to come from
        // the backend's stored favourites, not from the earlier screen.
        s.activity.onBackPressedDispatcher.onBackPressed()
        s.waitUntil("Red Lions in my favourites") { s.current is FavoritesFragment && "Red Lions" in s.texts() }
        s.clickText("Teams")
        s.waitUntil("the teams again") { s.current is AddFavoritesFragment && "Grey Town" in s.texts() }
        s.waitUntil("the added team still starred") { s.starred("Red Lions") }
        assertFalse(s.starred("Grey Town"))
    }

    @Test
    fun exploreShowsFourTabsPickedWithTheChips() = SportScenario().use { s ->
        s.backend.addFavorite(SportScenario.USER_ID, "teams", 11)
        s.openExplore("Red Lions")
        val chips = s.find<ChipGroup>(R.id.chipGroup)!!
        val pager = s.find<ViewPager2>(R.id.viewPager)!!
        assertTrue(listOf("Matches", "Leagues", "Teams", "Players").all { it in s.texts() })
        // The events chip is selected when explore opens.
        assertEquals(R.id.tw_sport_explore_chip_events, chips.selectedChipId)

        s.clickText("Teams")
        s.waitForText("Add a team")
        // The Teams chip moves the pager to page 2, in the order Matches 0, Leagues 1, Teams 2,
        // Players 3.
        assertEquals(2, pager.currentItem)

        // Setting the pager directly must move the chip selection too, so the chips and the pages
        // follow each other both ways.
        pager.currentItem = 3
        s.waitForText("Add a player")
        assertEquals(R.id.tw_sport_explore_chip_players, chips.selectedChipId)
    }

    @Test
    fun eventsTabShowsTheFavouriteMatchesAndItsHeaderOpensPastEvents() = SportScenario().use { s ->
        s.backend.addFavorite(SportScenario.USER_ID, "teams", 14)
        s.openExplore("Grey Town")
        // Team 14's coming match against Green Valley shows in the Matches tab before its Past
        // matches header is used.
        s.waitUntil("the upcoming match of Grey Town") { "Green Valley" in s.texts() }
        s.clickText("Past matches")
        s.waitUntil("past events") { s.current is PastEventsFragment }
    }

    @Test
    fun pastEventsListsTheFinishedFavouriteMatchesAndOpensOne() = SportScenario().use { s ->
        s.backend.addFavorite(SportScenario.USER_ID, "teams", 11)
        s.openExplore("Red Lions")
        s.waitForText("Past matches")
        s.clickText("Past matches")
        s.waitUntil("the finished match of Red Lions") { s.current is PastEventsFragment && "Green Valley" in s.texts() }
        // Only team 11's finished match is listed, against Green Valley; Blue Harbour does not
        // show.
        assertFalse("Blue Harbour" in s.texts())
        s.clickText("Green Valley")
        s.waitUntil("the finished match") { s.current is EventPastFragment }
    }

    @Test
    fun leaguesTabOpensCupsAsTournamentsLeaguesAsDetailsOtherTypesAsTournamentsAndRemoves() = SportScenario().use { s ->
        listOf(1, 2, 3).forEach { s.backend.addFavorite(SportScenario.USER_ID, "leagues", it) }
        s.openExplore("Red Lions")
        s.clickText("Leagues")
        s.waitForText("Summer Friendlies")

        // By the titles used here: Champions Cup and Summer Friendlies open TournamentFragment,
        // while Premier League opens LeagueDetailsFragment.
        s.openAndBack("Champions Cup") { it is TournamentFragment }
        s.openAndBack("Premier League") { it is LeagueDetailsFragment }
        s.openAndBack("Summer Friendlies") { it is TournamentFragment }

        s.removeWithMenu("Premier League")
        s.waitUntil("Premier League removed") { "Premier League" !in s.texts() }
        assertEquals(setOf(2, 3), s.backend.favorites(SportScenario.USER_ID, "leagues"))
    }

    @Test
    fun teamsTabOpensATeamAndRemovesOne() = SportScenario().use { s ->
        listOf(11, 12).forEach { s.backend.addFavorite(SportScenario.USER_ID, "teams", it) }
        s.openExplore("Red Lions")
        s.clickText("Teams")
        // Explore, its Add a team entry and the second favourite must all be present in the same
        // poll before any row is opened.
        s.waitUntil("the favourite teams") { s.current is ExploreFragment && "Add a team" in s.texts() && "Blue Harbour" in s.texts() }

        s.openAndBack("Red Lions") { it is TeamDetailsFragment }
        s.removeWithMenu("Blue Harbour")
        s.waitUntil("Blue Harbour removed") { "Blue Harbour" !in s.texts() }
        assertEquals(setOf(11), s.backend.favorites(SportScenario.USER_ID, "teams"))
    }

    @Test
    fun playersTabOpensAPlayerAndRemovesOne() = SportScenario().use { s ->
        listOf(21, 22).forEach { s.backend.addFavorite(SportScenario.USER_ID, "players", it) }
        s.openExplore("Red Lions")
        s.clickText("Players")
        s.waitForText("Bruno Berg")

        s.openAndBack("Adam Archer") { it is PlayerFragment }
        s.removeWithMenu("Bruno Berg")
        s.waitUntil("Bruno Berg removed") { "Bruno Berg" !in s.texts() }
        assertEquals(setOf(21), s.backend.favorites(SportScenario.USER_ID, "players"))
    }

    @Test
    fun theHostsAppBarIsShownWithTheDigestAndHiddenInsideTheModule() = SportScenario().use { s ->
        s.backend.addFavorite(SportScenario.USER_ID, "teams", 11)
        s.launch()
        s.waitForText("Red Lions")
        // The host's app bar is visible over the digest, GONE inside explore, and visible again
        // after back.
        assertEquals(View.VISIBLE, s.activity.appBar.visibility)
        s.clickText("Open")
        s.waitUntil("explore") { s.current is ExploreFragment }
        assertEquals(View.GONE, s.activity.appBar.visibility)
        s.activity.onBackPressedDispatcher.onBackPressed()
        s.waitUntil("the digest again") { s.current is DigestFragment }
        assertEquals(View.VISIBLE, s.activity.appBar.visibility)
    }

    @Test
    fun onePullRefreshesTheFirstDigestThatTakesItAndTheSpinnerStops() = SportScenario().use { s ->
        s.backend.addFavorite(SportScenario.USER_ID, "teams", 11)
        s.launch()
        s.waitForText("Red Lions")
        // The digest fragment itself serves as one of the host's OnSwipeRefreshListener instances.
        val digest = s.current as DigestFragment
        // the host's pull-to-refresh over its digests; the first one has nothing to refresh
        val layout = SwipeRefreshLayout(s.activity)
        val declining = object : OnSwipeRefreshListener {
            // Returning false declines the refresh; the test expects the manager to hand the pull
            // on to the digest listed after it.
            override fun onRefresh(callback: OnSwipeRefreshListener.Callback) = false
        }
        val manager = SwipeRefreshManager(layout, object : SwipeManagerSource {
            override val onSwipeRefreshListeners = listOf(declining, digest)
            override val isRefreshing get() = layout.isRefreshing
        })
        val list = s.find<RecyclerView>(R.id.football_events_recycler_view)!!.adapter!!
        // The item count before the pull, to compare with after the refresh.
        val shown = list.itemCount
        // Team 14 is followed only after the digest loaded, so its matches can appear only through
        // the refresh.
        s.backend.addFavorite(SportScenario.USER_ID, "teams", 14)
        pull(layout)
        // The spinner must be running right after the pull and must stop once the digest's reload
        // has finished.
        assertTrue(manager.isRefreshing)
        s.waitUntil("the new favourite's matches") { list.itemCount > shown }
        s.waitUntil("the spinner stopped") { !manager.isRefreshing }
    }

    /** What a user's pull does to the host's layout: its refresh listener runs. */
    private fun pull(layout: SwipeRefreshLayout) {
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it runs
        // the same path as a user's pull, with no touch gesture. The cast throws if nothing set a
        // listener on the layout.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** From the digest showing [digestText], "Open" leads to explore. */
    private fun SportScenario.openExplore(digestText: String) {
        // Launches the host itself, so the test must not have called launch() before.
        launch()
        waitForText(digestText)
        clickText("Open")
        waitUntil("explore") { current is ExploreFragment }
    }

    /**
     * The predicate gets the current fragment, which may be null; after back, explore must show
     * [title] again before the next step.
     */
    private fun SportScenario.openAndBack(title: String, shows: (Any?) -> Boolean) {
        clickText(title)
        waitUntil("$title opened") { shows(current) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("explore again with $title") { current is ExploreFragment && title in texts() }
    }

    /** The list row's "more" icon, then the popup's Remove. */
    private fun SportScenario.removeWithMenu(title: String) {
        // The row's more icon opens a popup window that is not among the scenario's roots, so it
        // is looked up in all windows.
        row(title).findViewById<View>(R.id.ic_more)!!.performClick()
        idle()
        // The popup is the first window containing a Remove text and an R.id.icon view;
        // collectTexts does not skip hidden views.
        val popup = windows().firstNotNullOfOrNull { w -> w.takeIf { collectTexts(it).contains("Remove") && it.findViewById<View>(R.id.icon) != null } }
            ?: throw AssertionError("no remove popup")
        popup.findViewById<View>(R.id.icon)!!.performClick()
        idle()
    }

    /** The recycler row showing [title]. */
    private fun SportScenario.row(title: String): View {
        // Roots are searched last first, so a dialog's text is found before the same text in the
        // activity window; hidden views are skipped.
        val text = roots().asReversed().firstNotNullOfOrNull { findText(it, title) } ?: throw AssertionError("no \"$title\" in ${texts()}")
        var v: View = text
        // Climbs until the parent is the RecyclerView, returning the item view; if there is no
        // RecyclerView above, the climb reaches a non-View parent and the cast throws.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun SportScenario.star(title: String): ImageView = row(title).findViewById<ImageView>(R.id.star)!!

    /**
     * Drawables loaded from one resource share a ConstantState, so equality means the filled star
     * resource is shown; an empty star (null drawable) gives false.
     */
    private fun SportScenario.starred(title: String): Boolean =
        star(title).drawable?.constantState == activity.getDrawable(R.drawable.tw_sport_ic_star_24)!!.constantState

    private fun findText(v: View, text: String): View? = when {
        // A view that is not shown hides its whole subtree from the search.
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects texts depth-first in child order, including those of hidden views.
     */
    private fun collectTexts(v: View): List<String> = when {
        v is ViewGroup -> (0 until v.childCount).flatMap { collectTexts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Every window's root view, popups included. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal is a hidden platform class, so its instance and its mViews list of
        // window roots are reached through reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // toList() copies the list, so windows added or removed later do not change what the
        // caller walks.
        return views.toList()
    }
}
