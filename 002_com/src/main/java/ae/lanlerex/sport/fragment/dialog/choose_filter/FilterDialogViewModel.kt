/*
 * Holds the filter list as LiveData, which the fragment both observes and writes. init posts five
 * fixed sample items, which reach observers later on the main thread.
 */
package ae.lanlerex.sport.fragment.dialog.choose_filter

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.sport.data.model.FilterItem
import androidx.lifecycle.MutableLiveData

class FilterDialogViewModel : CoroutinesViewModel() {

    private val mutableFilterList= MutableLiveData<List<FilterItem>>()

    /**
     * Exposed as the mutable type so the fragment can post a changed list.
     */
    val filterList: MutableLiveData<List<FilterItem>> get() = mutableFilterList

    init {
        mutableFilterList.postValue(mutableListOf(
            FilterItem("first filter", 1),
            FilterItem("second filter", 2),
            FilterItem("third filter", 3),
            FilterItem("four filter", 4),
            FilterItem("five filter", 5)))
    }
}
