/*
 * Loads footballer pages from the repository and publishes them into a shared LiveData list,
 * replacing it on a null key and appending to it otherwise. Errors become LoadResult.Error,
 * whether the page reports them or the call throws them.
 */
package ae.lanlerex.sport.data.repository

import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.api.ItemsPage
import androidx.lifecycle.MutableLiveData

/**
 * RemoteMediator implementation for remote players (footballers) with paging support.
 */
class PlayersMediator(
    private val data: MutableLiveData<List<Any>>,
    private val repository: FootballPlayerRepository
) : RemoteMediator {

    data class Page(val page: Int?)

    override suspend fun load(key: Any?): LoadResult { val page = key as Page?
        val curPage = (page?.page ?: 0) + 1
        return try {
            val result: ItemsPage<*> = repository.getPlayers(curPage)

            if (result.throwable != null) {
                LoadResult.Error(result.throwable!!)
            } else {
                // Page(null) is still a non-null key, so it requests page 1 and appends to the
                // list.
                if (page != null) {
                    data.value = (data.value ?: emptyList()) + result.list
                } else {
                    data.value = result.list
                }
                LoadResult.Success(Page(curPage), result.list.isEmpty(), result.hasNext)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
