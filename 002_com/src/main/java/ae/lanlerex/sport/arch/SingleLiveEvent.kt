/*
 * A LiveData that hands each value to observers at most once, through a pending flag that setValue
 * raises and the first wrapped observer to see it clears.
 */
package ae.lanlerex.sport.arch

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent : MutableLiveData<Any>() {
    /**
     * Single LiveData Event
     */

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {


        // Deliver only values that were set since the last delivery
        super.observe(owner, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                // compareAndSet lets only one observer claim each value, so other observers of the
                // same value receive nothing.
                if (mPending.compareAndSet(true,false))
                    observer.onChanged(t)
            }

        })
    }



    @MainThread
    override fun setValue(value: Any?) {

        mPending.set(true)
        super.setValue(value)
    }


    @MainThread
    fun call() {
        // Goes through setValue, so an event fires with null as its payload.
        value = null
    }
}
