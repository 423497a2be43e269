/*
 * Room access to the channel-to-news link table. It inserts links and skips conflicts, lists a
 * channel's news as LiveData with the newest created first, and deletes a channel's link rows with
 * the query below.
 */
package ae.lanlerex.news.db.channel

import ae.lanlerex.news.db.news.NewsWithMediaChannel
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChannelNewsDao {

//    channel News on channel details page
    @Query("SELECT news.* FROM channelnews INNER JOIN news " +
            "ON channelnews.newsId = news.id " +
            "WHERE channelnews.channelId = :channelId " +
            "ORDER BY news.created DESC")
    /**
     * The inner join drops link rows whose news id has no matching news row.
     */
    fun getChannelNews(channelId: String): LiveData<List<NewsWithMediaChannel>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(news: List<ChannelNews>)

    @Query("DELETE FROM channelnews " +
            "WHERE channelnews.channelId = :channelId " +
            "AND (channelnews.newsId = (SELECT news.id FROM news WHERE news.id = channelnews.newsId " +
                "ORDER BY news.created ASC LIMIT 1))")
    fun deleteChannelNews(channelId: String)

}
