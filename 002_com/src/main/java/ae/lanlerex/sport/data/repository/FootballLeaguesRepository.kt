/*
 * Fetches football leagues from Api on the IO dispatcher and converts each JSON object to a
 * League, either one league by id or a page of 30 favourite leagues wrapped in ItemsPage.
 */
package ae.lanlerex.sport.data.repository

import ae.lanlerex.sport.data.api.Api
import ae.lanlerex.sport.data.api.ItemsPage
import ae.lanlerex.sport.data.api.toLeague
import ae.lanlerex.sport.data.model.League
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FootballLeaguesRepository(private val api: Api) {

    suspend fun getLeagueById(id: Int): League? = withContext(Dispatchers.IO) {
        api.getFootballLeagueByID(id)?.let {
            it.toLeague()
        }
    }

    suspend fun getLeagues(page: Int) = withContext(Dispatchers.IO) {
        val itemsPage = ItemsPage<League>(false, ArrayList())
        // A null response leaves the page empty with hasNext false and sets only throwable;
        // otherwise hasNext is true whenever the response carries a next value.
        api.getFootballFavoritesLeaguesList(page, 30)?.let {
            val array = it.results
            val length = array.length()
            for (i in 0 until length) {
                val item = array.getJSONObject(i)
                itemsPage.list.add(item.toLeague())
            }
            itemsPage.hasNext = it.next != null
        } ?: run {
            itemsPage.throwable = Throwable("some response details")
        }
        itemsPage
    }
}
