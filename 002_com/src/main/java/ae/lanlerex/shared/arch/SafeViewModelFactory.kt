/*
 * Factory whose create ignores modelClass and casts the result of createImpl to the requested
 * type.
 */
package ae.lanlerex.shared.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class SafeViewModelFactory : ViewModelProvider.Factory {

    final override fun <T : ViewModel> create(modelClass: Class<T>) = createImpl() as T

    abstract fun createImpl(): Any

}
