/*
 * Loads favorites of one type and query from the repository a page per call, keeps the accumulated
 * list in the shared LiveData, and returns a key for the next page.
 */
package ae.lanlerex.sport.fragment.start.favorites

import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.api.ItemsPage
import ae.lanlerex.sport.data.model.Favorite
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.repository.FavoritesRepository
import androidx.lifecycle.MutableLiveData

class FavoritesMediator(
    private val type: FavoriteType,
    private val query: MutableLiveData<String>,
    private val data: MutableLiveData<List<Favorite>>,
    private val favoritesRepository: FavoritesRepository
) : RemoteMediator {

    data class Page(val page: Int?)

    override suspend fun load(key: Any?): LoadResult { val page = key as Page?
        return try {

            // A null key means a first load: page 1 is requested and Page(1) is returned; passing
            // Page(1) back requests page 2 and appends it.
            val newPage: ItemsPage<Favorite> = favoritesRepository.getEntities(
                type,
                query,
                (page?.page ?: 0) + 1
            )

            // A throwable carried in the page becomes an error result and leaves data unchanged.
            if (newPage.throwable != null)
                LoadResult.Error(newPage.throwable!!)
            else {
                // A first load replaces the list, later pages are appended to it
                if (page != null)
                    data.value = (data.value ?: emptyList()) + newPage.list
                else
                    data.value = newPage.list
                LoadResult.Success(
                    Page((page?.page ?: 0) + 1),
                    newPage.list.isEmpty(),
                    newPage.hasNext
                )
            }
        } catch (e: Exception) {
            // Exceptions from the cast or the repository call are also turned into an error
            // result.
            LoadResult.Error(e)
        }
    }
}
