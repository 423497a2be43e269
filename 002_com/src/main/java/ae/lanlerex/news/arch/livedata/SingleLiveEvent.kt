package ae.lanlerex.news.arch.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    // The wrapper registered for each caller's observer, so removeObserver can find it.
    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // LiveData itself passes the wrapper (e.g. when the owner is destroyed), a caller its own
        // observer; both drop the entry.
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.removeAll { it === observer }
        super.removeObserver(wrapper)
    }

    @MainThread
    override fun setValue(value: T?) {
        // Must precede dispatch.
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event without a payload.
     */
    @MainThread
    fun call() {
        value = null
    }
}
