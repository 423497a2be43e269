/*
 * Fetches pages of football data from Api on the IO dispatcher and turns each JSON result into a
 * model object. Each method starts from an empty page, fills its list from response.results in
 * order, and sets hasNext when the response names a next page. Only getEvents reports a missing
 * response, through throwable; the other two return an empty page with hasNext false.
 */
package ae.lanlerex.sport.data.repository

import ae.lanlerex.sport.data.api.Api
import ae.lanlerex.sport.data.api.ApiDateConverter
import ae.lanlerex.sport.data.api.ItemsPage
import ae.lanlerex.sport.data.api.toMatch
import ae.lanlerex.sport.data.api.toMatchEvent
import ae.lanlerex.sport.data.model.FootballMatchEvent
import ae.lanlerex.sport.data.model.Match
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventsRepository(val api: Api) {

    /**
     * Page type for match events, carrying only the next-page flag and the list, with no
     * throwable.
     */
    data class MatchEventsPage(var hasNext: Boolean, val list: ArrayList<FootballMatchEvent>)

    suspend fun getEvents(page: Int): ItemsPage<Match> {
        return withContext(Dispatchers.IO) {
            val itemsPage = ItemsPage(false, ArrayList<Match>())

            // Requests the given page with a fixed size of 30, as the other two methods do.
            val response = api.getFootballUserEvents(page, 30)

            if (response == null) {
                // The caller gets an empty list, hasNext false and this throwable, so a failure
                // can be told apart from an empty page.
                itemsPage.throwable = Throwable("some response details")
                return@withContext itemsPage
            }

            val resultsArray = response.results
            // One converter is made per call and shared by every item's date parsing.
            val date = ApiDateConverter()

            (0 until resultsArray.length()).forEach { index ->
                val jsonObject = resultsArray.getJSONObject(index)

                itemsPage.list.add(jsonObject.toMatch(date))
            }

            // A null next link marks the last page, so hasNext is false.
            itemsPage.hasNext = (response.next != null)

            return@withContext itemsPage
        }
    }

    suspend fun getEventsPast(page: Int): ItemsPage<Match> {
        return withContext(Dispatchers.IO) {
            val itemsPage = ItemsPage(false, ArrayList<Match>())

            val response = api.getFootballUserEventsPast(page, 30)

            // A null response is not reported here and looks the same as zero results.
            if (response != null) {
                val resultsArray = response.results
                val date = ApiDateConverter()

                (0 until resultsArray.length()).forEach { index ->
                    val jsonObject = resultsArray.getJSONObject(index)

                    itemsPage.list.add(jsonObject.toMatch(date))
                }

                itemsPage.hasNext = (response.next != null)
            }

            return@withContext itemsPage
        }
    }

    suspend fun getMatchEventsById(id: Int, page: Int): MatchEventsPage {
        return withContext(Dispatchers.IO) {
            val itemsPage =
                MatchEventsPage(false, ArrayList<FootballMatchEvent>())

            val response = api.getFootballMatchEventById(page, 30, id)

            if (response != null) {
                val resultsArray = response.results

                (0 until resultsArray.length()).forEach { index ->
                    val jsonObject = resultsArray.getJSONObject(index)

                    itemsPage.list.add(jsonObject.toMatchEvent())
                }

                itemsPage.hasNext = (response.next != null)
            }

            return@withContext itemsPage
        }
    }
}
