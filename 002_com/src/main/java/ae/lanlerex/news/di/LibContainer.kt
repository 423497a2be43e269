/*
 * Builds one user's news stack from a database handle, a backend URL and an auth token. A single
 * NetworkClient carries the URL and token to every API service, and the news, media and filter
 * services also take the user API service. Repositories then combine the database with those
 * services, while preferences go to a file whose name includes the userId, so each user gets their
 * own.
 */
package ae.lanlerex.news.di

import ae.lanlerex.news.data.api.FilterApiService
import ae.lanlerex.news.data.api.MediaApiService
import ae.lanlerex.news.data.api.NewsApiService
import ae.lanlerex.news.data.api.UserApiService
import ae.lanlerex.news.data.api.service.NetworkClient
import ae.lanlerex.news.data.prefs.TwNewsPrefs
import ae.lanlerex.news.db.LibDatabase
import ae.lanlerex.news.repo.ChannelRepository
import ae.lanlerex.news.repo.FeedRepository
import ae.lanlerex.news.repo.FilterRepository
import ae.lanlerex.news.repo.NewsRepository
import ae.lanlerex.shared.di.DIContainer
import ae.lanlerex.shared.di.DIContainerReference

import android.content.Context

/**
 * Library-level DI container for the news library.
 */
class LibContainer(
    val appContext: Context,
    database: LibDatabase,
    val userId: String,
    val authToken: String,
    val backendUrl: String
) : DIContainer() {
    var instanceCount = 1

    // API Services
    private val networkClient = NetworkClient(backendUrl, authToken)

    /**
     * Declared above the other services because three of them take it, and property initializers
     * run top to bottom.
     */
    private val userApiService = UserApiService(networkClient)
    private val newsApiService = NewsApiService(networkClient, userApiService)
    private val mediaApiService = MediaApiService(networkClient, userApiService)
    private val filterApiService = FilterApiService(networkClient, userApiService)

    val exploreContainer = DIContainerReference()

    // Preferences
    val prefs: TwNewsPrefs =
        TwNewsPrefs(appContext.getSharedPreferences("twnews_$userId", Context.MODE_PRIVATE))

    // Repositories
    val newsRepository: NewsRepository = NewsRepository(database, newsApiService, mediaApiService)
    val feedRepository: FeedRepository = FeedRepository(database, newsApiService)
    /**
     * The only repository that is given the userId.
     */
    val channelRepository: ChannelRepository = ChannelRepository(database, mediaApiService, userId)
    val filterRepository: FilterRepository = FilterRepository(database, filterApiService)
}
