/*
 * Room access to a user's source feed rows, which a type column splits into a media list and a
 * topics list. Inserts skip conflicting rows. Each read joins to news, emits LiveData with the
 * newest created items first, and maps rows into a relation class for its type.
 */
package ae.lanlerex.news.db

import ae.lanlerex.news.db.news.NewsWithMediaChannel
import ae.lanlerex.news.db.news.NewsWithTopicChannel
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserSourceFeedDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(feeds: List<UserSourceFeed>)

    /**
     * The literals 0 and 1 here must match the integer the FeedType converter writes for each
     * type, or these lists come back empty or swapped.
     */
    @Query("SELECT news.* FROM Usersourcefeed INNER JOIN news " +
               "ON Usersourcefeed.newsId = news.id " +
               "WHERE Usersourcefeed.userId = :userId " +
               "AND Usersourcefeed.type = 0 " +
           "ORDER BY news.created DESC")
    fun getNewsMediaLiveData(userId: String): LiveData<List<NewsWithMediaChannel>>

    @Query("SELECT news.* FROM Usersourcefeed INNER JOIN news " +
            "ON Usersourcefeed.newsId = news.id " +
            "WHERE Usersourcefeed.userId = :userId " +
            "AND Usersourcefeed.type = 1 " +
            "ORDER BY news.created DESC")
    fun getNewsTopicsLiveData(userId: String): LiveData<List<NewsWithTopicChannel>>

    @Query("DELETE FROM Usersourcefeed " +
            "WHERE Usersourcefeed.userId = :userId " +
            "AND Usersourcefeed.type = :type " +
            "AND (Usersourcefeed.newsId = (SELECT news.id FROM news WHERE news.id = Usersourcefeed.newsId " +
                "ORDER BY news.created ASC LIMIT 1))")
    fun delete(userId: String, type: FeedType)
}
