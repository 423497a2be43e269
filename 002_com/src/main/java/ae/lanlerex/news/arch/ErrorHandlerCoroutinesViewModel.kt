/*
 * Lets view models run suspend requests on viewModelScope and publish failures and per-key loading
 * flags as LiveData events. process clears the last error, marks the key loading and launches the
 * request with errorHandler attached. It passes the result to success and always marks the key
 * done in finally, so each key goes true and then false.
 */
package ae.lanlerex.news.arch

import ae.lanlerex.news.arch.livedata.SingleLiveEvent
import ae.lanlerex.shared.arch.CoroutinesViewModel
import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

abstract class ErrorHandlerCoroutinesViewModel : CoroutinesViewModel() {
    /**
     * This is reset to null at the start of every process call.
     */
    val error = SingleLiveEvent<Throwable?>()
    var loadings = SingleLiveEvent<MutableMap<String, Boolean>>()

    protected val errorHandler: CoroutineExceptionHandler
        get() = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                error.value = exception
            }
        }

    // Runs the request, hands its result to success, reports failures through error
    // and marks the key as loading for the duration of the call.
    fun process(key: String, request: suspend () -> Any?, success: (Any?) -> Unit = {}) {
        error.value = null
        startLoading(key)
        viewModelScope.launch(errorHandler) {
            try {
                success(request())
            } catch (e: Exception) {
                Log.e("ViewModel process", e.message ?: "")
                error.value = e
                e.printStackTrace()
            } finally {
                stopLoading(key)
            }
        }
    }

    protected fun startLoading(key: String) {
        // The map is created on first use and then reused, so it holds the latest flag for every
        // key started so far. Assigning value again republishes the same map with the changed
        // entry.
        val map = loadings.value ?: mutableMapOf()
        map[key] = true
        loadings.value = map
    }

    protected fun stopLoading(key: String) {
        val map = loadings.value ?: mutableMapOf()
        map[key] = false
        loadings.value = map
    }
}
