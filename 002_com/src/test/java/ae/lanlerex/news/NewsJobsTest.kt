/*
 * Runs each job of the news module end to end under Robolectric: each test opens a NewsScenario
 * inside use, so the host is destroyed and the local backend stopped even when an assertion fails.
 * A test drives the screens by clicks and setText, then polls with waitUntil, which runs the main
 * looper until the shown texts, the navigation destination or the backend's recorded requests and
 * user state reach the expected value. The two private helpers reach the digest and the explore
 * screen, the starting points of the other tests.
 */
package ae.lanlerex.news

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One test per job of the news module, from the example host's start against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NewsJobsTest {

    /**
     * The digest counts as loaded once the headline with the latest timestamp in the catalogue is
     * on screen.
     */
    private fun NewsScenario.openDigest() {
        launch()
        waitUntil("the digest's feed") { "Comet seen over the bay" in texts() }
    }

    private fun NewsScenario.openExplore() {
        // Onboarding is marked passed first, so the open-app button leads straight to explore; the
        // scenario clears the preferences on start, so without this it would lead to onboarding,
        // as the onboarding test relies on.
        startPassed()
        openDigest()
        find<android.view.View>(R.id.openAppButton)!!.performClick()
        // Both the destination and a headline are checked, so the helper returns with the explore
        // feed loaded, not just the screen opened.
        waitUntil("the explore feed") { navController.currentDestination?.id == R.id.twnews_explore && "Harbour bridge reopens" in texts() }
    }

    @Test
    fun digestShowsTheSubscribedFeedFromTheBackend() = NewsScenario().use { s ->
        s.openDigest()
        val digest = s.find<androidx.recyclerview.widget.RecyclerView>(R.id.newsRecycleView)!!.adapter as ae.lanlerex.news.fragment.digest.DigestNewsAdapter
        assertEquals(listOf("Comet seen over the bay", "Harbour bridge reopens"), digest.items.map { it.title })
        // The user id 42 comes from the scenario's USER; matching only the start of the request
        // lets any later query parameters vary.
        assertTrue(s.backend.requests.any { it.startsWith("GET backenduser/42/get_feed?page=1&page_size=20") })
    }

    @Test
    fun articleOpensWithItsTitleAndLink() = NewsScenario().use { s ->
        s.openDigest()
        s.clickText("Comet seen over the bay")
        s.waitUntil("the article") { s.find<android.widget.TextView>(R.id.tvTitle)?.text?.toString() == "Comet seen over the bay" }
        assertEquals("https://courier.example/comet", s.find<android.widget.TextView>(R.id.tvSubTitle)!!.text.toString())
        // The view mark is a request for the article's id, 1 for the comet story, and may arrive
        // after the article is shown, hence the wait.
        s.waitUntil("the view mark") { "GET news/1/set_view/?" in s.backend.requests }
    }

    @Test
    fun onboardingAndTagPickerSubscribeOnTheBackend() = NewsScenario().use { s ->
        s.openDigest()
        s.find<android.view.View>(R.id.openAppButton)!!.performClick()
        // Without startPassed the open-app button goes to onboarding rather than explore.
        s.waitUntil("onboarding") { s.navController.currentDestination?.id == R.id.twnews_start }
        s.find<android.view.View>(R.id.buttonNext)!!.performClick()
        s.waitUntil("the tag picker") { "Evening Herald" in s.texts() }
        s.clickText("Evening Herald")
        s.find<android.view.View>(R.id.btnNext)!!.performClick()
        // Success is read from the backend's stored subscriptions for the user, not from the
        // screen.
        s.waitUntil("the subscription") { "herald" in s.backend.user(NewsScenario.USER).media }
        s.waitUntil("explore") { s.navController.currentDestination?.id == R.id.twnews_explore }
    }

    @Test
    fun searchNarrowsTheFeedAndAnEmptySearchShowsNothingFound() = NewsScenario().use { s ->
        s.openExplore()
        s.find<EditText>(R.id.editText)!!.setText("bridge")
        // "bridge" matches only the second headline, so the comet story must leave the list.
        s.waitUntil("the search result") { "Harbour bridge reopens" in s.texts() && "Comet seen over the bay" !in s.texts() }
        s.find<EditText>(R.id.editText)!!.setText("volcano")
        // No catalogued story mentions "volcano", so the empty-state panel must appear.
        s.waitUntil("nothing found") { s.find<android.view.View>(R.id.nothingFoundPanel) != null }
    }

    @Test
    fun aSearchClearedWithinASecondIsNotApplied() = NewsScenario().use { s ->
        s.openExplore()
        s.find<EditText>(R.id.editText)!!.setText("volcano")
        s.find<EditText>(R.id.editText)!!.setText("")
        // Forty rounds advance the main looper by 2 s in 50 ms steps, more than the second the
        // test name allows, so a search still pending for "volcano" would have been sent by now.
        repeat(40) { s.idle(); Thread.sleep(20) }
        assertTrue("Comet seen over the bay" in s.texts())
        assertTrue(s.backend.requests.none { "search=volcano" in it })
    }

    @Test
    fun aSearchOfTwoWordsIsSentAsOneTerm() = NewsScenario().use { s ->
        s.openExplore()
        s.find<EditText>(R.id.editText)!!.setText("bridge comet")
        // No single headline holds both words, so the two-word term finds nothing; the request
        // shows the space encoded as a plus sign inside one search value.
        s.waitUntil("nothing found") { s.find<android.view.View>(R.id.nothingFoundPanel) != null }
        assertTrue(s.backend.requests.any { "get_feed?" in it && "search=bridge+comet" in it })
    }

    @Test
    fun anErrorAnswerShowsTheRetryState() = NewsScenario().use { s ->
        s.openExplore()
        // The failure is set after explore has loaded, so only the search request answers with
        // status 500.
        s.backend.failing["backenduser/42/get_feed"] = 500
        s.find<EditText>(R.id.editText)!!.setText("comet")
        s.waitUntil("the error state") { "Cannot load items" in s.texts() }
    }

    @Test
    fun recommendedSourcesListAndSubscribe() = NewsScenario().use { s ->
        s.openExplore()
        s.find<android.view.View>(R.id.twnews_explore_tab_favorites)!!.performClick()
        s.waitUntil("the favourites' add-new header") { s.find<android.view.View>(R.id.twnews_channel_logo_iv) != null }
        var header: android.view.View? = s.find<android.view.View>(R.id.twnews_channel_logo_iv)
        // The logo view itself need not carry the click listener, so the loop climbs its parents
        // to the first one that does.
        while (header != null && !header.hasOnClickListeners()) header = header.parent as? android.view.View
        header!!.performClick()
        s.waitUntil("recommended sources") { s.navController.currentDestination?.id == R.id.twnews_recommended && "Evening Herald" in s.texts() }
        s.clickText("Evening Herald")
        s.waitUntil("the subscription") { "herald" in s.backend.user(NewsScenario.USER).media }
        s.waitUntil("back in explore") { s.navController.currentDestination?.id == R.id.twnews_explore }
    }

    @Test
    fun recommendedSearchClearedWithinASecondKeepsTheList() = NewsScenario().use { s ->
        s.openExplore()
        s.navController.navigate(R.id.twnews_recommended)
        s.waitUntil("recommended sources") { "Evening Herald" in s.texts() }
        s.find<EditText>(R.id.editText)!!.setText("volcano")
        s.find<EditText>(R.id.editText)!!.setText("")
        repeat(40) { s.idle(); Thread.sleep(20) }
        assertTrue("Evening Herald" in s.texts())
        assertTrue(s.backend.requests.none { "search=volcano" in it })
        s.navController.popBackStack()
        s.waitUntil("back in explore") { s.navController.currentDestination?.id == R.id.twnews_explore }
    }

    @Test
    fun favouritesListAndUnsubscribe() = NewsScenario().use { s ->
        s.openExplore()
        s.find<android.view.View>(R.id.twnews_explore_tab_favorites)!!.performClick()
        s.waitUntil("the subscribed source") { s.find<android.view.View>(R.id.twnews_remove_channel_btn) != null }
        s.find<android.view.View>(R.id.twnews_remove_channel_btn)!!.performClick()
        s.idle()
        // The remove button first opens a popup; its content view is clicked to choose removal,
        // and the alert that follows is confirmed with its positive button.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.performClick()
        s.idle()
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        s.waitUntil("the unsubscription") { "courier" !in s.backend.user(NewsScenario.USER).media }
    }

    @Test
    fun favouritesSearchedNarrowerThenWiderShowTheSourceAgain() = NewsScenario().use { s ->
        s.openExplore()
        s.find<android.view.View>(R.id.twnews_explore_tab_favorites)!!.performClick()
        s.waitUntil("the subscribed source") { s.find<android.view.View>(R.id.twnews_remove_channel_btn) != null }
        s.find<EditText>(R.id.editText)!!.setText("Herald")
        s.waitUntil("no matching source") { s.find<android.view.View>(R.id.twnews_remove_channel_btn) == null }
        s.find<EditText>(R.id.editText)!!.setText("Daily")
        s.waitUntil("the source again") { s.find<android.view.View>(R.id.twnews_remove_channel_btn) != null }
    }

    @Test
    fun channelOpensWithItsHeaderSubscribesAndUnsubscribes() = NewsScenario().use { s ->
        s.openDigest()
        s.clickText("Daily Courier")
        s.waitUntil("the channel's header") {
            s.navController.currentDestination?.id == R.id.twnews_channel &&
                s.find<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.collapsingToolbar)?.title == "Daily Courier"
        }
        // 120 is the subscriber count the scenario gives Daily Courier.
        assertEquals("120 subscribers", s.find<android.widget.TextView>(R.id.tvSubscribersCount)!!.text.toString())
        val button = s.find<android.widget.TextView>(R.id.btnAddToFavorite)!!
        button.performClick()
        // The button's selected state follows the subscription, so the wait checks both the
        // request and the button.
        s.waitUntil("the subscription") { "GET backenduser/42/subscribe/media/courier?" in s.backend.requests && button.isSelected }
        button.performClick()
        s.idle()
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        s.waitUntil("the unsubscription") { "courier" !in s.backend.user(NewsScenario.USER).media && !button.isSelected }
    }

    @Test
    fun filterIsCreatedChosenAndDeleted() = NewsScenario().use { s ->
        s.backend.user(NewsScenario.USER).media += "herald"
        s.openExplore()
        s.find<android.view.View>(R.id.actionIcon)!!.performClick()
        s.waitUntil("the new filter's sources") { s.navController.currentDestination?.id == R.id.twnews_filternewfragment && "Evening Herald" in s.texts() }
        s.clickText("Evening Herald")
        s.find<EditText>(R.id.saveEditText)!!.setText("Herald only")
        s.find<android.view.View>(R.id.saveFilterTextView)!!.performClick()
        s.waitUntil("the saved filter") { s.backend.filters.values.any { it.name == "Herald only" && it.media == listOf("herald") } }
        // The filter holds only herald, so the feed shows herald's rowing story and drops
        // courier's comet story.
        s.waitUntil("the filtered feed") { s.navController.currentDestination?.id == R.id.twnews_explore && "Rowing club wins the cup" in s.texts() && "Comet seen over the bay" !in s.texts() }
        s.find<android.view.View>(R.id.actionIcon)!!.performClick()
        s.waitUntil("the filter chooser") { "Herald only" in s.texts() }
        s.clickText("All")
        s.waitUntil("the whole feed again") { "Comet seen over the bay" in s.texts() }
        s.find<android.view.View>(R.id.actionIcon)!!.performClick()
        s.waitUntil("the filter chooser") { "Herald only" in s.texts() }
        s.clickText("Herald only")
        s.waitUntil("the chosen filter's feed") { "Rowing club wins the cup" in s.texts() && "Comet seen over the bay" !in s.texts() }
        // The chooser fetches the filters as it opens; its answer replaces the stored ones, so remove after it.
        val fetches = synchronized(s.backend) { s.backend.requests.count { "get_filters" in it } }
        s.find<android.view.View>(R.id.actionIcon)!!.performClick()
        // The count must exceed the one taken before the click, so the wait ends only after the
        // chooser's own fetch has been made.
        s.waitUntil("the filter chooser") { "Herald only" in s.texts() && synchronized(s.backend) { s.backend.requests.count { "get_filters" in it } } > fetches }
        // Extra looper rounds let that fetch's answer reach the screen before Remove is clicked.
        repeat(10) { Thread.sleep(20); s.idle() }
        s.clickText("Remove")
        // The deletion must empty the backend's filter store and take the name off the screen.
        s.waitUntil("the deletion") { s.backend.filters.isEmpty() && "Herald only" !in s.texts() }
    }
}
