/*
 * Keeps the current match and its paged event list for the live-event screen. matchLV starts with
 * the passed match and is refreshed by reloadMatch. The data list is given to the remote mediator,
 * and the pager's source mirrors each value of it. The pager loads once on creation. startTimers
 * then repeats both reloads every minute until stopTimers or onCleared.
 */
package ae.lanlerex.sport.fragment.events.live

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.fragment.events.MatchEventsRemoteMediator
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

class EventLiveViewModel(private val match: Match) : CoroutinesViewModel() {

    val matchLV = MutableLiveData<Match?>(match)
    val startPastMatch = SingleLiveEvent<Match?>()

    val data = MutableLiveData<List<Any>>()

    internal val libContainer = AppContainer.requireLibContainer()

    private val matchEventSource = object : DataSource {
        // Every value set on data is copied into the pager's live data.
        override val data = PagerLiveData().apply { addSource(this@EventLiveViewModel.data) { value = it } }
    }

    private val remoteMediator = MatchEventsRemoteMediator(match.id, data, libContainer.eventsRepository)
    val pager = PagerImpl(matchEventSource, remoteMediator, viewModelScope)

    private var timerTask: TimerTask? = null
    /**
     * There is one Timer for the whole view model. After onCleared cancels it, a later schedule
     * call would throw.
     */
    private var timer = Timer()

    init {
        pager.reload()
    }

    fun getMatch() = match

    override fun onCleared() {
        super.onCleared()
        timerTask?.cancel()
        timer.cancel()
        timer.purge()
    }

    fun reloadMatch() {
        viewModelScope.launch {
            val match = libContainer.matchesRepository.getMatchById(match.id)
            matchLV.postValue(match)
            // Only a match now in PAST state fires the one-shot event. A null result just sets
            // matchLV to null.
            if (match?.state == Match.State.PAST) {
                startPastMatch.postValue(match)
            }
        }
    }

    /**
     * The first run comes one minute after the call, then once each minute. Only the latest task
     * is kept, so stopTimers cancels just that one.
     */
    fun startTimers() {
        val task = object : TimerTask() {
            // This runs on the Timer's background thread. The pager reload is handed to a
            // viewModelScope coroutine.
            override fun run() {
                reloadMatch()
                viewModelScope.launch {
                    pager.reload()
                }
            }
        }
        timerTask = task
        timer.schedule(task, DateUtils.MINUTE_IN_MILLIS, DateUtils.MINUTE_IN_MILLIS)
    }

    fun stopTimers() {
        // Only the task is cancelled, so the timer can still schedule the next startTimers.
        timerTask?.cancel()
    }
}
