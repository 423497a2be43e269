package ae.lanlerex.news.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserFeedDao {
    /**
     * Rows clashing with an existing key or unique index are skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(feeds: List<UserFeed>)

    /**
     * An empty newsId returns all of the user's items, while any other value leaves that one item
     * out. Newest published first.
     */
    @Query("SELECT * FROM userfeed INNER JOIN news " +
            "ON userfeed.newsId = news.id " +
            "WHERE userfeed.userId = :userId AND " +
            "(:newsId = '' OR (:newsId <> userfeed.newsId)) " +
            "ORDER BY news.publishedDate DESC")
    fun getNewsLiveData(userId: String, newsId: String?): LiveData<List<UserFeed>>

    /**
     * Rows whose news row is missing are kept, since the subquery then yields NULL.
     */
    @Query("DELETE FROM userfeed " +
            "WHERE userfeed.userId = :userId " +
            "AND (userfeed.newsId = (SELECT news.id FROM news WHERE news.id = userfeed.newsId " +
                    "ORDER BY news.localCreatedDate ASC LIMIT 1))")
    fun delete(userId: String, newsId: String?)
}
