/*
 * Keeps the Match it was built with in a LiveData, and Factory passes the match and context to the
 * constructor.
 */
package ae.lanlerex.sport.fragment.events.upcoming

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.sport.data.model.Match
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class EventSpecialViewModel(matchP: Match, context: Context) : CoroutinesViewModel() {
    /**
     * Only the read-only LiveData type is exposed, so the value is fixed at construction.
     */
    val match: LiveData<Match> = MutableLiveData(matchP)

    class Factory(private val match: Match, private val context: Context) :
        SafeViewModelFactory() {
        override fun createImpl(): EventSpecialViewModel {
            return EventSpecialViewModel(match, context)
        }
    }
}
