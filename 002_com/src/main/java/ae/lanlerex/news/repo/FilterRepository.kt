/*
 * Keeps the user's saved filters in sync between a remote filter API and the local filter table.
 * Saving and deleting call the API first and change the local table only when the call succeeds.
 * Fetching pulls a page of filters into the table, and reads come from the table as LiveData.
 */
package ae.lanlerex.news.repo

import ae.lanlerex.news.data.api.FilterApiService
import ae.lanlerex.news.db.LibDatabase
import ae.lanlerex.news.db.filter.Filter
import ae.lanlerex.news.db.filter.FilterDao
import ae.lanlerex.news.db.filter.responseFilterToFilterMapper
import androidx.lifecycle.LiveData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterRepository(private val database: LibDatabase, private val filterApiService: FilterApiService) {

    suspend fun saveFilter(
        name: String,
        type: String,
        topicIds: List<String>,
        sourceIds: List<String>
    ): String? {
        // Unlike the other methods, this runs on the caller's dispatcher. A null response returns
        // null and leaves the local table unchanged.
        val response = filterApiService.saveFilter(name, type, topicIds, sourceIds)
        return if (response != null) {
            // Only pk and name come from the response; both date fields are set to the epoch,
            // Date(0L).
            val filter = Filter(response.pk, response.name, Date(0L), Date(0L))
            filterDao.insertReplace(filter)
            response.pk
        } else {
            null
        }
    }

    suspend fun fetchFilters(userId: String, page: Int, count: Int) {
        return withContext(Dispatchers.IO) {
            val filters = filterApiService.getUserFilters(userId, page, count)
            // A null response leaves the cached filters untouched.
            if (filters != null) {
                val cachedFilters = filters.results.map { responseFilterToFilterMapper(it) }

                // Clear existing records for first page
                if (filters.pagingData.previous == null) {
                    filterDao.replaceAll(cachedFilters)
                } else {
                    // Later pages (previous link set) are upserted, so rows from earlier pages
                    // stay.
                    filterDao.insertReplace(cachedFilters)
                }

            }
        }
    }

    suspend fun deleteFilter(selectedFilterId: String): Boolean {
        return withContext(Dispatchers.IO) {
            val result = filterApiService.removeFilter(selectedFilterId)
            // The result is nullable, so only an explicit true deletes the local row and makes the
            // method return true.
            if (result == true) {
                database.filterDao().deleteFilter(selectedFilterId)
            }
            result == true
        }
    }

    /**
     * Property initializers run at construction, so this is set before any method can use it.
     */
    private val filterDao: FilterDao = database.filterDao()

    fun getFilters() : LiveData<List<Filter>> {
        // Returns whatever the table currently holds; fetchFilters fills it.
        return database.filterDao().getAllFilters()
    }

}
