/*
 * ViewModel base with a main-thread coroutine scope whose work is cancelled when the ViewModel is
 * cleared.
 */
package ae.lanlerex.shared.arch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** [CoroutineScope] in place of viewModelScope. */
abstract class CoroutinesViewModel : ViewModel() {

    /**
     * With a SupervisorJob, one failed child does not cancel its siblings.
     */
    private val job = SupervisorJob()
    val viewModelScope = CoroutineScope(Dispatchers.Main + job)

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

}
