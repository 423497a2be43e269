package ae.lanlerex.news.arch.livedata

import androidx.lifecycle.MutableLiveData

class UniqueMutableLiveData(value: Any?) : MutableLiveData<Any?>(value) {

    override fun setValue(value: Any?) {
        // Values equal by equals() are dropped, so observers are not re-notified.
        if (value != this.value)
            super.setValue(value)
    }
}
