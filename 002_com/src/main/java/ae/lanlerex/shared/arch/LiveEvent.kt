/*
 * One-shot LiveData. Each setValue marks every registered wrapper as pending, and a wrapper passes
 * a value on only while pending. A value delivered again to an observer that becomes active, or
 * the current value shown to a new observer, is therefore dropped. Observers are wrapped when they
 * register and tracked in a set, so removing the original observer finds its wrapper.
 */
package ae.lanlerex.shared.arch

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

class LiveEvent<T> : MutableLiveData<T>() {

    private val observers = HashSet<PendingObserver<T>>()

    /**
     * Emits null for events with no payload; each observer still receives it once.
     */
    fun call() {
        setValue(null)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Finds the wrapper around an unwrapped observer; only the first match is removed, so an
        // observer registered twice keeps one wrapper.
        if (observer !is PendingObserver<*>) {
            observers.find { it.wrappedObserver == observer }?.let {
                observers.remove(it)
                super.removeObserver(it)
            }
            return
        }
        observers.remove(observer)
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(value: T?) {
        // Flags are set before dispatch, so wrappers of observers that are inactive now still
        // deliver once when they become active.
        observers.forEach { it.awaitValue() }
        super.setValue(value)
    }

    private class PendingObserver<T>(val wrappedObserver: Observer<in T>) : Observer<T?> {
        private val pending = AtomicBoolean(false)
        fun awaitValue() = pending.set(true)
        override fun onChanged(value: T?) {
            // compareAndSet clears the flag, so a second onChanged with no new setValue between
            // them is dropped.
            if (pending.compareAndSet(true, false)) wrappedObserver.onChanged(value as T)
        }
    }

}
