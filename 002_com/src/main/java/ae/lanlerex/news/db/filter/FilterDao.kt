/*
 * Room DAO for the filter table. Reads come back as LiveData, except getFilterByName, which
 * returns its result directly. insertReplace acts as an upsert: it inserts with IGNORE and then
 * updates only the rows that already existed. replaceAll wraps a delete of every filter missing
 * from the list and that upsert in one transaction.
 */
package ae.lanlerex.news.db.filter

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * DAO to work with filter table
 */
@Dao
interface FilterDao {
    @Query("SELECT * FROM filter")
    fun getAllFilters() : LiveData<List<Filter>>

    @Query("SELECT * FROM filter WHERE name=:name")
    fun getFilterByName(name: String) : Filter

    @Query("SELECT * FROM filter WHERE id=:id")
    fun getFilter(id: String): LiveData<Filter>

    @Query("SELECT COUNT(*) FROM filter")
    fun getFilterCount() : LiveData<Int>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(filters : List<Filter>) : List<Long>

    /**
     * Simple update of filters in the table.
     */
    @Update
    fun update(filters: List<Filter>)

    @Query("DELETE FROM filter WHERE id=:id")
    fun deleteFilter(id: String)

    /**
     * Deletes all items in the table that their IDs were not in the list of parameters.
     */
    @Query("DELETE FROM filter WHERE id NOT IN (:ids)")
    fun deleteOther(ids:List<String>)

    @Query("DELETE FROM filter")
    fun deleteAll()

    fun insertReplace(filter : Filter) = insertReplace(listOf(filter))

    fun insertReplace(filters : List<Filter>) {
        // insertIgnore returns one row id per input filter, in order; -1 marks a filter skipped
        // because its id already exists. For example, [7, -1] means only the second filter goes to
        // update.
        val inserted = insertIgnore(filters)
        val filtersToUpdate = mutableListOf<Filter>()
        filters.forEachIndexed { index, filter ->
            if (inserted[index] == -1L) {
                filtersToUpdate.add(filter)
            }
        }

        // Update is used instead of REPLACE so the existing row is changed in place, not deleted
        // and inserted again.
        update(filtersToUpdate)
    }

    /**
     * Both statements commit together, so a failure during the upsert also rolls back the delete.
     */
    @Transaction
    fun replaceAll(filters : List<Filter>) {
        deleteOther(filters.map { it.id })
        insertReplace(filters)
    }
}
