/*
 * Lists the user's saved filters as chooser rows, keeps the active-filter preference in step with
 * them, and deletes filters. init must run first: it sets the repository and prefs, and starts a
 * fetch in viewModelScope. filterList maps the repository's filter LiveData into rows, with an all
 * row placed before the saved filters. selectFilter writes the chosen id to prefs. deleteFilter
 * sends its result through filterDeleted once.
 */
package ae.lanlerex.news.fragment.filter.choose

import ae.lanlerex.news.R
import ae.lanlerex.news.arch.livedata.SingleLiveEvent
import ae.lanlerex.news.data.prefs.TwNewsPrefs
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.repo.FilterRepository
import ae.lanlerex.shared.arch.CoroutinesViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterChooseViewModel : CoroutinesViewModel() {

    /**
     * Set only by init, so reading filterList or calling deleteFilter before init throws.
     */
    private lateinit var filterRepository: FilterRepository
    private lateinit var prefs: TwNewsPrefs

    /**
     * A single event, so each delete result is delivered once.
     */
    val filterDeleted = SingleLiveEvent<Boolean>()

    fun init(filterRepository: FilterRepository, prefs: TwNewsPrefs) {
        this.filterRepository = filterRepository
        this.prefs = prefs
        viewModelScope.launch {
            val userId = AppContainer.requireLibContainer().userId
            // The fetch runs in viewModelScope, so it is cancelled when the model is cleared.
            filterRepository.fetchFilters(userId, 1, 60)
        }
    }

    fun deleteFilter(item: FilterChooseOptionModelView) {
        viewModelScope.launch(Dispatchers.IO) {
            // A row without an id, such as the all row, deletes nothing and posts nothing.
            item.id?.let {
                // postValue is used because this runs on the IO dispatcher, not the main thread.
                filterDeleted.postValue(filterRepository.deleteFilter(it))
            }
        }
    }

    /**
     * Each read builds a new mapped LiveData, so a caller should read it once and observe that
     * instance.
     */
    val filterList: LiveData<List<FilterChooseOptionModelView>>
        get() {
            return Transformations.map(filterRepository.getFilters()) {
                val map = ArrayList<FilterChooseOptionModelView>()
                var activeFilter = prefs.getActiveFilter()
                if (activeFilter == null)
                    activeFilter = ""
                var exists = false
                it.forEach {
                    if (it.id == activeFilter)
                        exists = true
                }
                // A stored filter that no longer exists is reset
                var selected = ""
                // The mapping also writes prefs. For example, if the stored id is 7 and the list
                // holds 3 and 5, prefs is cleared, so only the all row shows as selected.
                if (!exists)
                    prefs.setActiveFilter(null)
                else
                    selected = activeFilter
                // The all row has a null id and is selected only while prefs holds no active
                // filter.
                map += FilterChooseOptionModelView(
                    null, prefs.getActiveFilter() == null,
                    AppContainer.requireLibContainer().appContext
                        .getString(R.string.twnews_filter_all),
                    true
                )
                it.forEach {
                    map += filterToFilterOptionMapper(it, selected)
                }
                map
            }
        }

    fun selectFilter(view: FilterChooseOptionModelView?) {
        // A null argument, as the disable row sends, clears the active filter.
        prefs.setActiveFilter(view?.id)
    }


}
