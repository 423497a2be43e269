/*
 * Room access to channels: LiveData lists ranked by subscriber count, favorites and recommendation
 * queries, lookups by id, and bulk writes. The recommendation queries leave out channels whose id
 * appears in the newsId column of the user's source feed rows. replaceAll brings the table in line
 * with a given list: it first deletes channels that are not in the list, then calls insertReplace,
 * which inserts new rows and updates existing ones.
 */
package ae.lanlerex.news.db.channel

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface ChannelDao {

//    channel recommendation
    @Query("SELECT * FROM channel " +
            "WHERE ((:userId <> '') IS NULL " +
                "OR (Channel.id NOT IN (SELECT newsId FROM Usersourcefeed " +
                                "WHERE Usersourcefeed.userId = :userId))) " +
            "ORDER BY subscriberCount DESC LIMIT 10")
    /**
     * userId is a non-null String, so (:userId <> '') is always 0 or 1 and never NULL; the first
     * test is always false, so the exclusion always applies.
     */
    fun getRecommendedChannels(userId: String): LiveData<List<Channel>>

//    channel all sorted
    @Query("SELECT * FROM channel ORDER BY subscriberCount DESC")
    fun getAllSorted(): LiveData<List<Channel>>

//    get channel favorites list
    @Transaction
    @Query("SELECT channel.* FROM channel " +
            "INNER JOIN favorite ON channel.id = favorite.channelId " +
            "WHERE favorite.userId = :userId " +
            "ORDER BY favorite.id DESC")
    fun getChannelInFavorite(userId: String): LiveData<List<Channel>>

//    recommendation channels based on userId and channelType
    @Query("SELECT * FROM channel " +
            "WHERE ((:userId <> '') IS NULL " +
                "OR (channel.id NOT IN (SELECT newsId FROM Usersourcefeed " +
                                "WHERE Usersourcefeed.userId = :userId))) " +
            "AND (channel.type = :type) " +
            "ORDER BY subscriberCount DESC")
    fun getRecommendedTypedChannels(userId: String, type: ChannelType): LiveData<List<Channel>>

//    channel by category
    @Query("SELECT * FROM channel " +
            "ORDER BY subscriberCount DESC")
    fun getChannelByCategory(): LiveData<List<Channel>>

    @Query("SELECT * FROM channel WHERE id IN (:ids)")
    fun getAllById(ids: List<String>): List<Channel>

    @Query("SELECT COUNT(*) FROM channel WHERE type = :type")
    fun getMediaCount(type: ChannelType): Int

    @Query("SELECT * FROM channel WHERE id = :channelId LIMIT 1")
    fun getInfo(channelId: String): Channel?

    @Transaction
    @Query("SELECT channel.* FROM channel " +
            "LEFT JOIN favorite " +
            "ON channel.id = favorite.channelId " +
            "WHERE channel.id = :channelId")
    fun getChannelWithFavStatus(channelId: String): LiveData<List<ChannelWithFavStatus>>

    /**
     * Returns the subset of the given ids that already exist.
     */
    @Query("SELECT id FROM channel WHERE id IN (:ids)")
    fun contains(ids: List<String>): List<String>?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(channels: List<Channel>): List<Long>

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(channels: List<Channel>)

    @Query("DELETE FROM channel WHERE id NOT IN (:ids)")
    fun deleteOther(ids: List<String>)

    @Delete
    fun delete(channel: Channel)

    /**
     * insertIgnore returns -1 for each row skipped on conflict, and only those rows are updated by
     * primary key; for example, results [7, -1] update just the second channel.
     */
    fun insertReplace(channels: List<Channel>) {
        val insertResult = insertIgnore(channels)
        update(channels.filterIndexed { index, _ -> insertResult[index] == -1L })
    }

    @Transaction
    fun replaceAll(channels: List<Channel>) {
        deleteOther(channels.map { it.id })
        insertReplace(channels)
    }
}
