/*
 * Stores the active filter, a feed reload state with its timestamp and a start-passed flag in
 * SharedPreferences, behind typed getters and setters. The active filter is also exposed as
 * LiveData, which is seeded from storage when the object is built and pushed again by each
 * setActiveFilter call.
 */
package ae.lanlerex.news.data.prefs

import ae.lanlerex.news.arch.livedata.UniqueMutableLiveData
import android.content.SharedPreferences
import androidx.lifecycle.LiveData

private const val KEY_ACTIVE_FILTER = "active_filter"
private const val KEY_FEED_RELOAD_STATE = "feedReloadState"
private const val KEY_FEED_RELOAD_TIMESTAMP = "feedReloadTimestamp"
private const val KEY_START_PASSED = "startPassed"

class TwNewsPrefs(sharedPreferences: SharedPreferences) {

    private val prefHelper = PreferenceHelper(sharedPreferences)
    /**
     * The LiveData is seeded once here, so later changes reach it only through setActiveFilter.
     */
    private val mutableActiveFilterLiveData = UniqueMutableLiveData<String?>(getActiveFilter())

    val activeFilterLiveData: LiveData<String?>
        get() {
            return mutableActiveFilterLiveData
        }

    // An empty stored value means no active filter
    fun getActiveFilter(): String? {
        val prefs = prefHelper.prefs
        val activeFilter = prefs.getString(KEY_ACTIVE_FILTER, "")
        return if (activeFilter == "") null else activeFilter
    }

    fun getFeedReloadInfo(): FeedReloadInfo? {
        val state = prefHelper.getString(KEY_FEED_RELOAD_STATE)
        return if (state != null) {
            // Reload info exists only when a state string is stored, and a missing timestamp reads
            // as 0.
            val timestamp = prefHelper.prefs.getLong(KEY_FEED_RELOAD_TIMESTAMP, 0)
            FeedReloadInfo(timestamp, state)
        } else {
            null
        }
    }
    fun getStartPassed(): Boolean {
        return prefHelper.prefs.getBoolean(KEY_START_PASSED, false)
    }


    fun setActiveFilter(value: String?) {
        // A null filter is stored as an empty string, which getActiveFilter turns back into null,
        // and postValue delivers the value to observers asynchronously.
        prefHelper.set(KEY_ACTIVE_FILTER, value ?: "")
        mutableActiveFilterLiveData.postValue(value)
    }
    fun setFeedReloadInfo(value: FeedReloadInfo?) {
        prefHelper.set(KEY_FEED_RELOAD_STATE, value?.state)
        prefHelper.set(KEY_FEED_RELOAD_TIMESTAMP, value?.timestamp ?: 0)
    }
    fun setStartPassed(value: Boolean) {
        prefHelper.set(KEY_START_PASSED, value)
    }

    data class FeedReloadInfo(
        val timestamp: Long,
        val state : String)
}
