/*
 * Keeps a shared match list fresh while this LiveData has active observers. It watches the list,
 * sets one timer for the soonest refresh needed, refetches the matches that are due, and posts the
 * merged list back. That post fires the observer again, which cancels the old timer and schedules
 * the next one, so refreshes chain until onInactive stops them.
 */
package ae.lanlerex.sport.fragment.common

import ae.lanlerex.sport.data.api.ApiDateConverter
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.di.AppContainer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MatchesUpdater(
        private val data: MutableLiveData<List<Match>>,
        private val coroutineScope: CoroutineScope
) : LiveData<List<Match>>() {

    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    /**
     * Runs on each new list and cancels the old timer first, so at most one refresh is pending.
     * For a live match and an upcoming one five minutes away, the delay is min(60000, 300000) =
     * 60000 ms.
     */
    private val observer = Observer<List<Match>> { list ->
        this@MatchesUpdater.timerTask?.cancel()
        this@MatchesUpdater.timer?.cancel()
        this@MatchesUpdater.timer = null
        if (list.isNullOrEmpty()) return@Observer
        var delay: Long = Long.MAX_VALUE
        list.forEach { match ->
            delay = min(delay, calculateDelay(match))
        }
        // With no live or dated upcoming match there is nothing to schedule.
        if (delay == Long.MAX_VALUE) return@Observer
        val newTimer = Timer()
        this@MatchesUpdater.timer = newTimer
        // The block runs once on the timer's own thread, and updateMatches moves the work into the
        // coroutine scope.
        this@MatchesUpdater.timerTask = newTimer.schedule(delay) {
            updateMatches()
        }

    }

    // Time until the next refresh: live matches every minute, upcoming ones at their planned start.
    private fun calculateDelay(match: Match): Long = when (match.state) {
        Match.State.LIVE -> 60_000
        Match.State.UPCOMING -> {
            val planedDate = ApiDateConverter().toLocalDate(match.plannedDate)
            if (planedDate != null) {
                val dif = planedDate.time - Date().time
                // A start already passed is refetched every minute until the backend reports
                // the match under way.
                if (dif < 0) {
                    60_000
                } else {
                    dif
                }
            } else {
                Long.MAX_VALUE
            }
        }
        Match.State.PAST -> Long.MAX_VALUE
        Match.State.SPECIAL -> Long.MAX_VALUE
    }

    private fun updateMatches() {
        coroutineScope.launch {
            // Reads the list as it is when the timer fires, so changes made after scheduling are
            // included.
            val list = data.value
            if (list.isNullOrEmpty()) return@launch

            val result = ArrayList<Match>(list.size)

            list.forEach { match ->
                when (match.state) {
                    Match.State.PAST -> result.add(match)
                    Match.State.LIVE -> result.add(this@MatchesUpdater.updateMatch(match))
                    Match.State.UPCOMING -> {
                        val planedDate = ApiDateConverter().toLocalDate(match.plannedDate)
                        // Refetches only upcoming matches whose planned start is now or already
                        // past, in step with the one-minute retry in calculateDelay.
                        if (planedDate != null && !planedDate.after(Date())) {
                            result.add(updateMatch(match))
                        } else {
                            result.add(match)
                        }
                    }
                    Match.State.SPECIAL -> result.add(match)
                }
            }

            // postValue hands the list to the main thread, where the observer reschedules from the
            // new states.
            data.postValue(result)
        }
    }

    override fun onActive() {
        super.onActive()
        startObserve()
    }

    override fun onInactive() {
        super.onInactive()
        stopObserve()
    }

    private fun startObserve() {
        data.observeForever(observer)
    }

    /**
     * Cancels a refresh that has not yet fired before detaching.
     */
    private fun stopObserve() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
        data.removeObserver(observer)
    }


    /**
     * Looks the match up by id, and a null result keeps the old match, so the list keeps its size.
     */
    private suspend fun updateMatch(match: Match): Match =
            AppContainer.requireLibContainer().matchesRepository.getMatchById(match.id) ?: match

}
