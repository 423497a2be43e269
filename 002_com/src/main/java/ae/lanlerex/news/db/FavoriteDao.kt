/*
 * Room DAO for favorites in which every query is scoped by userId. Rows are matched by the
 * channelId and userId pair rather than by the generated id. getAllLiveData returns a LiveData
 * that Room refreshes whenever the favorite table changes.
 */
package ae.lanlerex.news.db

import androidx.lifecycle.LiveData
import androidx.room.Insert
import androidx.room.Query

@androidx.room.Dao
interface FavoriteDao {

    @Insert
    fun insert(favorite: Favorite)

    @Insert
    fun insertAll(favorite: List<Favorite>)

    @Query("DELETE FROM favorite WHERE channelId = :channelId AND userId = :userId")
    fun delete(channelId: String, userId: String)

    @Query("DELETE FROM favorite WHERE userId = :userId")
    fun deleteAll(userId: String)

    @Query("SELECT * FROM favorite WHERE userId = :userId")
    fun getAll(userId: String): List<Favorite>

    @Query("SELECT * FROM favorite WHERE userId = :userId")
    fun getAllLiveData(userId: String): LiveData<List<Favorite>>

    /**
     * If several rows share the same pair, Room returns the first row of the result.
     */
    @Query("SELECT * FROM favorite WHERE channelId = :channelId AND userId = :userId")
    fun get(channelId: String, userId: String): Favorite?

    @Query("UPDATE favorite SET notify = :notify WHERE channelId = :channelId AND userId = :userId")
    fun changeNotifyStatus(channelId: String, notify: Boolean, userId: String)
}
