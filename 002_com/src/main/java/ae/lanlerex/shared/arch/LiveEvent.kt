package ae.lanlerex.shared.arch

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each call() at most once per observer; an observer added after a call does not receive
 * that call.
 */
class LiveEvent : MutableLiveData<Unit>() {

    private val observers = HashSet<PendingObserver>()

    fun call() {
        setValue(null)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in Unit>) {
        val wrapper = PendingObserver(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in Unit>) {
        val wrapper = PendingObserver(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in Unit>) {
        // Callers pass their own observer rather than the wrapper, so the matching wrapper is
        // looked up and unregistered.
        if (observer !is PendingObserver) {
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
    override fun setValue(value: Unit?) {
        // Marks every observer pending first; onChanged forwards only while pending, so a
        // redelivery after a lifecycle restart is dropped.
        observers.forEach { it.awaitValue() }
        super.setValue(value)
    }

    private class PendingObserver(val wrappedObserver: Observer<in Unit>) : Observer<Unit?> {
        private val pending = AtomicBoolean(false)
        fun awaitValue() = pending.set(true)
        override fun onChanged(value: Unit?) {
            if (pending.compareAndSet(true, false)) wrappedObserver.onChanged(value)
        }
    }

}
