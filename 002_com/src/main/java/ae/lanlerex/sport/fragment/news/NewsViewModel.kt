package ae.lanlerex.sport.fragment.news

import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.shared.arch.CoroutinesViewModel
import androidx.lifecycle.MutableLiveData
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.fragment.digest.FeedRemoteMediator

/**
 * Builds the pager for the news screen from a data source and a FeedRemoteMediator that both hold
 * the same MutableLiveData, `data`. The data source's PagerLiveData re-emits every value posted to
 * that live data. The pager runs in viewModelScope, so its work is cancelled when the view model
 * is cleared.
 */
class NewsViewModel : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()

    private val data = MutableLiveData<List<NewsAdapterItem>>()

    private val dataSource = object : DataSource {
        // addSource forwards each new value of the shared live data into this PagerLiveData, which
        // the pager exposes as its data.
        override val data = PagerLiveData().apply { addSource(this@NewsViewModel.data) { value = it } }
    }

    private val remoteMediator = FeedRemoteMediator(
        libContainer.userId,
        libContainer.feedRepository,
        data
    )

    val pager = PagerImpl(
        dataSource,
        remoteMediator,
        viewModelScope
    )
}
