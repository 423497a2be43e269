/*
 * Drives the countdown shown for one upcoming match. At construction it reads the match's planned
 * start and checks how much time is left. If at least one whole day remains, it posts a day count
 * to startsIn once. Otherwise it starts a one-second CountDownTimer that posts the remaining
 * HH:mm:ss on each tick and sends the match through startLive when the countdown ends. onCleared
 * cancels that timer so it stops with the ViewModel.
 */
package ae.lanlerex.sport.fragment.events.upcoming

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.api.ApiDateConverter
import ae.lanlerex.sport.data.model.Match

import android.content.Context
import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class EventUpcomingViewModel(val matchP: Match, context: Context): CoroutinesViewModel() {

    /**
     * Only the application context is kept, so this ViewModel never holds on to the screen's
     * Activity.
     */
    private val context: Context = context.applicationContext

    private var timer: CountDownTimer? = null

    val match: LiveData<Match> = MutableLiveData(matchP)
    val startsIn = MutableLiveData<String>()
    val startLive: SingleLiveEvent<Match> = SingleLiveEvent()

    init {
        // Runs once; if toLocalDate yields null for the date, nothing is posted and no timer
        // starts.
        setupTime(matchP.plannedDate)
    }

    private fun setupTime(date: String?) {
        ApiDateConverter().toLocalDate(date)?.let { startDate ->
            val dueDateMillis = startDate.time - System.currentTimeMillis()

            // toDays truncates, so 36 hours left gives 1 and shows days, while 23h59m gives 0 and
            // starts the countdown; a start already past also takes the countdown path.
            val daysDue = TimeUnit.MILLISECONDS.toDays(dueDateMillis)
            if (daysDue > 0) {
                // More than a day left: show the number of days instead of a countdown
                startsIn.postValue(String.format(context.getString(R.string.tw_sport_days_template, daysDue)))
            } else {

                timer = object: CountDownTimer(dueDateMillis, 1000L) {

                    // The remaining milliseconds are formatted as a time of day in UTC so the text
                    // reads as a duration, e.g. 3,725,000 ms shows as 01:02:05.
                    private val timeHmS = SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())

                    init {
                        timeHmS.timeZone = TimeZone.getTimeZone("UTC")
                    }

                    override fun onFinish() {
                        // Posted once when the countdown reaches zero, signalling that the match
                        // should now be shown as live.
                        startLive.postValue(matchP)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        startsIn.postValue(timeHmS.format(Date(millisUntilFinished)))
                    }
                }
                timer?.start()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops ticks after the ViewModel is gone, so nothing posts to LiveData that nobody
        // observes.
        timer?.cancel()
    }

    class Factory(private val match: Match, private val context: Context): SafeViewModelFactory() {
        override fun createImpl(): EventUpcomingViewModel {
            return EventUpcomingViewModel(match, context)
        }
    }
}
