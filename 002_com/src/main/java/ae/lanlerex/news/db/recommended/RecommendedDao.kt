package ae.lanlerex.news.db.recommended

import ae.lanlerex.news.db.channel.ChannelType

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * DAO interface providing database operations for Recommendation entities.
 * This interface defines the contract for database access methods.
 */
@Dao
interface RecommendedDao {
    /**
     * Insert or update a single recommendation.
     * @param recommended The recommendation to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recommended: Recommended)

    /**
     * Insert or update multiple recommendations at once.
     * @param recommendations List of recommendations to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(recommendations: List<Recommended>)

    /**
     * Get all recommendations for a specific user.
     * Results are ordered by ID for consistent retrieval order.
     * @param userId The user ID to get recommendations for
     * @return LiveData list of recommendations for the user
     */
    @Query("SELECT * FROM recommendations WHERE userId = :userId ORDER BY id ASC")
    fun getAllLiveData(userId: String): LiveData<List<Recommended>>

    /**
     * Get all recommendations for a specific user (synchronous).
     * Results are ordered by ID for consistent retrieval order.
     * @param userId The user ID to get recommendations for
     * @return List of recommendations for the user
     */
    @Query("SELECT * FROM recommendations WHERE userId = :userId ORDER BY id ASC")
    fun getAll(userId: String): List<Recommended>

    /**
     * Get a specific recommendation by user ID and channel ID.
     * @param userId The user ID
     * @param channelId The channel ID to check for recommendation
     * @return Recommendation if found, null otherwise
     */
    @Query("SELECT * FROM recommendations WHERE userId = :userId AND channelId = :channelId")
    fun get(userId: String, channelId: String): Recommended?

    /**
     * Delete all recommendations for a specific user.
     * @param userId The user ID to delete recommendations for
     */
    @Query("DELETE FROM recommendations WHERE userId = :userId")
    fun deleteAll(userId: String)

    /**
     * Delete recommendations of a specific type for a user.
     * @param userId The user ID
     * @param channelType The channel type to delete
     */
    @Query("DELETE FROM recommendations WHERE userId = :userId AND channelType = :channelType")
    fun deleteAllTyped(userId: String, channelType: ChannelType)

    /**
     * Delete a specific recommendation.
     * @param userId The user ID
     * @param channelId The channel ID to remove from recommendations
     */
    @Query("DELETE FROM recommendations WHERE userId = :userId AND channelId = :channelId")
    fun delete(userId: String, channelId: String)
}
