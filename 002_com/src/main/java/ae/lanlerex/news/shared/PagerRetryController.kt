/*
 * Shows a retry snackbar while the pager is in an error state and the fragment is both resumed and
 * attached to a window, and dismisses it otherwise. Pager state, the fragment's resumed flag and
 * view attach events all lead to one re-check, so the snackbar follows whichever of them changed
 * last.
 */
package ae.lanlerex.news.shared

import ae.lanlerex.news.core.LibSnackbar
import ae.lanlerex.news.fragment.BaseFragment
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar

class PagerRetryController(
        private val fragment: BaseFragment,
        internal val pagerController: PagerController
) {

    private var snackbar: Snackbar? = null

    private val pagerState: LiveData<PagerState> get() = pagerController.pager.state

    /**
     * Must run once the fragment's view exists, since requireView and viewLifecycleOwner both need
     * it.
     */
    init {
        pagerState.observe(fragment.viewLifecycleOwner, Observer { onStateChanged() })
        fragment.resumed.observe(fragment.viewLifecycleOwner, Observer { onStateChanged() })

        fragment.requireView().addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                onStateChanged()
            }

            override fun onViewDetachedFromWindow(v: View) {
                onStateChanged()
            }
        })
    }

    private fun onStateChanged() {
        val hasError = pagerState.value is PagerState.Error
        val resumed = fragment.resumed.value == true
        val attached = fragment.view?.isAttachedToWindow ?: false
        // For example, an error while paused dismisses and drops the snackbar, and resuming then
        // builds a fresh one.
        if (hasError && resumed && attached) {
            // show error
            if (snackbar == null) {
                val view = fragment.view ?: throw IllegalStateException()
                snackbar = LibSnackbar.cannotLoadItems(view, { pagerController.pager.retry() })
            }
            snackbar?.show()
        } else {
            snackbar?.dismiss()
            snackbar = null
        }
    }
}
