/*
 * Lets a Fragment or AppCompatActivity observe LiveData with a plain lambda, binding it to the
 * fragment's view lifecycle or the activity's lifecycle.
 */
package ae.lanlerex.news.arch.livedata

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

interface LiveDataObserveProtocol {
    fun <T> observe(data: LiveData<T>, observer: (T) -> Unit) {
        // A Fragment's view lifecycle owner exists only while its view does, so call this after
        // the view is created.
        if (this is Fragment)
            data.observe(viewLifecycleOwner, Observer { observer(it) })
        if (this is AppCompatActivity)
            data.observe(this, Observer { observer(it) })
    }
}
