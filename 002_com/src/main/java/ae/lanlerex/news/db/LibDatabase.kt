/*
 * Declares the Room database file named news, with its eight entity tables, the converters for
 * dates and enum types, and a DAO accessor for each group of tables. create builds the database
 * from an application context, and each call returns a new instance.
 */
package ae.lanlerex.news.db

import ae.lanlerex.news.db.channel.Channel
import ae.lanlerex.news.db.channel.ChannelDao
import ae.lanlerex.news.db.channel.ChannelNews
import ae.lanlerex.news.db.channel.ChannelTypeConverter
import ae.lanlerex.news.db.channel.ChannelNewsDao
import ae.lanlerex.news.db.filter.Filter
import ae.lanlerex.news.db.filter.FilterDao
import ae.lanlerex.news.db.news.News
import ae.lanlerex.news.db.news.NewsDao
import ae.lanlerex.news.db.recommended.RecommendedDao
import android.content.Context
import androidx.room.Database
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The converters listed here apply to every entity and DAO in this database.
 */
@TypeConverters(DateConverter::class, FeedTypeConverter::class, ChannelTypeConverter::class)
@Database(entities = [News::class, Filter::class, Favorite::class, UserFeed::class, UserSourceFeed::class, ae.lanlerex.news.db.recommended.Recommended::class, Channel::class, ChannelNews::class], version = 5, exportSchema = false)
@RewriteQueriesToDropUnusedColumns
abstract class LibDatabase : RoomDatabase() {
    abstract fun channelDao(): ChannelDao
    abstract fun channelNewsDao(): ChannelNewsDao

    abstract fun newsDao(): NewsDao
    abstract fun filterDao(): FilterDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun userFeedDao(): UserFeedDao
    abstract fun userSourceFeedDao(): UserSourceFeedDao
    abstract fun recommendedDao(): RecommendedDao
    companion object {
        fun create(appContext: Context): LibDatabase {
            val builder = Room.databaseBuilder(
                appContext,
                LibDatabase::class.java, "news"
            )
            // No migrations are supplied, so any schema version change away from 5 drops and
            // recreates all tables, and the stored data is lost.
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }
}
