/*
 * Keeps an in-memory list of the user's favorite leagues, teams and players in step with the
 * server, and publishes it sorted through LiveData. load pages through the server favorites of all
 * three kinds, stores them in favoritesList and posts them. The add and remove methods call the
 * API first, then patch that list and post again. getEntities and isFavorite run load lazily while
 * the list is still null, and getEntities flags each search result as stared when it matches a
 * loaded favorite. Until load has run, adds and removes leave the local list untouched and
 * favorites stays null.
 */
package ae.lanlerex.sport.data.repository

import ae.lanlerex.sport.data.api.Api
import ae.lanlerex.sport.data.api.ItemsPage
import ae.lanlerex.sport.data.api.NetworkResponse
import ae.lanlerex.sport.data.api.PagingData
import ae.lanlerex.sport.data.api.toLeague
import ae.lanlerex.sport.data.api.toPlayer
import ae.lanlerex.sport.data.api.toTeam
import ae.lanlerex.sport.data.model.Favorite
import ae.lanlerex.sport.data.model.FavoriteLeague
import ae.lanlerex.sport.data.model.FavoritePlayer
import ae.lanlerex.sport.data.model.FavoriteTeam
import ae.lanlerex.sport.data.model.FavoriteType

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class FavoritesRepository(val api: Api, context: Context) {
    private var favoritesList: ArrayList<Favorite>? = null
    /**
     * Starts as null because favoritesList is still null when this field is initialised.
     */
    private val _favorites = MutableLiveData<List<Favorite>?>(favoritesList)
    val favorites: LiveData<List<Favorite>?> = _favorites
    /**
     * Stays null until the first post, then holds whether the loaded list has any entries.
     */
    val hasFavorites = MutableLiveData<Boolean?>()

    private val leagueMapping: (JSONObject) -> Favorite = { j -> FavoriteLeague(j.toLeague()) }
    private val teamMapping: (JSONObject) -> Favorite = { j -> FavoriteTeam(j.toTeam()) }
    private val playerMapping: (JSONObject) -> Favorite = { j -> FavoritePlayer(j.toPlayer()) }

    /**
     * Returns null when the lookup by id returns null, and then the addFavorite overload that
     * takes a type and id posts nothing, even though the server call succeeded.
     */
    private fun createFavorite(type: FavoriteType, id: Int): Favorite? = when (type) {
        FavoriteType.LEAGUE -> api.getFootballLeagueByID(id)?.let(leagueMapping)
        FavoriteType.TEAM -> api.getFootballTeamByID(id)?.let(teamMapping)
        FavoriteType.PLAYER -> api.getFootballPlayer(id)?.let(playerMapping)
    }

    /**
     * Orders items by type, breaking ties by title; postValue lets this run from the IO dispatcher
     * that getEntities uses.
     */
    private fun sortAndPostFavorites() {
        _favorites.postValue(
            favoritesList?.map { it.copy() }
                ?.sortedWith(compareBy({ it.type }, { it.title }))
        )
        hasFavorites.postValue(favoritesList?.isNotEmpty())
    }

    /**
     * Only a Success appends a copy marked as stared; an Error leaves the list as it was, and the
     * response is returned in both cases.
     */
    suspend fun addFavorite(favorite: Favorite): NetworkResponse {
        val response = when (favorite.type) {
            FavoriteType.LEAGUE -> api.addFavoriteLeague(favorite.id)
            FavoriteType.TEAM -> api.addFavoriteTeam(favorite.id)
            FavoriteType.PLAYER -> api.addFavoritePlayer(favorite.id)
        }
        when (response) {
            is NetworkResponse.Success -> {
                val newFavorite = favorite.copy()
                newFavorite.stared = true
                // If load has not run yet, nothing is added here, and the post that follows sends
                // null.
                favoritesList?.add(newFavorite)
                sortAndPostFavorites()
            }
            is NetworkResponse.Error -> Unit
        }
        return response
    }

    /**
     * After a Success this overload makes a second request through createFavorite to build the
     * entry.
     */
    suspend fun addFavorite(type: FavoriteType, id: Int): NetworkResponse {
        val response = when (type) {
            FavoriteType.LEAGUE -> api.addFavoriteLeague(id)
            FavoriteType.TEAM -> api.addFavoriteTeam(id)
            FavoriteType.PLAYER -> api.addFavoritePlayer(id)
        }
        when (response) {
            is NetworkResponse.Success -> {
                createFavorite(type, id)?.let {
                    it.stared = true
                    favoritesList?.add(it)
                    sortAndPostFavorites()
                }
            }
            is NetworkResponse.Error -> Unit
        }
        return response
    }

    suspend fun getEntities(
        type: FavoriteType,
        query: MutableLiveData<String>,
        pageNumber: Int
    ): ItemsPage<Favorite> {
        return withContext(Dispatchers.IO) {
            // load always leaves a non-null list when it returns normally, which the !! below
            // depends on.
            if (favoritesList == null) load()

            val page = ItemsPage(false, ArrayList<Favorite>())
            // The server-side sort (most subscribers first, then title) is sent only when there is
            // no query text; players are sorted by name instead of title.
            val sort = "-subscribers,title"
            val pagingData = when (type) {
                FavoriteType.LEAGUE ->
                    api.getFootballLeagues(
                        pageNumber,
                        30,
                        query.value,
                        if (query.value == null) sort else null
                    )
                FavoriteType.TEAM ->
                    api.getFootballTeams(
                        pageNumber,
                        30,
                        query.value,
                        if (query.value == null) sort else null
                    )
                FavoriteType.PLAYER ->
                    api.getFootballPlayers(
                        pageNumber,
                        30,
                        query.value,
                        if (query.value == null) "-subscribers,name" else null
                    )
            }
            // A null response gives an empty page with hasNext false and a throwable attached.
            if (pagingData == null) {
                page.throwable = Throwable("some response details")
            } else {
                val mapping: (JSONObject) -> Favorite = when (type) {
                    FavoriteType.LEAGUE -> leagueMapping
                    FavoriteType.TEAM -> teamMapping
                    FavoriteType.PLAYER -> playerMapping
                }

                for (i in 0 until pagingData.results.length()) {
                    val json = pagingData.results.getJSONObject(i)
                    mapping(json).apply {
                        // Matching on both id and type keeps a league and a team that share an id
                        // apart.
                        stared = favoritesList!!.any { t -> t.id == this.id && t.type == this.type }
                        page.list.add(this)
                    }
                }
                page.hasNext = pagingData.next != null
            }
            return@withContext page
        }
    }

    suspend fun isFavorite(type: FavoriteType, id: Int): Boolean {
        if (favoritesList == null) load()
        return favoritesList?.any { t -> t.id == id && t.type == type } ?: false
    }

    /**
     * Replaces the whole list on each call and runs in the caller's context, unlike getEntities,
     * which switches to IO.
     */
    suspend fun load() {
        val list: ArrayList<Favorite> = ArrayList()
        // Fetches every page until the server reports no next page
        suspend fun loadEntities(
            fetchPage: suspend (Int) -> PagingData?,
            toFavorite: (JSONObject) -> Favorite
        ) {
            var pageNumber = 1
            var pagingData = fetchPage(pageNumber)
            // The loop ends when a fetch returns null or when the server gives no next page, so a
            // failure partway through keeps the pages already read.
            while (pagingData != null) {
                for (i in 0 until pagingData.results.length()) {
                    val json = pagingData.results.getJSONObject(i)
                    list.add(toFavorite(json).apply { stared = true })
                }
                if (pagingData.next == null)
                    break
                pageNumber++
                pagingData = fetchPage(pageNumber)
            }
        }

        loadEntities({ api.getFootballFavoritesLeagues(it, 30) }, leagueMapping)
        loadEntities({ api.getFootballFavoritesTeams(it, 30) }, teamMapping)
        loadEntities({ api.getFootballFavoritesPlayers(it, 30) }, playerMapping)
        // Assigned only once all three kinds have been fetched, so readers see the previous list
        // until the new one is complete.
        favoritesList = list
        sortAndPostFavorites()
    }

    suspend fun removeFavorite(id: Int, type: FavoriteType): NetworkResponse {
        val response = when (type) {
            FavoriteType.LEAGUE -> api.removeFavoriteLeague(id)
            FavoriteType.TEAM -> api.removeFavoriteTeam(id)
            FavoriteType.PLAYER -> api.removeFavoritePlayer(id)
        }
        // The local entry is removed whatever response came back, and the list is then posted
        // again.
        favoritesList?.removeAll { t -> t.type == type && t.id == id }
        sortAndPostFavorites()
        return response
    }

    /**
     * Delegates using the favorite's own id and type.
     */
    suspend fun removeFavorite(favorite: Favorite) = removeFavorite(favorite.id, favorite.type)
}
