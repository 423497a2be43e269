/*
 * Two feed kinds, which FeedTypeConverter stores in the database as integers.
 */
package ae.lanlerex.news.db

import java.io.Serializable

enum class FeedType: Serializable {
    MEDIA,
    TOPICS,

}
