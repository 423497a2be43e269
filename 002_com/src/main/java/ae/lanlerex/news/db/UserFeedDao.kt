/*
 * Room access to a user's feed table, which ties news ids to a user and an optional filter id.
 * Inserts skip conflicting rows, and the read joins to news and emits the newest published items
 * first as LiveData.
 */
package ae.lanlerex.news.db

import ae.lanlerex.news.db.news.NewsWithMediaChannel
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserFeedDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(feeds: List<UserFeed>)

    /**
     * Using IS instead of = lets a null filterId match rows stored with a null filter.
     */
    @Query("SELECT news.* FROM userfeed INNER JOIN news " +
            "ON userfeed.newsId = news.id " +
            "WHERE userfeed.userId = :userId AND " +
            "userfeed.filterId IS :filterId " +
            "ORDER BY news.published_at DESC")
    fun getNewsLiveData(userId: String, filterId: String?): LiveData<List<NewsWithMediaChannel>>

    @Query("DELETE FROM userfeed " +
            "WHERE userfeed.userId = :userId AND userfeed.filterId IS :filterId " +
            "AND (userfeed.newsId = (SELECT news.id FROM news WHERE news.id = userfeed.newsId " +
                    "ORDER BY news.created ASC LIMIT 1))")
    fun delete(userId: String, filterId: String?)
}
