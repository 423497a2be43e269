/*
 * LiveData that delivers each value passed to setValue to each registered observer at most once.
 * observe wraps every observer in a wrapper with a pending flag and records it under its lifecycle
 * owner. setValue raises every recorded flag before LiveData dispatches, and a wrapper forwards
 * only if it clears its own flag.
 */
package ae.lanlerex.shared.arch

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MediatorLiveData<T>() {
    private val observers =
        ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<T>>>()

    private class ObserverWrapper<T>(private val observer: Observer<in T>) :
        Observer<T> {
        private val pending = AtomicBoolean(false)
        fun newValue() {
            pending.set(true)
        }

        override fun onChanged(value: T) {
            // Only the first dispatch after a setValue gets through, so a redelivery of the same
            // value when the owner restarts finds the flag cleared. An observer added after the
            // last setValue starts cleared, so it never gets the held value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }

        fun wraps(other: Observer<*>): Boolean = observer == other
    }

    @MainThread
    fun call() {
        // Fires a valueless event, and observers receive null once.
        value = null
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        val observers = observers[owner]
        // add returns a non-null Boolean whenever the owner already has a set, so only an owner
        // seen for the first time falls through to create one.
        if (observers?.add(wrapper) != null) {
            super.observe(owner, wrapper)
            return
        }
        val newObservers = Collections.newSetFromMap(
            ConcurrentHashMap<ObserverWrapper<T>, Boolean>()
        )
        newObservers.add(wrapper)
        this.observers[owner] = newObservers
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        for ((key, value) in observers) {
            var removed = false
            for (wrapper in value) {
                // Matches a wrapper passed in directly, as LiveData does itself when an owner is
                // destroyed, as well as the caller's unwrapped observer.
                if (wrapper === observer || wrapper.wraps(observer)) {
                    value.remove(wrapper)
                    super.removeObserver(wrapper)
                    removed = true
                }
            }
            if (removed && value.isEmpty()) {
                observers.remove(key)
            }
        }
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.remove(owner)
        super.removeObservers(owner)
    }

    @MainThread
    override fun setValue(value: T?) {
        for ((_, value) in observers) {
            for (observer in value) {
                observer.newValue()
            }
        }
        super.setValue(value)
    }
}
