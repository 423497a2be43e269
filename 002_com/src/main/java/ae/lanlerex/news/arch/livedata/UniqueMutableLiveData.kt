/*
 * Changes the value, and notifies observers, only when the new value differs by equals from the
 * current one.
 */
package ae.lanlerex.news.arch.livedata

import androidx.lifecycle.MutableLiveData

class UniqueMutableLiveData<T>(value: T) : MutableLiveData<T>(value) {

    override fun setValue(value: T?) {
        if (value != this.value)
            super.setValue(value)
    }
}
