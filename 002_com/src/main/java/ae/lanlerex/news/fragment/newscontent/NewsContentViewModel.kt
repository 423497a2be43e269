/*
 * Keeps one news item's details for the dialog. init stores the repository, takes the LiveData
 * from getNewsById, and marks the item as read in viewModelScope.
 */
package ae.lanlerex.news.fragment.newscontent

import ae.lanlerex.news.db.news.News
import ae.lanlerex.news.db.news.NewsWithMediaChannel
import ae.lanlerex.news.repo.NewsRepository
import ae.lanlerex.shared.arch.CoroutinesViewModel
import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch

class NewsContentViewModel : CoroutinesViewModel() {

    lateinit var newsDetails: LiveData<NewsWithMediaChannel?>

    private lateinit var newsRepo: NewsRepository

    fun init(newsRepo: NewsRepository, newsId: String?) {
        this.newsRepo = newsRepo

        // With a null id, newsDetails stays unassigned, and reading it afterwards throws.
        newsId?.let {
            newsDetails = newsRepo.getNewsById(it)
            viewModelScope.launch { newsRepo.markAsRead(it) }
        }
    }

}
