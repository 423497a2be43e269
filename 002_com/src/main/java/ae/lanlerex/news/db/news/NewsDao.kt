/*
 * Room DAO for the news table. insertReplace upserts the same way as FilterDao: insert with
 * IGNORE, then update the rows whose ids already existed. Single-item and per-channel reads load
 * the related Channel through NewsWithMediaChannel.
 */
package ae.lanlerex.news.db.news

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * NewsItem DAO
 */
@Dao
interface NewsDao {
    @Query("SELECT * FROM news")
    fun getAllLiveData() : LiveData<List<News>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(news : List<News>) : List<Long>

    fun insertReplace(news: List<News>) {
        // A row id of -1 means the item's id was already present, so that item is collected for
        // update.
        val inserted = insertIgnore(news)
        val byIndex = mutableListOf<News>()
        news.forEachIndexed { index, newsItem ->
            if (inserted[index] == -1L) {
                byIndex.add(newsItem)
            }
        }
        update(byIndex)
    }

    /**
     * Simple update of news items in the table.
     */
    @Update
    fun update(news : List<News>)

    /**
     * Delete all news items created before value.
     */
    @Query("DELETE FROM news WHERE created < :threshold")
    fun deleteOutdated(threshold: Long) : Int

    @Query("DELETE FROM news")
    fun clear()

    @Transaction
    @Query("SELECT * FROM news WHERE id=:id LIMIT 1")
    fun getNewsItem(id: String) :LiveData<NewsWithMediaChannel?>

    /**
     * id is the primary key, so the count is either 0 or 1.
     */
    @Query("SELECT COUNT(*) FROM news WHERE id=:id LIMIT 1")
    fun countForNewsId(id:String) : Int

    @Transaction
    @Query("SELECT * FROM news WHERE channel=:channel ORDER BY published_at DESC")
    fun getNewsForChannel(channel: String) : LiveData<List<NewsWithMediaChannel>>
}
